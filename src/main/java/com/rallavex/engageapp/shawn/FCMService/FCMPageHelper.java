/*
 * Checks that a tapped notification belongs to the stored role and user, then routes it on the
 * current screen to the feature handler or to a web page.
 */
package com.rallavex.engageapp.shawn.FCMService;

import android.app.Activity;
import android.os.Bundle;

import com.rallavex.engageapp.shawn.NewFeatures.Base.BaseAct;

/**
 * Opens the page that a tapped notification names in the launch extras, when the notification is
 * for this role and user.
 */
public class FCMPageHelper {

    private final String role;
    private final int userId;

    public FCMPageHelper(String role, int userId) {
        this.role = role;
        this.userId = userId;
    }

    /** "feature" (with "params", "url") opens through the feature handler; "url" alone through loadUrl. */
    public void openFCMActivity(Bundle extras, Activity activity) {
        // user_id is compared as text, so an int 4 or a string "4" in the extras both match userId
        // 4; a missing role or id returns without opening anything.
        if (extras == null || !role.equals(extras.getString("user_role"))
                || !String.valueOf(userId).equals(String.valueOf(extras.get("user_id")))) {
            return;
        }
        // The activity must be a BaseAct, or this cast throws ClassCastException.
        BaseAct screen = (BaseAct) activity;
        if (extras.getString("feature") != null) {
            screen.openFeatureHandler.setFeature(activity, extras.getString("feature"),
                    extras.getString("params"), extras.getString("url"));
        } else if (extras.getString("url") != null) {
            screen.loadUrl(extras.getString("url"));
        }
    }
}
