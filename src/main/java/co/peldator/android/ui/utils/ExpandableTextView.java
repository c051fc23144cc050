package co.peldator.android.ui.utils;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that starts collapsed to the maxLines of its layout; the "more" button
 * (app/auth/ui/ClickHandler kind 13) animates it open to its full height once.
 */
public class ExpandableTextView extends AppCompatTextView {

    public interface Listener {
        void onStateChange(ExpandableTextView view);
    }

    public final List<Listener> listeners = new ArrayList<>();
    public final int collapsedLines;
    public int collapsedHeight;
    public boolean expanded;
    public boolean animating;
    public TimeInterpolator expandInterpolator = new AccelerateDecelerateInterpolator();
    public long animationDuration = 300L;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapsedLines = getMaxLines();
    }
}
