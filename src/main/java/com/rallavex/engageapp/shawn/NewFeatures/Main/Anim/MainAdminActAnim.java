/*
 * Entry animation for the home screens. After onCreate, the whole window fades in over 400 ms
 * while rlData stays hidden, and populatePage(false, true) then reports that the animation has
 * ended. A subclass fades the page in with animateDataIn once its data is ready.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Main.Anim;

import android.os.Bundle;
import android.view.View;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.Base.BaseAct;

/**
 * Animations of the home screens. The page (rlData) is hidden while the screen fades in; when
 * that ends, populatePage(false, true) tells the screen the animation is done.
 */
public abstract class MainAdminActAnim extends BaseAct {

    private View page;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the subclass's onCreate, so the subclass must already have set a
        // layout that contains rlData.
        page = findViewById(R.id.rlData);
        page.setVisibility(View.INVISIBLE);
        View screen = getWindow().getDecorView();
        screen.setAlpha(0f);
        screen.animate().alpha(1f).setDuration(400).withEndAction(new Runnable() {
            public void run() {
                populatePage(false, true);
            }
        });
    }

    public abstract void populatePage(boolean isDataRecv, boolean isAnimFinished);

    /** Fades the page in. */
    public void animateDataIn() {
        page.setVisibility(View.VISIBLE);
        page.setAlpha(0f);
        page.animate().alpha(1f).setDuration(300);
    }

    /** Fades the page out over ms milliseconds. */
    public void animateActivityOut(int ms) {
        // Only the page fades; the activity is not finished here.
        page.animate().alpha(0f).setDuration(ms);
    }
}
