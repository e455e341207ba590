/*
 * Category screen whose title is the bundle_name extra; it draws no content of its own.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew;

import android.app.Activity;
import android.os.Bundle;

/**
 * A category of the store, titled by its bundle_name extra.
 */
public class TopCategoriesDetailsAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("bundle_name"));
    }
}
