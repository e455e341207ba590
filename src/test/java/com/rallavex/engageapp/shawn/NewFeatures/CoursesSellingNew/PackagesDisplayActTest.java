/*
 * Drives the store screen against a MockWebServer. Each test queues a packages reply, builds
 * PackagesDisplayAct, waits for the home fragment's view and then checks which sections and rows
 * appear and what taps start. A signed-in student before each test and a FLAVOR reset after it
 * keep the tests apart.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew;

import static com.rallavex.engageapp.TestBackend.signIn;
import static com.rallavex.engageapp.TestBackend.start;
import static com.rallavex.engageapp.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class PackagesDisplayActTest {

    /**
     * Four packages over two streams: courses in streams 3 and 4, a live course in stream 3 and a
     * test series in stream 4, so getStreams yields two categories.
     */
    static final String FULL = "{\"packages\":["
            + pkg(11, "JEE Physics", "course", 3, "JEE") + ","
            + pkg(12, "NEET Biology", "course", 4, "NEET") + ","
            + pkg(13, "JEE Live", "live", 3, "JEE") + ","
            + pkg(14, "Mock Tests", "test_series", 4, "NEET") + "]}";

    MockWebServer server;

    /**
     * Builds one package object in the shape FilterCoursesData reads.
     */
    static String pkg(int id, String name, String type, int streamId, String stream) {
        return "{\"resource_id\":" + id + ",\"resource_name\":\"" + name + "\",\"package_type\":\"" + type
                + "\",\"stream\":{\"resource_id\":" + streamId + ",\"resource_name\":\"" + stream + "\"}}";
    }

    @Before
    public void signInStudent() {
        signIn("student", "S", "k3", 4);
    }

    @After
    public void stopServer() throws Exception {
        // FLAVOR is static, so a test that changes it must not leak the change into the next test.
        Constants.FLAVOR = "HazelTutorials";
        if (server != null) server.shutdown();
    }

    /** The store with its home tab shown, once the packages reply has arrived. */
    static View openStore(PackagesDisplayAct[] act) throws Exception {
        // setup runs onCreate, which sends the request; the reply arrives later on OkHttp's
        // thread.
        act[0] = Robolectric.buildActivity(PackagesDisplayAct.class).setup().get();
        waitFor(() -> {
            Fragment home = act[0].getSupportFragmentManager().findFragmentById(android.R.id.content);
            return home != null && home.getView() != null;
        });
        // Moves the fake clock two seconds on, running anything the screen posted with a delay,
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return act[0].getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
    }

    static String item(View home, int list, int position) {
        // The cast requires each row's root view to be a TextView.
        return ((TextView) ((RecyclerView) home.findViewById(list)).getChildAt(position)).getText().toString();
    }

    static void tap(View home, int list, int position) {
        RecyclerView rv = home.findViewById(list);
        View child = rv.getChildAt(position);
        // Centre of the child, in the RecyclerView's coordinates.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and then an up 50 ms later at the same point make a single tap for
        // RecyclerItemClickListener's GestureDetector.
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void storeHomeListsEachKindOfPackage() throws Exception {
        server = start(new MockResponse().setBody(FULL));
        PackagesDisplayAct[] act = new PackagesDisplayAct[1];
        View home = openStore(act);
        // The path joins start's BASE_URL, the packages endpoint and institution 5 from signIn.
        assertEquals("/nuSource/api/v1/packages?institution_id=5", server.takeRequest().getPath());
        // Streams 3, 4, 3, 4 collapse into two categories.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rvTopCategories)).getAdapter().getItemCount());
        assertEquals("JEE", item(home, R.id.rvTopCategories, 0));
        assertEquals("NEET", item(home, R.id.rvTopCategories, 1));
        // Position 1 is the second course package in reply order.
        assertEquals("NEET Biology", item(home, R.id.rvTopCourses, 1));
        assertEquals("JEE Live", item(home, R.id.rvLiveCourses, 0));
        assertEquals("Mock Tests", item(home, R.id.rvTestSeries, 0));
        assertEquals(View.GONE, home.findViewById(R.id.tvNoCourses).getVisibility());
        // The default flavor has no slider videos.
        assertEquals(View.GONE, home.findViewById(R.id.llTopSliderVideo).getVisibility());
    }

    @Test
    public void onlyTestSeriesHidesTheOtherSections() throws Exception {
        // Removing the stream object leaves a single test-series package with no stream, so there
        // are no categories, courses or live courses.
        server = start(new MockResponse().setBody("{\"packages\":[" + pkg(14, "Mock Tests", "test_series", 4, "NEET")
                .replace(",\"stream\":{\"resource_id\":4,\"resource_name\":\"NEET\"}", "") + "]}"));
        View home = openStore(new PackagesDisplayAct[1]);
        assertEquals(View.GONE, home.findViewById(R.id.llTopCategories).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llTopCourses).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llLiveCourses).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llTestSeries).getVisibility());
        // One package is enough to keep the no-courses text hidden.
        assertEquals(View.GONE, home.findViewById(R.id.tvNoCourses).getVisibility());
    }

    @Test
    public void badOrFailedReplyShowsNoCourses() throws Exception {
        // The body is not JSON, so coursesObj stays empty.
        server = start(new MockResponse().setBody("not json"));
        View home = openStore(new PackagesDisplayAct[1]);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoCourses).getVisibility());

        // With the server down, the call ends in onFailure, which still shows the home tab.
        server.shutdown();
        home = openStore(new PackagesDisplayAct[1]);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoCourses).getVisibility());
    }

    @Test
    public void tappingACategoryOpensItOnce() throws Exception {
        server = start(new MockResponse().setBody(FULL));
        PackagesDisplayAct[] act = new PackagesDisplayAct[1];
        View home = openStore(act);
        // The second category is stream 4, so its name should arrive as bundle_name and its id as
        // stream_id.
        tap(home, R.id.rvTopCategories, 1);
        Intent started = shadowOf(act[0]).getNextStartedActivity();
        assertEquals(TopCategoriesDetailsAct.class.getName(), started.getComponent().getClassName());
        assertEquals("NEET", started.getStringExtra("bundle_name"));
        assertEquals(4, started.getIntExtra("stream_id", 0));

        // A second tap right afterwards, even on another row, starts nothing.
        tap(home, R.id.rvTopCategories, 0);
        assertNull(shadowOf(act[0]).getNextStartedActivity());
    }

    @Test
    public void videoSliderShowsOnlyForExampleTutorials() throws Exception {
        // Set before the store opens so that the home tab sees this flavor.
        Constants.FLAVOR = "ExampleTutorials";
        server = start(new MockResponse().setBody(FULL));
        PackagesDisplayAct[] act = new PackagesDisplayAct[1];
        View home = openStore(act);
        assertEquals(View.VISIBLE, home.findViewById(R.id.llTopSliderVideo).getVisibility());
        // The flavor has three URLs, one row each.
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rvTopVideoSlider)).getAdapter().getItemCount());

        tap(home, R.id.rvTopVideoSlider, 1);
        Intent started = shadowOf(act[0]).getNextStartedActivity();
        assertEquals(SliderVideoAct.class.getName(), started.getComponent().getClassName());
        // The expected extra comes from the same Constants call, so the URL is not repeated in the
        // test.
        assertEquals(Constants.getTopVideoSliderItem("ExampleTutorials").videoUrls.get(1),
                started.getStringExtra("video_url"));
    }
}
