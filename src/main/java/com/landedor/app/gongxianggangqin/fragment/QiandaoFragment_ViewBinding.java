/*
 * Wires QiandaoFragment's message text and confirm button from its inflated view. Both lookups are
 * required and type-checked, and the button gets a debouncing listener. unbind nulls both fields,
 * removes that listener and clears target.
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
 * Binds QiandaoFragment's message and confirm button; the button's click goes to the no-argument
 * onViewClicked(). unbind may be called only once.
 */
public class QiandaoFragment_ViewBinding implements Unbinder {
  private QiandaoFragment target;

  private View confirmBtClickView;

  @UiThread
  public QiandaoFragment_ViewBinding(final QiandaoFragment target, View source) {
    this.target = target;

    View view;
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmBt, "field 'confirmBt' and method 'onViewClicked'");
    target.confirmBt = Utils.castView(view, R.id.confirmBt, "field 'confirmBt'", Button.class);
    // Kept so unbind can remove the listener, which holds the fragment.
    confirmBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view v is dropped, since the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QiandaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.confirmBt = null;

    // After this the button no longer calls into the fragment.
    confirmBtClickView.setOnClickListener(null);
    confirmBtClickView = null;
  }
}
