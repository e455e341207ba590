/*
 * Adapter for the store's test-series list; it binds each package's resource_name as the base
 * adapter does.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Adapter;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The store's test series.
 */
public class TestSeriesAdapter extends DispTopCoursesCategoryWiseAdapter {

    public TestSeriesAdapter(Context context, ArrayList<JSONObject> testSeries) {
        super(testSeries, context);
    }
}
