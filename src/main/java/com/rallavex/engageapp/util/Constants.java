/*
 * Build-wide settings: FLAVOR names the build's flavor and can be reassigned at runtime, and
 * getTopVideoSliderItem builds a fresh slider list for a given flavor.
 */
package com.rallavex.engageapp.util;

import java.util.ArrayList;

/**
 * Build-wide constants: the flavor this build is made for, and each flavor's top video slider.
 */
public class Constants {

    /** The build's flavor name. */
    public static String FLAVOR = "HazelTutorials";

    public static String getTopVideoSliderFlavor() {
        return FLAVOR;
    }

    /** The slider of the given flavor; only ExampleTutorials has videos. */
    public static TopVideoSliderItem getTopVideoSliderItem(String flavor) {
        TopVideoSliderItem item = new TopVideoSliderItem();
        // Any other flavor, the default included, gets an empty list, so no slider videos are
        // shown.
        if (flavor.equals("ExampleTutorials")) {
            item.videoUrls.add("https://exampletutorials.learnhub.example/videos/welcome.mp4");
            item.videoUrls.add("https://exampletutorials.learnhub.example/videos/courses.mp4");
            item.videoUrls.add("https://exampletutorials.learnhub.example/videos/results.mp4");
        }
        return item;
    }

    public static class TopVideoSliderItem {
        /**
         * Each call makes a new list, so callers may change it freely.
         */
        public ArrayList<String> videoUrls = new ArrayList<>();
    }
}
