/*
 * Shows a staggered grid of wallpapers listed from the app's asset folder and adds a banner ad
 * along the bottom. onCreate runs the steps in a fixed order: initUtils creates the shared static
 * list and measures the navigation bar, initView binds views and gives that list to the adapter,
 * initData fills the list and notifies the adapter, and initAdsBanner requests the ad. When the ad
 * loads, its listener lifts the ad container above the navigation bar and gives the scroll view a
 * bottom margin that clears both. onDestroy deletes cache folders, empties Picasso's memory cache
 * and destroys the banner.
 */
package com.branevo.teenwallpaper;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.ClearCachePicasso;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import ixbenex.ListTeenAdapter;

import myobjects.TeenObject;
import myutils.ConstantUtils;

public class MainActivity extends AppCompatActivity {
    /**
     * Static list created in initUtils, passed to the adapter in initView, and filled only
     * afterwards in initData.
     */
    public static ArrayList<TeenObject> listWallpaper;
    public static int totalChangeActivity = 0;
    LinearLayout adContainer;
    AppBarLayout appBarLayout;
    Toolbar toolbar;
    RecyclerView recyclerView;
    NestedScrollView nestedScrollView;
    ListTeenAdapter teenAdapter;
    /**
     * Navigation bar height and visibility, both set in initUtils and read by the ad listeners
     * when they set bottom margins.
     */
    int navBarHeight;
    boolean navBarVisible = false;
    private AdView adView;

    //my methods
    private void getListWallpaperFromAsset() {
        try {
            String[] fileNames = getAssets().list(ConstantUtils.ROOT_FOLDER_IMAGES);
            for (int i = 0; i < fileNames.length; ++i) {
                File f = new File(fileNames[i]);
                // The second argument is true when the resolved path contains "lock".
                TeenObject teenObject = new TeenObject(f.getName(), f.getAbsolutePath().contains("lock"));
                listWallpaper.add(teenObject);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * getIdentifier returns 0 when the system has no such dimension, and this method then returns
     * 0. The value is the system's size even when no bar is shown, so callers also check
     * navBarVisible.
     */
    private int getNavigationBarHeight() {

        Resources resources = getResources();

        int resourceId = resources.getIdentifier("navigation_bar_height",

                "dimen", "android");

        if (resourceId > 0) {

            return resources.getDimensionPixelSize(resourceId);

        }

        return 0;

    }

    /**
     * From API 17, compares the full display size with the size the app may use, and treats any
     * extra pixels as a bar. Example: real 1080x1920 against usable 1080x1794 leaves 126 pixels,
     * so the result is true. Older devices are assumed to have an on-screen bar only when they
     * have neither a permanent menu key nor a hardware back key.
     */
    private boolean hasNavBar() {

        boolean hasNavBar = false;

        int realWidth = 0, realHeight = 0, showWidth = 0, showHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){

            Display display = getWindowManager().getDefaultDisplay();

            DisplayMetrics realMetrics = new DisplayMetrics();

            display.getRealMetrics(realMetrics);

            realHeight = realMetrics.heightPixels;

            realWidth = realMetrics.widthPixels;

            DisplayMetrics showMetrics = new DisplayMetrics();

            display.getMetrics(showMetrics);

            showHeight = showMetrics.heightPixels;

            showWidth = showMetrics.widthPixels;

            if (realWidth - showWidth > 0 || realHeight - showHeight > 0)

                hasNavBar = true;

            else

                hasNavBar = false;
        }else{
            boolean hasMenuKey=ViewConfiguration.get(this).hasPermanentMenuKey();
            boolean hasBackKey=KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

            if (!hasMenuKey&&!hasBackKey)
                hasNavBar=true;
            else hasNavBar=false;
        }
        return hasNavBar;

    }

    /**
     * Creates a full-width smart banner inside adContainer and requests an ad. The container and
     * scroll view margins change only in onAdLoaded.
     */
    private void initAdsBanner() {
        //adsBanner
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest.Builder builder=new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
        adView.loadAd(builder.build());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adContainer.addView(adView, params);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Moves the container up by the bar height so the bar does not cover the ad. The
                // cast requires adContainer to sit directly in a CoordinatorLayout.
                if (navBarVisible && navBarHeight > 0) {
                    CoordinatorLayout.LayoutParams coParams = (CoordinatorLayout.LayoutParams) adContainer.getLayoutParams();
                    coParams.bottomMargin = navBarHeight;
                    adContainer.setLayoutParams(coParams);

                }
                adContainer.setVisibility(View.VISIBLE);
                // The banner's height is known only after layout, so the scroll view margin is set
                // in a layout callback.
                adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed so it runs once. Below API 16 it stays
                        // registered and sets the margin again on each layout pass.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        CoordinatorLayout.LayoutParams coParams = (CoordinatorLayout.LayoutParams) nestedScrollView.getLayoutParams();
                        // Example: a 150 pixel ad over a 126 pixel bar gives a 276 pixel margin,
                        // so the last grid row is not hidden.
                        if (navBarVisible)
                            coParams.bottomMargin = adView.getHeight() + navBarHeight;
                        else coParams.bottomMargin = adView.getHeight();
                        nestedScrollView.setLayoutParams(coParams);


                    }
                });
            }
        });
    }

    /**
     * Must run after initView, because the adapter it notifies is created there.
     */
    private void initData() {
        getListWallpaperFromAsset();
        teenAdapter.notifyDataSetChanged();
    }

    /**
     * Must run before initView, which hands listWallpaper to the adapter.
     */
    private void initUtils() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        listWallpaper = new ArrayList<>();
        navBarVisible = hasNavBar();
        navBarHeight = getNavigationBarHeight();
    }

    private void initView() {
        //mapping
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        appBarLayout = findViewById(R.id.appBarLayout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            }
        });
        nestedScrollView = findViewById(R.id.ntsView);
        adContainer = findViewById(R.id.adContainer);

        recyclerView = findViewById(R.id.rcvListSession);
        recyclerView.setHasFixedSize(true);
        // Scrolling is left to the enclosing NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                getResources().getInteger(R.integer.number_column_item),
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        teenAdapter = new ListTeenAdapter(this, listWallpaper);
        recyclerView.setAdapter(teenAdapter);
    }

    /**
     * Deletes the cache directory, then files/images. Any exception is swallowed, so a failure can
     * leave both partly deleted.
     */
    public void deleteCache() {

        try {


            deleteDir(getCacheDir());


            deleteDir(new File(getFilesDir(), "images"));


        } catch (Exception e) {


        }


    }


    /**
     * Deletes depth first, because File.delete removes a directory only once it is empty. The
     * first child that fails stops the walk and returns false, leaving the remaining entries. A
     * null or missing path returns false.
     */
    public boolean deleteDir(File dir) {


        if (dir != null && dir.isDirectory()) {


            String[] children = dir.list();


            for (int i = 0; i < children.length; i++) {


                boolean success = deleteDir(new File(dir, children[i]));


                if (!success) {


                    return false;


                }


            }


            return dir.delete();


        } else if (dir != null && dir.isFile()) {


            return dir.delete();


        } else {


            return false;


        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //ads
        MobileAds.initialize(this, ConstantUtils.appAdsId);


        //init view
        initUtils();
        initView();

        //init control
        initData();
        // Runs last, after initView has bound adContainer and nestedScrollView, which the banner
        // code uses.
        initAdsBanner();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // No items are added, so the menu stays empty.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Clears the disk cache folders and Picasso's memory cache, and destroys the banner, before
        // the activity is torn down.
        deleteCache();
        ClearCachePicasso.clearCache(Picasso.with(this));
        // adView is always set in onCreate, so it is non-null here.
        adView.destroy();
        super.onDestroy();
    }
}
