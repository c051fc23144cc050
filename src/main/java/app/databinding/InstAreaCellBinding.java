/*
 * Binds one list cell's avatar, name and subtitle views to an InstViewModel.ItemModel. setProfile
 * and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock, derives the icon, display name and subtitle from the
 * item, and writes them to the views. onFieldChange never reports a change, so updates arrive only
 * through these setters.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.breach.model.LinkInfo;
import app.inst.InstViewModel;
import app.player.ViewBindings;

public class InstAreaCellBinding extends ProfileBinding {

    // dirty flag
    public long dirtyFlags = -1;

    public InstAreaCellBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots from the layout: index 0 is the ConstraintLayout root, 1
        // the avatar image, 2 the name text and 3 the subtitle text, which the private constructor
        // casts in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private InstAreaCellBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.avatar.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        // Tagging the root with this object lets the binding be found again from its view, and
        // invalidateAll then schedules the first full bind.
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned here rather than ORed in, because 0x2 alone lies within the
            // 0x3 mask that executeBindings checks and already forces a rebind of everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setProfile(InstViewModel.ItemModel Profile) {

        this.profile = Profile;
        synchronized (this) {
            // Bit 0x1 marks the profile as changed and is also covered by the 0x3 mask.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setProfile that arrives during
            // this pass sets fresh bits and is bound on the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean profileHasNoLeaks;
        Drawable profileHasNoLeaksDrawable;
        // profile.link.text if not blank, else profile.link.label, else ""
        java.lang.String profileLinkName;
        // profile
        InstViewModel.ItemModel profile = this.profile;

        if ((dirtyFlags & 0x3L) != 0) {
            if (profile != null) {
                // read profile.hasNoLeaks()
                profileHasNoLeaks = profile.isOk();
                // profile.link
                LinkInfo profileLink = profile.profile;
                boolean profileLinkHasText = profileLink != null && profileLink.userName != null && !kotlin.text.StringsKt.isBlank(profileLink.userName);
                profileLinkName = "";
                if (profileLinkHasText) {
                    profileLinkName = profile.profile.userName;
                } else {
                    LinkInfo profileLinkForProfileLinkLabel = profile.profile;
                    if (profileLinkForProfileLinkLabel != null && profileLinkForProfileLinkLabel.email != null) {
                        profileLinkName = profileLinkForProfileLinkLabel.email;
                    }
                }
            } else {
                // With no profile the name is null and the not-ok branch is taken, so the breached
                // icon and a leak count of 0 are used.
                profileHasNoLeaks = false;
                profileLinkName = null;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (profileHasNoLeaks) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    // Bit 0x4 later selects computing the leaks-found subtitle, and it is set only
                    // when the item is not ok.
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            profileHasNoLeaksDrawable = AppCompatResources.getDrawable(this.avatar.getContext(), profileHasNoLeaks ? co.peldator.android.R.drawable.ic_check_green_base : co.peldator.android.R.drawable.ic_breach_event_breached);
        } else {
            profileHasNoLeaks = false;
            profileHasNoLeaksDrawable = null;
            profileLinkName = null;
        }

        java.lang.String leaksFoundText;
        if ((dirtyFlags & 0x4L) != 0) {
            // read profile != null ? profile.leakCount() : 0
            int profileLeakCount = profile != null ? profile.getStatus() : 0;
            // The count both chooses the plural form and fills the format argument, so a count of
            // 3 picks the plural form for 3 and formats it with 3.
            leaksFoundText = this.emailText.getResources().getQuantityString(co.peldator.android.R.plurals.inst_area_list_cell_subtitle_leaks_found, profileLeakCount, Integer.valueOf(profileLeakCount));
        } else {
            leaksFoundText = null;
        }

        java.lang.String emailTextResourcesGetStringInst = (dirtyFlags & 0x3L) != 0
                ? (profileHasNoLeaks ? this.emailText.getResources().getString(co.peldator.android.R.string.inst_area_list_cell_subtitle_no_leaks) : leaksFoundText)
                : null;
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setImage(this.avatar, profileHasNoLeaksDrawable);
            TextViewBindingAdapter.setText(this.nameText, profileLinkName);
            TextViewBindingAdapter.setText(this.emailText, emailTextResourcesGetStringInst);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 24 is the same id that setProfile passes to notifyPropertyChanged, and any other id
        // returns false as not handled here.
        if (variableId == 24) {
            setProfile((InstViewModel.ItemModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
