package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import spyware.scan.DetailViewModel;

/**
 * Base for a loading-state layout bound to a DetailViewModel. It keeps all ten views it receives.
 */
public abstract class LoadingStateBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    protected DetailViewModel viewModel;

    public final AppCompatTextView tvAlertTitle;

    public final AppCompatTextView tvAlertMessage;

    public final AppCompatTextView tvDescription;

    public final AppCompatButton al_btn_continue;

    public final LinearLayout al_main_container;

    public final LinearLayoutCompat al_mg_header;

    public final LottieAnimationView spinner;

    public final LottieAnimationView cancelSpinner;

    public final LottieAnimationView doneSpinner;

    public final ConstraintLayout container;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The three Lottie views arrive by position: the first becomes spinner, the second
     * cancelSpinner and the third doneSpinner. Their order must match the layout's views.
     */
    public LoadingStateBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatButton button, LinearLayout linearLayout, LinearLayoutCompat linearLayoutCompat, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, LottieAnimationView lottieAnimationView3, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.tvAlertTitle = appCompatTextView;
        this.tvAlertMessage = appCompatTextView2;
        this.tvDescription = appCompatTextView3;
        this.al_btn_continue = button;
        this.al_main_container = linearLayout;
        this.al_mg_header = linearLayoutCompat;
        this.spinner = lottieAnimationView;
        this.cancelSpinner = lottieAnimationView2;
        this.doneSpinner = lottieAnimationView3;
        this.container = constraintLayout;
    }

    public DetailViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(DetailViewModel detailViewModel);

    public static LoadingStateBinding bind(View view) {
        return (LoadingStateBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_spyware_scan_process);
    }
}
