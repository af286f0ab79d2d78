/*
 * Binds YouhuiquanFragment's recycler and empty views when ButterKnife.bind is called in
 * onCreateView. It sets no listeners. unbind(), called from onDestroyView, nulls both fields once
 * and throws on a second call.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class YouhuiquanFragment_ViewBinding implements Unbinder {
  private YouhuiquanFragment target;

  @UiThread
  public YouhuiquanFragment_ViewBinding(YouhuiquanFragment target, View source) {
    this.target = target;

    // Both ids are required, so if either is missing from fragment_youhuiquan, onCreateView
    // throws.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouhuiquanFragment target = this.target;
    // A null target shows the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.empty = null;
  }
}
