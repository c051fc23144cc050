package co.peldator.android.databinding;

import app.databinding.LottieDialogBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds the account settings screen. It holds one included binding, toggleRow, whose root
 * sits in slot 14 inside the FrameLayout in slot 1. All views share one array of 30 slots.
 */
public class FragmentSettingsStartBinding extends app.databinding.SettingsRowBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 30 must equal the slot count passed to mapBindings. The include entry ties slot
        // 1, the container, to slot 14, the included layout's root.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"layout_subscription_state"},
            new int[] {14},
            new int[] {co.peldator.android.R.layout.layout_subscription_state});
        // Slots 15 to 29 are found only by id. They get no bound expression, so executeBindings
        // never touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.peldator.android.R.id.btnPopBack, 15);
        sViewsWithIds.put(co.peldator.android.R.id.appCompatTextView16, 16);
        sViewsWithIds.put(co.peldator.android.R.id.root_container, 17);
        sViewsWithIds.put(co.peldator.android.R.id.my_acc_cont, 18);
        sViewsWithIds.put(co.peldator.android.R.id.txt_my_acc, 19);
        sViewsWithIds.put(co.peldator.android.R.id.divider_1, 20);
        sViewsWithIds.put(co.peldator.android.R.id.txt_invite_friends, 21);
        sViewsWithIds.put(co.peldator.android.R.id.divider_10, 22);
        sViewsWithIds.put(co.peldator.android.R.id.txt_improve, 23);
        sViewsWithIds.put(co.peldator.android.R.id.divider_4, 24);
        sViewsWithIds.put(co.peldator.android.R.id.txt_legal_info, 25);
        sViewsWithIds.put(co.peldator.android.R.id.divider_3, 26);
        sViewsWithIds.put(co.peldator.android.R.id.txt_logout, 27);
        sViewsWithIds.put(co.peldator.android.R.id.divider_7, 28);
        sViewsWithIds.put(co.peldator.android.R.id.divider_8, 29);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView versionText;

    public FragmentSettingsStartBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 must be larger than every slot index read below, which go up to 29, or the casts
        // would read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsStartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 is toggleRow, 1 is
        // settings.isExpiredLive and 2 is settings.isRaPartner. It must match the cases in
        // onFieldChange and the ids given to updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[9]
            , (LottieDialogBinding) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views, so they are not matched
        // again.
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.divider4.setTag(null);
        // Registers the include as a child. This lets its changes reach onFieldChange as local
        // field 0, and lets it be rebound with this binding.
        setContainedBinding(this.toggleRow);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.FrameLayout) bindings[1]).setTag(null);
        // versionText is not in the superclass, so it is cast and kept here.
        this.versionText = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.versionText.setTag(null);
        this.label1Text.setTag(null);
        this.label2Text.setTag(null);
        this.label3Text.setTag(null);
        this.label4Text.setTag(null);
        this.footerText.setTag(null);
        this.helperText.setTag(null);
        this.toggleSwitch.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because invalidateAll and the later executeBindings
        // use them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 include, 0x2 isExpiredLive, 0x4 isRaPartner, 0x8 subtitle, 0x10
                // settings, 0x20 full rebind. Plain assignment replaces the all-ones start value.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
        toggleRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toggleRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is subtitle and 30 is settings. These ids must match the ones passed to
        // notifyPropertyChanged. Any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (19 == variableId) {
            setSubtitle((String) variable);
        }
        else if (30 == variableId) {
            setSettings((license.LicenseVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // The field is stored before the flag is set, so a rebind triggered by the flag reads the
        // new value.
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSettings(@Nullable license.LicenseVm Settings) {
        // A new LicenseVm sets 0x10, which falls inside both 0x36 and 0x30. This re-reads its
        // LiveData and pushes it into the include.
        this.settings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the include's LiveData observers follow the same lifecycle as this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toggleRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration; unknown slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSubscriptionState((LottieDialogBinding) object, fieldId);
            case 1 :
                return onChangeSettingsIsExpired((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSettingsIsRaPartner((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeSubscriptionState(LottieDialogBinding SubscriptionState, int fieldId) {
        // Only a whole-object change marks the row dirty. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsIsExpired(androidx.lifecycle.LiveData<java.lang.Boolean> SettingsIsExpired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsIsRaPartner(androidx.lifecycle.LiveData<java.lang.Boolean> SettingsIsRaPartner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // flags again and asks for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Subtitle = subtitle;
        license.LicenseVm Settings = settings;
        if ((dirtyFlags & 0x20L) != 0) {
            dirtyFlags |= 0x100L;
        }
        // read settings.isExpiredLive
        androidx.lifecycle.LiveData<java.lang.Boolean> settingsIsExpired = null;
        // read settings.isRaPartner
        androidx.lifecycle.LiveData<java.lang.Boolean> settingsIsRaPartner = null;
        boolean settingsIsExpiredGetValue = false;
        boolean settingsIsRaPartnerGet = false;
        int subscriptionVisibility = 0;
        // 0x36 is 0x2 | 0x4 | 0x10 | 0x20. Any change to either LiveData, to settings, or a full
        // rebind recomputes subscription visibility.
        if((dirtyFlags & 0x36L) != 0) {
            if(Settings != null) {
                settingsIsExpired = Settings.isExpiredLive;
            }
            // With settings null this passes null, which drops any observer kept in slot 1.
            updateLiveDataRegistration(1, settingsIsExpired);
            // safeUnbox turns a missing LiveData, or one with no value yet, into false.
            settingsIsExpiredGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingsIsExpired != null ? settingsIsExpired.getValue() : null);
            if(settingsIsExpiredGetValue) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        // isRaPartner is only observed while the subscription has not expired
        if((dirtyFlags & 0x400L) != 0) {
            if(Settings != null) {
                settingsIsRaPartner = Settings.isRaPartner;
            }
            updateLiveDataRegistration(2, settingsIsRaPartner);
            settingsIsRaPartnerGet = androidx.databinding.ViewDataBinding.safeUnbox(settingsIsRaPartner != null ? settingsIsRaPartner.getValue() : null);
        }
        if((dirtyFlags & 0x36L) != 0) {
                // hidden when expired or when the user is a partner
                if(settingsIsExpiredGetValue) {
                    // An expired subscription forces the hidden state, whatever isRaPartner holds.
                    settingsIsRaPartnerGet = true;
                }
                if(settingsIsRaPartnerGet) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
                // Example: expired false and partner true gives GONE; both false gives VISIBLE.
                subscriptionVisibility = ((settingsIsRaPartnerGet) ? (View.GONE) : (View.VISIBLE));
        }
        // These views and the version text never depend on a variable, so they are set only on a
        // full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.divider1.setVisibility(View.GONE);
            this.divider3.setVisibility(View.GONE);
            this.divider4.setVisibility(View.GONE);
            TextViewBindingAdapter.setText(this.versionText, this.versionText.getResources().getString(co.peldator.android.R.string.settings_version, "1.9.4.365512"));
            this.label1Text.setVisibility(View.GONE);
            this.label2Text.setVisibility(View.GONE);
            this.label3Text.setVisibility(View.GONE);
            this.footerText.setVisibility(View.GONE);
            this.toggleSwitch.setVisibility(View.GONE);
        }
        if((dirtyFlags & 0x36L) != 0) {
            // The subscription divider and item always share one visibility.
            this.divider2.setVisibility(subscriptionVisibility);
            this.label4Text.setVisibility(subscriptionVisibility);
        }
        // 0x30 is settings or full rebind. The include receives settings before executeBindingsOn
        // below runs it.
        if ((dirtyFlags & 0x30L) != 0) {
            this.toggleRow.setLicenseVm(Settings);
        }
        // 0x28 is subtitle or full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.helperText, Subtitle);
        }
        // Runs the include last, so it binds the settings set in this same pass.
        executeBindingsOn(toggleRow);
    }
    // bit flags of the bindings still to be executed
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentSettingsStartBinding bind(View view) {
        return (FragmentSettingsStartBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_settings_start);
    }
}
