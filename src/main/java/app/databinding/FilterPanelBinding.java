/*
 * Abstract binding for a panel that holds a UILeakedItem model, three Boolean flags and title and
 * subtitle strings, plus text views, two RecyclerViews, two checkboxes and image views as public
 * final fields. Each variable has a getter that returns its protected field and an abstract
 * setter, so the concrete subclass decides what a change does to the views. The flags are boxed
 * Booleans, so an unset flag reads as null rather than false.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.breach.ui.UILeakedItem;

public abstract class FilterPanelBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * The model and flags stay null until the matching setter runs in a subclass, so callers
     * reading them through the getters must handle null.
     */
    protected UILeakedItem model;

    protected Boolean enabledFlag;

    protected Boolean firstFlag;

    protected String subtitleText;

    protected String titleText;

    protected Boolean secondFlag;

    public final AppCompatTextView headerText;

    public final ImageView imageIcon;

    public final ConstraintLayout containerMain;

    public final LinearLayout toastContainer;

    public final NestedScrollView scrollView;

    /**
     * subItem2 and ivEmail are both RecyclerViews, taken from the first and second RecyclerView
     * arguments; ivClose and ivPassword are the two image views.
     */
    public final RecyclerView subItem2;

    public final AppCompatImageView ivClose;

    public final RecyclerView ivEmail;

    public final AppCompatImageView ivPassword;

    /**
     * reactivationEmailCheckbox takes the first MaterialCheckBox argument and
     * reactivationMessageCheckbox the second.
     */
    public final MaterialCheckBox reactivationEmailCheckbox;

    public final MaterialCheckBox reactivationMessageCheckbox;

    public final AppCompatTextView subItem;

    public final AppCompatTextView detailsText;

    public final AppCompatTextView descriptionText;

    public final AppCompatTextView captionText;

    public final AppCompatTextView hintText;

    public final AppCompatTextView footerText;

    public final AppCompatTextView reactivationMessageTextview;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are assigned by argument position, so this order must match the concrete subclass's
     * call. headerText takes the first text view and subItem the third, and the remaining six text
     * views fill detailsText through reactivationMessageTextview in order.
     */
    public FilterPanelBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, ImageView imageView, ConstraintLayout constraintLayout, LinearLayout linearLayout, NestedScrollView nestedScrollView, RecyclerView recyclerView, View view2, View view3, AppCompatImageView appCompatImageView, RecyclerView recyclerView2, AppCompatImageView appCompatImageView2, MaterialCheckBox materialCheckBox, MaterialCheckBox materialCheckBox2, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9) {
        super(obj, view, i);
        this.headerText = appCompatTextView;
        this.imageIcon = imageView;
        this.containerMain = constraintLayout;
        this.toastContainer = linearLayout;
        this.scrollView = nestedScrollView;
        this.subItem2 = recyclerView;
        this.ivClose = appCompatImageView;
        this.ivEmail = recyclerView2;
        this.ivPassword = appCompatImageView2;
        this.reactivationEmailCheckbox = materialCheckBox;
        this.reactivationMessageCheckbox = materialCheckBox2;
        this.subItem = appCompatTextView3;
        this.detailsText = appCompatTextView4;
        this.descriptionText = appCompatTextView5;
        this.captionText = appCompatTextView6;
        this.hintText = appCompatTextView7;
        this.footerText = appCompatTextView8;
        this.reactivationMessageTextview = appCompatTextView9;
    }

    public Boolean getEnabledFlag() {
        return enabledFlag;
    }

    /**
     * The concrete subclass decides how each value reaches the views; the getters report only the
     * last value stored in the protected field.
     */
    public abstract void setEnabledFlag(Boolean bool);

    public Boolean getFirstFlag() {
        return firstFlag;
    }

    public abstract void setFirstFlag(Boolean bool);

    public Boolean getSecondFlag() {
        return secondFlag;
    }

    public abstract void setSecondFlag(Boolean bool);

    public String getSubtitleText() {
        return subtitleText;
    }

    public abstract void setSubtitleText(String str);

    public String getTitleText() {
        return titleText;
    }

    public abstract void setTitleText(String str);

    public UILeakedItem getModel() {
        return model;
    }

    public abstract void setModel(UILeakedItem uILeakedItem);
}
