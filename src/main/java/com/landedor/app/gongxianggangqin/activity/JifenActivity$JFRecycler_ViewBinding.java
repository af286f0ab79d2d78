/*
 * Copies the name, time and num text views of one row in JifenActivity's point list into a
 * JFRecycler's fields, found by id under the row view, and unbind clears them. Each lookup throws
 * if its id is missing or has another type, and calling unbind a second time also throws.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class JifenActivity$JFRecycler_ViewBinding implements Unbinder {
  private JifenActivity.JFRecycler target;

  @UiThread
  public JifenActivity$JFRecycler_ViewBinding(JifenActivity.JFRecycler target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JifenActivity.JFRecycler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.num = null;
  }
}
