/*
 * Binds a layout with a back image, a root constraint layout and a WebView, each stored under its
 * parameter name. There are no variables or inflate method, so loading content into webView is
 * left to the caller.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    public final ImageView btnPopBack;

    public final ConstraintLayout layoutRoot;

    public final WebView webView;


    public WebViewBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView btnPopBack
        , ConstraintLayout layoutRoot
        , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnPopBack = btnPopBack;
        this.layoutRoot = layoutRoot;
        this.webView = webView;
    }
}
