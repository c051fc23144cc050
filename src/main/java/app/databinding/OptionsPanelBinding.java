/*
 * Collects the views of an options screen and the model values bound into them. The views are two
 * action buttons, a title, ten subtitle text views, three MaterialCheckBox views, two ImageView
 * fields, icons, and scroll and list containers. The title string and a UILeakedItem are protected
 * and have getters, while four Boolean option flags are public fields with abstract
 * setOptionXEnabled methods. Subclasses implement all six abstract setters, so how the values
 * reach the views is decided there.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.breach.ui.UILeakedItem;

public abstract class OptionsPanelBinding extends ViewDataBinding {

    public final AppCompatButton btnPositive;

    public final AppCompatButton btnNegative;

    public final AppCompatImageView icon1;

    public final AppCompatImageView icon2;

    public final AppCompatTextView subtitle1;

    public final AppCompatTextView subtitle2;

    public final AppCompatTextView subtitle3;

    public final AppCompatTextView subtitle4;

    public final AppCompatTextView subtitle5;

    public final AppCompatTextView subtitle6;

    public final AppCompatTextView subtitle7;

    public final AppCompatTextView subtitle8;

    public final AppCompatTextView subtitle9;

    public final AppCompatTextView subtitle10;

    public final AppCompatTextView txtFirstName;

    public final MaterialCheckBox checkBox1;

    public final MaterialCheckBox checkBox2;

    public final AppCompatTextView txtTitle;

    public final ConstraintLayout main;

    public final NestedScrollView payer;

    public final RecyclerView buyer;

    public final RecyclerView container0;

    public final LinearLayoutCompat container;

    public final AppCompatImageView divider0;

    public final MaterialCheckBox checkBox3;

    public final ImageView btnCheckbox1;

    public final ImageView btnCheckbox2;

    /**
     * Returned by getTitleText and null until assigned, like item below.
     */
    protected String titleText;

    protected UILeakedItem item;

    /**
     * This is a boxed Boolean, so besides true and false it can be null, which is its starting
     * value; code that reads it as a primitive must check for null first, or unboxing throws a
     * NullPointerException.
     */
    public Boolean optionA;

    public Boolean optionB;

    public Boolean optionC;

    public Boolean optionD;

    public static final int DEFAULT_VISIBILITY = 0;

    /**
     * The parameter order differs from the field declaration order, and long runs share a type:
     * subtitle1 to subtitle10, checkBox1 to checkBox3, buyer and container0, btnPositive and
     * btnNegative. A misplaced argument therefore compiles and lands in the wrong field, so check
     * positions against this signature when editing callers.
     */
    public OptionsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatTextView txtTitle, AppCompatTextView txtFirstName,
                               AppCompatButton btnPositive, AppCompatButton btnNegative, ImageView
                                       btnCheckbox1, ImageView btnCheckbox2, ConstraintLayout main,
                               NestedScrollView payer, LinearLayoutCompat container, View line1,
                               View line2, View line3,
                               AppCompatImageView imageScanner, AppCompatImageView icon1,
                               RecyclerView buyer, RecyclerView container0,
                               AppCompatImageView icon2, AppCompatImageView divider0, MaterialCheckBox checkBox1,
                               MaterialCheckBox checkBox2, MaterialCheckBox checkBox3, AppCompatTextView subtitle1,
                               AppCompatTextView subtitle2, AppCompatTextView subtitle3, AppCompatTextView subtitle4,
                               AppCompatTextView subtitle5, AppCompatTextView subtitle6, AppCompatTextView subtitle7,
                               AppCompatTextView subtitle8, AppCompatTextView subtitle9, AppCompatTextView subtitle10) {
        // ViewDataBinding receives the root and the observed-field count first; the view fields
        // below are final and are set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.subtitle3 = subtitle3;
        this.subtitle4 = subtitle4;
        this.subtitle5 = subtitle5;
        this.subtitle6 = subtitle6;
        this.subtitle7 = subtitle7;
        this.subtitle8 = subtitle8;
        this.subtitle9 = subtitle9;
        this.subtitle10 = subtitle10;
        this.txtFirstName = txtFirstName;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.txtTitle = txtTitle;
        this.main = main;
        this.payer = payer;
        this.buyer = buyer;
        this.container0 = container0;
        this.container = container;
        this.divider0 = divider0;
        this.checkBox3 = checkBox3;
        this.btnCheckbox1 = btnCheckbox1;
        this.btnCheckbox2 = btnCheckbox2;
    }

    public String getTitleText() {
        return titleText;
    }

    public abstract void setTitleText(String titleText);

    public UILeakedItem getItem() {
        return item;
    }

    public abstract void setItem(UILeakedItem item);

    /**
     * Each option has a public field and an abstract setter with an Enabled suffix but no getter;
     * because the field is public, callers can read or write it directly without going through the
     * setter.
     */
    public abstract void setOptionAEnabled(Boolean optionA);

    public abstract void setOptionBEnabled(Boolean optionB);

    public abstract void setOptionCEnabled(Boolean optionC);

    public abstract void setOptionDEnabled(Boolean optionD);
}
