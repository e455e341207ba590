/*
 * Adapter for the store's top video slider: one package row for each URL in a TopVideoSliderItem,
 * drawn with the base adapter's ViewHolder.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.util.Constants;

/**
 * One item per video of the store's top slider.
 */
public class TopVideoSliderAdapter extends RecyclerView.Adapter<DispTopCoursesCategoryWiseAdapter.ViewHolder> {

    private final Context context;
    /**
     * The item is kept by reference; each position indexes straight into its videoUrls.
     */
    private final Constants.TopVideoSliderItem item;

    public TopVideoSliderAdapter(Context context, Constants.TopVideoSliderItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public DispTopCoursesCategoryWiseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DispTopCoursesCategoryWiseAdapter.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_package, parent, false));
    }

    @Override
    public void onBindViewHolder(DispTopCoursesCategoryWiseAdapter.ViewHolder holder, int position) {
        // The row shows the video URL itself as its text.
        holder.tvName.setText(item.videoUrls.get(position));
    }

    @Override
    public int getItemCount() {
        // Zero for a flavor without videos, so the slider list stays empty.
        return item.videoUrls.size();
    }
}
