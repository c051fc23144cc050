/*
 * Connects two view models to a status-screen layout. setProfile stores an InstViewModel and
 * setIdentityState stores an IdtgViewModel; executeBindings then reads their LiveData fields and
 * pushes text, visibility, colours, backgrounds and an image into the views. One long, dirtyFlags,
 * records what changed: bits 0x1 to 0x800 stand for the twelve observed LiveData fields, 0x1000
 * for the profile, 0x2000 for the identity state and 0x4000 for a full refresh. Setters and
 * onFieldChange only mark bits and request a rebind. executeBindings takes and clears the bits
 * under the object's lock, recomputes and re-registers just the values whose masks hit them, and
 * writes just the matching views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.identity.CardTitleMapper;
import app.identity.IdentityAreaTitleMapper;
import app.identity.StatusDescriptionMapper;
import app.inst.InstViewModel;
import app.player.ViewBindings;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;

/**
 * Binds the layout's views, which the superclass holds as fields, to the profile and identityState
 * variables. All change tracking runs through the dirtyFlags bit set rather than per-view state.
 */
public class IdtgStatusBinding extends IdentityDashboardBinding  {

    /**
     * Maps layout ids that have no binding expression to slots 12 to 19 of the bindings array, so
     * mapBindings can still find those views and hand them to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.peldator.android.R.id.content_scroll, 12);
        sViewsWithIds.put(co.peldator.android.R.id.rvInstAccounts, 13);
        sViewsWithIds.put(co.peldator.android.R.id.container_idtg_card, 14);
        sViewsWithIds.put(co.peldator.android.R.id.rvEmails, 15);
        sViewsWithIds.put(co.peldator.android.R.id.img_area_state, 16);
        sViewsWithIds.put(co.peldator.android.R.id.btnPopBack, 17);
        sViewsWithIds.put(co.peldator.android.R.id.btn_history, 18);
        sViewsWithIds.put(co.peldator.android.R.id.appCompatTextView16, 19);
    }

    /**
     * Slot 9 view, kept here because the superclass constructor takes no parameter for it; its
     * visibility follows the same hintVisibility value as subtitleText.
     */
    public final View secondaryView;

    /**
     * Bit set of pending work, read and written only inside synchronized(this). Bit n for n in
     * 0..11 is the LiveData with local field id n, 0x1000 is profile, 0x2000 is identityState and
     * 0x4000 forces every value to be recomputed.
     */
    public long dirtyFlags;

    /**
     * Public entry: lets mapBindings walk the inflated root and fill a 20-slot array, 0 to 11 for
     * views with expressions and 12 to 19 from sViewsWithIds, then delegates.
     */
    public IdtgStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    /**
     * Receives the filled bindings array; the slot numbers here must stay in step with
     * sViewsWithIds and with the layout, or the casts fail or the wrong view gets bound.
     */
    private IdtgStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of local field ids (0 to 11) that updateLiveDataRegistration and
        // onFieldChange use, so adding an observed LiveData means raising it.
        super(bindingComponent, root, 12,
                (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[18], (AppCompatTextView) bindings[10],
                (AppCompatButton) bindings[8], (AppCompatButton) bindings[4], (ImageView) bindings[17],
                (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[1], (NestedScrollView) bindings[12],
                (LottieAnimationView) bindings[16], (ImageView) bindings[5], (RecyclerView) bindings[15],
                (RecyclerView) bindings[13], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3]);
        // Marks everything pending from the start, so hasPendingBindings is true even before
        // invalidateAll runs.
        this.dirtyFlags = -1L;
        // Clears the views' tags so the binding's own tag bookkeeping starts from empty views.
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.captionText.setTag(null);
        this.subtitleText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.contentLayout.setTag(null);
        this.badgeImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Assigned after super because this field belongs to this class; the cast is to plain
        // View, so only View methods such as setVisibility are used on it.
        this.secondaryView = (View) bindings[9];
        this.secondaryView.setTag(null);
        this.footerText.setTag(null);
        this.statusText.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; until then the views show only what the layout sets.
        invalidateAll();
    }

    /**
     * Requests a full refresh: 0x4000 is part of every compute and apply mask in executeBindings,
     * so every value is recomputed and every view written.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any other pending bits; that is fine
                // because 0x4000 alone already covers them.
                this.dirtyFlags = 0x4000L;
        }
        // Only schedules the work; executeBindings runs later, so several setter calls in a row
        // collapse into one pass.
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set; executeBindings zeroes the field at its start, so
     * this turns false once a pass has begun.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the IdtgViewModel and marks 0x2000, which every view-model mask in executeBindings
     * includes; the identity area title mask also includes 0x1000, so that title is rebuilt when
     * either variable changes.
     */
    @Override
    public void setIdentityState(@Nullable IdtgViewModel ViewModel) {
        this.identityState = ViewModel;
        synchronized(this) {
            // Set under the lock so a concurrent executeBindings, which swaps the flags out under
            // the same lock, cannot lose this bit.
            dirtyFlags |= 0x2000L;
        }
        // property id of this variable
        notifyPropertyChanged(23);
        // A null view model is allowed: executeBindings then registers null for each field and the
        // views receive false, 0 or null.
        super.requestRebind();
    }
    /**
     * Stores the InstViewModel and marks 0x1000, which triggers every profile-derived value and
     * also the identity area title.
     */
    @Override
    public void setProfile(@Nullable InstViewModel Profile) {
        this.profile = Profile;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        // property id of this variable
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData emits; localFieldId is the id it was registered under in
     * executeBindings, and each case sets bit 1 << localFieldId, e.g. case 3 sets 0x8.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id-to-field pairing here must match the updateLiveDataRegistration calls: 0 status
        // description, 1 isNoBreaches, 2 isRemoteConfigEnabled, 3 instUiData, 4 unverifiedCount, 5
        // isOk, 6 buttonText, 7 statusIcon, 8 subtitle, 9 card title, 10 title, 11 identity area
        // title.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusDescription((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNoBreaches((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeProfileIsRemoteConfigEnabled((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeProfileInstUiData((LiveData<InstViewModel.ItemModel>) object, fieldId);
            case 4 :
                return onChangeViewModelUnverifiedCount((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeProfileIsOk((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeProfileButtonText((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeProfileStatusIcon((LiveData<Drawable>) object, fieldId);
            case 8 :
                return onChangeProfileSubtitle((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelCardTitle((LiveData<String>) object, fieldId);
            case 10 :
                return onChangeProfileTitle((LiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewModelIdentityAreaTitle((LiveData<String>) object, fieldId);
        }
        // Unknown ids mark nothing and report no change, so no rebind follows.
        return false;
    }
    /**
     * Each handler acts only when fieldId is BR._all, the whole-value change a LiveData reports;
     * any other fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelStatusDescription(LiveData<String> ViewModelStatusDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoBreaches(LiveData<Boolean> ViewModelIsNoBreaches, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileIsRemoteConfigEnabled(LiveData<Boolean> ProfileIsRemoteConfigEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileInstUiData(LiveData<InstViewModel.ItemModel> ProfileInstUiData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnverifiedCount(LiveData<Integer> ViewModelUnverifiedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileIsOk(LiveData<Boolean> ProfileIsOk, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileButtonText(LiveData<String> ProfileButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileStatusIcon(LiveData<Drawable> ProfileStatusIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileSubtitle(LiveData<String> ProfileSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardTitle(LiveData<String> ViewModelCardTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileTitle(LiveData<String> ProfileTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdentityAreaTitle(LiveData<String> ViewModelIdentityAreaTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes view values from dirtyFlags in two sections, profile-derived and
     * view-model-derived, then applies them. Every setter at the end runs under the same mask that
     * guarded computing its value, so the placeholder defaults in the else branches are never
     * pushed to a view. Example: setProfile alone gives 0x1000, which recomputes all profile
     * values and the identity area title, but not the primary button, status description or card
     * title.
     */
    @Override
    public void executeBindings() {
        // Snapshot-and-clear under the lock: bits set by setters or LiveData callbacks while this
        // pass runs land in the field and cause a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads both variables once so the whole pass works from one consistent pair even if a
        // setter replaces them meanwhile.
        InstViewModel profile = this.profile;
        IdtgViewModel viewModel = this.identityState;
        // Starts as null because the card-title block below assigns it only when its LiveData
        // exists, with no else branch.
        String viewModelCardTitleGetValue = null;
        int contentLayoutVisibility;
        int profileInstUiDataGetValueAccountCount;
        int secondaryButtonTextColor;
        Drawable secondaryButtonBackground;
        String profileButtonTextGetValue;
        Drawable profileStatusIconGetValue;
        String profileTitleGetValue;
        String profileSubtitleGetValue;

        // 0x7dfc covers the refresh, both variable bits and every profile field bit, plus
        // unverifiedCount (0x10) and identity area title (0x800), because those two can require
        // the instUiData count below.
        if ((dirtyFlags & 0x7dfcL) != 0) {
                // 0x5004 is refresh, profile or isRemoteConfigEnabled.
                if ((dirtyFlags & 0x5004L) != 0) {
                        LiveData<Boolean> profileIsRemoteConfigEnabled = null;
                        if (profile != null) {
                            // read profile.isRemoteConfigEnabled
                            profileIsRemoteConfigEnabled = profile.isRemoteConfigEnabled;
                        }
                        // Re-registers field id 2 on the current profile's LiveData, replacing any
                        // earlier one, so later emissions arrive in onFieldChange case 2; null
                        // clears the registration.
                        updateLiveDataRegistration(2, profileIsRemoteConfigEnabled);

                        // safeUnbox turns a missing LiveData or a null value into false, so the
                        // content layout is then GONE.
                        boolean profileIsRemoteConfigEnabledGetValue = ViewDataBinding.safeUnbox(profileIsRemoteConfigEnabled != null ? profileIsRemoteConfigEnabled.getValue() : null);
                    if((dirtyFlags & 0x5004L) != 0) {
                        if(profileIsRemoteConfigEnabledGetValue) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }

                        contentLayoutVisibility = profileIsRemoteConfigEnabledGetValue ? View.VISIBLE : View.GONE;
                } else {
                        // Placeholder only; contentLayout is written under 0x5004, the same mask
                        // that computes the real value.
                        contentLayoutVisibility = 0;
                }
                // 0x7818 includes the view model's bits because this value is captured by
                // IdentityAreaTitleMapper below; a change in instUiData (0x8), unverifiedCount
                // (0x10) or either variable must rebuild that mapping.
                if ((dirtyFlags & 0x7818L) != 0) {
                        LiveData<InstViewModel.ItemModel> profileInstUiData = null;
                        if (profile != null) {
                            // read profile.instUiData
                            profileInstUiData = profile.instUiData;
                        }
                        updateLiveDataRegistration(3, profileInstUiData);

                        InstViewModel.ItemModel profileInstUiDataGetValue = null;
                        if (profileInstUiData != null) {
                            // read profile.instUiData.getValue()
                            profileInstUiDataGetValue = profileInstUiData.getValue();
                        }

                        // The value passed on is ItemModel.getStatus(), or 0 when instUiData or
                        // its value is null.
                        if (profileInstUiDataGetValue != null) {
                            // read profile.instUiData.getValue().getAccountCount()
                            profileInstUiDataGetValueAccountCount = profileInstUiDataGetValue.getStatus();
                        } else {
                            profileInstUiDataGetValueAccountCount = 0;
                        }
                } else {
                        profileInstUiDataGetValueAccountCount = 0;
                }
                // isOk picks the secondary button style: true gives white text on
                // bg_button_colored, false or null gives blue_dark_base text on
                // bg_button_colored_green.
                if ((dirtyFlags & 0x5020L) != 0) {
                        LiveData<Boolean> profileIsOk = null;
                        if (profile != null) {
                            // read profile.isOk
                            profileIsOk = profile.isOk;
                        }
                        // Field id 5; onFieldChange case 5 sets 0x20, which matches this block's
                        // mask on the next pass.
                        updateLiveDataRegistration(5, profileIsOk);

                        boolean profileIsOkGetValue = ViewDataBinding.safeUnbox(profileIsOk != null ? profileIsOk.getValue() : null);
                    if((dirtyFlags & 0x5020L) != 0) {
                        if(profileIsOkGetValue) {
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x8000000L;
                        }
                    }

                        // read profile.isOk.getValue() ? android.R.color.white : @color/blue_dark_base
                        secondaryButtonTextColor = (profileIsOkGetValue ? getColorFromResource(secondaryButton, android.R.color.white) : getColorFromResource(secondaryButton, co.peldator.android.R.color.blue_dark_base));

                        // read profile.isOk.getValue() ? @drawable/bg_button_colored : @drawable/bg_button_colored_green
                        secondaryButtonBackground = (profileIsOkGetValue ? AppCompatResources.getDrawable(secondaryButton.getContext(), co.peldator.android.R.drawable.bg_button_colored) : AppCompatResources.getDrawable(secondaryButton.getContext(), co.peldator.android.R.drawable.bg_button_colored_green));
                } else {
                        secondaryButtonBackground = null;
                        secondaryButtonTextColor = 0;
                }
                // The next four blocks follow one pattern: register the profile's LiveData under
                // its field id, then take its current value, or null when the profile or LiveData
                // is null.
                if ((dirtyFlags & 0x5040L) != 0) {
                        LiveData<String> profileButtonText = null;
                        if (profile != null) {
                            // read profile.buttonText
                            profileButtonText = profile.buttonText;
                        }
                        updateLiveDataRegistration(6, profileButtonText);

                        // A null text here clears the secondary button label when it is applied.
                        if (profileButtonText != null) {
                            // read profile.buttonText.getValue()
                            profileButtonTextGetValue = profileButtonText.getValue();
                        } else {
                            profileButtonTextGetValue = null;
                        }
                } else {
                        profileButtonTextGetValue = null;
                }
                // The drawable is passed to ViewBindings.setImage as is, null included.
                if ((dirtyFlags & 0x5080L) != 0) {
                        LiveData<Drawable> profileStatusIcon = null;
                        if (profile != null) {
                            // read profile.statusIcon
                            profileStatusIcon = profile.statusIcon;
                        }
                        updateLiveDataRegistration(7, profileStatusIcon);

                        if (profileStatusIcon != null) {
                            // read profile.statusIcon.getValue()
                            profileStatusIconGetValue = profileStatusIcon.getValue();
                        } else {
                            profileStatusIconGetValue = null;
                        }
                } else {
                        profileStatusIconGetValue = null;
                }
                if ((dirtyFlags & 0x5100L) != 0) {
                        LiveData<String> profileSubtitle = null;
                        if (profile != null) {
                            // read profile.subtitle
                            profileSubtitle = profile.subtitle;
                        }
                        updateLiveDataRegistration(8, profileSubtitle);

                        if (profileSubtitle != null) {
                            // read profile.subtitle.getValue()
                            profileSubtitleGetValue = profileSubtitle.getValue();
                        } else {
                            profileSubtitleGetValue = null;
                        }
                } else {
                        profileSubtitleGetValue = null;
                }
                // Field id 10; its mask 0x5400 matches only the tertiaryText setter.
                if ((dirtyFlags & 0x5400L) != 0) {
                        LiveData<String> profileTitle = null;
                        if (profile != null) {
                            // read profile.title
                            profileTitle = profile.title;
                        }
                        updateLiveDataRegistration(10, profileTitle);

                        if (profileTitle != null) {
                            // read profile.title.getValue()
                            profileTitleGetValue = profileTitle.getValue();
                        } else {
                            profileTitleGetValue = null;
                        }
                } else {
                        profileTitleGetValue = null;
                }
        } else {
                // No profile-related bit is set, so none of these placeholders reach a view.
                profileTitleGetValue = null;
                profileStatusIconGetValue = null;
                profileButtonTextGetValue = null;
                secondaryButtonBackground = null;
                profileSubtitleGetValue = null;
                contentLayoutVisibility = 0;
                profileInstUiDataGetValueAccountCount = 0;
                secondaryButtonTextColor = 0;
        }
        Drawable primaryButtonBackground;
        String primaryButtonText;
        int hintVisibility;
        String viewModelIdentityAreaTitleGetValue;
        int primaryButtonTextColor;
        String viewModelStatusDescriptionGetValue;
        // 0x7a1b covers the refresh, both variable bits, the view-model fields 0x1, 0x2, 0x10,
        // 0x200 and 0x800, and profile instUiData 0x8 because it feeds the identity area title.
        if ((dirtyFlags & 0x7a1bL) != 0) {
                // 0x6002 is refresh, identityState or isNoBreaches; every primary-button value and
                // hintVisibility come from that one boolean, and a null unboxes to false.
                if ((dirtyFlags & 0x6002L) != 0) {
                        LiveData<Boolean> viewModelIsNoBreaches = null;
                        if (viewModel != null) {
                            // read viewModel.isNoBreaches()
                            viewModelIsNoBreaches = viewModel.isNoBreaches();
                        }
                        updateLiveDataRegistration(1, viewModelIsNoBreaches);

                        // Example: true gives the addEmail label, bg_button_colored, white text
                        // and hides subtitleText and secondaryView; false or null gives the
                        // unprotected label, the green background, blue_dark_base text and shows
                        // both.
                        boolean viewModelIsNoBreachesGetValue = ViewDataBinding.safeUnbox(viewModelIsNoBreaches != null ? viewModelIsNoBreaches.getValue() : null);
                    if((dirtyFlags & 0x6002L) != 0) {
                        if(viewModelIsNoBreachesGetValue) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                        }
                    }

                        // read viewModel.isNoBreaches().getValue() ? @string/idtg_status_screen_addEmail_actionButton_title : @string/idtg_status_screen_unprotected_actionButton_title
                        primaryButtonText = primaryButton.getResources().getString(viewModelIsNoBreachesGetValue ? co.peldator.android.R.string.idtg_status_screen_addEmail_actionButton_title : co.peldator.android.R.string.idtg_status_screen_unprotected_actionButton_title);
                        // read viewModel.isNoBreaches().getValue() ? @drawable/bg_button_colored : @drawable/bg_button_colored_green
                        primaryButtonBackground = (viewModelIsNoBreachesGetValue ? AppCompatResources.getDrawable(primaryButton.getContext(), co.peldator.android.R.drawable.bg_button_colored) : AppCompatResources.getDrawable(primaryButton.getContext(), co.peldator.android.R.drawable.bg_button_colored_green));
                        // read viewModel.isNoBreaches().getValue() ? view.visibility.gone : view.visibility.visible
                        hintVisibility = viewModelIsNoBreachesGetValue ? View.GONE : View.VISIBLE;
                        // read viewModel.isNoBreaches().getValue() ? android.R.color.white : @color/blue_dark_base
                        primaryButtonTextColor = (viewModelIsNoBreachesGetValue ? getColorFromResource(primaryButton, android.R.color.white) : getColorFromResource(primaryButton, co.peldator.android.R.color.blue_dark_base));
                } else {
                        primaryButtonText = null;
                        primaryButtonBackground = null;
                        primaryButtonTextColor = 0;
                        hintVisibility = 0;
                }
                // 0x7819 is the union of the status-description and identity-area-title masks,
                // since both mappers capture unverifiedCount read here.
                if ((dirtyFlags & 0x7819L) != 0) {
                        LiveData<Integer> viewModelUnverifiedCount = null;
                        if (viewModel != null) {
                            // read viewModel.unverifiedCount
                            viewModelUnverifiedCount = viewModel.unverifiedCount;
                        }
                        updateLiveDataRegistration(4, viewModelUnverifiedCount);

                        // A null LiveData or value becomes 0 before being captured by the mappers.
                        int unverifiedCount = ViewDataBinding.safeUnbox(viewModelUnverifiedCount != null ? viewModelUnverifiedCount.getValue() : null);
                    // 0x6011 rebuilds the status-description mapping when the variable changes, on
                    // refresh, when unverifiedCount changes (it is frozen into the mapper) or when
                    // the mapped LiveData itself emits.
                    if ((dirtyFlags & 0x6011L) != 0) {
                            LiveData viewModelStatusDescription;
                            if (viewModel != null) {
                                // read Transformations.map(viewModel.breachTotal)
                                viewModelStatusDescription = Transformations.map(viewModel.breachTotal, new StatusDescriptionMapper<Integer, String>(viewModel, unverifiedCount)::apply);
                            } else {
                                viewModelStatusDescription = null;
                            }
                            // Each pass builds a new mapped LiveData, so field 0 is re-registered
                            // on the new instance, which moves observation away from the previous
                            // one.
                            updateLiveDataRegistration(0, viewModelStatusDescription);
                            if (viewModelStatusDescription != null) {
                                viewModelStatusDescriptionGetValue = (String) viewModelStatusDescription.getValue();
                            } else {
                                viewModelStatusDescriptionGetValue = null;
                            }
                    } else {
                            viewModelStatusDescriptionGetValue = null;
                    }
                    // Same capture rule as above: the mapper takes the instUiData value, viewModel
                    // and unverifiedCount, so any of their bits, or 0x800 from the mapped
                    // LiveData, rebuilds it.
                    if ((dirtyFlags & 0x7818L) != 0) {
                            LiveData viewModelIdentityAreaTitle;
                            if (viewModel != null) {
                                // read Transformations.map(viewModel.breachTotal)
                                viewModelIdentityAreaTitle = Transformations.map(viewModel.breachTotal, new IdentityAreaTitleMapper<Integer, String>(profileInstUiDataGetValueAccountCount, viewModel, unverifiedCount)::apply);
                            } else {
                                viewModelIdentityAreaTitle = null;
                            }
                            // Field id 11; its value reaches secondaryText.
                            updateLiveDataRegistration(11, viewModelIdentityAreaTitle);
                            if (viewModelIdentityAreaTitle != null) {
                                viewModelIdentityAreaTitleGetValue = (String) viewModelIdentityAreaTitle.getValue();
                            } else {
                                viewModelIdentityAreaTitleGetValue = null;
                            }
                    } else {
                            viewModelIdentityAreaTitleGetValue = null;
                    }
                } else {
                        viewModelIdentityAreaTitleGetValue = null;
                        viewModelStatusDescriptionGetValue = null;
                }
                // The card title mapping captures only the view model, so 0x6200 is refresh,
                // identityState or its own emission.
                if ((dirtyFlags & 0x6200L) != 0) {
                        LiveData viewModelCardTitle;
                        if (viewModel != null) {
                            // read Transformations.map(viewModel.breachTotal)
                            viewModelCardTitle = Transformations.map(viewModel.breachTotal, new CardTitleMapper<Integer, String>(viewModel)::apply);
                        } else {
                            viewModelCardTitle = null;
                        }
                        updateLiveDataRegistration(9, viewModelCardTitle);
                        if (viewModelCardTitle != null) {
                            viewModelCardTitleGetValue = (String) viewModelCardTitle.getValue();
                        }
                }
        } else {
                // No view-model-related bit is set, so these placeholders stay unused.
                hintVisibility = 0;
                primaryButtonTextColor = 0;
                viewModelIdentityAreaTitleGetValue = null;
                viewModelCardTitleGetValue = null;
                primaryButtonBackground = null;
                primaryButtonText = null;
                viewModelStatusDescriptionGetValue = null;
        }
        // Each block below writes only the views whose inputs changed; a dirty bit not listed in
        // any mask writes nothing.
        if ((dirtyFlags & 0x7818L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, viewModelIdentityAreaTitleGetValue);
        }
        if ((dirtyFlags & 0x5400L) != 0) {
            TextViewBindingAdapter.setText(this.tertiaryText, profileTitleGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, viewModelCardTitleGetValue);
        }
        // subtitleText and secondaryView share hintVisibility, so both show or hide together with
        // the primary button style.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.subtitleText.setVisibility(hintVisibility);
            this.primaryButton.setBackground(primaryButtonBackground);
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
            this.primaryButton.setTextColor(primaryButtonTextColor);
            this.secondaryView.setVisibility(hintVisibility);
        }
        // Background and text colour share the isOk mask; the label has its own mask on
        // buttonText, so a label change leaves the style untouched.
        if ((dirtyFlags & 0x5020L) != 0) {
            this.secondaryButton.setBackground(secondaryButtonBackground);
            this.secondaryButton.setTextColor(secondaryButtonTextColor);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, profileButtonTextGetValue);
        }
        // Applies VISIBLE or GONE from isRemoteConfigEnabled; GONE also removes the layout's
        // space.
        if ((dirtyFlags & 0x5004L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            ViewBindings.setImage(this.badgeImage, profileStatusIconGetValue);
        }
        // Status description shown in footerText; its mask equals the one that rebuilt the mapping
        // above.
        if ((dirtyFlags & 0x6011L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, viewModelStatusDescriptionGetValue);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, profileSubtitleGetValue);
        }
    }

    /**
     * Generic entry by variable id: 23 routes to setIdentityState and 25 to setProfile, the same
     * ids those setters report through notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 23) {
            setIdentityState((IdtgViewModel) variable);
        } else if (variableId == 25) {
            setProfile((InstViewModel) variable);
        } else {
            // Other ids are declined, so a caller can tell this binding has no such variable; a
            // wrong object type for 23 or 25 fails the cast instead.
            return false;
        }
        return true;
    }
}
