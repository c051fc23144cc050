/*
 * Abstract binding for a scanning screen with a checkbox, an included header binding, a status
 * text, a content layout and a WebView. It is bound to two variables, an InstViewModel and an
 * InstaScanningVm, whose setters a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.inst.InstViewModel;
import co.peldator.android.ui.dashboard.identity.inst.scanning.InstaScanningVm;

public abstract class ScanningBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    protected InstViewModel model;
    protected InstaScanningVm scanState;

    public final AppCompatCheckBox agreeCheckbox;
    /**
     * header is the binding of an included layout rather than a view, so that layout's views are
     * reached through it.
     */
    public final ScanningBinding2 header;
    public final AppCompatTextView statusText;
    public final ConstraintLayout contentLayout;
    public final WebView webView;

    /**
     * statusText is filled from the argument named appCompatImageView. appCompatButton2,
     * appCompatButton, constraintLayout3 and editText are accepted but not kept.
     */
    public ScanningBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox agreeCheckbox, ScanningBinding2 header,
        ConstraintLayout appCompatButton2,
        AppCompatImageView appCompatButton, AppCompatTextView appCompatImageView,
        AppCompatTextView constraintLayout3, AppCompatTextView editText,
        ConstraintLayout contentLayout, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheckbox = agreeCheckbox;
        this.header = header;
        this.statusText = appCompatImageView;
        this.contentLayout = contentLayout;
        this.webView = webView;
    }

    public InstViewModel getModel() {
        return model;
    }

    public abstract void setModel(InstViewModel model);

    /**
     * The two getters return the fields as last stored, null until set; neither triggers a rebind.
     */
    public InstaScanningVm getScanState() {
        return scanState;
    }

    public abstract void setScanState(InstaScanningVm scanState);
}
