/*
 * Connects ChongzhiActivity's view fields to the views in its layout and routes clicks on four of
 * them to onViewClicked. The constructor looks up each id under the source view. The library's
 * lookup helpers fail if a required view is missing or of the wrong type. The four clickable views
 * are kept so that unbind can detach their listeners. unbind clears every bound field on the
 * activity and works only once.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class ChongzhiActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ChongzhiActivity target;

  /**
   * The clickable views are kept here because unbind nulls the activity's fields before it removes
   * these listeners.
   */
  private View leftBtView;
  private View chongzhifangshiView;
  private View quanbutixianView;
  private View confirmBtView;

  @UiThread
  public ChongzhiActivity_ViewBinding(ChongzhiActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // matched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongzhiActivity_ViewBinding(final ChongzhiActivity target, View source) {
    this.target = target;

    View view;
    target.headerSearch = Utils.findRequiredViewAsType(source, R.id.headerSearch, "field 'headerSearch'", EditText.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.rightBt = Utils.findRequiredViewAsType(source, R.id.rightBt, "field 'rightBt'", Button.class);
    // One lookup serves both the field and the click listener, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.leftBt, "field 'leftBt' and method 'onViewClicked'");
    target.leftBt = Utils.castView(view, R.id.leftBt, "field 'leftBt'", Button.class);
    leftBtView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    // Same pattern for the channel selector. onViewClicked tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.chongzhifangshi, "field 'chongzhifangshi' and method 'onViewClicked'");
    target.chongzhifangshi = Utils.castView(view, R.id.chongzhifangshi, "field 'chongzhifangshi'", TextView.class);
    chongzhifangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    // Same pattern for the withdraw-all shortcut.
    view = Utils.findRequiredView(source, R.id.quanbutixian, "field 'quanbutixian' and method 'onViewClicked'");
    target.quanbutixian = Utils.castView(view, R.id.quanbutixian, "field 'quanbutixian'", TextView.class);
    quanbutixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", RelativeLayout.class);
    target.aliAccount = Utils.findRequiredViewAsType(source, R.id.aliAccount, "field 'aliAccount'", EditText.class);
    target.ketixian = Utils.findRequiredViewAsType(source, R.id.ketixian, "field 'ketixian'", TextView.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
    // Same pattern for the confirm button, the last of the four clickable views.
    view = Utils.findRequiredView(source, R.id.confirmBt, "field 'confirmBt' and method 'onViewClicked'");
    target.confirmBt = Utils.castView(view, R.id.confirmBt, "field 'confirmBt'", Button.class);
    confirmBtView = view;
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
    ChongzhiActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.headerSearch = null;
    target.headerTitle = null;
    target.rightBt = null;
    target.leftBt = null;
    target.title1 = null;
    target.avatar = null;
    target.chongzhifangshi = null;
    target.title2 = null;
    target.sign = null;
    target.amount = null;
    target.quanbutixian = null;
    target.layout3 = null;
    target.aliAccount = null;
    target.ketixian = null;
    target.layout4 = null;
    target.confirmBt = null;

    // Removing the listeners drops the views' references to the listeners, each of which captures
    // target.
    leftBtView.setOnClickListener(null);
    leftBtView = null;
    chongzhifangshiView.setOnClickListener(null);
    chongzhifangshiView = null;
    quanbutixianView.setOnClickListener(null);
    quanbutixianView = null;
    confirmBtView.setOnClickListener(null);
    confirmBtView = null;
  }
}
