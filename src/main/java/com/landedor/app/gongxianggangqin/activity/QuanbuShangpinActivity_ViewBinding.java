/*
 * Looks up the one view, R.id.webview, in the target's window and stores it in the webview field.
 * unbind nulls that field and the target; calling unbind a second time throws
 * IllegalStateException.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

/**
 * Binds QuanbuShangpinActivity's WebView.
 */
public class QuanbuShangpinActivity_ViewBinding implements Unbinder {
  private QuanbuShangpinActivity target;

  @UiThread
  public QuanbuShangpinActivity_ViewBinding(QuanbuShangpinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanbuShangpinActivity_ViewBinding(QuanbuShangpinActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or the view is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanbuShangpinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
