/*
 * Connects YouhuiquanActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each id under a root view and stores the view in the activity's field.
 * A missing view, or one of the wrong type, makes it throw. The three clickable views also get a
 * debouncing listener that forwards to onViewClicked. The binding keeps those three views so that
 * unbind, which may run only once, can remove the listeners and null every field it set.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class YouhuiquanActivity_ViewBinding implements Unbinder {
  private YouhuiquanActivity target;

  private View leftBtClickView;

  private View unusedBtClickView;

  private View usedBtClickView;

  @UiThread
  public YouhuiquanActivity_ViewBinding(YouhuiquanActivity target) {
    // With no root given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouhuiquanActivity_ViewBinding(final YouhuiquanActivity target, View source) {
    this.target = target;

    View view;
    target.headerSearch = Utils.findRequiredViewAsType(source, R.id.headerSearch, "field 'headerSearch'", EditText.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.rightBt = Utils.findRequiredViewAsType(source, R.id.rightBt, "field 'rightBt'", Button.class);
    view = Utils.findRequiredView(source, R.id.leftBt, "field 'leftBt' and method 'onViewClicked'");
    target.leftBt = Utils.castView(view, R.id.leftBt, "field 'leftBt'", Button.class);
    // Kept only so unbind can remove this listener later.
    leftBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unusedBt, "field 'unusedBt' and method 'onViewClicked'");
    target.unusedBt = Utils.castView(view, R.id.unusedBt, "field 'unusedBt'", TextView.class);
    unusedBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usedBt, "field 'usedBt' and method 'onViewClicked'");
    target.usedBt = Utils.castView(view, R.id.usedBt, "field 'usedBt'", TextView.class);
    usedBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouhuiquanActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerSearch = null;
    target.headerTitle = null;
    target.rightBt = null;
    target.leftBt = null;
    target.unusedBt = null;
    target.usedBt = null;

    // The listeners capture the activity through the final constructor parameter, so nulling the
    // field does not free it; only removing the listeners lets the views drop it.
    leftBtClickView.setOnClickListener(null);
    leftBtClickView = null;
    unusedBtClickView.setOnClickListener(null);
    unusedBtClickView = null;
    usedBtClickView.setOnClickListener(null);
    usedBtClickView = null;
  }
}
