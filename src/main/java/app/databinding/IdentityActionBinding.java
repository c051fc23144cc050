/*
 * Binds a button, an icon and a message text to an IdtgViewModel given through setState or
 * setVariable. Each change raises a bit in dirtyFlags: onFieldChange raises 1, 2, 4 or 8 when the
 * LiveData in slots 0 to 3 changes, setState raises 16 and invalidateAll sets 32. setState and
 * invalidateAll then call requestRebind, and a true result from onFieldChange asks the library for
 * a rebind. executeBindings takes and clears the flags, recomputes only the view groups whose mask
 * meets them, re-registers the LiveData it reads and writes the results into the views.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.identity.ChatFragmentObserver;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;

public class IdentityActionBinding extends IdtgActionBinding {
    /**
     * Maps layout view ids to slots of the array that mapBindings fills; its one entry is added in
     * the static block.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Pending-update bits; the methods here change it inside synchronized(this) so a binding pass
     * and a concurrent change do not lose each other's bits.
     */
    public long dirtyFlags;
    // The base holds these views under its own names
    private final AppCompatButton actionButton = appCompatButton;
    private final AppCompatImageView iconImage = imgView;
    private final AppCompatTextView messageText = titleView;

    public IdentityActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private IdentityActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 4 reserves observable slots 0 to 3, the indexes used by updateLiveDataRegistration
        // and onFieldChange; objects[4], the view placed by viewIds, goes to the base but is not
        // bound here.
        super(bindingComponent, root, 4, (AppCompatButton) objects[3], (AppCompatImageView) objects[1], (AppCompatTextView) objects[2], (AppCompatTextView) objects[4]);
        this.dirtyFlags = -1;
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root view so the library can look it up from the view.
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * index is the slot given to updateLiveDataRegistration and fieldId 0 means the whole value
     * changed; slot n sets bit 1 << n and returns true to ask for a rebind, while other field ids
     * or slots return false and leave the flags as they were.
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
        } else if (index != 3) {
            return false;
        } else {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    /**
     * Bit 16 is in every mask executeBindings tests, so a new view model redraws all views; 64 is
     * the same id setVariable accepts.
     */
    @Override
    public void setState(IdtgViewModel idtgViewModel) {
        this.mState = idtgViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    /**
     * Masks pick the work: 53 (32|16|4|1) for the two counts and the text color, 50 (32|16|2) for
     * button and icon, 56 (32|16|8) for the message. A change only to breachTotal sets 4, so only
     * the text color is redone.
     */
    @Override
    public void executeBindings() {
        Drawable drawable;
        String buttonText;
        long j;
        int primaryValue;
        int secondaryValue;
        int actionColor = 0;
        String message = null;
        synchronized (this) {
            // Snapshot and reset under the lock, so a change arriving during this pass marks a bit
            // for the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IdtgViewModel idtgViewModel = this.mState;
        if ((63 & j) != 0) {
            if ((j & 53) != 0) {
                LiveData<Integer> primaryData = idtgViewModel != null ? idtgViewModel.unverifiedCount : null;
                LiveData<Integer> secondaryData = idtgViewModel != null ? idtgViewModel.breachTotal : null;
                // Registering slots 0 and 2 routes later changes to onFieldChange; the null passed
                // when there is no view model drops any earlier subscription in that slot.
                updateLiveDataRegistration(0, primaryData);
                updateLiveDataRegistration(2, secondaryData);
                Integer primary = primaryData != null ? primaryData.getValue() : null;
                Integer secondary = secondaryData != null ? secondaryData.getValue() : null;
                primaryValue = ViewDataBinding.safeUnbox(primary);
                secondaryValue = ViewDataBinding.safeUnbox(secondary);
            } else {
                primaryValue = 0;
                secondaryValue = 0;
            }
            if ((j & 50) != 0) {
                LiveData<Boolean> goodData = idtgViewModel != null ? idtgViewModel.isNoBreaches() : null;
                updateLiveDataRegistration(1, goodData);
                // safeUnbox maps a null view model or unset value to false, which selects the
                // purple, critical look.
                boolean isGood = ViewDataBinding.safeUnbox(goodData != null ? goodData.getValue() : null);
                if ((j & 50) != 0) {
                    long j2;
                    if (isGood) {
                        j |= 128 | 512;
                        j2 = 2048;
                    } else {
                        j |= 64 | 256;
                        j2 = 1024;
                    }
                    j |= j2;
                }
                if (isGood) {
                    actionColor = ViewDataBinding.getColorFromResource(this.actionButton, co.peldator.android.R.color.blue_base);
                } else {
                    actionColor = ViewDataBinding.getColorFromResource(this.actionButton, co.peldator.android.R.color.purple_base);
                }
                drawable = AppCompatResources.getDrawable(this.iconImage.getContext(), isGood ? co.peldator.android.R.drawable.ic_action_identity : co.peldator.android.R.drawable.ic_action_identity_critical);
                Resources resources;
                int textId;
                if (isGood) {
                    resources = this.actionButton.getResources();
                    textId = co.peldator.android.R.string.dashboard_identity_button_good;
                } else {
                    resources = this.actionButton.getResources();
                    textId = co.peldator.android.R.string.dashboard_identity_button_critical;
                }
                buttonText = resources.getString(textId);
            } else {
                actionColor = 0;
                buttonText = null;
                drawable = null;
            }
            if ((j & 56) != 0) {
                LiveData messageData;
                if (idtgViewModel != null) {
                    // A new MediatorLiveData is built on each pass that needs the message, fed by
                    // isNoBreaches, breachTotal and unverifiedCount through ChatFragmentObserver
                    // instances that share the Ref holders and the initial flag.
                    androidx.lifecycle.MediatorLiveData mediator = new androidx.lifecycle.MediatorLiveData<>();
                    kotlin.jvm.internal.Ref.IntRef primaryRef = new kotlin.jvm.internal.Ref.IntRef();
                    kotlin.jvm.internal.Ref.IntRef secondaryRef = new kotlin.jvm.internal.Ref.IntRef();
                    kotlin.jvm.internal.Ref.BooleanRef initial = new kotlin.jvm.internal.Ref.BooleanRef();
                    initial.element = true;
                    mediator.addSource(idtgViewModel.isNoBreaches(), new ChatFragmentObserver(initial, mediator, idtgViewModel, primaryRef, secondaryRef));
                    mediator.addSource(idtgViewModel.breachTotal, new ChatFragmentObserver(secondaryRef, mediator, initial, idtgViewModel, primaryRef, 1));
                    mediator.addSource(idtgViewModel.unverifiedCount, new ChatFragmentObserver(primaryRef, mediator, initial, idtgViewModel, secondaryRef, 2));
                    messageData = mediator;
                } else {
                    messageData = null;
                }
                // Slot 3 now watches this mediator, so its emissions set bit 8; while it holds no
                // value the message is null.
                updateLiveDataRegistration(3, messageData);
                if (messageData != null) {
                    message = (String) messageData.getValue();
                }
            }
        } else {
            primaryValue = 0;
            secondaryValue = 0;
            message = null;
            drawable = null;
            buttonText = null;
        }
        if ((j & 50) != 0) {
            // setBackgroundTintList exists from API 21, so older devices keep their default tint.
            if (getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(ColorStateList.valueOf(actionColor));
            }
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            this.iconImage.setImageDrawable(drawable);
        }
        if ((j & 56) != 0) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }
        if ((j & 53) != 0) {
            TextView textView = this.messageText;
            // unverifiedCount 0 gives blue_dark_base_50, else breachTotal 0 gives blue_base, else
            // orange_base; for example 3 unverified and 0 breaches gives blue_base.
            int colorId = primaryValue == 0 ? co.peldator.android.R.color.blue_dark_base_50 : secondaryValue == 0 ? co.peldator.android.R.color.blue_base : co.peldator.android.R.color.orange_base;
            Context context = textView.getContext();
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, colorId));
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

    /**
     * Assigns bit 32, which every mask includes, so the next pass redoes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    static {
        viewIds.put(co.peldator.android.R.id.txt_action_title, 4);
    }

    /**
     * Only id 64 is handled, cast to IdtgViewModel; false tells the caller the id does not belong
     * to this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setState((IdtgViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
