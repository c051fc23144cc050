package co.peldator.android.databinding;

import app.databinding.SurveyFormBinding;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import app.auth.LoginSignUpViewModel;
import app.deferred.DeferredPageFactory;
import app.player.ObservableString;
import app.player.ViewBindings;
import co.peldator.android.R;
import co.peldator.android.ui.auth.LoginUiState;

/**
 * Login form binding. It copies the view model's email, password, loading flag and auth state into
 * the views, and writes typed text back. Dirty bits: 0x1 isLoading, 0x2 email field, 0x4 password
 * field, 0x8 auth state, 0x10 view model replaced, 0x20 full rebind.
 */
public class FragmentSignUpEmailPassBinding extends SurveyFormBinding implements DeferredPageFactory.PageCreator {

    /**
     * These views need a reference but have no binding expression. Each ID maps to its slot in the
     * array from mapBindings: slots 8–17, after the bound views at 0–7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg_top_circle, 8);
        sViewsWithIds.put(R.id.emailTitle, 9);
        sViewsWithIds.put(R.id.showPass, 10);
        sViewsWithIds.put(R.id.eulaText, 11);
        sViewsWithIds.put(R.id.btnNext, 12);
        sViewsWithIds.put(R.id.txt_create_with, 13);
        sViewsWithIds.put(R.id.btnSignWithApple, 14);
        sViewsWithIds.put(R.id.btnSignWithGoogle, 15);
        sViewsWithIds.put(R.id.appCompatTextView33, 16);
        sViewsWithIds.put(R.id.btnLogIn, 17);
    }

    /**
     * Assigned once in the constructor, before the first bind passes it to the password field's
     * IME action.
     */
    public final DeferredPageFactory mCallback;

    // Two-way binding: writes the email input text back into the view model
    public InverseBindingListener mEmailCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(emailInput);
            LoginSignUpViewModel viewModel = FragmentSignUpEmailPassBinding.this.formHandler;
            // Nothing is stored when the view model or its field is null, so text typed before a
            // view model is set is dropped.
            if (viewModel != null) {
                ObservableField emailField = viewModel.getEmailField();
                if (emailField != null) {
                    emailField.set(value);
                }
            }
        }

    };
    // Two-way binding: writes the password input text back into the view model
    public InverseBindingListener mPasswordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(passwordInput);
            LoginSignUpViewModel viewModel = FragmentSignUpEmailPassBinding.this.formHandler;
            if (viewModel != null) {
                ObservableField<String> passwordField = viewModel.getPasswordField();
                if (passwordField != null) {
                    passwordField.set(value);
                }
            }
        }

    };
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;
    // The base holds these views under its own names
    private final AppCompatTextView txtDigitCriteria = termsText;
    private final AppCompatTextView txtLowercaseCriteria = forgotPasswordText;
    private final AppCompatTextView txtLengthCriteria = signUpText;
    private final Group nextButtonGroup = inputGroup;

    public FragmentSignUpEmailPassBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots cover indices 0–17, up to the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private FragmentSignUpEmailPassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots (0–3) that reach onFieldChange.
        super(bindingComponent, root, 4
            , (AppCompatTextView) bindings[16]
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[17]
            , (AppCompatButton) bindings[12]
            , (AppCompatButton) bindings[14]
            , (AppCompatButton) bindings[15]
            , (AppCompatEditText) bindings[1]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[11]
            , (AppCompatEditText) bindings[2]
            , (ProgressBar) bindings[6]
            , (AppCompatCheckBox) bindings[10]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[13]
            , (Group) bindings[7]
        );
        // Clears the layout tags that mapBindings used to find the bound views.
        this.emailInput.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.passwordInput.setTag(null);
        this.progressBar.setTag(null);
        this.txtDigitCriteria.setTag(null);
        this.txtLowercaseCriteria.setTag(null);
        this.txtLengthCriteria.setTag(null);
        this.nextButtonGroup.setTag(null);
        // Lets the binding be found from its root view.
        root.setTag(R.id.dataBinding, this);
        mCallback = new DeferredPageFactory(this, 1);
        // Schedules the first full bind. Bit 0x20 passes every section mask in executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the mask, since 0x20 alone already forces every section to
            // run.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEmailField((ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordField((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelAuthState((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only a whole-value change (field id 0) marks the slot dirty. Any other id returns false
        // and requests no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailField(ObservableString ViewModelEmailField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordField(ObservableField ViewModelPasswordField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthState(ObservableField ViewModelAuthState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFormHandler(LoginSignUpViewModel viewModel) {
        this.formHandler = viewModel;
        synchronized (this) {
            // 0x10 is in every section mask, so a new view model re-reads and re-registers all
            // four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public final kotlin.Unit create(int position) {
        // PageCreator hook: it replays a click on btnNext so its click listener runs as if tapped.
        // It always returns null.
        Button button = primaryButton;
        if (button != null) {
            button.callOnClick();
        }

        return null;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. Changes arriving while binding land in the fresh mask
        // and get their own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginSignUpViewModel viewModel = this.formHandler;
        String email;
        String password;
        boolean lengthValid;
        boolean hasLowercase;
        boolean hasDigit;
        boolean lengthInvalid;
        boolean lowercaseMissing;
        boolean digitMissing;
        boolean shouldShowProgress;
        int groupVisibility;
        // 0x3f covers all six input bits.
        if ((0x3fL & dirtyFlags) != 0L) {
            // 0x32 means full rebind, new model or email change.
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableField emailField;
                if (viewModel != null) {
                    emailField = viewModel.getEmailField();
                } else {
                    emailField = null;
                }
                // Moves slot 1's listener to the current field. A null field only drops the old
                // listener.
                updateRegistration(1, emailField);
                if (emailField != null) {
                    email = (String) emailField.get();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            // 0x35 means full rebind, new model, password change or loading change. Loading is
            // included because the criteria colors and icons depend on it.
            long passwordFlags = dirtyFlags & 0x35L;
            if (passwordFlags != 0L) {
                ObservableField passwordField;
                if (viewModel != null) {
                    passwordField = viewModel.getPasswordField();
                } else {
                    passwordField = null;
                }
                updateRegistration(2, passwordField);
                if (passwordField != null) {
                    password = (String) passwordField.get();
                } else {
                    password = null;
                }
                // A null view model counts every criterion as unmet.
                if (viewModel != null) {
                    lengthValid = viewModel.isLengthValid(password);
                    hasLowercase = viewModel.hasLowercase(password);
                    hasDigit = viewModel.hasDigit(password);
                } else {
                    lengthValid = false;
                    hasLowercase = false;
                    hasDigit = false;
                }
                if (passwordFlags != 0L) {
                    // Each outcome sets follow-up bits. An unmet criterion sets the bits that make
                    // the next section read isLoading for that view's color and icon.
                    if (lengthValid) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x35L) != 0L) {
                    if (hasLowercase) {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x80000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x35L) != 0L) {
                    if (hasDigit) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x8000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x4000000L;
                    }
                }
                lengthInvalid = !lengthValid;
                lowercaseMissing = !hasLowercase;
                digitMissing = !hasDigit;
                // The "missing" bits are also in the 0x846954000 mask, so any unmet criterion
                // forces isLoading to be read.
                if ((dirtyFlags & 0x35L) != 0L) {
                    dirtyFlags |= lengthInvalid ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x35L) != 0L) {
                    dirtyFlags |= lowercaseMissing ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x35L) != 0L) {
                    dirtyFlags |= digitMissing ? 8388608L : 4194304L;
                }
            } else {
                lengthInvalid = false;
                lengthValid = false;
                hasLowercase = false;
                hasDigit = false;
                lowercaseMissing = false;
                digitMissing = false;
                password = null;
            }
            long authFlags = dirtyFlags & 0x38L;
            if (authFlags != 0L) {
                ObservableField authStateField;
                if (viewModel != null) {
                    authStateField = viewModel.getAuthState();
                } else {
                    authStateField = null;
                }
                updateRegistration(3, authStateField);
                LoginUiState authState;
                if (authStateField != null) {
                    authState = (LoginUiState) authStateField.get();
                } else {
                    authState = null;
                }
                boolean shouldShowButton;
                if (authState != null) {
                    shouldShowButton = authState.shouldShowButton();
                    shouldShowProgress = authState.shouldShowProgress();
                } else {
                    shouldShowProgress = false;
                    shouldShowButton = false;
                }
                if (authFlags != 0L) {
                    dirtyFlags |= shouldShowButton ? 137438953472L : 68719476736L;
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden Next group keeps its
                // layout space. A null auth state hides both the group and the progress bar.
                groupVisibility = shouldShowButton ? 0 : 4;
            } else {
                shouldShowProgress = false;
                groupVisibility = 0;
            }
        } else {
            lengthInvalid = false;
            lengthValid = false;
            shouldShowProgress = false;
            groupVisibility = 0;
            hasLowercase = false;
            hasDigit = false;
            lowercaseMissing = false;
            digitMissing = false;
            email = null;
            password = null;
        }
        int lowercaseColor;
        Drawable lengthDrawable;
        Drawable digitDrawable;
        int digitColor;
        Drawable lowercaseDrawable;
        boolean isLoading;
        int lengthColor;
        // isLoading is read, and its slot registered, only when at least one criterion is unmet.
        // When all three pass, none of these bits is set.
        if ((dirtyFlags & 0x846954000L) != 0L) {
            ObservableBoolean isLoadingField;
            if (viewModel != null) {
                isLoadingField = viewModel.isLoading();
            } else {
                isLoadingField = null;
            }
            updateRegistration(0, isLoadingField);
            if (isLoadingField != null) {
                isLoading = isLoadingField.get();
            } else {
                isLoading = false;
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                dirtyFlags |= isLoading ? 128L : 64L;
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                dirtyFlags |= isLoading ? 512L : 256L;
            }
            if ((dirtyFlags & 0x4000000L) != 0L) {
                dirtyFlags |= isLoading ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x4000L) != 0L) {
                dirtyFlags |= isLoading ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x100000L) != 0L) {
                dirtyFlags |= isLoading ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x40000000L) != 0L) {
                dirtyFlags |= isLoading ? 8589934592L : 4294967296L;
            }
            // An unmet criterion gets orange text while loading and white otherwise.
            if ((dirtyFlags & 0x40000L) != 0L) {
                AppCompatTextView lengthView = this.txtLengthCriteria;
                if (isLoading) {
                    lengthColor = ViewDataBinding.getColorFromResource(lengthView, R.color.orange_base);
                } else {
                    lengthColor = ViewDataBinding.getColorFromResource(lengthView, android.R.color.white);
                }
            } else {
                lengthColor = 0;
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                AppCompatTextView view = txtLowercaseCriteria;
                lowercaseColor = isLoading ? ViewDataBinding.getColorFromResource(view, R.color.orange_base)
                        : ViewDataBinding.getColorFromResource(view, android.R.color.white);
            } else {
                lowercaseColor = 0;
            }
            if ((dirtyFlags & 0x4000000L) != 0L) {
                AppCompatTextView view = txtDigitCriteria;
                if (isLoading) {
                    digitColor = ViewDataBinding.getColorFromResource(view, R.color.orange_base);
                } else {
                    digitColor = ViewDataBinding.getColorFromResource(view, android.R.color.white);
                }
            } else {
                digitColor = 0;
            }
            int notOkDrawable = R.drawable.ic_pass_criteria_not_ok;
            // An unmet criterion gets the not-ok icon while loading and an empty 8dp placeholder
            // otherwise.
            if ((dirtyFlags & 0x4000L) != 0L) {
                Context context = txtDigitCriteria.getContext();
                if (isLoading) {
                    digitDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_pass_criteria_not_ok);
                } else {
                    digitDrawable = AppCompatResources.getDrawable(context, R.drawable.empty_drawable_8dp);
                }
            } else {
                digitDrawable = null;
            }
            lengthDrawable = (dirtyFlags & 0x100000L) != 0L
                    ? AppCompatResources.getDrawable(this.txtLengthCriteria.getContext(), !isLoading ? R.drawable.empty_drawable_8dp : notOkDrawable) : null;
            if ((dirtyFlags & 0x40000000L) != 0L) {
                if (isLoading) {
                    lowercaseDrawable = AppCompatResources.getDrawable(txtLowercaseCriteria.getContext(), R.drawable.ic_pass_criteria_not_ok);
                } else {
                    lowercaseDrawable = AppCompatResources.getDrawable(txtLowercaseCriteria.getContext(), R.drawable.empty_drawable_8dp);
                }
            } else {
                lowercaseDrawable = null;
            }
        } else {
            isLoading = false;
            lowercaseDrawable = null;
            digitColor = 0;
            digitDrawable = null;
            lengthDrawable = null;
            lengthColor = 0;
            lowercaseColor = 0;
        }
        long passwordFlags = dirtyFlags & 0x35L;
        boolean digitError;
        boolean lowercaseError;
        boolean lengthError;
        // Met criteria override the loading-based values with white text and the ok icon. Example:
        // a password with the right length and a digit but no lowercase, while loading. Length and
        // digit show white with the ok icon; lowercase shows orange with the not-ok icon and the
        // error state.
        if (passwordFlags != 0L) {
            if (hasDigit) {
                digitDrawable = AppCompatResources.getDrawable(txtDigitCriteria.getContext(), R.drawable.ic_pass_criteria_ok);
            }
            if (hasLowercase) {
                lowercaseColor = ViewDataBinding.getColorFromResource(txtLowercaseCriteria, android.R.color.white);
            }
            if (lengthValid) {
                lengthColor = ViewDataBinding.getColorFromResource(this.txtLengthCriteria, android.R.color.white);
            }
            if (lengthValid) {
                lengthDrawable = AppCompatResources.getDrawable(this.txtLengthCriteria.getContext(), R.drawable.ic_pass_criteria_ok);
            }
            // The error state is on only for an unmet criterion while loading.
            digitError = digitMissing ? isLoading : false;
            if (lengthInvalid) {
                lengthError = isLoading;
            } else {
                lengthError = false;
            }
            if (hasDigit) {
                digitColor = ViewDataBinding.getColorFromResource(txtDigitCriteria, android.R.color.white);
            }
            if (hasLowercase) {
                lowercaseDrawable = AppCompatResources.getDrawable(txtLowercaseCriteria.getContext(), R.drawable.ic_pass_criteria_ok);
            }
            lowercaseError = !lowercaseMissing ? false : isLoading;
        } else {
            digitError = false;
            lowercaseDrawable = null;
            digitColor = 0;
            lengthError = false;
            digitDrawable = null;
            lowercaseError = false;
            lengthDrawable = null;
            lengthColor = 0;
            lowercaseColor = 0;
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(emailInput, email);
        }
        // Only a full rebind attaches the text listeners and the IME action, so ordinary updates
        // don't add them again.
        if ((0x20L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, mEmailCallback);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, mPasswordCallback);
            ViewBindings.setOnImeAction(passwordInput, mCallback, false);
        }
        // 0x34 leaves out the loading bit, so a loading change never rewrites the password text.
        if ((0x34L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(passwordInput, password);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            ViewBindings.setVisible(progressBar, shouldShowProgress);
            nextButtonGroup.setVisibility(groupVisibility);
        }
        // All three criteria views are written together whenever the password section ran.
        if (passwordFlags != 0L) {
            TextViewBindingAdapter.setDrawableStart(txtDigitCriteria, digitDrawable);
            txtDigitCriteria.setTextColor(digitColor);
            ViewBindings.setErrorState(txtDigitCriteria, digitError);
            TextViewBindingAdapter.setDrawableStart(txtLowercaseCriteria, lowercaseDrawable);
            txtLowercaseCriteria.setTextColor(lowercaseColor);
            ViewBindings.setErrorState(txtLowercaseCriteria, lowercaseError);
            TextViewBindingAdapter.setDrawableStart(this.txtLengthCriteria, lengthDrawable);
            this.txtLengthCriteria.setTextColor(lengthColor);
            ViewBindings.setErrorState(this.txtLengthCriteria, lengthError);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setFormHandler((LoginSignUpViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentSignUpEmailPassBinding bind(View view) {
        return (FragmentSignUpEmailPassBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_sign_up_email_pass);
    }
}
