package com.rallavex.engageapp.shawn.NewFeatures.AdminFeatures.Schedules;

import android.app.Activity;

/**
 * Stand-in: the monthly schedule screen. Its code is not part of this project; the home tile only
 * needs a screen to open.
 */
public class UserMonth extends Activity {
}
