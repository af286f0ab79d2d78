/*
 * Binds a SideFragment's layout and three text views into its fields, and sends taps on those
 * three texts to the fragment's onViewClicked. All ids are required, so a layout without one of
 * them throws during construction. unbind() reverses the binding once, nulling the fields and
 * detaching the three listeners, and throws if called again.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class SideFragment_ViewBinding implements Unbinder {
  private SideFragment target;

  private View text1ClickView;

  private View text2ClickView;

  private View text3ClickView;

  @UiThread
  public SideFragment_ViewBinding(final SideFragment target, View source) {
    this.target = target;

    View view;
    // layout is bound for field access only and gets no click handling.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1ClickView = view;
    // All three texts share one debounced handler that passes the tapped view, so the fragment
    // tells them apart from its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'onViewClicked'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'onViewClicked'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    text3ClickView = view;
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
    SideFragment target = this.target;
    // A null target means unbind already ran, so a second call throws rather than touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;

    // The saved click views are used here because target.text1 to text3 are already null.
    text1ClickView.setOnClickListener(null);
    text1ClickView = null;
    text2ClickView.setOnClickListener(null);
    text2ClickView = null;
    text3ClickView.setOnClickListener(null);
    text3ClickView = null;
  }
}
