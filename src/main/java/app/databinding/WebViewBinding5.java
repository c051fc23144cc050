package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding5 extends ViewDataBinding
{
  public static final int UNUSED_FLAG = 0;
  public final WebView webView;
  protected Boolean enabledFlag;

  public WebViewBinding5 ( Object obj, View view, int i1,
      WebView webView ) {
    super ( obj, view, i1 );
    this.webView = webView;
  }

  /**
   * Returns null until a setEnabledFlag implementation assigns the boxed field.
   */
  public Boolean getEnabledFlag() {
      return enabledFlag;
  }

  public abstract void setEnabledFlag ( Boolean bln );
}
