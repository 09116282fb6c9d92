/*
 * Squeezes pages horizontally toward their outer edge as they leave center; position ±0.25 gives
 * width scale 0.75.
 */
package syterel;

import android.view.View;

public class AccordionPagerTransformer extends MyCustomPageTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
