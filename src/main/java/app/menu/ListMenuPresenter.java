/*
 * Serves as the abstract base for presenters that show a MenuBuilder as a popup list. Static
 * helpers report whether any visible item has an icon and measure the widest item view up to a
 * cap, for sizing the popup. List clicks are routed back to the menu through its adapter, and
 * subclasses supply anchoring, offsets, width and dismissal.
 */
package app.menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

public abstract class ListMenuPresenter implements ShowableMenu, MenuPresenter, AdapterView.OnItemClickListener {
    public Rect bounds;

    /**
     * Stops at the first visible item with an icon; hidden items with icons don't count, and an
     * empty menu gives false.
     */
    public static boolean hasIconItems(MenuBuilder menu) {
        int i = menu.size();
        for (int i2 = 0; i2 < i; i2++) {
            MenuItem item = menu.getItem(i2);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the widest unconstrained item width, capped at i; the adapter must be a MenuAdapter
     * or the cast throws ClassCastException. Example: widths 120, 300, 200 with i 280 return 280
     * at the second item, with i 500 they return 300, and an empty adapter gives 0.
     */
    public static int measureContentWidth(ListAdapter listAdapter, ViewGroup viewGroup, Context context, int i) {
        // Mode 0 is UNSPECIFIED, so each item is measured at its natural size in both directions.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        MenuAdapter menuAdapter = (MenuAdapter) listAdapter;
        int count = menuAdapter.getCount();
        FrameLayout frameLayout = null;
        View view = null;
        int i2 = 0;
        int i3 = 0;
        for (int i4 = 0; i4 < count; i4++) {
            int itemViewType = menuAdapter.getItemViewType(i4);
            // A view is only reused as convertView for items of the same view type; on a type
            // change it is dropped so the adapter builds a fresh one.
            if (itemViewType != i3) {
                view = null;
                i3 = itemViewType;
            }
            // The FrameLayout is created once and only serves as the parent passed to getView.
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            view = menuAdapter.getView(i4, view, frameLayout);
            view.measure(makeMeasureSpec, makeMeasureSpec2);
            int measuredWidth = view.getMeasuredWidth();
            if (measuredWidth >= i) {
                return i;
            }
            if (measuredWidth > i2) {
                i2 = measuredWidth;
            }
        }
        return i2;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
    }

    @Override
    public boolean i(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean j(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        MenuAdapter menuAdapter;
        ListAdapter adapter = (ListAdapter) adapterView.getAdapter();
        // Header-wrapped lists hold the MenuAdapter inside, but the item itself is still read from
        // the outer adapter at position i.
        if (adapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
            menuAdapter = (MenuAdapter) headerViewListAdapter.getWrappedAdapter();
        } else {
            menuAdapter = (MenuAdapter) adapter;
        }
        // Passes 4 as the flag when this presenter is a CascadingMenuPopup and 0 otherwise.
        menuAdapter.a.performItemAction((MenuItem) adapter.getItem(i), this, this instanceof CascadingMenuPopup ? 4 : 0);
    }

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean z);

    public abstract void setHorizontalOffset(int i);

    public abstract void setMenu(MenuBuilder menu);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setOverflowOnly(boolean z);

    public abstract void setVerticalOffset(int i);

    public abstract void setWidth(int i);
}
