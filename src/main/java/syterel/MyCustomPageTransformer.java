package syterel;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Hands each page and its position to the subclass's onTransform.
 */
public abstract class MyCustomPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }

    protected abstract void onTransform(View view, float position);
}
