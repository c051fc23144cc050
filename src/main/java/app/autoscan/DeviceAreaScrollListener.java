/*
 * Fades and then hides a set of views as a scrolled view moves vertically. Only the y offset is
 * read, and kind picks a branch, although both branches apply the same rule.
 */
package app.autoscan;

import android.view.View;


public final class DeviceAreaScrollListener implements View.OnScrollChangeListener {
    public final int kind;
    public final View[] views;

    public DeviceAreaScrollListener(View[] viewArr, int id) {
        this.kind = id;
        this.views = viewArr;
    }

    // Fades the views out over the first 100 pixels of vertical scroll
    @Override
    public final void onScrollChange(View v, int x, int y, int d, int i) {
        switch (this.kind) {
            case 0: {
                View[] views = this.views;
                if (y <= 100) {
                    for (View progressB2 : views) {
                        // Float division is needed here. With y = 25, alpha is 1 - 0.25 = 0.75,
                        // and at y = 100 alpha is 0 but the views stay VISIBLE. Integer division
                        // would give alpha 1 for every y below 100.
                        progressB2.setAlpha(1 - (y / 100.0f));
                        progressB2.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // Past 100 the views are also made INVISIBLE, so they keep their layout space but
                // are not drawn.
                for (View progressBa : views) {
                    progressBa.setAlpha(0.0f);
                    progressBa.setVisibility(View.INVISIBLE);
                }
                return;
            }
            default: {
                View[] viewsToHide = this.views;
                if (y <= 100) {
                    for (View view : viewsToHide) {
                        view.setAlpha(1 - (y / 100.0f));
                        view.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                for (View view : viewsToHide) {
                    view.setAlpha(0.0f);
                    view.setVisibility(View.INVISIBLE);
                }
                return;
            }
        }
    }
}
