package co.peldator.android.databinding;

import app.databinding.PriceBadgeBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.breach.model.AgentProfile;
import app.player.ImageContent;
import app.player.ViewBindings;

/**
 * Binds an agent profile and a badge count. It observes no LiveData, so only the two setters and
 * invalidateAll trigger a rebind.
 */
public class FragmentChatAgentProfileBinding extends PriceBadgeBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Bit 1 is priceInfo, bit 2 is badgeCount and bit 4 is a full rebind from invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatTextView mboundView1;

    static {
        // These ids fill slots 9 to 19 of the 20-slot array; slots 0 to 8 are the tagged views.
        VIEW_ID_MAP.put(co.peldator.android.R.id.chat_header, 9);
        VIEW_ID_MAP.put(co.peldator.android.R.id.header_holder, 10);
        VIEW_ID_MAP.put(co.peldator.android.R.id.btn_pop_back, 11);
        VIEW_ID_MAP.put(co.peldator.android.R.id.txt_header_title, 12);
        VIEW_ID_MAP.put(co.peldator.android.R.id.appCompatTextView12, 13);
        VIEW_ID_MAP.put(co.peldator.android.R.id.divider_1, 14);
        VIEW_ID_MAP.put(co.peldator.android.R.id.appCompatTextView13, 15);
        VIEW_ID_MAP.put(co.peldator.android.R.id.divider_2, 16);
        VIEW_ID_MAP.put(co.peldator.android.R.id.appCompatTextView14, 17);
        VIEW_ID_MAP.put(co.peldator.android.R.id.divider_3, 18);
        VIEW_ID_MAP.put(co.peldator.android.R.id.appCompatTextView15, 19);
    }

    public FragmentChatAgentProfileBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 20, null, VIEW_ID_MAP));
    }

    private FragmentChatAgentProfileBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(component, view, 0, (AppCompatTextView) objArr[13], (AppCompatTextView) objArr[15], (AppCompatTextView) objArr[17], (AppCompatTextView) objArr[19], (ImageView) objArr[11], (ConstraintLayout) objArr[9], (AppCompatTextView) objArr[4], (View) objArr[14], (View) objArr[16], (View) objArr[18], (View) objArr[10], (AppCompatImageView) objArr[2], (TextView) objArr[6], (TextView) objArr[7], (TextView) objArr[8], (TextView) objArr[5], (TextView) objArr[3], (TextView) objArr[12]);
        this.title.setTag(null);
        this.arrow.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Slot 1 has no field in the parent, so the badge text view is kept here.
        this.mboundView1 = (AppCompatTextView) objArr[1];
        this.mboundView1.setTag(null);
        this.line2.setTag(null);
        this.line3.setTag(null);
        this.line4.setTag(null);
        this.line5.setTag(null);
        this.line1.setTag(null);
        view.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setPriceInfo(AgentProfile agentProfile) {
        this.priceInfo = agentProfile;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setBadgeCount(Integer count) {
        this.badgeCount = count;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AgentProfile agentProfile = this.priceInfo;
        Integer count = this.badgeCount;
        float rating = 0.0F;
        // 5 is bits 1 and 4: the profile views refresh on a new profile or a full rebind.
        long profileDirty = 5L & dirtyFlags;
        boolean visible = true;
        boolean badgeVisible = false;
        String subtitle;
        String headline;
        ImageContent imageContent;
        String details;
        String name;
        String ratingText;
        String customersHelpedText;
        boolean ratingVisible;
        if (profileDirty != 0L) {
            int customersHelped;
            if (agentProfile != null) {
                subtitle = agentProfile.subtitle;
                details = agentProfile.details;
                imageContent = new ImageContent(agentProfile.avatar, co.peldator.android.R.drawable.ic_chat_connecting, null);
                customersHelped = agentProfile.customersHelped;
                name = agentProfile.name;
                headline = agentProfile.headline;
                rating = agentProfile.rating;
                ratingVisible = agentProfile.hasRating();
            } else {
                // With no profile, rating stays 0.0 and its view is hidden. The counter formats 0,
                // and the avatar and text lines are cleared.
                ratingVisible = false;
                customersHelped = 0;
                name = null;
                subtitle = null;
                details = null;
                imageContent = null;
                headline = null;
            }
            // Formats customersHelped into the string resource, for example 0 when there is no
            // profile.
            customersHelpedText = this.line5.getResources()
                    .getString(co.peldator.android.R.string.chat_agent_profile_customersHelped_info, Integer.valueOf(customersHelped));
            ratingText = String.valueOf(rating);
        } else {
            ratingVisible = false;
            customersHelpedText = null;
            ratingText = null;
            name = null;
            subtitle = null;
            details = null;
            imageContent = null;
            headline = null;
        }
        // 6 is bits 2 and 4.
        long countDirty = dirtyFlags & 6L;
        String countText;
        if (countDirty != 0L) {
            // A null count unboxes to 0. The badge shows only above 0: 3 shows "3", while 0 or -1
            // hides it but still sets its text.
            int unboxedCount = ViewDataBinding.safeUnbox(count);
            badgeVisible = unboxedCount <= 0 ? false : visible;
            countText = String.valueOf(unboxedCount);
        } else {
            countText = null;
        }
        if (profileDirty != 0L) {
            // The title view carries the rating text and is hidden when hasRating() is false. The
            // arrow view receives the avatar image.
            ViewBindings.setVisible(this.title, ratingVisible);
            TextViewBindingAdapter.setText(this.title, ratingText);
            ViewBindings.loadImage(this.arrow, imageContent);
            TextViewBindingAdapter.setText(this.line2, headline);
            TextViewBindingAdapter.setText(this.line3, subtitle);
            TextViewBindingAdapter.setText(this.line4, details);
            TextViewBindingAdapter.setText(this.line5, customersHelpedText);
            TextViewBindingAdapter.setText(this.line1, name);
        }
        if (countDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, countText);
            ViewBindings.setVisible(this.mboundView1, badgeVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with bit 4, which both masks include.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * No observed fields exist, so nothing is ever marked dirty here.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setPriceInfo((AgentProfile) variable);
        } else if (variableId == 62) {
            setBadgeCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentChatAgentProfileBinding bind(View view) {
        return (FragmentChatAgentProfileBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_chat_agent_profile);
    }
}
