/*
 * Holds a layout's WebView and a FrameLayout kept as progressContainer, stored from the wvContent
 * and progressLayout arguments. It declares no bindable variables, so page loading and progress
 * display are handled by callers.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding2 extends ViewDataBinding {

    public static final int NO_ID = 0;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final WebView webView;

    public WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                           FrameLayout progressLayout, WebView wvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressContainer = progressLayout;
        this.webView = wvContent;
    }
}
