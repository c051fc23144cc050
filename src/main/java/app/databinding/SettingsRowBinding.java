/*
 * Exposes the views of a settings row as final fields. These include a title and icon, four
 * divider views, five numbered labels, several further text views, a switch and a nested
 * LottieDialogBinding. Two nullable binding variables back it: subtitle, a String, and settings, a
 * LicenseVm. Each variable has its own abstract setter and a getter that returns the field. The
 * order of the constructor arguments decides which view each field refers to.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import license.LicenseVm;

public abstract class SettingsRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ImageView iconImage;

    /**
     * divider1 to divider4 are plain Views taken from the constructor arguments of the same names.
     * Other View arguments are interleaved with them, so argument position matters.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    /**
     * A child binding, not a view; the toggle row's own views and variables are set through it.
     */
    @NonNull
    public final LottieDialogBinding toggleRow;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * label1Text to label5Text follow the order of the matching constructor arguments.
     */
    @NonNull
    public final AppCompatTextView label1Text;

    @NonNull
    public final AppCompatTextView label2Text;

    @NonNull
    public final AppCompatTextView label3Text;

    @NonNull
    public final AppCompatTextView label4Text;

    @NonNull
    public final AppCompatTextView label5Text;

    @NonNull
    public final AppCompatTextView summaryText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView helperText;

    /**
     * Stored as a reference only: this class registers no listener on it, so any reaction to its
     * checked state has to be wired outside this class.
     */
    @NonNull
    public final SwitchCompat toggleSwitch;

    /**
     * Null until the subclass's setSubtitle stores a value; getSubtitle returns it unchanged, null
     * included.
     */
    protected String subtitle;

    /**
     * Same pattern for the LicenseVm variable: null until setSettings stores a model, and
     * getSettings returns it as is.
     */
    protected LicenseVm settings;

    public SettingsRowBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppCompatTextView titleText, @NonNull ImageView iconImage, @NonNull View spacer1, @NonNull View spacer2, @NonNull View divider1, @NonNull View divider2, @NonNull View spacer3, @NonNull View spacer4, @NonNull View divider3, @NonNull View spacer5, @NonNull View spacer6, @NonNull View divider4, @NonNull LottieDialogBinding toggleRow,
                                 @NonNull LinearLayout containerLayout, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView label1Text, @NonNull AppCompatTextView label2Text, @NonNull AppCompatTextView label3Text, @NonNull AppCompatTextView label4Text, @NonNull AppCompatTextView label5Text, @NonNull AppCompatTextView summaryText, @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView errorText, @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView description, @NonNull AppCompatTextView helperText, @NonNull SwitchCompat toggleSwitch) {
        // localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.toggleRow = toggleRow;
        this.containerLayout = containerLayout;
        this.rootLayout = rootLayout;
        this.label1Text = label1Text;
        this.label2Text = label2Text;
        this.label3Text = label3Text;
        this.label4Text = label4Text;
        this.label5Text = label5Text;
        this.summaryText = summaryText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.footerText = footerText;
        this.helperText = helperText;
        this.toggleSwitch = toggleSwitch;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    public LicenseVm getSettings() {
        return settings;
    }

    public abstract void setSettings(@Nullable LicenseVm settings);
}
