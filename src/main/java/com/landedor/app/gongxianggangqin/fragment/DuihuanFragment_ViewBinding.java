/*
 * Holds the view wiring that ButterKnife.bind(this, view) sets up for DuihuanFragment. The
 * constructor fills the fragment's four fields from the inflated view and hangs a debouncing
 * listener on each button. It throws if any id is missing or has the wrong type. unbind undoes
 * this once: it nulls the fields and removes both listeners, and a second call throws.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

/**
 * Binds DuihuanFragment's coupon texts and its two buttons. Both buttons send their clicks to one
 * onViewClicked(v), which branches on v's id.
 */
public class DuihuanFragment_ViewBinding implements Unbinder {
  private DuihuanFragment target;

  private View confirmBtClickView;

  private View cancelBtClickView;

  /**
   * source is the fragment's inflated root, so lookups stay within the dialog's own layout.
   */
  @UiThread
  public DuihuanFragment_ViewBinding(final DuihuanFragment target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmBt, "field 'confirmBt' and method 'onViewClicked'");
    target.confirmBt = Utils.castView(view, R.id.confirmBt, "field 'confirmBt'", Button.class);
    // Stored only so unbind can take the listener off again.
    confirmBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBt, "field 'cancelBt' and method 'onViewClicked'");
    target.cancelBt = Utils.castView(view, R.id.cancelBt, "field 'cancelBt'", Button.class);
    cancelBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DuihuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.name = null;
    target.jifen = null;
    target.confirmBt = null;
    target.cancelBt = null;

    // Removing the listeners drops their hold on the fragment, which they capture through the
    // final constructor parameter.
    confirmBtClickView.setOnClickListener(null);
    confirmBtClickView = null;
    cancelBtClickView.setOnClickListener(null);
    cancelBtClickView = null;
  }
}
