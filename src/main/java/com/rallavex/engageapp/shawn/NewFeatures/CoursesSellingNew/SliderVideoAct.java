/*
 * Full-screen VideoView that starts playing the video_url extra at once; the store's top slider
 * sends it.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the video_url extra.
 */
public class SliderVideoAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_url")));
        videoView.start();
    }
}
