/*
 * Robolectric tests for MainActivity: the grid shows one cell per file in the "teen" asset folder,
 * and the banner appears and pushes the grid up. Destroying the activity stops the banner and
 * clears cached files and Picasso memory, and a tapped cell starts ReviewListTeenActivity after a
 * delay. Most tests advance the main looper by a set span of virtual time with idleFor, so delayed
 * posts such as the ad stub's 50 ms load callback run before the assertions.
 */
package com.branevo.teenwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Picasso decodes on its own threads and hands results to the main looper in batches. */
    static void waitForImage(ImageView view) throws InterruptedException {
        // Tries at most 100 rounds: each sleeps 20 ms of real time so Picasso's threads can
        // decode, then runs 200 ms of the main looper so results reach the view; the assertion
        // fails if no drawable arrived.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertNotNull(view.getDrawable());
    }

    static View cell(MainActivity activity, int position) {
        RecyclerView recyclerView = activity.findViewById(R.id.rcvListSession);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers must ask only for cells on screen.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void browseListsEveryWallpaperOfTheAssetFolder() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        String[] assets = activity.getAssets().list("teen");
        RecyclerView recyclerView = activity.findViewById(R.id.rcvListSession);
        assertEquals(assets.length, recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < assets.length; i++) {
            // The list must follow the asset order, and a file counts as locked exactly when its
            // name contains "lock".
            assertEquals(assets[i], MainActivity.listWallpaper.get(i).getPathBackground());
            assertEquals(assets[i].contains("lock"), MainActivity.listWallpaper.get(i).isLock());
            waitForImage((ImageView) cell(activity, i).findViewById(R.id.ivThumbWallPaper));
        }
    }

    @Test
    public void bannerShowsOnceLoadedAndTheGridMakesRoomForIt() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // 100 ms runs past the ad stub's 50 ms delay, so onAdLoaded has fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        LinearLayout adContainer = activity.findViewById(R.id.adContainer);
        assertEquals(View.VISIBLE, adContainer.getVisibility());
        AdView adView = (AdView) adContainer.getChildAt(0);
        // SMART_BANNER is 50 dp; at a density of 2 this gives 100 px.
        int bannerHeight = Math.round(50 * activity.getResources().getDisplayMetrics().density);
        assertEquals(bannerHeight, adView.getHeight());
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) activity.findViewById(R.id.ntsView).getLayoutParams();
        // The grid's bottom margin clears the banner plus the navigation bar when it shows: a 100
        // px banner and a visible 96 px bar give 196.
        assertEquals(bannerHeight + (activity.navBarVisible ? activity.navBarHeight : 0), params.bottomMargin);
    }

    @Test
    public void closingTheActivityStopsItsBanner() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, controller.get().findViewById(R.id.adContainer).getVisibility());
    }

    @Test
    public void tappingACellOpensTheReviewAtItsPosition() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int before = MainActivity.totalChangeActivity;
        cell(activity, 1).performClick();
        // Nothing starts at the moment of the tap; the start comes from a post that 600 ms of
        // looper time lets run.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(before + 1, MainActivity.totalChangeActivity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReviewListTeenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("teen", intent.getStringExtra("ROOT_FOLDER"));
        assertEquals(1, intent.getIntExtra("POSITION", -1));
    }

    @Test
    public void destroyDeletesTheCacheFoldersAndEmptiesPicassoMemory() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitForImage((ImageView) cell(activity, 0).findViewById(R.id.ivThumbWallPaper));
        File nested = new File(activity.getCacheDir(), "a/b");
        assertTrue(nested.mkdirs() && new File(nested, "c").createNewFile());
        File images = new File(activity.getFilesDir(), "images");
        assertTrue(images.mkdirs() && new File(images, "d.png").createNewFile());
        // Waiting for a thumbnail first makes Picasso's memory cache non-empty, so a zero size
        // after destroy shows it was emptied.
        assertTrue(Picasso.with(activity).getSnapshot().size > 0);

        controller.destroy();

        // Checks the parent "a", so the whole subtree under the cache folder is gone, not just the
        // leaf.
        assertFalse(nested.getParentFile().exists());
        assertFalse(images.exists());
        assertEquals(0, Picasso.with(activity).getSnapshot().size);
        // deleteDir on a folder that no longer exists gives false.
        assertFalse(activity.deleteDir(images));
    }
}
