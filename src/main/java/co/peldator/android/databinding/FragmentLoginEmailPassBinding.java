package co.peldator.android.databinding;

import co.peldator.android.R;
import app.databinding.LoginBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import app.auth.LoginSignUpViewModel;
import app.deferred.DeferredPageFactory;
import app.player.ObservableString;
import app.player.ViewBindings;
import co.peldator.android.ui.auth.LoginUiState;

/**
 * Binds the login layout to LoginSignUpViewModel. Dirty bits: 0x1 passwordField, 0x2 authState,
 * 0x4 emailField, 0x8 viewModel, 0x10 full rebind set by w().
 */
public class FragmentLoginEmailPassBinding extends LoginBinding implements DeferredPageFactory.PageCreator {

    /**
     * Maps view ids to slots 5–16 of the bindings array. These slot numbers must match the casts
     * in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // inverse binding
    public androidx.databinding.InverseBindingListener emailTextWatcher = new androidx.databinding.InverseBindingListener() {
        // Copies the edited email text back into viewModel.emailField. Nothing is stored while
        // viewModel or its emailField is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailField.get()
            java.lang.String viewModelEmailFieldGet = TextViewBindingAdapter.getTextString(emailField);
            // viewModel
            LoginSignUpViewModel viewModel = getViewModel();
            if (viewModel != null) {
                // viewModel.emailField
                ObservableString viewModelEmailField = viewModel.getEmailField();
                if (viewModelEmailField != null) {
                    viewModelEmailField.set(viewModelEmailFieldGet);
                }
            }
        }
    };
    /**
     * Same as the email watcher, but writes into viewModel.passwordField.
     */
    public androidx.databinding.InverseBindingListener passwordTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordField.get()
            java.lang.String viewModelPasswordFieldGet = TextViewBindingAdapter.getTextString(passwordField);
            // viewModel
            LoginSignUpViewModel viewModel = getViewModel();
            if (viewModel != null) {
                // viewModel.passwordField
                androidx.databinding.ObservableField<java.lang.String> viewModelPasswordField = viewModel.getPasswordField();
                if (viewModelPasswordField != null) {
                    viewModelPasswordField.set(viewModelPasswordFieldGet);
                }
            }
        }
    };
    // dirty flag
    public long dirtyFlags = -1;
    // callbacks
    public final DeferredPageFactory mCallback1;

    static {
        sViewsWithIds.put(co.peldator.android.R.id.root_container, 5);
        sViewsWithIds.put(co.peldator.android.R.id.bg_top_circle, 6);
        sViewsWithIds.put(co.peldator.android.R.id.emailTitle, 7);
        sViewsWithIds.put(co.peldator.android.R.id.showPass, 8);
        sViewsWithIds.put(co.peldator.android.R.id.eulaText, 9);
        sViewsWithIds.put(co.peldator.android.R.id.btnNext, 10);
        sViewsWithIds.put(co.peldator.android.R.id.txt_login_with, 11);
        sViewsWithIds.put(co.peldator.android.R.id.btnSignWithApple, 12);
        sViewsWithIds.put(co.peldator.android.R.id.btnSignWithGoogle, 13);
        sViewsWithIds.put(co.peldator.android.R.id.appCompatTextView33, 14);
        sViewsWithIds.put(co.peldator.android.R.id.btnSignUp, 15);
        sViewsWithIds.put(co.peldator.android.R.id.btn_forgot_pass, 16);
    }

    public FragmentLoginEmailPassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is the bindings array size: slots 0–4 are tagged views, 5–16 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentLoginEmailPassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the local field ids 0–2 that k() registers with P and that C dispatches
        // on.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[16]
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (androidx.appcompat.widget.AppCompatButton) bindings[13]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.constraintlayout.widget.Group) bindings[4]
        );
        this.emailField.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.passwordField.setTag(null);
        this.progress.setTag(null);
        this.optionsGroup.setTag(null);
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        // listeners
        mCallback1 = new DeferredPageFactory(this, 1);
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
            // 0x10 is part of every mask tested in k(), so every value is recomputed. It alone
            // also gates watcher and IME setup.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the P registrations in k(): 0 passwordField, 1 authState, 2 emailField. Any
        // other id is unhandled and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelAuthState((androidx.databinding.ObservableField<LoginUiState>) object, fieldId);
            case 2:
                return onChangeViewModelEmailField((ObservableString) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPasswordField(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordField, int fieldId) {
        // 0 stands for a change of the whole observable
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else return false;
    }

    private boolean onChangeViewModelAuthState(androidx.databinding.ObservableField<LoginUiState> ViewModelAuthState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else return false;
    }

    private boolean onChangeViewModelEmailField(ObservableString ViewModelEmailField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else return false;
    }

    @Override
    public void setViewModel(LoginSignUpViewModel ViewModel) {

        this.viewModel = ViewModel;
        // 0x8 is in the password, authState and email masks, so a new view model refreshes all
        // three.
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock. Bits set by another thread during
            // this pass stay for the next pass.
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.authState.shouldShowButton() ? View.VISIBLE : View.INVISIBLE
        int viewModelAuthStateShouldShowButtonViewModelJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        // viewModel.emailField.get()
        java.lang.String viewModelEmailFieldGet = null;
        // viewModel.passwordField.get()
        java.lang.String viewModelPasswordFieldGet = null;
        // viewModel.authState.get().shouldShowProgress()
        boolean viewModelAuthStateShouldShowProgress = false;
        // viewModel
        LoginSignUpViewModel viewModel = this.viewModel;

        // 0x1f covers all five input bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = passwordField 0x1 | viewModel 0x8 | full 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                // viewModel.passwordField
                androidx.databinding.ObservableField<java.lang.String> viewModelPasswordField = null;
                if (viewModel != null) {
                    viewModelPasswordField = viewModel.getPasswordField();
                }
                updateRegistration(0, viewModelPasswordField);
                if (viewModelPasswordField != null) {
                    // read viewModel.passwordField.get()
                    viewModelPasswordFieldGet = (java.lang.String) viewModelPasswordField.get();
                }
            }

            // 0x1a = authState 0x2 | viewModel 0x8 | full 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {
                // viewModel.authState
                androidx.databinding.ObservableField<LoginUiState> viewModelAuthState = null;
                if (viewModel != null) {
                    viewModelAuthState = viewModel.getAuthState();
                }
                updateRegistration(1, viewModelAuthState);
                // viewModel.authState.get()
                LoginUiState viewModelAuthStateGet = null;
                if (viewModelAuthState != null) {
                    viewModelAuthStateGet = (LoginUiState) viewModelAuthState.get();
                }
                boolean viewModelAuthStateShouldShowButton = false;
                if (viewModelAuthStateGet != null) {
                    // read viewModel.authState.shouldShowProgress()
                    viewModelAuthStateShouldShowProgress = viewModelAuthStateGet.shouldShowProgress();
                    // read viewModel.authState.shouldShowButton()
                    viewModelAuthStateShouldShowButton = viewModelAuthStateGet.shouldShowButton();
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelAuthStateShouldShowButton) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.authState.shouldShowButton() ? View.VISIBLE : View.INVISIBLE
                viewModelAuthStateShouldShowButtonViewModelJavaLangObjectNullViewVISIBLEViewINVISIBLE = ((viewModelAuthStateShouldShowButton) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // 0x1c = emailField 0x4 | viewModel 0x8 | full 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {
                // viewModel.emailField
                ObservableString viewModelEmailField = null;
                if (viewModel != null) {
                    viewModelEmailField = viewModel.getEmailField();
                }
                updateRegistration(2, viewModelEmailField);
                if (viewModelEmailField != null) {
                    // read viewModel.emailField.get()
                    viewModelEmailFieldGet = (java.lang.String) viewModelEmailField.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.emailField, viewModelEmailFieldGet);
        }
        // Watchers and the IME action are attached only on a full rebind, not on each field
        // change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordTextWatcher);
            ViewBindings.setOnImeAction(this.passwordField, mCallback1, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.passwordField, viewModelPasswordFieldGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindings.setVisible(this.progress, viewModelAuthStateShouldShowProgress);
            this.optionsGroup.setVisibility(viewModelAuthStateShouldShowButtonViewModelJavaLangObjectNullViewVISIBLEViewINVISIBLE);
        }
    }

    @Override
    public final kotlin.Unit create(int callbackArg_0) {
        // R.id.btnNext.callOnClick()
        Button button = this.signUpButton;
        if (button != null) {
            button.callOnClick();
        }
        return null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setViewModel((LoginSignUpViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentLoginEmailPassBinding bind(View view) {
        return (FragmentLoginEmailPassBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_login_email_pass);
    }
}
