package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import l0.l_2;
import l0.p_2;
import l0.x_2;

/**
 * Insets listener that applies the given insets to the view pager, dispatches them to every page
 * and returns them reduced to the smallest insets that the pages left.
 */
public class PagerInsetsListener implements l_2 {
    public final ViewPager pager;
    public final Rect insetsRect;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        insetsRect = new Rect();
    }

    @Override
    public x_2 a(View view, x_2 windowInsets) {
        x_2 consumedVersion = p_2.j(view, windowInsets);
        if (consumedVersion.g()) {
            return consumedVersion;
        }

        // The rect is reused across calls; all four sides are overwritten here before the loop
        // reads them.
        Rect insets = this.insetsRect;
        insets.left = consumedVersion.c();
        insets.top = consumedVersion.e();
        insets.right = consumedVersion.d();
        insets.bottom = consumedVersion.b();

        int childCount = pager.getChildCount();
        // Each side ends as the smallest value among the pager and all its pages. For example,
        // pager left 24 with pages at 24 and 0 gives left 0.
        for (int i = 0; i < childCount; i++) {
            x_2 child = p_2.c(pager.getChildAt(i), consumedVersion);

            insets.left = java.lang.Math.min(child.c(), insets.left);
            insets.top = java.lang.Math.min(child.e(), insets.top);
            insets.right = java.lang.Math.min(child.d(), insets.right);
            insets.bottom = java.lang.Math.min(child.b(), insets.bottom);
        }

        return consumedVersion.h(insets.left, insets.top, insets.right, insets.bottom);
    }
}
