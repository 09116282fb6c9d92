/*
 * Feeds the review pager one ItemTeenFragment per wallpaper, with the page count following the
 * list size.
 */
package ixbenex;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import myfragments.ItemTeenFragment;

import myobjects.TeenObject;

public class ReviewTeenAdapter extends FragmentStatePagerAdapter {
    ArrayList<TeenObject> teens = new ArrayList<>();
    private HashMap<Integer, ItemTeenFragment> integerBackgroundFragmentHashMap = new HashMap<>();

    public ReviewTeenAdapter(FragmentManager fm, ArrayList<TeenObject> list) {
        super(fm);
        teens = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Caches each created fragment by position, so later requests for the same page reuse that
        // instance instead of calling newInstance again.
        if (integerBackgroundFragmentHashMap.get(position) == null) {
            integerBackgroundFragmentHashMap.put(position, ItemTeenFragment.newInstance(position));
        }
        return integerBackgroundFragmentHashMap.get(position);
    }

    @Override
    public int getCount() {
        return teens.size();
    }
}
