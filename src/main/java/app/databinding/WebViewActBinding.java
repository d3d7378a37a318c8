/*
 * Abstract data-binding base for a web-view screen. It keeps a progress bar, a toolbar and a
 * WebView, each stored once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class WebViewActBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  public final WebView webView;

  public WebViewActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, ProgressBar progressBar, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
