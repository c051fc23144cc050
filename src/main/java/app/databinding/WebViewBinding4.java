/*
 * Abstract binding that combines a WebView, a NestedScrollView, header and footer
 * ConstraintLayouts, title and subtitle texts, an icon, and primary and secondary buttons. Its
 * state is an InstViewModel kept in viewState. A concrete subclass stores and applies it through
 * setViewState, and getViewState returns it as is.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.inst.InstViewModel;

public abstract class WebViewBinding4 extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    protected InstViewModel viewState;


    public WebViewBinding4(Object obj, View view, int localFieldCount, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, ImageView imageView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, NestedScrollView nestedScrollView, ImageView imageView2, ImageView imageView3, LottieAnimationView lottieAnimationView, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, WebView webView) {
        super(obj, view, localFieldCount);
        // Title and subtitle come from the first two text view arguments and the buttons follow
        // argument order. The icon is the first ImageView, header and footer are the first and
        // second ConstraintLayout, and webView is the last argument.
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.primaryButton = appCompatButton;
        this.secondaryButton = appCompatButton2;
        this.icon = imageView;
        this.headerLayout = constraintLayout;
        this.footerLayout = constraintLayout2;
        this.scrollView = nestedScrollView;
        this.webView = webView;
    }

    /**
     * These final fields, declared after the constructor, are still set there exactly once per
     * binding.
     */
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final ImageView icon;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final NestedScrollView scrollView;

    public InstViewModel getViewState() {
        return viewState;
    }

    public abstract void setViewState(InstViewModel instViewModel);

    public final WebView webView;
}
