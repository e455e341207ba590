/*
 * Static readers of the packages reply. getStreams collects each distinct stream, and the typed
 * getters filter packages by package_type; both keep reply order. A missing packages array gives
 * an empty result rather than an error.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads the packages reply, {"packages":[{"resource_id":..,"resource_name":..,"package_type":..,
 * "stream":{"resource_id":..,"resource_name":..}}, ...]}, where package_type is course, live or
 * test_series.
 */
public class FilterCoursesData {

    /** Each distinct stream by its resource_id as text, in first-seen order. */
    public static LinkedHashMap<String, JSONObject> getStreams(JSONObject coursesObj) {
        LinkedHashMap<String, JSONObject> streams = new LinkedHashMap<>();
        JSONArray packages = coursesObj.optJSONArray("packages");
        for (int i = 0; packages != null && i < packages.length(); i++) {
            // A package without a stream object is skipped.
            JSONObject stream = packages.optJSONObject(i).optJSONObject("stream");
            // Keyed by resource_id as text, so the first package of each stream wins: streams 3,
            // 4, 3, 4 give two entries, "3" then "4".
            if (stream != null && !streams.containsKey(stream.optString("resource_id"))) {
                streams.put(stream.optString("resource_id"), stream);
            }
        }
        return streams;
    }

    public static ArrayList<JSONObject> getCourses(JSONObject coursesObj) {
        return getPackages(coursesObj, "course");
    }

    public static ArrayList<JSONObject> getLiveCourses(JSONObject coursesObj) {
        return getPackages(coursesObj, "live");
    }

    public static ArrayList<JSONObject> getTestSeries(JSONObject coursesObj) {
        return getPackages(coursesObj, "test_series");
    }

    private static ArrayList<JSONObject> getPackages(JSONObject coursesObj, String type) {
        ArrayList<JSONObject> list = new ArrayList<>();
        JSONArray packages = coursesObj.optJSONArray("packages");
        for (int i = 0; packages != null && i < packages.length(); i++) {
            // Exact, case-sensitive match, so "Course" or a missing package_type is not picked.
            if (type.equals(packages.optJSONObject(i).optString("package_type"))) {
                list.add(packages.optJSONObject(i));
            }
        }
        return list;
    }
}
