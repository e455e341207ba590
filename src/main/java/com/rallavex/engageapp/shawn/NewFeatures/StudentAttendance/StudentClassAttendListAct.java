package com.rallavex.engageapp.shawn.NewFeatures.StudentAttendance;

import android.app.Activity;

/**
 * Stand-in: the attendance screen. Its code is not part of this project; the home tile only
 * needs a screen to open.
 */
public class StudentClassAttendListAct extends Activity {
}
