package co.peldator.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.peldator.android.R;

/**
 * View binding of fragment_device_limit_reached: its two buttons.
 */
public final class FragmentDeviceLimitReachedBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton btnGoAccount;
    public final AppCompatButton btnMore;

    private FragmentDeviceLimitReachedBinding(ConstraintLayout rootView, AppCompatButton btnGoAccount, AppCompatButton btnMore) {
        this.rootView = rootView;
        this.btnGoAccount = btnGoAccount;
        this.btnMore = btnMore;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentDeviceLimitReachedBinding bind(View view) {
        return new FragmentDeviceLimitReachedBinding((ConstraintLayout) view, view.findViewById(R.id.btnGoAccount), view.findViewById(R.id.btnMore));
    }
}
