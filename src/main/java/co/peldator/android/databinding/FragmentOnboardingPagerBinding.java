package co.peldator.android.databinding;

import app.databinding.OnboardingBinding;
import app.player.ViewBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import me.relex.circleindicator.CircleIndicator3;

import app.auth.LoginSignUpViewModel;
import co.peldator.android.R;
import co.peldator.android.ui.auth.LoginUiState;

/**
 * Binds the intro screen to LoginSignUpViewModel. authState drives the progress bar and the group.
 * consentsAccepted drives the button text and visibility. Bits 0x1, 0x2, 0x4 and 0x8 are
 * documented on mDirtyFlags.
 */
public class FragmentOnboardingPagerBinding extends OnboardingBinding {
    //region View-vars-and-bindings
        // Dirty flag bits: 0x1 authState changed, 0x2 consentsAccepted changed, 0x4 view model set, 0x8 invalidate all
        public long mDirtyFlags = -1L;

        /**
         * Declared here rather than in the base. It is final, so it must be assigned in the
         * constructor from slot 5.
         */
        public final ProgressBar progressBar;
    //endregion
    //region Constructor-and-class-instatiation
        public static final SparseIntArray viewIdMap = new SparseIntArray();

        static {
            // Slots 7 to 13 are found by id. There are 14 slots in all, and slot 0 is the root.
            viewIdMap.put(R.id.bg_top_circle, 7);
            viewIdMap.put(R.id.pager, 8);
            viewIdMap.put(R.id.indicator, 9);
            viewIdMap.put(R.id.eulaText, 10);
            viewIdMap.put(R.id.topAnimationView, 11);
            viewIdMap.put(R.id.bg_topAnimationView, 12);
            viewIdMap.put(R.id.introAnimationView, 13);
        }

        public FragmentOnboardingPagerBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdMap));
        }

        private FragmentOnboardingPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Two local fields: 0 is authState (ObservableField) and 1 is consentsAccepted
            // (LiveData).
            super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[7]
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[1]
            , (AppCompatButton) bindings[2]
            , (AppCompatTextView) bindings[10]
            , (CircleIndicator3) bindings[9]
            , (LottieAnimationView) bindings[13]
            , (ViewPager2) bindings[8]
            , (LottieAnimationView) bindings[11]
            , (Group) bindings[6]
            );
            this.firstButton.setTag(null);
            this.secondButton.setTag(null);
            this.thirdButton.setTag(null);
            this.fourthButton.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            this.progressBar = (ProgressBar) bindings[5];
            this.progressBar.setTag(null);
            this.group.setTag(null);
            root.setTag(R.id.dataBinding, this);
            // invalidateAll sets 0x8, which lies in both 0xd and 0xe, so the first pass evaluates
            // both paths.
            invalidateAll();
        }
    //endregion
    //region Getters-setters
        @Override
        public void setViewModel(LoginSignUpViewModel LoginSignUpViewModel) {
            this.viewModel = LoginSignUpViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }

            notifyPropertyChanged(64);
            requestRebind();
        }
    //endregion
    //region Lifecycle-callbacks
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            boolean fieldFoundAndChanged = false;
            // Local field 1 sets 0x2 and local field 0 sets 0x1. Any other local field is ignored.
            // Within each field, only fieldId 0 counts.
            if (localFieldId != 0) {
                if (localFieldId != 1) {
                    return false;
                }
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                        fieldFoundAndChanged = true;
                    }
                }
                return fieldFoundAndChanged;
            }
            if (fieldId == BR._all) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    fieldFoundAndChanged = true;
                }
            }
            return fieldFoundAndChanged;
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                this.mDirtyFlags = 8L;
            }

            requestRebind();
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
        public void executeBindings() {
            long dirtyFlags;
            synchronized (this) {
                // Copy-and-clear under the lock, so bits set during this pass trigger another
                // pass.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }
            LoginSignUpViewModel iLoginSignUpViewModel = this.viewModel;
            String signUpButtonText = null;
            // 0 is View.VISIBLE. Buttons stay visible unless consents are accepted.
            int buttonsVisibility = 0;
            boolean shouldShowProgress;
            int groupVisibility;
            if ((dirtyFlags & 0xfL) != 0L) {
                // 0xd is 0x1 | 0x4 | 0x8. A change to consentsAccepted alone (0x2) skips this
                // block.
                long authStateFlags = dirtyFlags & 0xdL;
                if (authStateFlags != 0L) {
                    ObservableField<LoginUiState> authState;
                    if (iLoginSignUpViewModel != null) {
                        authState = iLoginSignUpViewModel.getAuthState();
                    } else {
                        authState = null;
                    }
                    // Registers even when null, so a replaced view model's authState is no longer
                    // tracked.
                    updateRegistration(0, authState);
                    LoginUiState authStateValue;
                    if (authState != null) {
                        authStateValue = authState.get();
                    } else {
                        authStateValue = null;
                    }
                    boolean shouldShowButton;
                    if (authStateValue != null) {
                        shouldShowProgress = authStateValue.shouldShowProgress();
                        shouldShowButton = authStateValue.shouldShowButton();
                    } else {
                        shouldShowButton = false;
                        // A null state hides the progress bar and makes the group INVISIBLE, which
                        // keeps its layout space.
                        shouldShowProgress = false;
                    }
                    if (authStateFlags != 0L) {
                        dirtyFlags |= shouldShowButton ? 0x200L : 0x100L;
                    }
                    // View.VISIBLE : View.INVISIBLE
                    groupVisibility = shouldShowButton ? 0 : 4;
                } else {
                    groupVisibility = 0;
                    shouldShowProgress = false;
                }
                // 0xe is 0x2 | 0x4 | 0x8. A change to authState alone (0x1) skips this block.
                long consentsFlags = dirtyFlags & 0xeL;
                if (consentsFlags != 0L) {
                    LiveData<Boolean> consentsAccepted;
                    if (iLoginSignUpViewModel != null) {
                        consentsAccepted = iLoginSignUpViewModel.getConsentsAccepted();
                    } else {
                        consentsAccepted = null;
                    }
                    // LiveData needs its own registration call, tracked as local field 1.
                    updateLiveDataRegistration(1, consentsAccepted);
                    // safeUnbox maps a null value to false. An unset LiveData therefore shows the
                    // sign-up text and leaves the buttons visible.
                    boolean consentsAcceptedValue = ViewDataBinding.safeUnbox(
                            consentsAccepted != null ? consentsAccepted.getValue() : null);
                    if (consentsFlags != 0L) {
                        if (consentsAcceptedValue) {
                            dirtyFlags |= 0x20L | 0x80L;
                        } else {
                            dirtyFlags |= 0x10L | 0x40L;
                        }
                    }
                    signUpButtonText = this.secondButton.getResources()
                            .getString(consentsAcceptedValue ? R.string.intro_screen_letsGoButton_title
                            : R.string.intro_screen_signUpButton_title);
                    // Once consents are accepted, buttons one, three and four become GONE. Button
                    // two stays and switches to the lets-go string.
                    if (consentsAcceptedValue) {
                        // View.GONE
                        buttonsVisibility = 8;
                    }
                }
            } else {
                groupVisibility = 0;
                shouldShowProgress = false;
            }

            // Views are written only for the path that ran. A consents-only change leaves the
            // progress bar and group untouched.
            if ((dirtyFlags & 0xeL) != 0L) {
                this.firstButton.setVisibility(buttonsVisibility);
                TextViewBindingAdapter.setText(this.secondButton, signUpButtonText);
                this.thirdButton.setVisibility(buttonsVisibility);
                this.fourthButton.setVisibility(buttonsVisibility);
            }
            // Likewise, an authState-only change leaves the button text and visibility as they
            // were.
            if ((dirtyFlags & 0xdL) != 0L) {
                ViewBindings.setVisible(this.progressBar, shouldShowProgress);
                this.group.setVisibility(groupVisibility);
            }
        }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setViewModel((LoginSignUpViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentOnboardingPagerBinding bind(View view) {
        return (FragmentOnboardingPagerBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_onboarding_pager);
    }
}
