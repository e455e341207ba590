/*
 * Adapter for the store's live-course list; it keeps the base adapter's rows and binding
 * unchanged.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Adapter;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The store's live courses.
 */
public class DispLiveCoursesCategoryWiseAdapter extends DispTopCoursesCategoryWiseAdapter {

    public DispLiveCoursesCategoryWiseAdapter(ArrayList<JSONObject> liveCourses, Context context) {
        super(liveCourses, context);
    }
}
