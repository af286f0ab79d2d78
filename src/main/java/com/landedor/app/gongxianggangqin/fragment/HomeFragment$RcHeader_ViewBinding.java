/*
 * Binds the two views of the RcHeader row, the full-width row HomeAdapter places just above the
 * grid cells, and releases them in unbind.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class HomeFragment$RcHeader_ViewBinding implements Unbinder {
  private HomeFragment.RcHeader target;

  @UiThread
  public HomeFragment$RcHeader_ViewBinding(HomeFragment.RcHeader target, View source) {
    this.target = target;

    // more carries the click listener set in onBindViewHolder, so this lookup must succeed before
    // that row is first bound.
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.remen = Utils.findRequiredViewAsType(source, R.id.remen, "field 'remen'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.RcHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.remen = null;
  }
}
