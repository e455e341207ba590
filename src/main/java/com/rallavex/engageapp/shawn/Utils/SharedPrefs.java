/*
 * Read-only access to the user fields in the private engage_prefs file; missing text fields read
 * as empty strings and missing numbers as 0.
 */
package com.rallavex.engageapp.shawn.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user, as the sign-in flow stored it in the SharedPreferences file engage_prefs.
 */
public class SharedPrefs {

    private final SharedPreferences prefs;

    public SharedPrefs(Context context) {
        // Every instance opens the same file, so values written elsewhere are seen here.
        prefs = context.getSharedPreferences("engage_prefs", Context.MODE_PRIVATE);
    }

    public String getApiKey() {
        return prefs.getString("api_key", "");
    }

    public String getName() {
        return prefs.getString("name", "");
    }

    public String getUserRole() {
        return prefs.getString("user_role", "");
    }

    public int getUserId() {
        return prefs.getInt("user_id", 0);
    }

    public int getInstitutionId() {
        return prefs.getInt("institution_id", 0);
    }
}
