/*
 * Robolectric tests for ReviewListTeenActivity: it opens at the requested position with one page
 * per wallpaper, neighbouring pages fold to zero width toward their outer edges, and tapping a
 * page toggles the action bar.
 */
package com.branevo.teenwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReviewListTeenActivityTest {

    private ReviewListTeenActivity openReviewAt(int position) {
        // MainActivity must be set up first because it fills the static wallpaper list that the
        // review activity reads in onCreate.
        Robolectric.setupActivity(MainActivity.class);
        Intent intent = new Intent().putExtra("ROOT_FOLDER", "teen").putExtra("POSITION", position);
        return Robolectric.buildActivity(ReviewListTeenActivity.class, intent).setup().get();
    }

    private static View page(ReviewListTeenActivity activity, int position) {
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        // The cast holds only while the pager's adapter extends FragmentStatePagerAdapter; the
        // returned view is that fragment's root.
        return ((FragmentStatePagerAdapter) viewPager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void reviewOpensAtThePositionAndFoldsTheNeighbouringPages() throws Exception {
        ReviewListTeenActivity activity = openReviewAt(1);
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        assertEquals(MainActivity.listWallpaper.size(), viewPager.getAdapter().getCount());
        assertEquals(1, viewPager.getCurrentItem());
        // The page root is itself the ImageView that shows the wallpaper.
        MainActivityTest.waitForImage((ImageView) page(activity, 1));

        // false jumps without a scroll animation, so a single idle settles layout and the
        // transformer.
        viewPager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, page(activity, 0).getScaleX(), 0f);
        View right = page(activity, 1);
        assertEquals(0f, right.getScaleX(), 0f);
        // Page 1 now sits right of the current page, so it folds against its right edge, with the
        // pivot at its full width.
        assertEquals(right.getWidth(), right.getPivotX(), 0f);

        viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View left = page(activity, 1);
        assertEquals(0f, left.getScaleX(), 0f);
        // Seen from page 2, page 1 lies to the left and folds against its left edge, pivot 0.
        assertEquals(0f, left.getPivotX(), 0f);
    }

    @Test
    public void tappingThePageHidesThenShowsTheActionBar() {
        ReviewListTeenActivity activity = openReviewAt(0);
        assertTrue(activity.getSupportActionBar().isShowing());
        page(activity, 0).performClick();
        // Idling runs whatever the tap posted to the main looper before the action bar is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getSupportActionBar().isShowing());
        page(activity, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportActionBar().isShowing());
    }
}
