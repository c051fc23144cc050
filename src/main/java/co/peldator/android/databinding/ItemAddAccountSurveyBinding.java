package co.peldator.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import app.databinding.AddAccountSurveyBinding;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.ui.dashboard.identity.inst.AddAccountSurveyFragment;

import app.player.ViewBindings;

/**
 * Dirty bits: 1 survey set, 2 invalidateAll (one-time setup), 4 and 8 not selected or selected, 16
 * and 32 set with them.
 */
public class ItemAddAccountSurveyBinding extends AddAccountSurveyBinding {

    public final ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatEditText answerInput;
    public long dirtyFlags;
    public androidx.databinding.InverseBindingListener answerChangedListener;

    public ItemAddAccountSurveyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // viewIds is null, so none of the 5 slots is located by view ID.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
        // Writes the edited answer text back into the bound survey item
        this.answerChangedListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String answerInputTextString = TextViewBindingAdapter.getTextString(ItemAddAccountSurveyBinding.this.answerInput);
                AddAccountSurveyFragment.AccountItemUiData survey = ItemAddAccountSurveyBinding.this.survey;
                // With no bound survey, the typed text is not stored anywhere.
                if ((survey) != null) {
                    survey.setOtherText(answerInputTextString);
                }
            }
        };
    }

    ItemAddAccountSurveyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.avatar.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.answerInput = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.answerInput.setTag(null);
        this.title.setTag(null);
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setSurvey(AddAccountSurveyFragment.AccountItemUiData item) {
        this.survey = item;
        synchronized (this) {
            // Bit 1 re-reads every survey property but does not redo the one-time setup guarded by
            // bit 2.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AddAccountSurveyFragment.AccountItemUiData surveyDetail = this.survey;
        String answerInputText = null;
        int surveyIcon = 0;
        boolean surveyOtherTextExpandable = false;
        android.graphics.drawable.Drawable avatarDrawable = null;
        boolean surveySelected = false;
        boolean answerInputVisible = false;
        String surveyTitle = null;
        // 3 is survey set or invalidateAll. A null survey leaves the defaults: empty title, icon
        // 0, unselected and input hidden.
        if ((dirtyFlags & 3) != 0) {
            if (surveyDetail != null) {
                answerInputText = surveyDetail.getOtherText();
                surveySelected = surveyDetail.getSelected();
                surveyTitle = surveyDetail.getTitle();
                surveyIcon = surveyDetail.getIcon();
            }
            if ((dirtyFlags & 3) != 0) {
                if (surveySelected) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
                else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 16;
                }
            }
        }
        // getOtherTextExpandable is read only when the item is selected (bit 8).
        if ((dirtyFlags & 8) != 0) {
            if (surveyDetail != null) {
                surveyOtherTextExpandable = surveyDetail.getExpandable();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Shown only when selected and expandable. For example, selected with expandable false
            // keeps the input hidden.
            answerInputVisible = surveySelected ? surveyOtherTextExpandable : false;
            avatarDrawable = AppCompatResources.getDrawable(this.avatar.getContext(),
                surveySelected ? co.peldator.android.R.drawable.ic_check_green_base
                        : co.peldator.android.R.drawable.ic_check_grey);
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.setImageRes(this.icon, surveyIcon);
            this.avatar.setImageDrawable(avatarDrawable);
            // On the bit-2 pass the text is set before setTextWatcher below, so the first fill
            // precedes the watcher.
            TextViewBindingAdapter.setText(this.answerInput, answerInputText);
            ViewBindings.setVisible(this.answerInput, answerInputVisible);
            TextViewBindingAdapter.setText(this.title, surveyTitle);
        }
        // Bit 2 is set only by invalidateAll, so the watcher is not re-attached on each setSurvey.
        if ((dirtyFlags & 2) != 0) {
            // setClipToOutline exists only from API 21.
            if (getBuildSdkInt() >= 21) {
                this.root.setClipToOutline(true);
            }
            TextViewBindingAdapter.setTextWatcher(this.answerInput, null, null, null, this.answerChangedListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int rowID, Object object, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 29) {
            setSurvey((AddAccountSurveyFragment.AccountItemUiData) variable);
        } else {
            return false;
        }
        return true;
    }

    public static ItemAddAccountSurveyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_add_account_survey, root, attachToRoot, null);
    }
}
