package co.peldator.android.databinding;

import app.databinding.SignUpFormBinding;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.auth.LoginSignUpViewModel;
import app.auth.forgotpass.ForgotPasswordViewModel;
import app.player.ObservableString;
import co.peldator.android.ui.auth.LoginUiState;
import co.peldator.android.ui.auth.login.ResendCodeState;

/**
 * Binds the reset-password screen to a ForgotPasswordViewModel. Bits 0x1-0x80 of mDirtyFlags match
 * registration ids 0-7, 0x100 marks a new viewModel and 0x200 a full refresh.
 */
public class FragmentLoginForgotPassBinding extends SignUpFormBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Views found by resource id fill binding slots 14-25, and tagged views fill slots 0-13.
        // These indexes must stay in step with the casts in the constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.lottieAnim, 14);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.groupEmail, 15);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.emailHeader, 16);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.emailText, 17);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.groupVerify, 18);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.verifyHeader, 19);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.verifyText, 20);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.groupNewPass, 21);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.newPassHeader, 22);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.showPass, 23);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.helloMessageLine1, 24);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.centralMessageText, 25);
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener firstFieldCallback = new androidx.databinding.InverseBindingListener() {
        // Copies the email input's text into viewModel.email after each edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email
            ObservableField viewModelEmail = null;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel
            LoginSignUpViewModel viewModel = FragmentLoginForgotPassBinding.this.viewModel;

            // With no viewModel, or no email field on it, the edit is dropped and nothing is
            // stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmail = viewModel.getEmailField();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {

                    viewModelEmail.set(callbackArg_0);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener secondFieldCallback = new androidx.databinding.InverseBindingListener() {
        // Same as the email callback, for passwordInput and viewModel.password.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel
            LoginSignUpViewModel viewModel = FragmentLoginForgotPassBinding.this.viewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.getPasswordField();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener thirdFieldCallback = new androidx.databinding.InverseBindingListener() {
        // Same as the email callback, for codeInput and viewModel.code.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ForgotPasswordViewModel viewModel = FragmentLoginForgotPassBinding.this.viewModel;
            // viewModel.code
            ObservableField<java.lang.String> viewModelCode = null;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;

            // A null viewModel or code field drops the edit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode = viewModel.getCodeInput();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    viewModelCode.set(callbackArg_0);
                }
            }
        }
    };

    // dirty flag
    public long mDirtyFlags = -1L;
    /**
     * The progress bar lives in slot 13 and is held here rather than in the superclass.
     */
    public final ProgressBar progressBar;
    // The base holds these views under its own names
    private final AppCompatTextView titleText = headerText;
    private final AppCompatButton submitButton = emailLogin;
    private final AppCompatTextView subtitleText = emailTitle;
    private final AppCompatTextView errorText = tv_email_error;
    private final AppCompatTextView bodyText = deleteSubtitle;
    private final AppCompatEditText passwordInput = tv_input;
    private final AppCompatTextView hintLabel = tv_code_yew;
    private final AppCompatTextView noticeText = tv_counter;
    private final AppCompatTextView statusText = hintEmailLine1;
    private final AppCompatTextView counterText = codeHint;
    private final AppCompatEditText codeInput = tvCode;

    /**
     * 26 is the size of the bindings array (slots 0-25). It must exceed the highest index in
     * VIEWS_WITH_IDS and in the casts below.
     */
    public FragmentLoginForgotPassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, VIEWS_WITH_IDS));
    }
    private FragmentLoginForgotPassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, one per registration id 0-7 in onFieldChange and
        // executeBindings.
        super(bindingComponent, root, 8
            , (AppCompatTextView) bindings[4]
            , (AppCompatButton) bindings[12]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[2]
            , (AppCompatEditText) bindings[1]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[17]
            , (Group) bindings[15]
            , (Group) bindings[21]
            , (Group) bindings[18]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[11]
            , (LottieAnimationView) bindings[14]
            , (AppCompatEditText) bindings[7]
            , (AppCompatTextView) bindings[22]
            , (AppCompatCheckBox) bindings[23]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[6]
            , (AppCompatEditText) bindings[3]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[20]
            );
        // Clears the tags mapBindings used to locate these views, once they are mapped.
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        this.subtitleText.setTag(null);
        this.errorText.setTag(null);
        this.emailInput.setTag(null);
        this.bodyText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 13 is not passed to the superclass, so it is cast and kept here.
        this.progressBar = (ProgressBar) bindings[13];
        this.progressBar.setTag(null);
        this.passwordInput.setTag(null);
        this.hintLabel.setTag(null);
        this.noticeText.setTag(null);
        this.statusText.setTag(null);
        this.counterText.setTag(null);
        this.codeInput.setTag(null);
        // Lets the binding be fetched back from the root view.
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        // Schedules a first pass that binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every section mask (0x3xx), so this one bit refreshes all views and
                // re-attaches the text watchers. Plain assignment is enough because it covers
                // every section.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 also counts as pending until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ForgotPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every section mask, so a new viewModel rereads all fields and
            // re-registers every observable. The text watchers are not re-attached; they read
            // this.viewModel when they fire.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to update(LiveData)Registration, and its dirty bit is 1 <<
        // id. For example, id 5 (uiState) sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCode((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelButtonText((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelCountdownText((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelUiState((ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelMessage((ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelCodeState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCode(ObservableField ViewModelCode, int fieldId) {
        // Only field id 0, a change of the whole value, marks the bit. Returning true asks for a
        // rebind, and any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(LiveData ViewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(ObservableString ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdownText(LiveData ViewModelCountdownText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiState(ObservableField ViewModelUiState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(ObservableField ViewModelMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeState(androidx.lifecycle.MutableLiveData ViewModelCodeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change that arrives while binding sets fresh bits
        // and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // viewModel
        ForgotPasswordViewModel viewModel = this.viewModel;
        // viewModel.codeState.getValue()
        ResendCodeState viewModelCodeStateGet;
        int counterTextVisibility;
        // viewModel.hasUpperCase(viewModel.password.get())
        boolean viewModelHasUpperCase;
        // viewModel.code.get()
        String viewModelCodeGet;
        Drawable hintLabelIcon;
        int submitButtonVisibility;
        // viewModel.codeState.getValue() == CAN_RESEND_CODE
        boolean canResendCode;
        // viewModel.countdownText.getValue()
        String viewModelCountdownTextGet;
        // viewModel.password.get()
        String viewModelPasswordGet;
        // viewModel.codeState.getValue() != LOADING
        boolean notLoading;
        int progressBarVisibility;
        int titleTextVisibility;
        Drawable statusTextIcon;
        // viewModel.buttonText.getValue()
        String viewModelButtonTextGet;
        // viewModel.email.get()
        String viewModelEmailGet;
        // viewModel.message.get()
        String viewModelMessageGet;

        // dirty bits above 0x3ff record which branch each condition took
        if ((dirtyFlags & 0x3ffL) != 0L) {

            // Each section mask is its field bit plus 0x100 and 0x200. For example, 0x301 = code
            // (0x1) | viewModel (0x100) | full refresh (0x200).
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableField viewModelCode = null;
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.getCodeInput();
                }
                // Registering on every pass moves the listener to the current viewModel's field.
                // Passing null drops the old registration.
                updateRegistration(0, viewModelCode);

                viewModelCodeGet = null;
                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGet = (String) viewModelCode.get();
                }
            } else {
                // Defaults set in else branches are never written to views, because each view
                // update below checks the same mask.
                viewModelCodeGet = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData<String> viewModelButtonText = null;
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                }
                updateLiveDataRegistration(1, viewModelButtonText);

                viewModelButtonTextGet = null;
                if (viewModelButtonText != null) {
                    // read viewModel.buttonText.getValue()
                    viewModelButtonTextGet = viewModelButtonText.getValue();
                }
            } else {
                viewModelButtonTextGet = null;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                ObservableField viewModelEmail = null;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmailField();
                }
                updateRegistration(2, viewModelEmail);

                viewModelEmailGet = null;
                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = (String) viewModelEmail.get();
                }
            } else {
                viewModelEmailGet = null;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                LiveData<String> viewModelCountdownText = null;
                if (viewModel != null) {
                    // read viewModel.countdownText
                    viewModelCountdownText = viewModel.getCountdownText();
                }
                updateLiveDataRegistration(3, viewModelCountdownText);

                viewModelCountdownTextGet = null;
                if (viewModelCountdownText != null) {
                    // read viewModel.countdownText.getValue()
                    viewModelCountdownTextGet = viewModelCountdownText.getValue();
                }
            } else {
                viewModelCountdownTextGet = null;
            }
            long passwordDirtyFlags = dirtyFlags & 0x310L;
            if (passwordDirtyFlags != 0L) {
                ObservableField viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPasswordField();
                }
                updateRegistration(4, viewModelPassword);

                viewModelPasswordGet = null;
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = (String) viewModelPassword.get();
                }
                // With no viewModel, every password rule is false and all three icons use the
                // empty drawable.
                boolean viewModelHasMinLength = false;
                boolean viewModelHasDigit = false;
                viewModelHasUpperCase = false;
                if (viewModel != null) {
                    viewModelHasMinLength = viewModel.isLengthValid(viewModelPasswordGet);
                    viewModelHasUpperCase = viewModel.hasUppercase(viewModelPasswordGet);
                    viewModelHasDigit = viewModel.hasDigit(viewModelPasswordGet);
                }
                if (passwordDirtyFlags != 0L) {
                    // The bits set from here on are internal branch markers and do not trigger any
                    // view update.
                    dirtyFlags |= viewModelHasMinLength ? 0x200000000L : 0x100000000L;
                }
                if ((dirtyFlags & 0x310L) != 0L) {
                    if (viewModelHasUpperCase) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x310L) != 0L) {
                    dirtyFlags |= viewModelHasDigit ? 0x80000000L : 0x40000000L;
                }
                // statusText shows the ok icon for minimum length, and hintLabel shows it for a
                // digit.
                if (viewModelHasMinLength) {
                    statusTextIcon = AppCompatResources.getDrawable(statusText.getContext(), co.peldator.android.R.drawable.ic_pass_criteria_ok);
                } else {
                    statusTextIcon = AppCompatResources.getDrawable(statusText.getContext(), co.peldator.android.R.drawable.empty_drawable_8dp);
                }
                Context context = hintLabel.getContext();
                if (viewModelHasDigit) {
                    hintLabelIcon = AppCompatResources.getDrawable(context, co.peldator.android.R.drawable.ic_pass_criteria_ok);
                } else {
                    hintLabelIcon = AppCompatResources.getDrawable(context, co.peldator.android.R.drawable.empty_drawable_8dp);
                }
            } else {
                viewModelPasswordGet = null;
                statusTextIcon = null;
                hintLabelIcon = null;
                viewModelHasUpperCase = false;
            }
            long uiStateDirtyFlags = dirtyFlags & 0x320L;
            if (uiStateDirtyFlags != 0L) {
                ObservableField viewModelUiState = null;
                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getAuthState();
                }
                updateRegistration(5, viewModelUiState);

                LoginUiState viewModelUiStateGet = null;
                if (viewModelUiState != null) {
                    // read viewModel.uiState.get()
                    viewModelUiStateGet = (LoginUiState) viewModelUiState.get();
                }
                // A null uiState leaves both flags false, so the button and progress bar are both
                // INVISIBLE.
                boolean viewModelShowButton = false;
                boolean viewModelShowProgress = false;
                if (viewModelUiStateGet != null) {
                    // read viewModel.uiState.get().shouldShowButton()
                    viewModelShowButton = viewModelUiStateGet.shouldShowButton();
                    // read viewModel.uiState.get().shouldShowProgress()
                    viewModelShowProgress = viewModelUiStateGet.shouldShowProgress();
                }
                if (uiStateDirtyFlags != 0L) {
                    dirtyFlags |= viewModelShowButton ? 0x800000000L : 0x400000000L;
                }
                if ((dirtyFlags & 0x320L) != 0L) {
                    dirtyFlags |= viewModelShowProgress ? 0x800000L : 0x400000L;
                }
                // read viewModel.uiState.get().shouldShowButton() ? View.VISIBLE : View.INVISIBLE
                submitButtonVisibility = (viewModelShowButton) ? (View.VISIBLE) : (View.INVISIBLE);
                // read viewModel.uiState.get().shouldShowProgress() ? View.VISIBLE : View.INVISIBLE
                progressBarVisibility = (viewModelShowProgress) ? (View.VISIBLE) : (View.INVISIBLE);
            } else {
                // 0 here is only a placeholder, since the setVisibility calls use the same 0x320
                // mask.
                progressBarVisibility = 0;
                submitButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableField viewModelMessage = null;
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getErrorMessage();
                }
                updateRegistration(6, viewModelMessage);

                viewModelMessageGet = null;
                if (viewModelMessage != null) {
                    // read viewModel.message.get()
                    viewModelMessageGet = (String) viewModelMessage.get();
                }
            } else {
                viewModelMessageGet = null;
            }
            long codeStateDirtyFlags = dirtyFlags & 0x380L;
            if (codeStateDirtyFlags != 0L) {
                LiveData viewModelCodeState = null;
                if (viewModel != null) {
                    // read viewModel.codeState
                    viewModelCodeState = viewModel.getCodeState();
                }
                updateLiveDataRegistration(7, viewModelCodeState);

                viewModelCodeStateGet = null;
                if (viewModelCodeState != null) {
                    // read viewModel.codeState.getValue()
                    viewModelCodeStateGet = (ResendCodeState) viewModelCodeState.getValue();
                }
                // A null codeState matches no constant, so notLoading is true and the other two
                // are false.
                canResendCode = viewModelCodeStateGet == ResendCodeState.CAN_RESEND_CODE;
                boolean countingSeconds = viewModelCodeStateGet == ResendCodeState.CODE_SENT_COUNTING_SECONDS;
                notLoading = viewModelCodeStateGet != ResendCodeState.LOADING;
                if (codeStateDirtyFlags != 0L) {
                    if (canResendCode) {
                            // Bit 0x4000000 is set only when the state is not CAN_RESEND_CODE. The
                            // CONTACT_SUPPORT test further down depends on it.
                            dirtyFlags = dirtyFlags | 0x8000000L | 0x20000000L;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x4000000L | 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x380L) != 0L) {
                    dirtyFlags |= countingSeconds ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x380L) != 0L) {
                    dirtyFlags |= notLoading ? 0x8000L : 0x4000L;
                }
                // read viewModel.codeState.getValue() == CODE_SENT_COUNTING_SECONDS ? View.VISIBLE : View.INVISIBLE
                counterTextVisibility = (countingSeconds) ? (View.VISIBLE) : (View.INVISIBLE);
                // read viewModel.codeState.getValue() != LOADING ? View.VISIBLE : View.INVISIBLE
                titleTextVisibility = (notLoading) ? (View.VISIBLE) : (View.INVISIBLE);
            } else {
                viewModelCodeStateGet = null;
                counterTextVisibility = 0;
                titleTextVisibility = 0;
                notLoading = false;
                canResendCode = false;
            }
        } else {
            viewModelCodeStateGet = null;
            viewModelMessageGet = null;
            counterTextVisibility = 0;
            progressBarVisibility = 0;
            viewModelEmailGet = null;
            notLoading = false;
            viewModelButtonTextGet = null;
            viewModelPasswordGet = null;
            submitButtonVisibility = 0;
            viewModelCountdownTextGet = null;
            titleTextVisibility = 0;
            canResendCode = false;
            viewModelCodeGet = null;
            statusTextIcon = null;
            viewModelHasUpperCase = false;
            hintLabelIcon = null;
        }
        // viewModel.codeState.getValue() == CONTACT_SUPPORT
        boolean codeStateContactSupport;
        // Evaluated only when the state is not CAN_RESEND_CODE. Otherwise it stays false here.
        if ((dirtyFlags & 0x4000000L) != 0L && viewModelCodeStateGet == ResendCodeState.CONTACT_SUPPORT) {
            codeStateContactSupport = true;
        } else {
            codeStateContactSupport = false;
        }
        // viewModel.hasLowerCase(viewModel.password.get())
        boolean viewModelHasLowerCase;
        // hasLowerCase is called only when hasUpperCase was true (bit 0x80000). For example,
        // "abc1" never calls it, and "Abc1" does.
        if ((dirtyFlags & 0x80000L) != 0L && viewModel != null) {
            viewModelHasLowerCase = viewModel.hasLowercase(viewModelPasswordGet);
        } else {
            viewModelHasLowerCase = false;
        }
        // viewModel.codeState.getValue() == CODE_ALREADY_SENT_ERROR
        boolean codeStateAlreadySentError;
        if ((dirtyFlags & 0x10000000L) != 0L && viewModelCodeStateGet == ResendCodeState.CODE_ALREADY_SENT_ERROR) {
            codeStateAlreadySentError = true;
        } else {
            codeStateAlreadySentError = false;
        }
        long noticeDirtyFlags = dirtyFlags & 0x310L;
        Drawable noticeTextIcon;
        if (noticeDirtyFlags != 0L) {
            // noticeText gets the ok icon only when the password has both an upper-case and a
            // lower-case letter.
            if (!viewModelHasUpperCase) {
                viewModelHasLowerCase = false;
            }
            if (noticeDirtyFlags != 0L) {
                dirtyFlags |= viewModelHasLowerCase ? 0x200000L : 0x100000L;
            }
            Context context;
            int drawableId;
            if (viewModelHasLowerCase) {
                context = noticeText.getContext();
                drawableId = co.peldator.android.R.drawable.ic_pass_criteria_ok;
            } else {
                context = noticeText.getContext();
                drawableId = co.peldator.android.R.drawable.empty_drawable_8dp;
            }
            noticeTextIcon = AppCompatResources.getDrawable(context, drawableId);
        } else {
            noticeTextIcon = null;
        }
        // resendOrContactSupport = CAN_RESEND_CODE or CONTACT_SUPPORT. resendOrAlreadySent =
        // CAN_RESEND_CODE or CODE_ALREADY_SENT_ERROR.
        long resendDirtyFlags = dirtyFlags & 0x380L;
        boolean resendOrContactSupport;
        boolean resendOrAlreadySent;
        if (resendDirtyFlags != 0L) {
            if (canResendCode) {
                resendOrContactSupport = true;
            } else {
                resendOrContactSupport = codeStateContactSupport;
            }
            if (canResendCode) {
                resendOrAlreadySent = true;
            } else {
                resendOrAlreadySent = codeStateAlreadySentError;
            }
            if (resendDirtyFlags != 0L) {
                if (resendOrContactSupport) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                if (resendOrAlreadySent) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        } else {
            resendOrAlreadySent = false;
            resendOrContactSupport = false;
        }
        if ((dirtyFlags & 0x1000000L) != 0L) {
            codeStateContactSupport = viewModelCodeStateGet == ResendCodeState.CONTACT_SUPPORT;
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            codeStateAlreadySentError = viewModelCodeStateGet == ResendCodeState.CODE_ALREADY_SENT_ERROR;
        }
        long subtitleDirtyFlags = dirtyFlags & 0x380L;
        int subtitleTextVisibility;
        // After these two ORs, both flags are true exactly for CAN_RESEND_CODE, CONTACT_SUPPORT
        // and CODE_ALREADY_SENT_ERROR. For example, LOADING gives GONE and disabled, and
        // CONTACT_SUPPORT gives VISIBLE and enabled.
        if (subtitleDirtyFlags != 0L) {
            if (resendOrContactSupport) {
                codeStateAlreadySentError = true;
            }
            if (resendOrAlreadySent) {
                codeStateContactSupport = true;
            }
            if (subtitleDirtyFlags != 0L) {
                dirtyFlags |= codeStateAlreadySentError ? 0x20000L : 0x10000L;
            }
            subtitleTextVisibility = (codeStateAlreadySentError) ? (View.VISIBLE) : (View.GONE);
        } else {
            codeStateContactSupport = false;
            subtitleTextVisibility = 0;
        }
        // All code-state views are updated together, so their visibility and enabled state always
        // come from the same snapshot.
        if ((dirtyFlags & 0x380L) != 0L) {
            this.titleText.setEnabled(notLoading);
            this.titleText.setVisibility(titleTextVisibility);
            this.subtitleText.setEnabled(codeStateContactSupport);
            this.subtitleText.setVisibility(subtitleTextVisibility);
            this.counterText.setVisibility(counterTextVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelCountdownTextGet);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            this.submitButton.setVisibility(submitButtonVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            TextViewBindingAdapter.setText(this.errorText, viewModelEmailGet);
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGet);
        }
        // Watchers are attached only on a full refresh (0x200), not when just the viewModel
        // changes.
        if ((dirtyFlags & 0x200L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, firstFieldCallback);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, secondFieldCallback);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, thirdFieldCallback);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            TextViewBindingAdapter.setText(this.bodyText, viewModelMessageGet);
        }
        // The password text and all three criteria icons refresh together from the same password
        // value.
        if ((dirtyFlags & 0x310L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
            TextViewBindingAdapter.setDrawableStart(this.hintLabel, hintLabelIcon);
            TextViewBindingAdapter.setDrawableStart(this.noticeText, noticeTextIcon);
            TextViewBindingAdapter.setDrawableStart(this.statusText, statusTextIcon);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelCodeGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setViewModel((ForgotPasswordViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentLoginForgotPassBinding bind(View view) {
        return (FragmentLoginForgotPassBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_login_forgot_pass);
    }
}
