package co.peldator.android.databinding;

import app.databinding.CheckboxFormBinding;
import app.player.ViewBindings;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.auth.LoginSignUpViewModel;
import app.deferred.DeferredPageFactory;
import co.peldator.android.ui.auth.LoginUiState;

/**
 * Binds the sign-up form to a LoginSignUpViewModel and a checked flag. dirtyFlags bits: 1 uiState,
 * 2 inputText, 4 optionAChecked, 8 titleArgument and 16 optionBChecked (observable slots 0 to 4 in
 * C), 32 view model replaced, 64 checked replaced, 128 full rebind.
 */
public class FragmentSignUpNameBinding extends CheckboxFormBinding implements DeferredPageFactory.PageCreator {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ProgressBar progressBar;
    public final DeferredPageFactory clickListener;
    public long dirtyFlags;
    // The base holds these views under its own names
    private final AppCompatTextView titleText = actionsLayout;
    private final AppCompatButton submitButton = addressView;
    private final AppCompatCheckBox optionA = backButton;
    private final AppCompatCheckBox optionB = breachedValues;
    private final AppCompatEditText inputField = textInputLayout;

    public FragmentSignUpNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine views: index 0 is the root layout, 7 and 8 are located through viewIds, and the
        // rest by their layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private FragmentSignUpNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 5 is the number of observable slots, matching indices 0 to 4 handled in C.
        super(bindingComponent, root, 5, (AppCompatImageView) objects[7], (AppCompatTextView) objects[2], (AppCompatButton) objects[5], (AppCompatCheckBox) objects[3], (AppCompatCheckBox) objects[4], (AppCompatTextView) objects[8], (AppCompatEditText) objects[1]);
        this.dirtyFlags = -1;
        // Tag-located views have their tag cleared once captured; objects[7] and objects[8] are
        // left as they are.
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        this.optionA.setTag(null);
        this.optionB.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.progressBar = (ProgressBar) objects[6];
        this.progressBar.setTag(null);
        this.inputField.setTag(null);
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        // clickListener wraps this binding and is handed to the input field's IME action in k().
        this.clickListener = new DeferredPageFactory(this, 1);
        // w() overwrites the -1 above with 128, a bit every update mask in k() includes, so the
        // first pass binds everything.
        invalidateAll();
    }

    /**
     * Maps a change in observable slot n to dirty bit 1 << n. A fieldId other than 0, or an
     * unknown slot, is ignored and returns false.
     */
    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        if (index == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (index == 1) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (index == 2) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (index == 3) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (index != 4) {
            return false;
        } else {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    /**
     * Marks bit 64, which only the optionA visibility mask 192 reads.
     */
    @Override
    public void setChecked(Boolean bool) {
        this.mChecked = bool;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    /**
     * Marks bit 32, which every view-model mask (161, 162, 164, 168, 176) includes, so all of its
     * fields are reread.
     */
    @Override
    public void setViewModel(LoginSignUpViewModel loginSignUpViewModel) {
        this.mViewModel = loginSignUpViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    /**
     * The argument is ignored and the result is always null. The only effect is a click on the
     * submit button, skipped when it is null.
     */
    @Override
    public final kotlin.Unit create(int i) {
        Button button = this.submitButton;
        if (button == null) {
            return null;
        }
        button.callOnClick();
        return null;
    }

    @Override
    public void executeBindings() {
        int buttonVisibility;
        String inputText;
        long j;
        boolean shouldShowProgress;
        String title;
        boolean firstChecked;
        boolean secondChecked;
        // Snapshot and clear under the lock, so bits set by another thread during this pass stay
        // for the next one instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginSignUpViewModel loginSignUpViewModel = this.mViewModel;
        Boolean bool = this.mChecked;
        // 191 is every bit except 64; when none is set, no view-model field is read.
        if ((j & 191) != 0) {
            // 161 = 128 | 32 | 1: full rebind, new view model, or a uiState change.
            if ((j & 161) != 0) {
                androidx.databinding.ObservableField uiStateField = (loginSignUpViewModel != null ? loginSignUpViewModel.getAuthState() : null);
                // Slot 0 here is the one C maps to bit 1; every index passed in this method must
                // match C.
                updateRegistration(0, uiStateField);
                LoginUiState loginUiState = uiStateField != null ? (LoginUiState) uiStateField.get() : null;
                boolean shouldShowButton;
                if (loginUiState != null) {
                    shouldShowProgress = loginUiState.shouldShowProgress();
                    shouldShowButton = loginUiState.shouldShowButton();
                } else {
                    shouldShowButton = false;
                    shouldShowProgress = false;
                }
                if ((j & 161) != 0) {
                    if (shouldShowButton) {
                        j |= 2048;
                    } else {
                        j |= 1024;
                    }
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden button keeps its space.
                // Without a state, the button is hidden and no progress is shown.
                buttonVisibility = shouldShowButton ? 0 : 4;
            } else {
                shouldShowProgress = false;
                buttonVisibility = 0;
            }
            if ((j & 162) != 0) {
                androidx.databinding.ObservableField<String> textField = loginSignUpViewModel != null ? loginSignUpViewModel.getErrorMessage() : null;
                updateRegistration(1, textField);
                if (textField != null) {
                    inputText = (String) textField.get();
                } else {
                    inputText = null;
                }
            } else {
                inputText = null;
            }
            if ((j & 164) != 0) {
                androidx.databinding.ObservableBoolean firstField = loginSignUpViewModel != null ? loginSignUpViewModel.getHasNoConsent() : null;
                updateRegistration(2, firstField);
                if (firstField != null) {
                    firstChecked = firstField.get();
                } else {
                    firstChecked = false;
                }
            } else {
                firstChecked = false;
            }
            if ((j & 168) != 0) {
                androidx.databinding.ObservableField titleField = loginSignUpViewModel != null ? loginSignUpViewModel.getEmailField() : null;
                updateRegistration(3, titleField);
                // A missing titleArgument is passed to the format string as null.
                title = this.titleText.getResources().getString(co.peldator.android.R.string.signup_screen_enter_name_email_title, new Object[]{titleField != null ? (String) titleField.get() : null});
            } else {
                title = null;
            }
            if ((j & 176) != 0) {
                androidx.databinding.ObservableBoolean secondField = loginSignUpViewModel != null ? loginSignUpViewModel.isConsentSet() : null;
                updateRegistration(4, secondField);
                if (secondField != null) {
                    secondChecked = secondField.get();
                } else {
                    secondChecked = false;
                }
            } else {
                secondChecked = false;
            }
        } else {
            secondChecked = false;
            buttonVisibility = 0;
            firstChecked = false;
            shouldShowProgress = false;
            title = null;
            inputText = null;
        }
        int optionVisibility = 0;
        // 192 = 128 | 64: full rebind or a new checked value.
        long j3 = j & 192;
        boolean hideOption = false;
        if (j3 != 0) {
            hideOption = ViewDataBinding.safeUnbox(bool);
            if (j3 != 0) {
                if (hideOption) {
                    j |= 512;
                } else {
                    j |= 256;
                }
            }
            if (hideOption) {
                // 8 is View.GONE. Only optionA follows checked; optionB's visibility is never set
                // here.
                optionVisibility = 8;
            }
        }
        if ((j & 168) != 0) {
            ViewBindings.setHtmlText(this.titleText, title);
        }
        if ((j & 161) != 0) {
            this.submitButton.setVisibility(buttonVisibility);
            ViewBindings.setVisible(this.progressBar, shouldShowProgress);
        }
        if ((j & 164) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.optionA, firstChecked);
        }
        if ((j & 192) != 0) {
            this.optionA.setVisibility(optionVisibility);
        }
        // Listeners are attached only on a full rebind; per-field changes never reattach them.
        if ((j & 128) != 0) {
            CompoundButton firstButton = this.optionA;
            androidx.databinding.InverseBindingListener firstListener = this.firstCheckCallback;
            if (firstListener == null) {
                firstButton.setOnCheckedChangeListener(null);
            } else {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(firstButton, null, firstListener);
            }
            CompoundButton secondButton = this.optionB;
            androidx.databinding.InverseBindingListener secondListener = this.secondCheckCallback;
            if (secondListener == null) {
                secondButton.setOnCheckedChangeListener(null);
            } else {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(secondButton, null, secondListener);
            }
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.nameCallback);
            ViewBindings.setOnImeAction(this.inputField, this.clickListener, false);
        }
        if ((j & 176) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.optionB, secondChecked);
        }
        if ((j & 162) != 0) {
            TextViewBindingAdapter.setText(this.inputField, inputText);
        }
    }

    /**
     * True while any dirty bit is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * Writes optionA's current checked state back to optionAChecked. Does nothing when the view
     * model or that field is null.
     */
    public androidx.databinding.InverseBindingListener firstCheckCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = FragmentSignUpNameBinding.this.optionA.isChecked();
            LoginSignUpViewModel loginSignUpViewModel = FragmentSignUpNameBinding.this.mViewModel;
            boolean hasField = true;
            if (loginSignUpViewModel != null) {
                androidx.databinding.ObservableBoolean field = loginSignUpViewModel.getHasNoConsent();
                if (field == null) {
                    hasField = false;
                }
                if (hasField) {
                    field.set(isChecked);
                }
            }
        }
    };

    /**
     * Same as firstCheckCallback, for optionB and optionBChecked.
     */
    public androidx.databinding.InverseBindingListener secondCheckCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = FragmentSignUpNameBinding.this.optionB.isChecked();
            LoginSignUpViewModel loginSignUpViewModel = FragmentSignUpNameBinding.this.mViewModel;
            boolean hasField = true;
            if (loginSignUpViewModel != null) {
                androidx.databinding.ObservableBoolean field = loginSignUpViewModel.isConsentSet();
                if (field == null) {
                    hasField = false;
                }
                if (hasField) {
                    field.set(isChecked);
                }
            }
        }
    };

    /**
     * Pushes the input field's text into inputText. Does nothing without a view model or that
     * field.
     */
    public androidx.databinding.InverseBindingListener nameCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentSignUpNameBinding.this.inputField);
            LoginSignUpViewModel loginSignUpViewModel = FragmentSignUpNameBinding.this.mViewModel;
            boolean hasField = true;
            if (loginSignUpViewModel != null) {
                androidx.databinding.ObservableField<String> field = loginSignUpViewModel.getErrorMessage();
                if (field == null) {
                    hasField = false;
                }
                if (hasField) {
                    field.set(text);
                }
            }
        }
    };

    static {
        // Views 7 and 8 are found by these ids, not by layout tags.
        viewIds.put(co.peldator.android.R.id.appCompatImageView3, 7);
        viewIds.put(co.peldator.android.R.id.emailTitle, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 31) {
            setChecked((Boolean) variable);
        } else if (variableId == 64) {
            setViewModel((LoginSignUpViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentSignUpNameBinding bind(View view) {
        return (FragmentSignUpNameBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_sign_up_name);
    }
}
