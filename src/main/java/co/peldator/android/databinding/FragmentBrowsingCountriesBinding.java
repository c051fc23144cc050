package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import app.databinding.SearchListBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.RecyclerView;

import app.browsing.BrowsingViewModel;
import app.deferred.IndexedClickListener;

/**
 * Binds a BrowsingViewModel's searchQuery two ways to the search input. It also shows a clear
 * button that calls clearQuery.
 */
public class FragmentBrowsingCountriesBinding extends SearchListBinding implements IndexedClickListener.IndexedClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Writes the typed text back into the search query
    public InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Text typed into the input is pushed to searchQuery. Nothing is written when search
            // or searchQuery is null.
            String searchInputandroidText = TextViewBindingAdapter.getTextString(FragmentBrowsingCountriesBinding.this.searchInput);
            BrowsingViewModel search = FragmentBrowsingCountriesBinding.this.search;
            if (search != null) {
                androidx.databinding.ObservableField<String> searchSearchQuery = search.searchQuery;
                if (searchSearchQuery != null) {
                    searchSearchQuery.set(searchInputandroidText);
                }
            }
        }
    };
    public long mDirtyFlags = -1L;
    public final AppCompatImageView mboundView2;
    public final View.OnClickListener mCallback8;

    static {
        sViewsWithIds.put(co.peldator.android.R.id.txt_header, 3);
        sViewsWithIds.put(co.peldator.android.R.id.rv_countries, 4);
    }

    public FragmentBrowsingCountriesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentBrowsingCountriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: 0 is searchQuery, matching updateRegistration(0, ...) and
        // onFieldChange.
        super(bindingComponent, root, 1
                , (AppCompatEditText) bindings[1]
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        this.searchInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        this.mCallback8 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full rebind bit, 0x1 is searchQuery and 0x2 is search. The mask 0x7
            // covers all three.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchSearchQuery((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchSearchQuery(androidx.databinding.ObservableField searchSearchQuery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSearch(BrowsingViewModel search) {
        this.search = search;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public final void onIndexedClick(int id, View v) {
        BrowsingViewModel search = this.search;
        if (search != null) {
            // The id is not checked because only one callback is registered.
            search.clearSearchQuery();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BrowsingViewModel search = this.search;
        long queryDirty = dirtyFlags & 0x7L;
        int clearButtonVisibility = 0;
        String searchSearchQueryGet;
        if (queryDirty != 0L) {
            androidx.databinding.ObservableField searchSearchQuery;
            if (search != null) {
                searchSearchQuery = search.searchQuery;
            } else {
                searchSearchQuery = null;
            }
            updateRegistration(0, searchSearchQuery);
            if (searchSearchQuery != null) {
                searchSearchQueryGet = (String) searchSearchQuery.get();
            } else {
                searchSearchQueryGet = null;
            }
            // A null query counts as empty. Null or "" hides the clear button (8, GONE), while "a"
            // shows it.
            boolean queryEmpty = (searchSearchQueryGet != null ? searchSearchQueryGet.length() : 0) == 0;
            if (queryDirty != 0L) {
                dirtyFlags |= queryEmpty ? 16L : 8L;
            }
            if (queryEmpty) {
                clearButtonVisibility = 8;
            }
        } else {
            searchSearchQueryGet = null;
        }
        if ((0x7L & dirtyFlags) != 0L) {
            // After each keystroke, the same text comes back here through the inverse listener and
            // searchQuery.
            TextViewBindingAdapter.setText(this.searchInput, searchSearchQueryGet);
            this.mboundView2.setVisibility(clearButtonVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The watcher and the click listener are attached only on a full rebind, not on every
            // query change.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback8);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setSearch((BrowsingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentBrowsingCountriesBinding bind(View view) {
        return (FragmentBrowsingCountriesBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_browsing_countries);
    }
}
