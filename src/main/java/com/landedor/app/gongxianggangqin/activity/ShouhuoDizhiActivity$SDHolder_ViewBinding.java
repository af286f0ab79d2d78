/*
 * Fills the six views of an address row holder by looking each id up in the row view, and clears
 * them again on unbind so the holder stops referencing those views. The constructor must run
 * before any holder field is read, and unbind may run only once.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class ShouhuoDizhiActivity$SDHolder_ViewBinding implements Unbinder {
  private ShouhuoDizhiActivity.SDHolder target;

  @UiThread
  public ShouhuoDizhiActivity$SDHolder_ViewBinding(ShouhuoDizhiActivity.SDHolder target, View source) {
    // Kept so unbind can reach the holder; null marks the bindings as already cleared.
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested type,
    // so a layout mismatch fails when the row is bound rather than at first use.
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", Button.class);
    target.deleteBt = Utils.findRequiredViewAsType(source, R.id.deleteBt, "field 'deleteBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouhuoDizhiActivity.SDHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text2 = null;
    target.name = null;
    target.address = null;
    target.tel = null;
    target.edit = null;
    target.deleteBt = null;
  }
}
