/*
 * Runs the pager's own inset handling first, then hands what is left to every page, and passes
 * upward only the insets that no page used. insetsRect is reused across calls as the running
 * minimum.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Insets listener that applies the given insets to the view pager, dispatches them to every page
 * and returns them reduced to the smallest insets that the pages left.
 */
public class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager pager;
    public final Rect insetsRect;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        insetsRect = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // The pager's default handling is applied first; if it consumes the insets, the pages are
        // skipped.
        WindowInsetsCompat consumedVersion = ViewCompat.onApplyWindowInsets(view, windowInsets);
        if (consumedVersion.isConsumed()) {
            return consumedVersion;
        }

        // The rect starts from the pager's remaining insets, so each side can only shrink as pages
        // are visited.
        Rect insets = this.insetsRect;
        insets.left = consumedVersion.getSystemWindowInsetLeft();
        insets.top = consumedVersion.getSystemWindowInsetTop();
        insets.right = consumedVersion.getSystemWindowInsetRight();
        insets.bottom = consumedVersion.getSystemWindowInsetBottom();

        int childCount = pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every page receives the same insets, not the previous page's result, so pages never
            // see what another page consumed.
            WindowInsetsCompat child = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), consumedVersion);

            // For example, top 48 with one page returning 0 and another returning 48 leaves top 0.
            insets.left = java.lang.Math.min(child.getSystemWindowInsetLeft(), insets.left);
            insets.top = java.lang.Math.min(child.getSystemWindowInsetTop(), insets.top);
            insets.right = java.lang.Math.min(child.getSystemWindowInsetRight(), insets.right);
            insets.bottom = java.lang.Math.min(child.getSystemWindowInsetBottom(), insets.bottom);
        }

        // The returned insets carry the per-side minimum left by the pages.
        return consumedVersion.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom);
    }
}
