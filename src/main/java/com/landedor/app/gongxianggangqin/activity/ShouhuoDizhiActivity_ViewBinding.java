/*
 * Connects the address screen's fields to its views and routes back and add button clicks to
 * onViewClicked, then undoes both on unbind. The one-argument constructor uses the window's decor
 * view as the lookup root, so the content view has to be set first, as onCreate does before
 * ButterKnife.bind.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class ShouhuoDizhiActivity_ViewBinding implements Unbinder {
  private ShouhuoDizhiActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after the
   * target's references are cleared.
   */
  private View leftBtView;

  private View addView;

  @UiThread
  public ShouhuoDizhiActivity_ViewBinding(ShouhuoDizhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouhuoDizhiActivity_ViewBinding(final ShouhuoDizhiActivity target, View source) {
    this.target = target;

    target.headerSearch = Utils.findRequiredViewAsType(source, R.id.headerSearch, "field 'headerSearch'", EditText.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.rightBt = Utils.findRequiredViewAsType(source, R.id.rightBt, "field 'rightBt'", Button.class);
    View view;
    // Looked up untyped first so the same view serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.leftBt, "field 'leftBt' and method 'onViewClicked'");
    target.leftBt = Utils.castView(view, R.id.leftBt, "field 'leftBt'", Button.class);
    leftBtView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, then passes the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", Button.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouhuoDizhiActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerSearch = null;
    target.headerTitle = null;
    target.rightBt = null;
    target.leftBt = null;
    target.recycler = null;
    target.empty = null;
    target.add = null;

    // Removing the listeners drops the references from the buttons back to the activity.
    leftBtView.setOnClickListener(null);
    leftBtView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
