/*
 * Binds the views of a ShoppingFragment layout into the fragment's fields and sends taps on its
 * two buttons to the fragment's onViewClicked. The constructor runs on the UI thread after the
 * layout is inflated. It looks up each id under source and throws if a view is missing or has the
 * wrong type. unbind() undoes this work once: it nulls every bound field and detaches both click
 * listeners, and a second call throws.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  /**
   * Kept so unbind() can detach the listener set below, because by then the fragment's own button
   * field has already been nulled.
   */
  private View bianjiBtClickView;

  private View buyBtClickView;

  @UiThread
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing id reports
    // what needed it.
    view = Utils.findRequiredView(source, R.id.bianjiBt, "field 'bianjiBt' and method 'onViewClicked'");
    target.bianjiBt = Utils.castView(view, R.id.bianjiBt, "field 'bianjiBt'", Button.class);
    bianjiBtClickView = view;
    // DebouncingOnClickListener swallows rapid repeated taps. Both buttons call the same target
    // method and pass the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views only fill fields and get no listener.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.yixuan = Utils.findRequiredViewAsType(source, R.id.yixuan, "field 'yixuan'", TextView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyBt, "field 'buyBt' and method 'onViewClicked'");
    target.buyBt = Utils.castView(view, R.id.buyBt, "field 'buyBt'", Button.class);
    buyBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bianjiBt = null;
    target.header = null;
    target.swipeLayout = null;
    target.recycler = null;
    target.yixuan = null;
    target.jiage = null;
    target.buyBt = null;
    target.bottomLayout = null;
    target.empty = null;

    // Listeners are removed through the saved views, since the matching fragment fields were
    // nulled above.
    bianjiBtClickView.setOnClickListener(null);
    bianjiBtClickView = null;
    buyBtClickView.setOnClickListener(null);
    buyBtClickView = null;
  }
}
