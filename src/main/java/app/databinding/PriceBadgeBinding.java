/*
 * Exposes a price badge layout's icon, container, arrow, title and five text lines, and holds two
 * nullable inputs for it: an AgentProfile as price info and an Integer badge count. Each input has
 * a getter that reads its protected field and an abstract setter that subclasses implement. Both
 * fields start out null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.breach.model.AgentProfile;

public abstract class PriceBadgeBinding extends ViewDataBinding {
    public final AppCompatImageView arrow;
    public final TextView line1;
    public final TextView line2;
    public final TextView line3;
    public final TextView line4;
    public final TextView line5;

    public static final int sIncludeIndex = 0;

    public final AppCompatTextView title;
    public final ConstraintLayout container;

    public final ImageView icon;
    protected AgentProfile priceInfo;
    /**
     * It is a boxed Integer, so it can hold null, which it does until a subclass sets it.
     */
    protected Integer badgeCount;


    /**
     * Fields are drawn from the arguments by position. The ImageView is icon, the ConstraintLayout
     * is container, the fifth AppCompat text view is title and the AppCompat image view is arrow.
     * The first five of the six trailing TextViews become line1 to line5 in order.
     */
    public PriceBadgeBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, ImageView imageView,
                             ConstraintLayout constraintLayout,
                             AppCompatTextView appCompatTextView5, View view2, View view3, View view4, View view5, AppCompatImageView appCompatImageView, TextView line1, TextView line2,
                             TextView line3, TextView line4, TextView line5, TextView line6) {
        super(obj, view, i);

        this.icon = imageView;

        this.container = constraintLayout;
        this.arrow = appCompatImageView;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;

        this.title = appCompatTextView5;
    }

    public AgentProfile getPriceInfo() {
        return priceInfo;
    }

    public abstract void setPriceInfo(@Nullable AgentProfile agentProfile);

    public Integer getBadgeCount() {
        return badgeCount;
    }

    public abstract void setBadgeCount(@Nullable Integer integer);
}
