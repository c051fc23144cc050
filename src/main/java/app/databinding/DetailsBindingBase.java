/*
 * Abstract data-binding base for a details screen that holds fourteen view references and three
 * bound variables: two nullable Boolean check states and a VirusDetailsVM. A subclass supplies the
 * views through the constructor, which hands the binding component, root and local field count to
 * ViewDataBinding and then copies selected view arguments into public final fields. The getters
 * only read the protected m-fields. Writing them is left to the abstract setters, so any change to
 * a variable goes through the subclass implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import antivirus.details.VirusDetailsVM;

public abstract class DetailsBindingBase extends ViewDataBinding {

    public static final int CLASS_INIT;

    /**
     * Boxed Boolean, so null is a third state apart from true and false until setCheckedFirst
     * assigns a value.
     */
    protected Boolean mCheckedFirst;

    /**
     * Boxed like mCheckedFirst and likewise null until setCheckedSecond runs.
     */
    protected Boolean mCheckedSecond;

    /**
     * Null until setSelectedItem is called; getSelectedItem returns it as stored.
     */
    protected VirusDetailsVM mSelectedItem;

    public final AppCompatTextView firstLabel;

    public final AppCompatTextView secondLabel;

    public final AppCompatButton actionButton;

    public final AppCompatButton secondaryButton;

    public final ImageView leftIcon;

    public final ImageView primaryButton;

    public final NestedScrollView scrollContainer;

    public final AppCompatImageView badgeView;

    public final MaterialCheckBox firstCheckBox;

    public final MaterialCheckBox secondCheckBox;

    public final AppCompatTextView thirdLabel;

    public final AppCompatTextView titleView;

    public final AppCompatTextView fourthLabel;

    public final AppCompatTextView subtitleView;

    static {
        CLASS_INIT = 0;
    }

    /**
     * Arguments bind by position, so a caller must keep this exact order. Several parameter names
     * differ from the fields they fill: buttonOne goes to firstLabel, valueThreeView to thirdLabel
     * and periodView to fourthLabel.
     */
    public DetailsBindingBase(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppCompatTextView buttonOne,
        AppCompatTextView buttonTwo,
        AppCompatButton virusActionButton,
        AppCompatButton dismissButton,
        ImageView iconView,
        ImageView badgeView,
        ConstraintLayout infoLayout,
        NestedScrollView scrollView,
        View topGuide,
        AppCompatImageView headerView,
        AppCompatImageView badgeIconView,
        MaterialCheckBox spywareCheckbox,
        MaterialCheckBox virusCheckbox,
        AppCompatTextView timeView,
        AppCompatTextView valueThreeView,
        AppCompatTextView valueTwoView,
        AppCompatTextView titleView,
        AppCompatTextView periodView,
        AppCompatTextView descriptionView
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = buttonOne;
        this.secondLabel = buttonTwo;
        this.actionButton = virusActionButton;
        this.secondaryButton = dismissButton;
        this.leftIcon = badgeView;
        // The badgeView argument (the back button) feeds leftIcon, while the badgeView field is
        // filled from badgeIconView.
        this.primaryButton = iconView;
        this.scrollContainer = scrollView;
        this.badgeView = badgeIconView;
        this.firstCheckBox = spywareCheckbox;
        this.secondCheckBox = virusCheckbox;
        this.thirdLabel = valueThreeView;
        this.titleView = titleView;
        this.fourthLabel = periodView;
        this.subtitleView = descriptionView;
    }

    public Boolean getCheckedFirst() {
        return mCheckedFirst;
    }

    /**
     * The base class never writes mCheckedFirst itself, so a subclass implementation is the only
     * path that changes it.
     */
    public abstract void setCheckedFirst(Boolean checkedFirst);

    public Boolean getCheckedSecond() {
        return mCheckedSecond;
    }

    public abstract void setCheckedSecond(Boolean checkedSecond);

    public VirusDetailsVM getSelectedItem() {
        return mSelectedItem;
    }

    /**
     * As with the check states, only the subclass implementation assigns mSelectedItem.
     */
    public abstract void setSelectedItem(VirusDetailsVM selectedItem);

}
