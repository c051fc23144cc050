/*
 * Binds a list row that shows an avatar, a name and an email to an InstViewModel.ItemModel, and
 * can inflate that row from the item_inst_list layout. Callers create the row through inflate and
 * then hand it its model with setProfile, which subclasses implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.inst.InstViewModel;

public abstract class ProfileBinding extends ViewDataBinding {

    public final AppCompatImageView avatar;
    public final AppCompatTextView emailText;
    public final AppCompatTextView nameText;
    public static final int sIncludeIndex = 0;
    protected InstViewModel.ItemModel profile;

    public ProfileBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);

        this.avatar = appCompatImageView;
        this.emailText = appCompatTextView;
        this.nameText = appCompatTextView2;
    }

    public InstViewModel.ItemModel getProfile() {
        return profile;
    }

    public abstract void setProfile(@Nullable InstViewModel.ItemModel itemModel);

    /**
     * Delegates to ViewDataBinding.inflateInternal with no binding component. When attachToRoot is
     * true the new view is added to root; otherwise root only supplies layout parameters.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_inst_list, root, attachToRoot, null);
    }
}
