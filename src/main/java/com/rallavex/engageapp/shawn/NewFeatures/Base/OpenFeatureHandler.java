/*
 * Maps a feature string to a home tile of MasterClass and starts that tile's activity, passing
 * params and url through as extras. A tile without an activity opens the store page instead.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.rallavex.engageapp.shawn.NewFeatures.Main.MasterClass;
import com.rallavex.engageapp.shawn.NewFeatures.Main.data.MasterClassData;

import java.util.ArrayList;

/**
 * Opens a home tile's screen. The feature is the tile's position in MasterClass, as text.
 */
public class OpenFeatureHandler {

    private final ArrayList<MasterClassData> tiles;

    public OpenFeatureHandler(Context context) {
        // The tile list is built once for each handler, which means once for each BaseAct screen.
        tiles = new MasterClass(context).getMasterClassData();
    }

    /**
     * Starts the tile's target activity with extras params and url; the tile without a target
     * (Rate Us) opens the store page; an unknown feature only shows a Toast.
     */
    public void setFeature(Activity activity, String feature, String params_str, String url) {
        MasterClassData tile;
        // Parse errors and lookup errors share one catch. "2" gives the third tile, while null,
        // "x", "-1" or a number past the last tile shows the Toast.
        try {
            tile = tiles.get(Integer.parseInt(feature));
        } catch (RuntimeException e) {
            Toast.makeText(activity, "This feature is not available", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tile.activity == null) {
            openStorePage(activity);
        } else {
            activity.startActivity(new Intent(activity, tile.activity)
                    .putExtra("params", params_str)
                    .putExtra("url", url));
        }
    }

    /** This app's page in the store. */
    public static void openStorePage(Activity activity) {
        // The market scheme asks a store app to show the page for this package name.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
