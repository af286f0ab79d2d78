/*
 * Copies the balance text and the two button views of JifenActivity's list header into a
 * JFHeader's fields, found by id under the header view, and unbind clears them. The buttons get no
 * listeners here, because JifenActivity's adapter attaches them when it binds the header. unbind
 * throws if it runs twice.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class JifenActivity$JFHeader_ViewBinding implements Unbinder {
  private JifenActivity.JFHeader target;

  @UiThread
  public JifenActivity$JFHeader_ViewBinding(JifenActivity.JFHeader target, View source) {
    this.target = target;

    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.jfdhBt = Utils.findRequiredViewAsType(source, R.id.jfdhBt, "field 'jfdhBt'", TextView.class);
    target.jfcjBt = Utils.findRequiredViewAsType(source, R.id.jfcjBt, "field 'jfcjBt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JifenActivity.JFHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num = null;
    target.jfdhBt = null;
    target.jfcjBt = null;
  }
}
