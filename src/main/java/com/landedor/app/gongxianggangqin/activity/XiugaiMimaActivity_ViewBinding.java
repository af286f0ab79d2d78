/*
 * Connects XiugaiMimaActivity's fields to views under a root view and sends clicks on getCode,
 * rtBt and enter to its onViewClicked through debouncing listeners. Those three views are also
 * kept in the view fields so unbind can remove their listeners after clearing the activity's
 * references.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class XiugaiMimaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and its null check there makes a second unbind throw.
   */
  private XiugaiMimaActivity target;

  private View view2131230851;

  private View view2131230971;

  private View view2131230837;

  @UiThread
  public XiugaiMimaActivity_ViewBinding(XiugaiMimaActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiugaiMimaActivity_ViewBinding(final XiugaiMimaActivity target, View source) {
    this.target = target;

    View view;
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // findRequiredView throws if the layout lacks the id and castView throws if the view is not a
    // Button, so the layout and the field types must agree.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", Button.class);
    view2131230851 = view;
    // Clicks are wrapped so that a quick repeat click is ignored before onViewClicked sees it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtBt, "field 'rtBt' and method 'onViewClicked'");
    target.rtBt = Utils.castView(view, R.id.rtBt, "field 'rtBt'", Button.class);
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.register1 = Utils.findRequiredViewAsType(source, R.id.register1, "field 'register1'", EditText.class);
    target.register2 = Utils.findRequiredViewAsType(source, R.id.register2, "field 'register2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onViewClicked'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", Button.class);
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four layouts are bound only as fields; onCreate uses them to fade their backgrounds.
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.accountLayout, "field 'accountLayout'", RelativeLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", RelativeLayout.class);
    target.registerLayout1 = Utils.findRequiredViewAsType(source, R.id.registerLayout1, "field 'registerLayout1'", RelativeLayout.class);
    target.registerLayout2 = Utils.findRequiredViewAsType(source, R.id.registerLayout2, "field 'registerLayout2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiugaiMimaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.password = null;
    target.getCode = null;
    target.rtBt = null;
    target.register1 = null;
    target.register2 = null;
    target.enter = null;
    target.accountLayout = null;
    target.passwordLayout = null;
    target.registerLayout1 = null;
    target.registerLayout2 = null;

    // Each anonymous listener captured target, so detaching them releases their hold on the
    // activity.
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
  }
}
