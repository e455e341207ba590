/*
 * One debounce shared by every screen. Only the last view id and its time are kept, so a tap on
 * view 7 at 0 ms and again at 600 ms counts as a double tap; the same second tap at 1700 ms does
 * not.
 */
package com.rallavex.engageapp.shawn.Utils;

import android.os.SystemClock;

public class StaticHelperFunctions {

    private static int lastClickedId;
    private static long lastClickTime;

    /**
     * True when the view with this id was tapped less than a second ago, so the second of two
     * quick taps can be ignored.
     */
    public static boolean isDoubleClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        boolean isDouble = viewId == lastClickedId && now - lastClickTime < 1000;
        lastClickedId = viewId;
        lastClickTime = now;
        return isDouble;
    }
}
