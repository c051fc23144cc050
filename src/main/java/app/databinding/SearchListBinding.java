package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.browsing.BrowsingViewModel;

/**
 * Binding for the search screen. setSearch must store the view model in search and request a
 * rebind.
 */
public abstract class SearchListBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final AppCompatEditText searchInput;
    public final RecyclerView resultList;
    protected BrowsingViewModel search;

    public SearchListBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatEditText searchInput, RecyclerView resultList, AppCompatTextView searchResultSummary) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.resultList = resultList;
    }

    public BrowsingViewModel getSearch() {
        return search;
    }

    public abstract void setSearch(BrowsingViewModel item);
}
