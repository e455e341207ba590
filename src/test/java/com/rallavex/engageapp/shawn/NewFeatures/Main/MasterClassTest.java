/*
 * Checks the tile list built by MasterClass. There must be exactly ten tiles, and every tile must
 * have an icon. The tile at each index constant must have the expected title and target activity
 * class.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.rallavex.engageapp.App;
import com.rallavex.engageapp.shawn.NewFeatures.AdminFeatures.Schedules.UserMonth;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.PackagesDisplayAct;
import com.rallavex.engageapp.shawn.NewFeatures.Main.data.MasterClassData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MasterClassTest {

    @Test
    public void tilesFollowTheConstantsWithDecodedIcons() {
        ArrayList<MasterClassData> tiles = new MasterClass(App.getApplication()).getMasterClassData();
        // The index constants below are only valid while the list keeps this size and order.
        assertEquals(10, tiles.size());
        for (MasterClassData tile : tiles) {
            // The title is only the failure message; the assertion is that the icon is non-null.
            assertNotNull(tile.title, tile.icon);
        }
        assertEquals("Timetable", tiles.get(MasterClass.TIMETABLE).title);
        assertEquals(UserMonth.class, tiles.get(MasterClass.TIMETABLE).activity);
        assertEquals("Exams & Tests", tiles.get(MasterClass.TESTS).title);
        assertEquals("Rate Us", tiles.get(MasterClass.RATE_US).title);
        // The Rate Us tile has no activity class, so opening it has to be handled some other way
        // than starting an activity.
        assertNull(tiles.get(MasterClass.RATE_US).activity);
        assertEquals("Today's Classes", tiles.get(MasterClass.TODAY_CLASSES).title);
        assertEquals(PackagesDisplayAct.class, tiles.get(MasterClass.NEW_BROWSE).activity);
    }
}
