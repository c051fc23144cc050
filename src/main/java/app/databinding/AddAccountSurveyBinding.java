package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.peldator.android.ui.dashboard.identity.inst.AddAccountSurveyFragment;

/**
 * Binding for a survey answer row. Subclasses must store the item in survey, mark it dirty and
 * request a rebind in setSurvey, or the row keeps showing old data.
 */
public abstract class AddAccountSurveyBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final ImageView icon;
    public final ImageView avatar;
    public final TextView title;
    protected AddAccountSurveyFragment.AccountItemUiData survey;

    public AddAccountSurveyBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon,
            ImageView avatar, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.avatar = avatar;
        this.title = title;
    }

    public AddAccountSurveyFragment.AccountItemUiData getSurvey() {
        return survey;
    }

    public abstract void setSurvey(AddAccountSurveyFragment.AccountItemUiData item);

    public static AddAccountSurveyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_add_account_survey, root, attachToRoot, null);
    }
}
