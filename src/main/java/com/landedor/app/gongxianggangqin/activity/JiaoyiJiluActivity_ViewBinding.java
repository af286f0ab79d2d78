/*
 * Puts JiaoyiJiluActivity's header, list and empty-image views into its fields and routes taps on
 * leftBt to onViewClicked, which closes the screen. Views are found by id under the root view and
 * stored directly on the activity. view7f0800aa keeps the leftBt view so that unbind can remove
 * its listener. unbind nulls every bound field and may run only once.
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

public class JiaoyiJiluActivity_ViewBinding implements Unbinder {
  private JiaoyiJiluActivity target;

  private View view7f0800aa;

  @UiThread
  public JiaoyiJiluActivity_ViewBinding(JiaoyiJiluActivity target) {
    // An activity alone is searched from its window's decor view, which contains the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaoyiJiluActivity_ViewBinding(final JiaoyiJiluActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at once, with the quoted field name in the
    // message.
    target.headerSearch = Utils.findRequiredViewAsType(source, R.id.headerSearch, "field 'headerSearch'", EditText.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.rightBt = Utils.findRequiredViewAsType(source, R.id.rightBt, "field 'rightBt'", Button.class);
    view = Utils.findRequiredView(source, R.id.leftBt, "field 'leftBt' and method 'onViewClicked'");
    target.leftBt = Utils.castView(view, R.id.leftBt, "field 'leftBt'", Button.class);
    view7f0800aa = view;
    // The debouncing wrapper drops clicks that come in before the main thread has finished
    // handling the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaoyiJiluActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerSearch = null;
    target.headerTitle = null;
    target.rightBt = null;
    target.leftBt = null;
    target.recycler = null;
    target.empty = null;

    // Clearing the listener breaks the button's link to the activity held by the anonymous class.
    view7f0800aa.setOnClickListener(null);
    view7f0800aa = null;
  }
}
