/*
 * Connects QianbaoActivity's fields and its single click handler to the views under a root view.
 * The constructor finds nine required views and casts them into the activity's fields. The four
 * clickable buttons (rightBt, leftBt, chongzhiBt and tixianBt) each get a debouncing listener that
 * passes the clicked view to onViewClicked(View), which tells them apart by id. yue, layout1 and
 * divider are only looked up. unbind clears the fields and listeners and may run once.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class QianbaoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null means the bindings are already cleared.
   */
  private QianbaoActivity target;

  /**
   * These four fields hold rightBt, leftBt, chongzhiBt and tixianBt, in declaration order, so
   * unbind can remove their listeners after the activity's fields are nulled.
   */
  private View view2131230967;

  private View view2131230890;

  private View view2131230792;

  private View view2131231057;

  @UiThread
  public QianbaoActivity_ViewBinding(QianbaoActivity target) {
    // Searches the window's decor view, so it needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianbaoActivity_ViewBinding(final QianbaoActivity target, View source) {
    this.target = target;

    View view;
    target.headerSearch = Utils.findRequiredViewAsType(source, R.id.headerSearch, "field 'headerSearch'", EditText.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightBt, "field 'rightBt' and method 'onViewClicked'");
    target.rightBt = Utils.castView(view, R.id.rightBt, "field 'rightBt'", Button.class);
    view2131230967 = view;
    // All four listeners forward the clicked view itself, so onViewClicked's switch on the view id
    // decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftBt, "field 'leftBt' and method 'onViewClicked'");
    target.leftBt = Utils.castView(view, R.id.leftBt, "field 'leftBt'", Button.class);
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler take only the typed required lookup and get no stored reference.
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chongzhiBt, "field 'chongzhiBt' and method 'onViewClicked'");
    target.chongzhiBt = Utils.castView(view, R.id.chongzhiBt, "field 'chongzhiBt'", Button.class);
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixianBt, "field 'tixianBt' and method 'onViewClicked'");
    target.tixianBt = Utils.castView(view, R.id.tixianBt, "field 'tixianBt'", Button.class);
    view2131231057 = view;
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
    QianbaoActivity target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerSearch = null;
    target.headerTitle = null;
    target.rightBt = null;
    target.leftBt = null;
    target.yue = null;
    target.layout1 = null;
    target.divider = null;
    target.chongzhiBt = null;
    target.tixianBt = null;

    // Listeners are detached through the kept references, since the activity's button fields are
    // already null at this point.
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
  }
}
