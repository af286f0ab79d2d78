/*
 * Fills JifenActivity's header, button and recycler fields from a root view and routes leftBt
 * clicks to onViewClicked; unbind clears those fields and the listener and may run only once.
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

public class JifenActivity_ViewBinding implements Unbinder {
  private JifenActivity target;

  private View view2131230890;

  @UiThread
  public JifenActivity_ViewBinding(JifenActivity target) {
    // Defaults the root to the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JifenActivity_ViewBinding(final JifenActivity target, View source) {
    this.target = target;

    View view;
    target.headerSearch = Utils.findRequiredViewAsType(source, R.id.headerSearch, "field 'headerSearch'", EditText.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.rightBt = Utils.findRequiredViewAsType(source, R.id.rightBt, "field 'rightBt'", Button.class);
    // Found once as a plain View so the same instance fills leftBt and receives the listener; the
    // quoted text appears in the error thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.leftBt, "field 'leftBt' and method 'onViewClicked'");
    target.leftBt = Utils.castView(view, R.id.leftBt, "field 'leftBt'", Button.class);
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JifenActivity target = this.target;
    // A second call throws, since the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerSearch = null;
    target.headerTitle = null;
    target.rightBt = null;
    target.leftBt = null;
    target.recycler = null;

    // Detaches the listener, whose closure holds target.
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
  }
}
