package com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling;

import android.app.Activity;

/**
 * Stand-in: the stream selection screen of the old course store. Its code is not part of this project; the home tile only
 * needs a screen to open.
 */
public class SelectStreamAct extends Activity {
}
