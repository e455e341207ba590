/*
 * Builds the fixed, ordered list of ten main-menu entries: title, icon bitmap decoded from
 * resources, subtitle and, for most entries, the activity to open. The public int constants give
 * each entry's index in that list, so the order of the add calls in the constructor must match
 * them. Callers read the list through `getMasterClassData`.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Main;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.AdminFeatures.Schedules.UserMonth;
import com.rallavex.engageapp.shawn.NewFeatures.Base.GenericWebviewAct;
import com.rallavex.engageapp.shawn.NewFeatures.BrowseCourses.BrowseCoursesAct;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.SelectStreamAct;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.PackagesDisplayAct;
import com.rallavex.engageapp.shawn.NewFeatures.Main.data.MasterClassData;
import com.rallavex.engageapp.shawn.NewFeatures.StudentAttendance.StudentClassAttendListAct;
import com.rallavex.engageapp.shawn.NewFeatures.Zoom.LiveClassesAct;

import java.util.ArrayList;

public class MasterClass {
    /**
     * Filled once in the constructor; the getter hands out this same list object.
     */
    ArrayList<MasterClassData> masterClassData;

    /**
     * Indices into `masterClassData`: each value equals the position of the matching add call, so
     * for example `RATE_US` 7 is the eighth entry and `NEW_BROWSE` 9 is the last. Inserting or
     * reordering an entry shifts every later index.
     */
    public static int TIMETABLE = 0,
            QUESTIONNAIRE = 1,
            ATTENDANCE = 2,
            FEEDBACK = 3,
            BROWSE = 4,
            STREAMS = 5,
            TESTS = 6,
            RATE_US = 7,
            TODAY_CLASSES = 8,
            NEW_BROWSE = 9;


    public MasterClass(Context context) {
        masterClassData = new ArrayList<>();
        // Each entry decodes its own bitmap when constructed, so building a `MasterClass` decodes
        // ten images, including three separate decodes of `my_courses`.
        masterClassData.add(new MasterClassData("Timetable", BitmapFactory.decodeResource(context.getResources(),
                R.drawable.schedule), "Your Monthly Schedule", UserMonth.class));

        masterClassData.add(new MasterClassData("Questionnaire",BitmapFactory.decodeResource(context.getResources(),
                R.drawable.questionnaire),"Class Questionnaires",GenericWebviewAct.class));

        masterClassData.add(new MasterClassData("Attendance",BitmapFactory.decodeResource(context.getResources(),
                R.drawable.nav_attendance),"Check your Attendance", StudentClassAttendListAct.class));

        masterClassData.add(new MasterClassData("Feedback",BitmapFactory.decodeResource(context.getResources(),
                R.drawable.message),"Send Your Opinion",GenericWebviewAct.class));

        masterClassData.add(new MasterClassData("Browse",BitmapFactory.decodeResource(context.getResources(),
                R.drawable.my_courses),"Browse Courses",BrowseCoursesAct.class));

        masterClassData.add(new MasterClassData("All Courses",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.my_courses),"All Courses", SelectStreamAct.class));

        // Title and subtitle both come from the `exam_test` string resource, so they follow the
        // device locale, unlike the literal titles.
        masterClassData.add(new MasterClassData(context.getString(R.string.exam_test),BitmapFactory.decodeResource(context.getResources(),
                R.drawable.exercise), context.getString(R.string.exam_test) , GenericWebviewAct.class));

        // The only entry built without a target activity class.
        masterClassData.add(new MasterClassData("Rate Us",BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_star),"Rate Us"));

        masterClassData.add(new MasterClassData("Today's Classes",BitmapFactory.decodeResource(context.getResources(),
                R.drawable.exercise), "Today's Classes" , LiveClassesAct.class));

        // Shares the title "Browse" and the subtitle with the entry at `BROWSE`, but opens
        // `PackagesDisplayAct` instead of `BrowseCoursesAct`, so callers must choose by index, not
        // by title.
        masterClassData.add(new MasterClassData("Browse",BitmapFactory.decodeResource(context.getResources(),
                R.drawable.my_courses),"Browse Courses", PackagesDisplayAct.class));

    }

    /**
     * Returns the list itself, not a copy, so changes made by a caller show up for every holder of
     * this `MasterClass`.
     */
    public ArrayList<MasterClassData> getMasterClassData() {
        return masterClassData;
    }
}
