/*
 * Shows the wallpaper list held by MainActivity in a swipeable pager, opening at the POSITION
 * extra and animating page changes with AccordionPagerTransformer. A receiver registered in
 * onCreate and removed in onDestroy flips the action bar on each "ACTION_CLICK" broadcast.
 */
package com.branevo.teenwallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

import ixbenex.ReviewTeenAdapter;
import myobjects.TeenObject;
import syterel.AccordionPagerTransformer;

/**
 * Full-screen pager over the wallpapers of the grid, opened at the POSITION extra. A tap on a page
 * ("ACTION_CLICK") shows or hides the action bar.
 */
public class ReviewListTeenActivity extends AppCompatActivity {
    public static ArrayList<TeenObject> listWallpaper;
    ViewPager viewPager;

    /**
     * Flips the bar on every broadcast, so two taps in a row leave it as it started.
     */
    private final BroadcastReceiver clickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar.isShowing())
                actionBar.hide();
            else actionBar.show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Takes the same list object as MainActivity, not a copy, so page indexes match the grid's
        // order.
        listWallpaper = MainActivity.listWallpaper;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_list_teen);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ReviewTeenAdapter(getSupportFragmentManager(), listWallpaper));
        viewPager.setPageTransformer(true, new AccordionPagerTransformer());
        // Must follow setAdapter, since ViewPager ignores a current item while it has no adapter;
        // with no extra the first page opens.
        viewPager.setCurrentItem(getIntent().getIntExtra("POSITION", 0));
        registerReceiver(clickReceiver, new IntentFilter("ACTION_CLICK"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(clickReceiver);
        super.onDestroy();
    }
}
