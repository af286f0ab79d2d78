/*
 * Fills the eight view fields of a JFDHRecycler row holder from its item view, and unbind nulls
 * them again; no listeners are attached here, so clearing fields is all unbinding does.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class JifenDuihuanActivity$JFDHRecycler_ViewBinding implements Unbinder {
  private JifenDuihuanActivity.JFDHRecycler target;

  @UiThread
  public JifenDuihuanActivity$JFDHRecycler_ViewBinding(JifenDuihuanActivity.JFDHRecycler target,
      View source) {
    // Stored so unbind can reach the holder and can detect a repeated call.
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the row layout or
    // the view is of another type.
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", RelativeLayout.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    // confirmBt is bound as a TextView, matching the holder's declared field type.
    target.confirmBt = Utils.findRequiredViewAsType(source, R.id.confirmBt, "field 'confirmBt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JifenDuihuanActivity.JFDHRecycler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so any later unbind throws above.
    this.target = null;

    target.background = null;
    target.mark = null;
    target.price = null;
    target.condition = null;
    target.name = null;
    target.type = null;
    target.jifen = null;
    target.confirmBt = null;
  }
}
