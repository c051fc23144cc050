package co.peldator.android.databinding;

import app.databinding.SettingsEditBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.deferred.DeferredPageFactory;
import app.deferred.IndexedClickListener;
import app.player.ObservableString;
import app.player.ViewBindings;
import co.peldator.android.R;
import co.peldator.android.ui.settings.SettingsGetDesktopViewModel;

/**
 * Binds the settings view model's email field and send state to an input field, a save button and
 * a progress bar. Dirty bits: 1 means send state changed, 2 email changed, 4 view model replaced,
 * 8 first pass.
 */
public class FragmentSettingsGetDesktopBinding extends SettingsEditBinding implements DeferredPageFactory.PageCreator, IndexedClickListener.IndexedClickHandler {

    /**
     * Untagged views get array slots 4 to 6. Slots 0 to 3 are the tagged root, input, save button
     * and progress bar.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray sViewsWithIds1 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds1;
        sViewsWithIds1.put(R.id.btnPopBack, 4);
        sViewsWithIds.put(R.id.appCompatTextView2, 5);
        sViewsWithIds.put(R.id.appCompatTextView, 6);
    }

    /**
     * Starts with every bit set, so all views count as stale until w() narrows it to the
     * first-pass bit 8.
     */
    public long mDirtyFlags = -1;
    public final ProgressBar mboundView3;
    public final DeferredPageFactory mCallback188;
    public final View.OnClickListener mCallback189;

    public FragmentSettingsGetDesktopBinding(androidx.databinding.DataBindingComponent rt, View view) {
        this(rt, view, ViewDataBinding.mapBindings(rt, view, 7, null, sViewsWithIds));
    }

    private FragmentSettingsGetDesktopBinding(androidx.databinding.DataBindingComponent rt, View view, Object[] objArr) {
        super(rt, view, 2, (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[5], (AppCompatButton) objArr[2], (ImageView) objArr[4], (AppCompatEditText) objArr[1]);
        mDirtyFlags = -1;
        this.btnSubmit.setTag(null);
        this.inputEmail.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        ProgressBar progressBar2 = (ProgressBar) objArr[3];
        this.mboundView3 = progressBar2;
        progressBar2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Both callbacks end in sendLink(). The ids 1 and 2 are passed but the handlers here
        // ignore them.
        this.mCallback188 = new DeferredPageFactory(this, 1);
        this.mCallback189 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Observable slot 0 is the send-state live data and slot 1 is the email field. Any other slot
     * returns false and marks nothing dirty.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeSettingsStateEmail((ObservableString) obj, i2);
        }
        return toggleLiveDataSendingIsInProgress((androidx.lifecycle.MutableLiveData) obj, i2);
    }

    /**
     * Only change id 0 marks the send state dirty. Other ids return false and leave the flags
     * alone.
     */
    private boolean toggleLiveDataSendingIsInProgress(androidx.lifecycle.MutableLiveData live, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSettingsStateEmail(ObservableString email, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 is part of both masks 13 and 14, so a new view model rereads both the send state and
     * the email.
     */
    @Override
    public void setSettingsState(SettingsGetDesktopViewModel settingsGetDesktopViewModel) {
        this.settingsState = settingsGetDesktopViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    /**
     * Always returns null. With no view model set, the IME action does nothing.
     */
    @Override
    public final kotlin.Unit create(int i) {
        SettingsGetDesktopViewModel settingsGetDesktopViewModel = this.settingsState;
        if (settingsGetDesktopViewModel != null) {
            settingsGetDesktopViewModel.onSendLink();
        }
        return null;
    }

    @Override
    public final void onIndexedClick(int i, View view) {
        SettingsGetDesktopViewModel settingsGetDesktopViewModel = this.settingsState;
        if (settingsGetDesktopViewModel != null) {
            settingsGetDesktopViewModel.onSendLink();
        }
    }

    @Override
    public void executeBindings() {
        long j;
        boolean z;
        LiveData liveData;
        boolean z2;
        SettingsGetDesktopViewModel.SendStatus sendStatus;
        String str;
        androidx.databinding.ObservableField observableField;
        // Flags are read and cleared in one locked step. A change arriving mid-rebind sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingsGetDesktopViewModel settingsGetDesktopViewModel = this.settingsState;
        // 15 = 1|2|4|8. The first pass or any change reaches the reads below.
        if ((15 & j) != 0) {
            // 13 = 1|4|8, meaning the send state changed, the view model changed, or this is the
            // first pass.
            if ((j & 13) != 0) {
                if (settingsGetDesktopViewModel != null) {
                    liveData = settingsGetDesktopViewModel.sendState;
                } else {
                    liveData = null;
                }
                // Registered as slot 0 even when null, matching the dispatch in C.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    sendStatus = (SettingsGetDesktopViewModel.SendStatus) liveData.getValue();
                } else {
                    sendStatus = null;
                }
                if (sendStatus != null) {
                    z2 = sendStatus.inProgress();
                } else {
                    z2 = false;
                }
                // A missing status counts as not in progress. The button then shows, the input
                // stays enabled and the progress bar hides.
                z = !z2;
            } else {
                // These defaults are never applied, because the writes at 179 need the same mask
                // 13.
                z2 = false;
                z = false;
            }
            // 14 = 2|4|8, meaning the email changed, the view model changed, or this is the first
            // pass.
            if ((j & 14) != 0) {
                if (settingsGetDesktopViewModel != null) {
                    observableField = settingsGetDesktopViewModel.email;
                } else {
                    observableField = null;
                }
                updateRegistration(1, observableField);
                if (observableField != null) {
                    str = (String) observableField.get();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
        } else {
            str = null;
            z2 = false;
            z = false;
        }
        // Bit 8 is set only by w(), so the listeners are attached on the first pass and again only
        // after another w().
        if ((j & 8) != 0) {
            this.btnSubmit.setOnClickListener(this.mCallback189);
            TextViewBindingAdapter.setTextWatcher(this.inputEmail, null, null, null, this.bindingCallback);
            ViewBindings.setOnImeAction(this.inputEmail, this.mCallback188, false);
        }
        if ((j & 13) != 0) {
            ViewBindings.setVisible(this.btnSubmit, z);
            this.inputEmail.setEnabled(z);
            ViewBindings.setVisible(this.mboundView3, z2);
        }
        if ((j & 14) != 0) {
            TextViewBindingAdapter.setText(this.inputEmail, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    // Two-way binding: copies the edited text into the view model's email field
    public androidx.databinding.InverseBindingListener bindingCallback = new androidx.databinding.InverseBindingListener() {

        // The edited text is dropped when there is no view model or its email field is null.
        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentSettingsGetDesktopBinding.this.inputEmail);
            SettingsGetDesktopViewModel settingsGetDesktopViewModel = FragmentSettingsGetDesktopBinding.this.settingsState;
            if ((settingsGetDesktopViewModel != null) && (settingsGetDesktopViewModel.email != null)) {
                settingsGetDesktopViewModel.email.set(text);
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setSettingsState((SettingsGetDesktopViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentSettingsGetDesktopBinding bind(View view) {
        return (FragmentSettingsGetDesktopBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_settings_get_desktop);
    }
}
