package co.peldator.android.databinding;

import app.databinding.ConsentBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.spyware.BreachDateMapper;
import app.spyware.BreachIconMapper;
import app.spyware.BreachSubtitleMapper;
import app.spyware.BreachTitleMapper;
import app.spyware.BreachViewModel;
import co.peldator.android.R;
import app.player.ViewBindings;

/**
 * Binds a BreachViewModel's breach LiveData and two Boolean flags to the breach detail views. Bits
 * in mDirtyFlags decide which work runs: 0x1 title, 0x2 subtitle, 0x4 icon, 0x8 date, 0x10 terms,
 * 0x20 mCheckedOne, 0x40 mCheckedTwo, 0x80 everything.
 */
public class FragmentSpywareDetailsBinding extends ConsentBinding {

    /**
     * Maps the layout ids of views with no bound value to their slot in the 20-entry bindings
     * array. Slots 0–6 hold the root and the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnPopBack, 7);
        sViewsWithIds.put(R.id.btn_more, 8);
        sViewsWithIds.put(R.id.container_scroll, 9);
        sViewsWithIds.put(R.id.textView5, 10);
        sViewsWithIds.put(R.id.container_breach_cred, 11);
        sViewsWithIds.put(R.id.textView8, 12);
        sViewsWithIds.put(R.id.textView9, 13);
        sViewsWithIds.put(R.id.img_folder, 14);
        sViewsWithIds.put(R.id.switch_what_to_do, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.switch_what_happened, 17);
        sViewsWithIds.put(R.id.btn_delete, 18);
        sViewsWithIds.put(R.id.btn_ignore, 19);
    }

    public FragmentSpywareDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 20 slots are indices 0–19, as read by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private FragmentSpywareDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots. It matches localFieldId 0–3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[17]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Bound views carry a tag used only to find them while mapping bindings. The tag is
        // cleared once the view is found.
        this.checkedOneContainer.setTag(null);
        this.checkedTwoContainer.setTag(null);
        this.iconView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        // Lets a later lookup on the root return this binding.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-refresh bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings (0x91, 0x92, 0x94, 0x98, 0xa0, 0xc0) contains
            // 0x80, so this bit forces every block to run.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true marks a
        // rebind as owed.
        switch (localFieldId) {
            case 0 :
                return onChangeTermsBreachLiveData((LiveData<?>) object, fieldId);
            case 1 :
                return onChangeTermsBreachLiveDataMapTerms((LiveData<?>) object, fieldId);
            case 2 :
                return onChangeTermsBreachLiveDataMapIcon((LiveData<?>) object, fieldId);
            case 3 :
                return onChangeTermsBreachLiveDataMapDate((LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTermsBreachLiveData(LiveData<?> TermsBreachLiveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets a bit. Any other id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsBreachLiveDataMapTerms(LiveData<?> TermsBreachLiveDataMapTerms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsBreachLiveDataMapIcon(LiveData<?> TermsBreachLiveDataMapIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsBreachLiveDataMapDate(LiveData<?> TermsBreachLiveDataMapDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTerms(BreachViewModel Terms) {
        this.terms = Terms;
        synchronized(this) {
            // Each LiveData mask (0x91–0x98) contains 0x10, so a new model reruns all four mapping
            // blocks.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }
    @Override
    public void setCheckedOne(java.lang.Boolean CheckedOne) {
        this.checkedOne = CheckedOne;
        synchronized(this) {
            // Bit 0x20 selects the 0xa0 blocks. Through mCheckedOne, this value drives
            // checkedOneContainer.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }
    @Override
    public void setCheckedTwo(java.lang.Boolean CheckedTwo) {
        this.checkedTwo = CheckedTwo;
        synchronized(this) {
            // Bit 0x40 selects the 0xc0 blocks. Through mCheckedTwo, this value drives
            // checkedTwoContainer.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock. A change arriving during the pass then
        // sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BreachViewModel terms = this.terms;
        java.lang.Boolean checkedOne = this.checkedOne;
        java.lang.Boolean checkedTwo = this.checkedTwo;
        java.lang.String termsBreachLiveTitleStringTermsBreachLiveTitleV = null;
        java.lang.String termsBreachLiveDataSubtitleMapTermsBreachLiveSubtitleString = null;
        Drawable termsBreachLiveDataMapIconIcon = null;
        java.lang.String termsBreachLiveDataDateMapTermsBreachLiveDateStringTermsBreachLiveDateV = null;
        int checkedOneCheckedOneViewVISIBLEViewGONE = 0;
        int checkedTwoCheckedOneCheckedOneViewGONEViewVISIBLE = 0;

        // 0x9f is bits 0x1–0x10 plus 0x80, meaning any LiveData or model change.
        if ((dirtyFlags & 0x9fL) != 0) {

            if ((dirtyFlags & 0x91L) != 0) {
                LiveData<?> termsBreachLiveDataTitleMapTerms = null;
                if (terms != null) {
                    // read terms.breachLiveData mapped with BreachTitleMapper
                    termsBreachLiveDataTitleMapTerms = Transformations.map(terms.infectedApp, new BreachTitleMapper()::apply);
                }
                // A pass that reaches this point builds a new mapped LiveData, and slot 0 is
                // re-pointed to it. With no terms, null is registered.
                updateLiveDataRegistration(0, termsBreachLiveDataTitleMapTerms);
                if (termsBreachLiveDataTitleMapTerms != null) {
                    // The value stays null when terms is null or the mapped LiveData holds no
                    // value yet. The title setter then receives null.
                    termsBreachLiveTitleStringTermsBreachLiveTitleV = (java.lang.String) termsBreachLiveDataTitleMapTerms.getValue();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                LiveData<?> termsBreachLiveDataSubtitleMapTerms = null;
                if (terms != null) {
                    // read terms.breachLiveData mapped with BreachSubtitleMapper
                    termsBreachLiveDataSubtitleMapTerms = Transformations.map(terms.infectedApp, new BreachSubtitleMapper(terms)::apply);
                }
                updateLiveDataRegistration(1, termsBreachLiveDataSubtitleMapTerms);
                if (termsBreachLiveDataSubtitleMapTerms != null) {
                    termsBreachLiveDataSubtitleMapTermsBreachLiveSubtitleString = (java.lang.String) termsBreachLiveDataSubtitleMapTerms.getValue();
                }
            }
            if ((dirtyFlags & 0x94L) != 0) {
                LiveData<?> termsBreachLiveDataMapIcon = null;
                if (terms != null) {
                    // read terms.breachLiveData mapped with BreachIconMapper
                    termsBreachLiveDataMapIcon = Transformations.map(terms.infectedApp, new BreachIconMapper()::apply);
                }
                updateLiveDataRegistration(2, termsBreachLiveDataMapIcon);
                if (termsBreachLiveDataMapIcon != null) {
                    termsBreachLiveDataMapIconIcon = (Drawable) termsBreachLiveDataMapIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                LiveData<?> termsBreachLiveDataDateMapTerms = null;
                if (terms != null) {
                    // read terms.breachLiveData mapped with BreachDateMapper
                    termsBreachLiveDataDateMapTerms = Transformations.map(terms.infectedApp, new BreachDateMapper()::apply);
                }
                updateLiveDataRegistration(3, termsBreachLiveDataDateMapTerms);
                if (termsBreachLiveDataDateMapTerms != null) {
                    termsBreachLiveDataDateMapTermsBreachLiveDateStringTermsBreachLiveDateV = (java.lang.String) termsBreachLiveDataDateMapTerms.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                // read ViewDataBinding.safeUnbox(checkedOne)
                boolean checkedOneSafeUnbox = ViewDataBinding.safeUnbox(checkedOne);
            if((dirtyFlags & 0xa0L) != 0) {
                if(checkedOneSafeUnbox) {
                        // The 0x100–0x800 bits only record the branch taken in this local copy.
                        // Nothing later reads them, and they never return to mDirtyFlags.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read ViewDataBinding.safeUnbox(checkedOne) ? View.VISIBLE : View.GONE
                checkedOneCheckedOneViewVISIBLEViewGONE = ((checkedOneSafeUnbox) ? (0) : (8));
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                // read ViewDataBinding.safeUnbox(checkedTwo)
                boolean checkedTwoSafeUnbox = ViewDataBinding.safeUnbox(checkedTwo);
            if((dirtyFlags & 0xc0L) != 0) {
                if(checkedTwoSafeUnbox) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read ViewDataBinding.safeUnbox(checkedTwo) ? View.VISIBLE : View.GONE
                checkedTwoCheckedOneCheckedOneViewGONEViewVISIBLE = ((checkedTwoSafeUnbox) ? (0) : (8));
        }

        // Views are set only after every value is computed. Each setter uses the same mask as its
        // value, so a view is touched only when its source changed.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.checkedOneContainer.setVisibility(checkedOneCheckedOneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.checkedTwoContainer.setVisibility(checkedTwoCheckedOneCheckedOneViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x94L) != 0) {
                ViewBindings.setImage(this.iconView, termsBreachLiveDataMapIconIcon);
        }
        if ((dirtyFlags & 0x92L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleView, termsBreachLiveDataSubtitleMapTermsBreachLiveSubtitleString);
        }
        if ((dirtyFlags & 0x91L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, termsBreachLiveTitleStringTermsBreachLiveTitleV);
        }
        if ((dirtyFlags & 0x98L) != 0) {
                TextViewBindingAdapter.setText(this.dateView, termsBreachLiveDataDateMapTermsBreachLiveDateStringTermsBreachLiveDateV);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setTerms((BreachViewModel) variable);
        } else if (variableId == 53) {
            setCheckedOne((java.lang.Boolean) variable);
        } else if (variableId == 54) {
            setCheckedTwo((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentSpywareDetailsBinding bind(View view) {
        return (FragmentSpywareDetailsBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_spyware_details);
    }
}
