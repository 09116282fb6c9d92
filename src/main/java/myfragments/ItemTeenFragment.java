/*
 * Displays one full-size wallpaper page inside the review pager. newInstance stores the page index
 * in the arguments, onCreate reads it back, and onCreateView inflates the layout and loads the
 * image. The image for that index comes from the review activity's static wallpaper list, not from
 * the pager adapter's list. Tapping the image sends an ACTION_CLICK broadcast for the hosting
 * screen to handle.
 */
package myfragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.branevo.teenwallpaper.R;
import com.branevo.teenwallpaper.ReviewListTeenActivity;

import myutils.ConstantUtils;

public class ItemTeenFragment extends Fragment {
    AppCompatImageView backgroundView;
    int position;

    private void initViews(View view) {
        backgroundView = view.findViewById(R.id.imgBackground);
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notify the activity that the image was tapped
                Intent intent = new Intent();
                intent.setAction("ACTION_CLICK");
                // An implicit broadcast carrying only an action, delivered to any receiver
                // registered for that action string.
                getActivity().sendBroadcast(intent);
            }
        });

        // Load image
        String pathThumb = "file:///android_asset/" + ConstantUtils.ROOT_FOLDER_IMAGES + "/"
                + ReviewListTeenActivity.listWallpaper.get(position).getPathBackground();
        // The index must be within listWallpaper's bounds when the view is created, or get throws.
        Picasso.with(getActivity())
                .load(pathThumb)
                .into(backgroundView, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on creation through newInstance, since getArguments returns null for a fragment
        // built without arguments.
        position = getArguments().getInt("POSITION");
    }

    public static ItemTeenFragment newInstance(int position) {
        ItemTeenFragment fragment = new ItemTeenFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_review_teen, container, false);
        initViews(view);
        return view;
    }
}
