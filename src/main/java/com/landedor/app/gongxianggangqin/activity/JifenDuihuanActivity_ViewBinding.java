/*
 * Fills JifenDuihuanActivity's header, myJifen and recycler fields from a root view, sends leftBt
 * clicks to onViewClicked, which finishes the activity, and in unbind clears those fields and the
 * listener, once only.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class JifenDuihuanActivity_ViewBinding implements Unbinder {
  private JifenDuihuanActivity target;

  /**
   * Keeps the leftBt view so unbind can remove its listener after target is gone.
   */
  private View view2131230890;

  @UiThread
  public JifenDuihuanActivity_ViewBinding(JifenDuihuanActivity target) {
    // Searches the window's decor view, which ButterKnife.bind(activity) uses after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JifenDuihuanActivity_ViewBinding(final JifenDuihuanActivity target, View source) {
    this.target = target;

    View view;
    target.headerSearch = Utils.findRequiredViewAsType(source, R.id.headerSearch, "field 'headerSearch'", EditText.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.rightBt = Utils.findRequiredViewAsType(source, R.id.rightBt, "field 'rightBt'", Button.class);
    view = Utils.findRequiredView(source, R.id.leftBt, "field 'leftBt' and method 'onViewClicked'");
    target.leftBt = Utils.castView(view, R.id.leftBt, "field 'leftBt'", Button.class);
    view2131230890 = view;
    // The debouncing listener drops repeat clicks arriving in quick succession, so one double tap
    // does not ask the activity to finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // myJifen is required here, so a layout lacking that id fails at bind instead of later in
    // onNext.
    target.myJifen = Utils.findRequiredViewAsType(source, R.id.myJifen, "field 'myJifen'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JifenDuihuanActivity target = this.target;
    // Repeated unbind throws because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerSearch = null;
    target.headerTitle = null;
    target.rightBt = null;
    target.leftBt = null;
    target.myJifen = null;
    target.recycler = null;

    view2131230890.setOnClickListener(null);
    view2131230890 = null;
  }
}
