/*
 * Adapter for the store's categories; each stream object becomes a row named by its resource_name.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Adapter;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The store's categories (streams), in the map's key order.
 */
public class PkgDispTopCategoriesAdapter extends DispTopCoursesCategoryWiseAdapter {

    public PkgDispTopCategoriesAdapter(Context context, HashMap<String, JSONObject> streams) {
        // Rows follow the map's iteration order; a LinkedHashMap from getStreams keeps first-seen
        // order.
        super(new ArrayList<>(streams.values()), context);
    }
}
