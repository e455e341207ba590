package com.rallavex.engageapp.shawn.NewFeatures.Zoom;

import android.app.Activity;

/**
 * Stand-in: the live classes screen. Its code is not part of this project; the home tile only
 * needs a screen to open.
 */
public class LiveClassesAct extends Activity {
}
