/*
 * Checks the backend fields that InitBuildConfigFlavor sets on App, first for the running test
 * application in its default mode and then for a new App switched to debug mode.
 */
package com.rallavex.engageapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rallavex.engageapp.shawn.Utils.InitBuildConfigFlavor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void releaseBuildStartsOnTheHazelTutorialsBackend() {
        // Robolectric creates and starts the App before each test, so onCreate has already filled
        // these fields.
        App app = App.getApplication();
        assertFalse(app.isDebug);
        assertEquals("https://hazeltutorials-api.learnhub.example/nuSource/", app.BASE_DOMAIN);
        assertEquals("https://hazeltutorials-api.learnhub.example", app.ROOT_DOMAIN);
        assertEquals("https://hazeltutorials-api.learnhub.example/nuSource/api/v1/", app.BASE_URL);
        assertTrue(app.enableCache);
        assertEquals("hazeltutorials", app.PORTAL_NAME);
    }

    @Test
    public void debugModeUsesTheDevelopmentServerWithoutCache() {
        // A detached App is enough because only its fields are read; isDebug must be set before
        // InitBuildConfigFlavor reads it.
        App app = new App();
        app.isDebug = true;
        new InitBuildConfigFlavor(app);
        assertEquals("http://www.devserver.example/nuSource/", app.BASE_DOMAIN);
        assertEquals("http://www.devserver.example", app.ROOT_DOMAIN);
        assertEquals("http://www.devserver.example/nuSource/api/v1/", app.BASE_URL);
        assertFalse(app.enableCache);
        assertEquals("learnhub", app.PORTAL_NAME);
    }
}
