/*
 * Abstract ViewDataBinding base for a scan layout that exposes the action button and the input
 * field as public final views.
 */
package app.databinding;

import android.view.View;

public abstract class ScanBaseBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final androidx.appcompat.widget.AppCompatEditText inputText;
    public java.lang.String messageText;

    /**
     * Passes the binding component, the root and the local field count to ViewDataBinding, and
     * keeps actionButton and inputText from the views it receives.
     */
    public ScanBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView textView6, androidx.appcompat.widget.AppCompatButton actionButton, androidx.appcompat.widget.AppCompatEditText inputText, androidx.appcompat.widget.AppCompatTextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.inputText = inputText;
    }
    public static final int NO_FLAGS = 0;
}
