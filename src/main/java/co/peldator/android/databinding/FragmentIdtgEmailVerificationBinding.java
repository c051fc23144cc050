package co.peldator.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import app.databinding.IdentityEntryBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.deferred.DeferredPageFactory;
import app.player.ViewBindings;
import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;
import kotlin.Unit;

/**
 * Binding for the email verification screen, and also the page creator that its editor-action
 * handler calls back into. Dirty bits: 0x1 resend text, 0x2 verifying, 0x4 email, 0x8 action text,
 * 0x10 code state, 0x20 view model, 0x40 inputText, 0x80 errorText, 0x100 full invalidate. Bits
 * above 0x100 are set only inside executeBindings, to record which branch of a conditional was
 * taken.
 */
public class FragmentIdtgEmailVerificationBinding extends IdentityEntryBinding implements DeferredPageFactory.PageCreator {
    /**
     * Layout ids that have no binding expression, mapped to their slots in the bindings array (7
     * and 8).
     */
    public static final SparseIntArray viewIds;
    // Two-way binding: copies the input field's text back into errorText
    public InverseBindingListener inputFieldTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentIdtgEmailVerificationBinding.this.inputField);
            FragmentIdtgEmailVerificationBinding binding = FragmentIdtgEmailVerificationBinding.this;
            if (binding != null) {
                binding.errorText = text;
                synchronized (binding) {
                    // Bit 0x80 falls under the 0x180 mask, so the next pass writes errorText back
                    // into inputField.
                    binding.dirtyFlags |= 0x80L;
                }
                binding.notifyPropertyChanged(14);
                binding.requestRebind();
            }
        }
    };
    public final DeferredPageFactory clickHandler;
    // The base holds the loading animation as lottieView
    private final LottieAnimationView loadingView = lottieView;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x100.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.btnPopBack, 7);
        sparseIntArray.put(R.id.appCompatTextView16, 8);
    }

    public FragmentIdtgEmailVerificationBinding(DataBindingComponent bindingComponent, View view) {
        // Nine slots: 0 is the root, 1 to 6 are views with expressions, and 7 and 8 come from
        // viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIds));
    }

    private FragmentIdtgEmailVerificationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Five local fields (ids 0 to 4) match dirty bits 1, 2, 4, 8 and 16 in onFieldChange. The
        // array indices are not passed in order.
        super(bindingComponent, view, 5, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[3], (ImageView) bindings[7], (AppCompatTextView) bindings[4], (AppCompatEditText) bindings[2], (LottieAnimationView) bindings[5], (TextView) bindings[6]);
        // The tags were only needed to locate views while mapping, so they are cleared once the
        // references are held.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.helpText.setTag(null);
        this.inputField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingView.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this);
        // This handler is attached as the input field's editor action during the first binding
        // pass.
        this.clickHandler = new DeferredPageFactory(this, 1);
        invalidateAll();
    }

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
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId == 0) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    changed = true;
                }
                return changed;
            }
            return false;
        } else if (localFieldId == 1) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
                return changed;
            }
            return false;
        } else if (localFieldId == 2) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                    changed = true;
                }
                return changed;
            }
            return false;
        } else if (localFieldId == 3) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                    changed = true;
                }
                return changed;
            }
            return false;
        } else if (localFieldId == 4) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                    changed = true;
                }
                return changed;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void setInputText(String str) {
        // inputText is consumed by create(), not by any view binding.
        this.inputText = str;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void setIdentityViewModel(IdtgViewModel idtgViewModel) {
        // 0x20 is in every view-model mask, so a new model re-reads and re-registers all five
        // observables.
        this.identityViewModel = idtgViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets bits for the next pass and is not lost.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        IdtgViewModel idtgViewModel = this.identityViewModel;
        String errorText = this.errorText;
        String resendText;
        boolean verifying;
        boolean notVerifying;
        String subtitle;
        String actionText;
        // 0x13f is the view model, the five observables and the full invalidate.
        if ((0x13fL & dirty) != 0L) {
            if ((dirty & 0x121L) != 0L) {
                LiveData<String> resendTextData;
                if (idtgViewModel != null) {
                    resendTextData = idtgViewModel.getResendButtonTitle();
                } else {
                    resendTextData = null;
                }
                // Registering null drops the previous observer, so a null view model leaves no
                // stale subscription.
                updateLiveDataRegistration(0, resendTextData);
                if (resendTextData != null) {
                    resendText = resendTextData.getValue();
                } else {
                    resendText = null;
                }
            } else {
                resendText = null;
            }
            long verifyingFlags = dirty & 0x132L;
            if (verifyingFlags != 0L) {
                androidx.databinding.ObservableBoolean verifyingField;
                if (idtgViewModel != null) {
                    verifyingField = idtgViewModel.loading;
                } else {
                    verifyingField = null;
                }
                updateRegistration(1, verifyingField);
                if (verifyingField != null) {
                    verifying = verifyingField.get();
                } else {
                    verifying = false;
                }
                if (verifyingFlags != 0L) {
                    if (verifying) {
                        dirty |= 0x1000L;
                    } else {
                        dirty |= 0x800L;
                    }
                }
                notVerifying = !verifying;
                if ((dirty & 0x132L) != 0L) {
                    if (notVerifying) {
                        // When not verifying, the bits 0x400, 0x40000 and 0x400000 enable the
                        // countdown, action and resend checks on code state. The verifying branch
                        // sets their counterparts instead, so those checks are skipped.
                        dirty = dirty | 0x400L | 0x40000L | 0x400000L;
                    } else {
                        dirty = dirty | 0x200L | 0x20000L | 0x200000L;
                    }
                }
            } else {
                verifying = false;
                notVerifying = false;
            }
            if ((dirty & 0x124L) != 0L) {
                androidx.databinding.ObservableField emailField;
                if (idtgViewModel != null) {
                    emailField = idtgViewModel.loadState;
                } else {
                    emailField = null;
                }
                updateRegistration(2, emailField);
                String email = emailField != null ? (String) emailField.get() : null;
                subtitle = this.titleText.getResources()
                        .getString(R.string.idtg_emailVerification_screen_subtitle_android, email);
            } else {
                subtitle = null;
            }
            if ((dirty & 0x128L) != 0L) {
                LiveData<String> actionTextData;
                if (idtgViewModel != null) {
                    actionTextData = idtgViewModel.getResendLabel();
                } else {
                    actionTextData = null;
                }
                updateLiveDataRegistration(3, actionTextData);
                if (actionTextData != null) {
                    actionText = actionTextData.getValue();
                } else {
                    actionText = null;
                }
            } else {
                actionText = null;
            }
        } else {
            resendText = null;
            subtitle = null;
            actionText = null;
            verifying = false;
            notVerifying = false;
        }
        IdtgViewModel.ResendState codeState;
        int canResend;
        int countingDown;
        boolean actionEnabled;
        boolean showLoading;
        // The mask 0x440c00 holds only bits set while not verifying. While verifying, code state
        // is neither read nor re-registered in this pass.
        if ((0x440c00L & dirty) != 0L) {
            LiveData codeStateData;
            if (idtgViewModel != null) {
                codeStateData = idtgViewModel.resendState;
            } else {
                codeStateData = null;
            }
            updateLiveDataRegistration(4, codeStateData);
            if (codeStateData != null) {
                codeState = (IdtgViewModel.ResendState) codeStateData.getValue();
            } else {
                codeState = null;
            }
            long resendFlags = dirty & 0x400000L;
            if (resendFlags != 0L) {
                if (codeState == IdtgViewModel.ResendState.CAN_RESEND_CODE) {
                    canResend = 1;
                } else {
                    canResend = 0;
                }
                if (resendFlags != 0L) {
                    if (canResend != 0) {
                        dirty |= 0x100000L;
                    } else {
                        dirty |= 0x80000L;
                    }
                }
            } else {
                canResend = 0;
            }
            if ((0x400L & dirty) != 0L
                    && codeState == IdtgViewModel.ResendState.CODE_SENT_COUNTING_SECONDS) {
                countingDown = 1;
            } else {
                countingDown = 0;
            }
            // A null code state counts as enabled. Only LOADING disables the action.
            if ((0x40000L & dirty) != 0L && codeState != IdtgViewModel.ResendState.LOADING) {
                actionEnabled = true;
            } else {
                actionEnabled = false;
            }
            if ((dirty & 0x800L) != 0L && codeState == IdtgViewModel.ResendState.LOADING) {
                showLoading = true;
            } else {
                showLoading = false;
            }
        } else {
            codeState = null;
            countingDown = 0;
            canResend = 0;
            actionEnabled = false;
            showLoading = false;
        }
        long viewFlags = dirty & 0x132L;
        // 8 is View.GONE. The countdown and resend views collapse, while the action view uses 4
        // (INVISIBLE) and keeps its space.
        int gone = 8;
        int countdownVisibility;
        int actionVisibility;
        if (viewFlags != 0L) {
            if (!notVerifying) {
                countingDown = 0;
            }
            if (verifying) {
                // Verifying always shows the loading view, whatever the code state.
                showLoading = true;
            }
            if (!notVerifying) {
                actionEnabled = false;
            }
            if (viewFlags != 0L) {
                dirty |= countingDown != 0 ? 16384L : 8192L;
            }
            if ((dirty & 0x132L) != 0L) {
                dirty |= actionEnabled ? 65536L : 32768L;
            }
            countdownVisibility = countingDown != 0 ? 0 : 8;
            actionVisibility = actionEnabled ? 0 : 4;
        } else {
            countdownVisibility = 0;
            actionEnabled = false;
            showLoading = false;
            actionVisibility = 0;
        }
        // Resend is shown for CAN_RESEND_CODE or CODE_ALREADY_SENT_ERROR, and never while
        // verifying.
        boolean resendEnabled = (dirty & 0x80000L) != 0L
                && codeState == IdtgViewModel.ResendState.CODE_ALREADY_SENT_ERROR;
        if ((dirty & 0x400000L) != 0L) {
            if (canResend != 0) {
                resendEnabled = true;
            }
        } else {
            resendEnabled = false;
        }
        long resendViewFlags = dirty & 0x132L;
        int resendVisibility;
        if (resendViewFlags != 0L) {
            if (!notVerifying) {
                resendEnabled = false;
            }
            if (resendViewFlags != 0L) {
                dirty |= resendEnabled ? 16777216L : 8388608L;
            }
            resendVisibility = resendEnabled ? 0 : gone;
        } else {
            resendVisibility = 0;
            resendEnabled = false;
        }
        if ((dirty & 0x124L) != 0L) {
            // titleText receives the subtitle resource formatted with the email.
            ViewBindings.setHtmlText(this.titleText, subtitle);
        }
        if ((dirty & 0x132L) != 0L) {
            // subtitleText carries the action's text and state, helpText the resend's, and
            // footerText the countdown.
            this.subtitleText.setEnabled(actionEnabled);
            this.subtitleText.setVisibility(actionVisibility);
            this.helpText.setEnabled(resendEnabled);
            this.helpText.setVisibility(resendVisibility);
            ViewBindings.setVisible(this.loadingView, showLoading);
            this.footerText.setVisibility(countdownVisibility);
        }
        if ((0x128L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, actionText);
        }
        if ((dirty & 0x121L) != 0L) {
            TextViewBindingAdapter.setText(this.helpText, resendText);
        }
        if ((0x180L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, errorText);
        }
        // First binding pass only: attach the text watcher and the editor action
        if ((dirty & 0x100L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.inputFieldTextListener);
            ViewBindings.setOnImeAction(this.inputField, this.clickHandler, false);
        }
    }

    @Override // app.deferred.DeferredPageFactory.PageCreator
    public final Unit create(int sourceId) {
        IdtgViewModel idtgViewModel = this.identityViewModel;
        String inputText = this.inputText;
        String errorText = this.errorText;
        if (idtgViewModel != null) {
            if (errorText == null) {
                idtgViewModel.verifyEmailWithCode("", inputText);
                return null;
            }
            idtgViewModel.verifyEmailWithCode(errorText, inputText);
            return null;
        }
        return null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 20) {
            setInputText((String) variable);
        } else if (variableId == 64) {
            setIdentityViewModel((IdtgViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentIdtgEmailVerificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.fragment_idtg_email_verification, root, attachToRoot, null);
    }
}
