/*
 * Test helpers that start a MockWebServer with queued replies and point the running App at it,
 * write sign-in prefs, and pump the main looper until a condition holds. start must run before a
 * screen is built, because BaseAct reads BASE_URL in onCreate.
 */
package com.rallavex.engageapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The tests' backend and signed-in user: a MockWebServer on this machine that the running App is
 * pointed at, and the prefs the sign-in flow would have written.
 */
public class TestBackend {

    public static MockWebServer start(MockResponse... replies) throws IOException {
        MockWebServer server = new MockWebServer();
        for (MockResponse reply : replies) {
            // Replies are served in the order given, one per request.
            server.enqueue(reply);
        }
        server.start();
        App app = App.getApplication();
        app.BASE_DOMAIN = server.url("/nuSource/").toString();
        app.BASE_URL = app.BASE_DOMAIN + "api/v1/";
        return server;
    }

    /**
     * Builds a version-check reply in the shape VersionPkt reads.
     */
    public static MockResponse version(int version, boolean force) {
        return new MockResponse().setBody("{\"versionInfo\":{\"version\":" + version
                + ",\"is_force_update\":" + force + "}}");
    }

    public static void signIn(String role, String name, String apiKey, int userId) {
        // commit writes at once, so the next screen sees the user; institution_id is always 5.
        App.getApplication().getSharedPreferences("engage_prefs", 0).edit()
                .putString("user_role", role).putString("name", name).putString("api_key", apiKey)
                .putInt("user_id", userId).putInt("institution_id", 5).commit();
    }

    /** Runs the main looper until the condition holds, as replies arrive on OkHttp's thread. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about ten seconds in all, before the helper gives up.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
