/*
 * Abstract ViewDataBinding base with two constructors. One takes a ViewPager2 with a TabLayout and
 * three TabItems; the other takes done and cancel buttons, two back images and a title text. Both
 * pass only the component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding  {

    public BaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 pager
        , com.google.android.material.tabs.TabItem tabInfo
        , com.google.android.material.tabs.TabLayout tabs
        , com.google.android.material.tabs.TabItem tabChat
        , com.google.android.material.tabs.TabItem tabBreaches
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public BaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnDone
        , androidx.appcompat.widget.AppCompatButton btnCancel
        , androidx.appcompat.widget.AppCompatImageView btnPopBack
        , androidx.appcompat.widget.AppCompatImageView btnPopBackY
        , androidx.appcompat.widget.AppCompatTextView textViewTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
