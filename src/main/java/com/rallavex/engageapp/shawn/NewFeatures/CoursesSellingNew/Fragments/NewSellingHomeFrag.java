/*
 * Builds the course-selling home screen from the `coursesObj` held by the hosting
 * `PackagesDisplayAct`. `FilterCoursesData` splits that object into streams, courses, live courses
 * and test series, and each result gets its own RecyclerView and adapter. Each section is hidden
 * when its list is empty, and the "no courses" text appears only when courses, live courses and
 * test series are all empty. A banner ViewPager with dot indicators is sized by `imagesCnt`;
 * `addBottomDots` redraws the dots on every page selection. Taps on the category row, and on the
 * video row when that flavor is active, start activities for result.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Adapter.DispLiveCoursesCategoryWiseAdapter;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Adapter.DispTopCoursesCategoryWiseAdapter;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Adapter.PkgDispTopCategoriesAdapter;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Adapter.TestSeriesAdapter;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Adapter.TopVideoSliderAdapter;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Data.FilterCoursesData;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.PackagesDisplayAct;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.SliderVideoAct;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.TopCategoriesDetailsAct;
import com.rallavex.engageapp.shawn.Utils.RecyclerItemClickListener;
import com.rallavex.engageapp.shawn.Utils.StaticHelperFunctions;
import com.rallavex.engageapp.util.Constants;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class NewSellingHomeFrag extends Fragment {
    RecyclerView rvTopCategories,rvTopCourses, rvLiveCourses, rvTestSeries,rvTopVideoSlider;
    Fragment parent;
    private LinearLayout dotsLayout;
    /**
     * Number of banner pages, read by both `MyViewPagerAdapter.getCount` and `addBottomDots`, so
     * the pager and the dots always agree; at 0 the pager is hidden and no dots are drawn.
     */
    int imagesCnt=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.selling_home_frag_new, container, false);

        parent = this;

        rvTopCategories = view.findViewById(R.id.rvTopCategories);
        rvTopCourses = view.findViewById(R.id.rvTopCourses);
        rvTestSeries = view.findViewById(R.id.rvTestSeries);
        rvLiveCourses = view.findViewById(R.id.rvLiveCourses);
        rvTopVideoSlider = view.findViewById(R.id.rvTopVideoSlider);

        LinearLayout llTopCategories = view.findViewById(R.id.llTopCategories);
        LinearLayout llTopCourses = view.findViewById(R.id.llTopCourses);
        LinearLayout llTestSeries = view.findViewById(R.id.llTestSeries);
        LinearLayout llLiveCourses = view.findViewById(R.id.llLiveCourses);
        LinearLayout llTopSliderVideo = view.findViewById(R.id.llTopSliderVideo);
        TextView tvNoCourses = view.findViewById(R.id.tvNoCourses);

        ViewPager viewPager = view.findViewById(R.id.view_pager);
        dotsLayout = view.findViewById(R.id.layoutDots);

        // Checked only here, when the view is created, so a later change to `imagesCnt` would not
        // make the pager visible again.
        if(imagesCnt == 0)
        viewPager.setVisibility(View.GONE);

        // The video row is filled only when the flavor string contains "ExampleTutorials";
        // otherwise `llTopSliderVideo` keeps the visibility set in the layout.
        if(Constants.getTopVideoSliderFlavor().contains("ExampleTutorials")) {
            llTopSliderVideo.setVisibility(View.VISIBLE);
            TopVideoSliderAdapter topVideoSliderAdapter = new TopVideoSliderAdapter(getContext(), Constants.getTopVideoSliderItem("ExampleTutorials"));
            LinearLayoutManager mLayoutManager =
                    new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rvTopVideoSlider.setLayoutManager(mLayoutManager);
            rvTopVideoSlider.setAdapter(topVideoSliderAdapter);
            rvTopVideoSlider.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        // The URL is looked up again by the tapped position, so it relies on the
                        // adapter showing the same list in the same order; an out-of-range
                        // position throws, is caught below and is only printed.
                        String url = Constants.getTopVideoSliderItem("ExampleTutorials").videoUrls.get(position);
                        Intent intent = new Intent(FacebookSdk.getApplicationContext(), SliderVideoAct.class);
                        intent.putExtra("video_url", url);
                        startActivityForResult(intent, 1);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }));
        }

        // Draws the initial dots with page 0 selected; with `imagesCnt` at 0 this only clears
        // `dotsLayout`.
        addBottomDots(0);

        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();

        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvTopCategories.setLayoutManager(mLayoutManager);

        LinearLayoutManager mLayoutManagerCourses =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvTopCourses.setLayoutManager(mLayoutManagerCourses);

        LinearLayoutManager mLayoutManagerLiveCourses =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvLiveCourses.setLayoutManager(mLayoutManagerLiveCourses);

        LinearLayoutManager mLayoutManagerTestSeries =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvTestSeries.setLayoutManager(mLayoutManagerTestSeries);

        // The cast requires the host activity to be `PackagesDisplayAct`, otherwise it throws
        // `ClassCastException`; the raw map's values are read below as `JSONObject` holders keyed
        // by stream.
        final HashMap streamsMap = FilterCoursesData.getStreams(((PackagesDisplayAct) getActivity()).coursesObj);

        PkgDispTopCategoriesAdapter streamAdapter = new PkgDispTopCategoriesAdapter(getActivity(), streamsMap);
        rvTopCategories.setAdapter(streamAdapter);

        // An empty stream map hides the whole categories block, but the adapter is still attached.
        if(streamsMap.size() == 0) {
            llTopCategories.setVisibility(View.GONE);
        }

        rvTopCategories.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap that `StaticHelperFunctions.isDoubleClick` reports for this RecyclerView's
                // id is dropped, so a fast repeat does not start the activity twice.
                if (StaticHelperFunctions.isDoubleClick(rvTopCategories.getId())) {
                    return;
                }else {
                    try {
                        Intent intent = new Intent(FacebookSdk.getApplicationContext(), TopCategoriesDetailsAct.class);

                        // The tapped position is turned into a map key by copying `keySet()` into
                        // a list; this picks the right row only if the adapter iterates the same
                        // map in the same key order, which a HashMap keeps while it is unchanged.
                        ArrayList<String> arrayList = new ArrayList<String>();
                        arrayList.addAll(streamsMap.keySet());

                        // A missing "resource_name" or "resource_id" throws `JSONException`, which
                        // is caught below and shown as a long toast instead of crashing.
                        JSONObject holder = (JSONObject) streamsMap.get(arrayList.get(position));
                        intent.putExtra("bundle_name", holder.getString("resource_name"));
                        intent.putExtra("stream_id", holder.getInt("resource_id"));
                        startActivityForResult(intent, 1);

                    } catch (Exception e) {
                        Toast.makeText(FacebookSdk.getApplicationContext(), "Exception occurred while opening top categories", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }));
        final ArrayList<JSONObject> courses = FilterCoursesData.getCourses(((PackagesDisplayAct) getActivity()).coursesObj);
        DispTopCoursesCategoryWiseAdapter coursesAdapter = new DispTopCoursesCategoryWiseAdapter(courses, getContext());
        rvTopCourses.setAdapter(coursesAdapter);

        // The same rule applies to each of the three lists: a size of 0 hides its block and
        // anything else shows it, so the block's visibility always follows its list.
        if(courses.size() == 0)
            llTopCourses.setVisibility(View.GONE);
        else
            llTopCourses.setVisibility(View.VISIBLE);

        final ArrayList<JSONObject> liveCourses = FilterCoursesData.getLiveCourses(((PackagesDisplayAct) getActivity()).coursesObj);
        DispLiveCoursesCategoryWiseAdapter liveCourseAdapter = new DispLiveCoursesCategoryWiseAdapter(liveCourses, getContext());
        rvLiveCourses.setAdapter(liveCourseAdapter);

        if(liveCourses.size() == 0)
            llLiveCourses.setVisibility(View.GONE);
        else
            llLiveCourses.setVisibility(View.VISIBLE);

        final ArrayList<JSONObject> testSeries = FilterCoursesData.getTestSeries(((PackagesDisplayAct) getActivity()).coursesObj);
        TestSeriesAdapter testSeriesAdapter = new TestSeriesAdapter(getActivity(), testSeries);
        rvTestSeries.setAdapter(testSeriesAdapter);

        if(testSeries.size() == 0)
            llTestSeries.setVisibility(View.GONE);
        else
            llTestSeries.setVisibility(View.VISIBLE);

        // Streams are not counted here, so the "no courses" text can appear while the categories
        // row is still visible.
        if(courses.size() == 0 && liveCourses.size() == 0 && testSeries.size() == 0) {
            tvNoCourses.setVisibility(View.VISIBLE);
        }
        else
            tvNoCourses.setVisibility(View.GONE);

        return view;
    }

    /**
     * Only page selection matters: it moves the highlighted dot; the scroll callbacks are left
     * empty.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Rebuilds every dot on each call: old views are removed, then `imagesCnt` white unselected
     * dots with 5px side margins are added, and the one at `currentPage` is switched to the
     * selected drawable tinted black. For example, with `imagesCnt` 3 and page 1, dots 0 and 2
     * stay white and dot 1 turns black. `currentPage` must be below `imagesCnt`.
     */
    private void addBottomDots(int currentPage) {
        ImageView[] dots = new ImageView[imagesCnt];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(getActivity());

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(5, 0, 5, 0);
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
            dots[i].setLayoutParams(lp);

            dots[i].setImageResource(R.drawable.circle_unselected);
            dots[i].setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            dotsLayout.addView(dots[i]);
        }

        // Without this guard, a call with no dots would index element 0 of an empty array and
        // throw.
        if (dots.length > 0) {
            dots[currentPage].setImageResource(R.drawable.circle_selected);
            dots[currentPage].setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Serves one inflated `banner_slider` page for each of the `imagesCnt` positions; each page
     * shows the layout as it was inflated.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        private MyViewPagerAdapter() {

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater is fetched from the activity on every call, so the fragment must be
            // attached while pages are created.
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.banner_slider, container, false);
            ImageView ivBanner = view.findViewById(R.id.ivBanner);
            // The page has to be added to the container here and returned as its own key, because
            // `isViewFromObject` compares by identity and `destroyItem` removes that same view.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return imagesCnt;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }



}
