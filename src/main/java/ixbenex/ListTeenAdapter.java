/*
 * Shows wallpaper thumbnails in a RecyclerView grid and opens the review screen for a tapped item.
 * The constructor derives one cell size from the screen width, and each holder applies it once
 * when it is created. Binding only loads the asset image for the position. A tap plays a short
 * shrink-and-restore pulse and launches the review activity when that animation ends, passing the
 * item's adapter position.
 */
package ixbenex;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.branevo.teenwallpaper.MainActivity;
import com.branevo.teenwallpaper.R;
import com.branevo.teenwallpaper.ReviewListTeenActivity;

import java.util.ArrayList;

import myobjects.TeenObject;
import myutils.ConstantUtils;

public class ListTeenAdapter extends RecyclerView.Adapter<ListTeenAdapter.WallpaperViewHolder> {
    Context context;
    ArrayList<TeenObject> teens;
    /**
     * Computed once in the constructor and read by every holder; later changes to screen width are
     * not picked up.
     */
    int gridItemWidth, gridItemHeight;

    public ListTeenAdapter(Context context, ArrayList<TeenObject> teens) {
        this.context = context;
        this.teens = teens;
        int padding = (int)context.getResources().getDimension(R.dimen.recycler_padding_item);
        // Subtracts one padding for each gap between columns plus both outer edges: a 1080 px
        // screen, 10 px padding and a column count of 2 give 1080 - 10 * 3 = 1050 px.
        gridItemWidth = context.getResources().getDisplayMetrics().widthPixels - padding * (context.getResources().getInteger(R.integer.number_column_item) + 1);
        // Height equals this full width while the thumbnail takes half of it, so in that example a
        // cell is 525 by 1050 px.
        gridItemHeight = gridItemWidth;
    }

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WallpaperViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teen, parent, false));
    }

    @Override
    public void onBindViewHolder(final WallpaperViewHolder holder, int position) {

        // Load image
        String pathThumb = "file:///android_asset/" + ConstantUtils.ROOT_FOLDER_IMAGES + "/"
                + teens.get(position).getPathBackground();
        // Builds an asset URI under the shared image folder; both callbacks are empty, so a failed
        // load has no further handling here.
        Picasso.with(context)
                .load(pathThumb)
                .into(holder.thumbnail, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    public int getItemCount() {
        return teens.size();
    }

    /**
     * An inner class so it can read the adapter's cell size and context; the size is set once per
     * inflated view and kept when the holder is recycled.
     */
    class WallpaperViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView thumbnail;

        WallpaperViewHolder(final View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivThumbWallPaper);
            thumbnail.getLayoutParams().width = gridItemWidth / 2;
            thumbnail.getLayoutParams().height = gridItemHeight;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Scales the whole item to 90% and back on both axes together, over the 500 ms
                    // set below.
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(
                            ObjectAnimator.ofFloat(itemView, "scaleX", 1f, 0.9f, 1f),
                            ObjectAnimator.ofFloat(itemView, "scaleY", 1f, 0.9f, 1f)
                    );
                    set.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // Runs only after the pulse finishes, so the position is read at that
                            // moment and reflects any list change made during the animation.
                            MainActivity.totalChangeActivity += 1;
                            Intent intent = new Intent(context, ReviewListTeenActivity.class);
                            // NEW_TASK lets the launch work even when the adapter's Context is not
                            // an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("ROOT_FOLDER", ConstantUtils.ROOT_FOLDER_IMAGES);
                            // The review screen receives this item's index in the list together
                            // with the image folder name.
                            intent.putExtra("POSITION", getAdapterPosition());
                            context.startActivity(intent);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    set.setDuration(500);
                    set.start();
                }
            });
        }
    }
}
