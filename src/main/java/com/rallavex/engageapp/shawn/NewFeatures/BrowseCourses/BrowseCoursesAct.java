package com.rallavex.engageapp.shawn.NewFeatures.BrowseCourses;

import android.app.Activity;

/**
 * Stand-in: the course browsing screen. Its code is not part of this project; the home tile only
 * needs a screen to open.
 */
public class BrowseCoursesAct extends Activity {
}
