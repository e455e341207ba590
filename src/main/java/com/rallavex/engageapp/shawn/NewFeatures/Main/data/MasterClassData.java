/*
 * Immutable home tile. OpenFeatureHandler starts the tile's activity or, when that is null, opens
 * the store page.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Main.data;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * One home tile: title, icon, subtitle and the activity it opens (null when it has none).
 */
public class MasterClassData {
    public final String title;
    public final Bitmap icon;
    public final String subtitle;
    public final Class<? extends Activity> activity;

    public MasterClassData(String title, Bitmap icon, String subtitle, Class<? extends Activity> activity) {
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.activity = activity;
    }

    /**
     * A tile built with this constructor has no screen, so choosing it opens the store.
     */
    public MasterClassData(String title, Bitmap icon, String subtitle) {
        this(title, icon, subtitle, null);
    }
}
