/*
 * Robolectric tests for the admin home screen, driven by responses from a local MockWebServer
 * built through TestBackend. Each test signs in as an admin, starts the activity with the
 * responses it needs, and then checks what happens. It covers the page URL and title, the
 * app-version request and the update dialog, the JavaScript bridge that opens features, and how
 * notification extras are handled. Asynchronous work is awaited with waitFor on isVersionChecked
 * or on the dialog appearing. Looper idling is used so that delayed visibility and alpha changes
 * have finished before they are asserted.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Main;

import static com.rallavex.engageapp.TestBackend.signIn;
import static com.rallavex.engageapp.TestBackend.start;
import static com.rallavex.engageapp.TestBackend.version;
import static com.rallavex.engageapp.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.rallavex.engageapp.App;
import com.rallavex.engageapp.shawn.NewFeatures.AdminFeatures.Schedules.UserMonth;
import com.rallavex.engageapp.shawn.NewFeatures.Base.GenericWebviewAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class MainAdminActTest {

    /**
     * Each test assigns this before opening the activity, so stopServer can shut it down
     * afterwards.
     */
    MockWebServer server;

    @Before
    public void signInAdmin() {
        // Runs before every test, so the page URL expects apiKey k1 and the notification test
        // treats user_id "7" as the signed-in user.
        signIn("admin", "Centre Head", "k1", 7);
    }

    @After
    public void stopServer() throws Exception {
        // Shutting the server down a second time, after failedOrServerErrorCheckStillShowsThePage
        // has already stopped it, is part of the normal flow.
        if (server != null) server.shutdown();
    }

    static MainAdminAct open(Intent intent) {
        // setup() drives create, start and resume. A null intent gives a plain launch with no
        // notification extras.
        return Robolectric.buildActivity(MainAdminAct.class, intent).setup().get();
    }

    static void runAnimations() {
        // Advances the main looper one second of fake time, so posted work and view animations
        // finish before visibility or alpha is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void adminHomeShowsThePageWhenTheStoreIsNotNewer() throws Exception {
        server = start(version(150, false));
        MainAdminAct act = open(null);
        assertEquals(App.getApplication().BASE_DOMAIN + "webviews/android/mgmtLogin/index.php?apiKey=k1",
                shadowOf(act.webView).getLastLoadedUrl());
        assertEquals("Centre Head (Admin)", act.getTitle());
        // The version request is the first request the server records, and it is made as soon as
        // the activity opens.
        assertEquals("/nuSource/api/v1/appVersion?institution_id=5", server.takeRequest().getPath());
        // The check completes off the main thread, so the test polls the flag before asserting
        // that the page was revealed.
        waitFor(() -> act.isVersionChecked);
        runAnimations();
        assertEquals(View.VISIBLE, act.rlData.getVisibility());
    }

    @Test
    public void newerStoreVersionAsksToUpdateAndLaterGoesOn() throws Exception {
        server = start(version(190, false));
        MainAdminAct act = open(null);
        // A reply of 190, which the test name treats as newer than the installed app, produces a
        // dialog instead of setting the flag, so the test waits for the dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        runAnimations();
        // The content stays hidden while the update prompt is open.
        assertEquals(View.INVISIBLE, act.rlData.getVisibility());

        // The negative ("later") button dismisses the prompt and reveals the content.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runAnimations();
        assertEquals(View.VISIBLE, act.rlData.getVisibility());
    }

    @Test
    public void forcedUpdateOffersOnlyTheStore() throws Exception {
        server = start(version(190, true));
        MainAdminAct act = open(null);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With the forced flag set, the only way out is the positive button: the negative one is
        // hidden and back or outside taps cannot cancel the dialog.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runAnimations();
        assertEquals("market://details?id=com.rallavex.engageapp",
                shadowOf(act).getNextStartedActivity().getDataString());
        // Going to the store does not mark the check as done.
        assertFalse(act.isVersionChecked);
    }

    @Test
    public void failedOrServerErrorCheckStillShowsThePage() throws Exception {
        server = start(new MockResponse().setResponseCode(500));
        MainAdminAct act = open(null);
        waitFor(() -> act.isVersionChecked);

        server.shutdown();
        MainAdminAct offline = open(null);
        waitFor(() -> offline.isVersionChecked);
        runAnimations();
        assertEquals(View.VISIBLE, act.rlData.getVisibility());
        assertEquals(View.VISIBLE, offline.rlData.getVisibility());
    }

    @Test
    public void pageBridgeOpensFeatures() throws Exception {
        server = start(version(150, false));
        MainAdminAct act = open(null);
        // The object registered under "Android" is the activity itself, so its methods can be
        // called directly as the page would call them.
        MainAdminAct page = (MainAdminAct) shadowOf(act.webView).getJavascriptInterface("Android");

        page.openFeature("0", "p", "u");
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(UserMonth.class.getName(), started.getComponent().getClassName());
        assertEquals("p", started.getStringExtra("params"));
        assertEquals("u", started.getStringExtra("url"));
        runAnimations();
        // Opening a feature fades the content to alpha 0 once the animation has run.
        assertEquals(0f, act.rlData.getAlpha(), 0f);

        page.openFeature("1", "", "http://localhost/questions");
        started = shadowOf(act).getNextStartedActivity();
        // Building the started intent checks that GenericWebviewAct loads the url extra passed to
        // openFeature.
        GenericWebviewAct web = Robolectric.buildActivity(GenericWebviewAct.class, started).setup().get();
        assertEquals("http://localhost/questions",
                shadowOf((android.webkit.WebView) web.findViewById(com.rallavex.engageapp.R.id.webView)).getLastLoadedUrl());

        page.openFeature("7", "", "");
        assertEquals("market://details?id=com.rallavex.engageapp",
                shadowOf(act).getNextStartedActivity().getDataString());

        page.openFeature("x", "", "");
        // An unknown code starts nothing and shows a toast instead.
        assertNull(shadowOf(act).getNextStartedActivity());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationExtrasOpenTheirPageOnlyForTheirUser() throws Exception {
        // Three responses, one per version check this test triggers: the first launch, the resume
        // and the second activity.
        server = start(version(150, false), version(150, false), version(150, false));
        Intent mine = new Intent().putExtra("feature", "0").putExtra("params", "p")
                .putExtra("user_role", "admin").putExtra("user_id", "7");
        ActivityController<MainAdminAct> home = Robolectric.buildActivity(MainAdminAct.class, mine).setup();
        MainAdminAct act = home.get();
        waitFor(() -> act.isVersionChecked);
        assertEquals(UserMonth.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        // Clearing the flag lets waitFor detect the check that the resume below runs again.
        act.isVersionChecked = false;
        home.pause().resume();
        waitFor(() -> act.isVersionChecked);
        // The extras are still on the intent after resuming, but they are not acted on a second
        // time.
        assertNull(shadowOf(act).getNextStartedActivity());

        // A user_id that differs from the signed-in 7 must open nothing.
        MainAdminAct other = open(new Intent(mine).putExtra("user_id", "8"));
        waitFor(() -> other.isVersionChecked);
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
