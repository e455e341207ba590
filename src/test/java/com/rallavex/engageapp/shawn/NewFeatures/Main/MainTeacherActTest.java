/*
 * Robolectric tests for the teacher home screen, which loads its own management page with the
 * teacher's key. They also check that a notification URL passed as an extra is loaded once, after
 * the version check, and is not reloaded when the activity returns. Each test starts and stops its
 * own MockWebServer in a finally block, because there is no @After hook.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Main;

import static com.rallavex.engageapp.TestBackend.signIn;
import static com.rallavex.engageapp.TestBackend.start;
import static com.rallavex.engageapp.TestBackend.version;
import static com.rallavex.engageapp.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.rallavex.engageapp.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class MainTeacherActTest {

    @Test
    public void teacherHomeShowsItsPageAndLoadsUrlsIntoIt() throws Exception {
        signIn("teacher", "T", "k2", 9);
        // The server is started after sign-in so the activity's version request reaches it on
        // launch.
        MockWebServer server = start(version(150, false));
        try {
            MainTeacherAct act = Robolectric.buildActivity(MainTeacherAct.class).setup().get();
            assertEquals(App.getApplication().BASE_DOMAIN + "webviews/android/mgmtLogin/teacherMgmt.php?apiKey=k2",
                    shadowOf(act.webView).getLastLoadedUrl());
            waitFor(() -> act.isVersionChecked);
            // Idles one second of fake time so the content reveal has finished before visibility
            // is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, act.rlData.getVisibility());

            // loadUrl sends the address to the activity's WebView, which records it as the last
            // loaded URL.
            act.loadUrl("http://localhost/notice");
            assertEquals("http://localhost/notice", shadowOf(act.webView).getLastLoadedUrl());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void notificationPageOpensOnceAndNotOnEachReturn() throws Exception {
        signIn("teacher", "T", "k2", 9);
        // Two responses: one for launch and one for the check repeated on resume.
        MockWebServer server = start(version(150, false), version(150, false));
        try {
            Intent tapped = new Intent().putExtra("url", "http://localhost/notice")
                    .putExtra("user_role", "teacher").putExtra("user_id", 9);
            ActivityController<MainTeacherAct> home = Robolectric.buildActivity(MainTeacherAct.class, tapped).setup();
            MainTeacherAct act = home.get();
            waitFor(() -> act.isVersionChecked);
            assertEquals("http://localhost/notice", shadowOf(act.webView).getLastLoadedUrl());

            // A newer load on the WebView shows whether the resume below reloads the notification
            // URL; it must not.
            act.webView.loadUrl("http://localhost/home");
            act.isVersionChecked = false;
            home.pause().resume();
            waitFor(() -> act.isVersionChecked);
            assertEquals("http://localhost/home", shadowOf(act.webView).getLastLoadedUrl());
        } finally {
            server.shutdown();
        }
    }
}
