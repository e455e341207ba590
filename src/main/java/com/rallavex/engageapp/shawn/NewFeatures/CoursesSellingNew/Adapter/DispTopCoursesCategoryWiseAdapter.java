/*
 * RecyclerView adapter that inflates one item_package row for each JSON package and writes the
 * package's resource_name into tvName; the store's other lists reuse this row and its ViewHolder.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallavex.engageapp.R;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists packages of the store by their resource_name. The store's other package lists extend it.
 */
public class DispTopCoursesCategoryWiseAdapter extends RecyclerView.Adapter<DispTopCoursesCategoryWiseAdapter.ViewHolder> {

    private final ArrayList<JSONObject> packages;
    private final Context context;

    public DispTopCoursesCategoryWiseAdapter(ArrayList<JSONObject> packages, Context context) {
        // The list is kept by reference, so the caller's later changes show once the adapter is
        // notified.
        this.packages = packages;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_package, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // optString returns an empty string when resource_name is missing, so that row is blank
        // rather than failing.
        holder.tvName.setText(packages.get(position).optString("resource_name"));
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    /**
     * Static, with a package-visible tvName, so TopVideoSliderAdapter can bind the same row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
