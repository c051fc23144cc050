package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import app.databinding.TwoFactorBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.player.ViewBindings;
import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.inst.twofactor.TwoFactorViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Binds the two-factor card to a TwoFactorViewModel. The dirty bits are: 1 cardButton, 2
 * verificationCode, 4 state, 8 cardTitle, 16 title, 32 phoneNumber, 64 view model replaced, 128
 * full invalidation.
 */
public class FragmentInstagramEnable2faBinding extends TwoFactorBinding {
    // Views that have an id but no binding expression, mapped to their index in the bindings array.
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.webView, 10);
        viewIndexMap.put(R.id.content_scroll, 11);
        viewIndexMap.put(R.id.container_2fa_card, 12);
        viewIndexMap.put(R.id.editPhoneNumber, 13);
        viewIndexMap.put(R.id.barrier_top, 14);
        viewIndexMap.put(R.id.barrier_bottom, 15);
        viewIndexMap.put(R.id.btnPopBack, 16);
    }

    public long dirtyFlags;
    public final TextInputEditText codeInput;
    public final LottieAnimationView progressAnimation;

    public FragmentInstagramEnable2faBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the bindings array. Indices 0–9 carry binding expressions; 10–16 come
        // from viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIndexMap));
    }

    private FragmentInstagramEnable2faBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[1]
                , (Barrier) bindings[15], (Barrier) bindings[14]
                , (AppCompatButton) bindings[4], (ImageView) bindings[16]
                , (Group) bindings[8], (ConstraintLayout) bindings[12]
                , (AppCompatTextView) bindings[6], (NestedScrollView) bindings[11]
                , (AppCompatEditText) bindings[2], (TextInputLayout) bindings[13]
                , (Group) bindings[7], (WebView) bindings[10]
        );
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.cardTitleText.setTag(null);
        this.cardButton.setTag(null);
        this.codeGroup.setTag(null);
        this.footerText.setTag(null);
        this.verificationInput.setTag(null);

        final ConstraintLayout localActivity = (ConstraintLayout) bindings[0];
        localActivity.setTag(null);
        this.codeInput = (TextInputEditText) bindings[3];
        this.codeInput.setTag(null);
        this.progressAnimation = (LottieAnimationView) bindings[5];
        this.progressAnimation.setTag(null);
        this.phoneInputLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int mode) {
        // These ids are the ones used when registering in executeBindings. Ids 0, 3 and 4 are
        // LiveData; 1, 2 and 5 go through updateStateFlowRegistration.
        switch (fieldId) {
            case 0:
                return this.onChangeViewModelCardButton((LiveData) object, mode);
            case 1:
                return this.onChangeViewModelVerificationCode((MutableStateFlow) object, mode);
            case 2:
                return this.onChangeViewModelState((MutableStateFlow<TwoFactorViewModel.TwoFactorState>) object, mode);
            case 3:
                return this.onChangeViewModelCardTitle((LiveData) object, mode);
            case 4:
                return this.onChangeViewModelTitle((LiveData) object, mode);
            case 5:
                return this.onChangeViewModelPhoneNumber((MutableStateFlow) object, mode);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCardButton(LiveData<String> liveData, int mode) {
        // Only mode 0 marks the value dirty. Other modes return false and schedule nothing.
        if (mode == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVerificationCode(MutableStateFlow<String> mutableLiveValue, int mode) {
        if (mode == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeViewModelState(MutableStateFlow<TwoFactorViewModel.TwoFactorState> liveValue, int mode) {
        if (mode == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCardTitle(LiveData<String> liveData, int mode) {
        if (mode == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData<String> liveData, int mode) {
        if (mode == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneNumber(MutableStateFlow<String> textLiveValue, int mode) {
        if (mode == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TwoFactorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(64);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String verificationText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are read and cleared under the lock, so changes arriving mid-bind set new
            // bits for a later pass.
            this.dirtyFlags = 0;
        }
        String title = null;
        String cardTitle = null;
        String cardButton = null;
        boolean codeVisible = false;
        boolean progressVisible = false;
        boolean phoneNumberVisible = false;
        String phoneNumber = null;
        final TwoFactorViewModel viewModel = this.viewModel;
        // 255 covers every bit. Each block below tests its own bit together with 64 and 128; for
        // example, 193 = 128|64|1 for the button text.
        if ((dirtyFlags & 255) != 0) {
            if ((193 & dirtyFlags) != 0) {
                LiveData<String> cardButtonLiveData = null;
                if (viewModel != null) {
                    cardButtonLiveData = viewModel.cardButton;
                }
                this.updateLiveDataRegistration(0, cardButtonLiveData);
                if (cardButtonLiveData != null) {
                    cardButton = cardButtonLiveData.getValue();
                }
            }

            if ((dirtyFlags & 194) != 0) {
                MutableStateFlow<String> code = null;
                if (viewModel != null) {
                    code = viewModel.verificationCode;
                }
                // Id 1 must match case 1 in onFieldChange. Replacing the view model moves the
                // observation to its verificationCode.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, code);
                if (code != null) {
                    verificationText = code.getValue();
                }
            }

            if ((dirtyFlags & 196) != 0) {
                MutableStateFlow<TwoFactorViewModel.TwoFactorState> state = null;
                if (viewModel != null) {
                    state = viewModel.state;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, state);

                TwoFactorViewModel.TwoFactorState login = null;
                if (state != null) {
                    // If state or its value is null, all three flags stay false. The code group,
                    // progress and phone input are then hidden and the button is shown.
                    login = (TwoFactorViewModel.TwoFactorState) state.getValue();
                }

                if (login != null) {
                    codeVisible = login.isCode();
                    progressVisible = login.isProgress();
                    phoneNumberVisible = login.isPhoneNumber();
                }
            }

            if ((dirtyFlags & 200) != 0) {
                LiveData<String> data = null;
                if (viewModel != null) {
                    data = viewModel.cardTitle;
                }
                this.updateLiveDataRegistration(3, data);
                if (data != null) {
                    cardTitle = data.getValue();
                }
            }

            if ((dirtyFlags & 208) != 0) {
                LiveData<String> data = null;
                if (viewModel != null) {
                    data = viewModel.title;
                }
                this.updateLiveDataRegistration(4, data);
                if (data != null) {
                    title = data.getValue();
                }
            }

            if ((dirtyFlags & 224) != 0) {
                MutableStateFlow<String> s = null;
                if (viewModel != null) {
                    s = viewModel.phoneNumber;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, s);
                if (s != null) {
                    phoneNumber = s.getValue();
                }
            }
        }
        if ((dirtyFlags & 208) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 200) != 0) {
            ViewBindings.setHtmlText(this.cardTitleText, cardTitle);
        }
        if ((dirtyFlags & 196) != 0) {
            // One flag hides cardButton and shows progressAnimation, so the two swap whenever
            // progressVisible changes.
            ViewBindings.setInvisible(this.cardButton, progressVisible);
            ViewBindings.setVisible(this.codeGroup, codeVisible);
            ViewBindings.setVisible(this.progressAnimation, progressVisible);
            ViewBindings.setVisible(this.phoneInputLayout, phoneNumberVisible);
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.cardButton, cardButton);
        }
        // This block runs only on full invalidation, not on setViewModel. The footer and watchers
        // are set once; the watchers read this.viewModel when they fire, so they follow a replaced
        // view model.
        if ((dirtyFlags & 128) != 0) {
            TextView footerText = this.footerText;
            String footer = footerText.getResources().getString(R.string.inst_2fa_enable_phone_card_footer);
            ViewBindings.setFormattedText(footerText, footer, false);
            // verificationInput is paired with verificationCode through codeWatcher, and codeInput
            // with phoneNumber through phoneNumberWatcher. Each watcher must stay on the same view
            // that its value is written to below.
            TextViewBindingAdapter.setTextWatcher(this.verificationInput, null, null, null, codeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, phoneNumberWatcher);
        }
        if ((dirtyFlags & 194) != 0) {
            TextViewBindingAdapter.setText(this.verificationInput, verificationText);
        }
        if ((dirtyFlags & 224) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, phoneNumber);
        }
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
            // 128 is part of every mask, so the next pass rebinds everything and attaches the
            // watchers.
            this.dirtyFlags = 128;
        }
        this.requestRebind();
    }

    // Writes the verification input back to the view model.
    public androidx.databinding.InverseBindingListener codeWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String previous = TextViewBindingAdapter.getTextString(FragmentInstagramEnable2faBinding.this.verificationInput);
            TwoFactorViewModel viewModel = FragmentInstagramEnable2faBinding.this.viewModel;
            // With no view model or no verificationCode, the typed text is dropped.
            if (viewModel != null) {
                MutableStateFlow<String> code = viewModel.verificationCode;
                if (code != null) {
                    code.setValue(previous);
                }
            }
        }
    };

    // Writes the phone number input back to the view model.
    public androidx.databinding.InverseBindingListener phoneNumberWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String previous = TextViewBindingAdapter.getTextString(FragmentInstagramEnable2faBinding.this.codeInput);
            TwoFactorViewModel viewModel = FragmentInstagramEnable2faBinding.this.viewModel;
            // With no view model or no phoneNumber, the typed text is dropped.
            if (viewModel != null) {
                MutableStateFlow<String> code = viewModel.phoneNumber;
                if (code != null) {
                    code.setValue(previous);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setViewModel((TwoFactorViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentInstagramEnable2faBinding bind(View view) {
        return (FragmentInstagramEnable2faBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_instagram_enable_2fa);
    }
}
