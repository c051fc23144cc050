package co.peldator.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import co.peldator.android.R;

/**
 * View binding of fragment_signup_start: the animation, the question and EULA texts and the two
 * buttons that appear as the animation runs.
 */
public final class FragmentSignupStartBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LottieAnimationView animation;
    public final AppCompatTextView startText1;
    public final AppCompatTextView startText2;
    public final AppCompatTextView eulaHeader;
    public final AppCompatTextView eulaText;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnAgree;

    private FragmentSignupStartBinding(ConstraintLayout rootView, LottieAnimationView animation,
            AppCompatTextView startText1, AppCompatTextView startText2, AppCompatTextView eulaHeader,
            AppCompatTextView eulaText, AppCompatButton btnCancel, AppCompatButton btnAgree) {
        this.rootView = rootView;
        this.animation = animation;
        this.startText1 = startText1;
        this.startText2 = startText2;
        this.eulaHeader = eulaHeader;
        this.eulaText = eulaText;
        this.btnCancel = btnCancel;
        this.btnAgree = btnAgree;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSignupStartBinding bind(View view) {
        return new FragmentSignupStartBinding((ConstraintLayout) view, view.findViewById(R.id.animation),
                view.findViewById(R.id.startText1), view.findViewById(R.id.startText2),
                view.findViewById(R.id.eulaHeader), view.findViewById(R.id.eulaText),
                view.findViewById(R.id.btnCancel), view.findViewById(R.id.btnAgree));
    }
}
