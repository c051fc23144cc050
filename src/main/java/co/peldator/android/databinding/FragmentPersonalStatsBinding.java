package co.peldator.android.databinding;

import app.databinding.PlanDetailsBinding;
import app.databinding.ScrollStatsBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import stats.PersonalStatsViewModel;

/**
 * Binds the stats screen. Bit 0x1 marks title, bits 0x2 to 0x10 mark the four included card
 * bindings, 0x20 marks viewModel, and 0x40 means rebind everything.
 */
public class FragmentPersonalStatsBinding extends ScrollStatsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. Slot 1 holds four includes of layout_personal_stats, at
        // slots 3 to 6, and root_scroll takes slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"layout_personal_stats", "layout_personal_stats", "layout_personal_stats", "layout_personal_stats"},
            new int[] {3, 4, 5, 6},
                new int[] {  co.peldator.android.R.layout.layout_personal_stats, co.peldator.android.R.layout.layout_personal_stats, co.peldator.android.R.layout.layout_personal_stats, co.peldator.android.R.layout.layout_personal_stats});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.peldator.android.R.id.root_scroll, 7);
    }

    public long mDirtyFlags;

    public FragmentPersonalStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentPersonalStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local field ids: title plus the four card bindings, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 5,
                (NestedScrollView) bindings[7], (PlanDetailsBinding) bindings[4], (PlanDetailsBinding) bindings[3],
                (PlanDetailsBinding) bindings[5], (PlanDetailsBinding) bindings[6], (AppCompatTextView) bindings[2]);
        // Registers each included card so its changes reach onFieldChange under ids 1 to 4.
        setContainedBinding(this.statCardOne);
        setContainedBinding(this.statCardTwo);
        setContainedBinding(this.statCardThree);
        setContainedBinding(this.statCardFour);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x40L;
        }
        // Forwards to the included cards, so a full rebind here also rebinds every card.
        statCardTwo.invalidateAll();
        statCardOne.invalidateAll();
        statCardThree.invalidateAll();
        statCardFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

            // Pending work in any included card counts as pending here.
            if (statCardTwo.hasPendingBindings()) {
                return true;
            }
            if (statCardOne.hasPendingBindings()) {
                return true;
            }
            if (statCardThree.hasPendingBindings()) {
                return true;
            }
            if (statCardFour.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void setPersonalStats(@Nullable PersonalStatsViewModel ViewModel) {
        this.personalStats = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes the card stats and the title read again on the next pass.
            mDirtyFlags |= 0x20L;
        }
        // property id of this variable
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each card observes its own LiveData, so it needs the same owner as this binding.
        statCardTwo.setLifecycleOwner(lifecycleOwner);
        statCardOne.setLifecycleOwner(lifecycleOwner);
        statCardThree.setLifecycleOwner(lifecycleOwner);
        statCardFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A card change only marks its bit so that a pass runs. That pass reaches the card
                // through executeBindingsOn at the end of executeBindings.
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeStatCardTwo((PlanDetailsBinding) object, fieldId);
            case 2 :
                return onChangeStatCardOne((PlanDetailsBinding) object, fieldId);
            case 3 :
                return onChangeStatCardThree((PlanDetailsBinding) object, fieldId);
            case 4 :
                return onChangeStatCardFour((PlanDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatCardTwo(PlanDetailsBinding StatCardTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatCardOne(PlanDetailsBinding StatCardOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatCardThree(PlanDetailsBinding StatCardThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatCardFour(PlanDetailsBinding StatCardFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and clears them together under the lock, so a change during the pass
            // marks the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelTitle = null;
        PersonalStatsViewModel.FeatureStats viewModelAntivirusStats = null;
        PersonalStatsViewModel.FeatureStats viewModelNetworkStats = null;
        PersonalStatsViewModel.FeatureStats viewModelBrowsingStats = null;
        PersonalStatsViewModel.FeatureStats viewModelAccountsStats = null;
        String viewModelTitleGetValue = null;
        PersonalStatsViewModel viewModel = personalStats;

        // 0x61 covers the title LiveData, viewModel and rebind-all. A title change alone does not
        // touch the cards.
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        // These stats are plain fields, not observed. Replacing them on the view model shows up
        // only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.accountsStats
                    viewModelAccountsStats = viewModel.getAccountsStats();
                    // read viewModel.antivirusStats
                    viewModelAntivirusStats = viewModel.getAntivirusStatistics();
                    // read viewModel.browsingStats
                    viewModelBrowsingStats = viewModel.getBrowsingStats();
                    // read viewModel.networkStats
                    viewModelNetworkStats = viewModel.getNetworkStats();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The order is fixed: card one shows antivirus, two accounts, three browsing, and four
            // network. A null view model passes null to every card.
            this.statCardOne.setFeatureStats(viewModelAntivirusStats);
            this.statCardTwo.setFeatureStats(viewModelAccountsStats);
            this.statCardThree.setFeatureStats(viewModelBrowsingStats);
            this.statCardFour.setFeatureStats(viewModelNetworkStats);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        // Runs after the stats are handed over, so each card binds the new stats in this same
        // pass.
        executeBindingsOn(statCardTwo);
        executeBindingsOn(statCardOne);
        executeBindingsOn(statCardThree);
        executeBindingsOn(statCardFour);
    }

    public static FragmentPersonalStatsBinding bind(View view) {
        return (FragmentPersonalStatsBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_personal_stats);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setPersonalStats((PersonalStatsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
