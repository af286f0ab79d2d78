/*
 * Connects PayActivity's annotated fields and click handlers to the views under a root view. The
 * constructor looks up each view as required, casts it and stores it into the activity's field.
 * For the five clickable views it also keeps a private reference and installs a debouncing
 * listener. The listeners on leftBt and the three radio buttons forward the clicked view to
 * onViewClicked(View), while confirmBt forwards to the no-argument overload. unbind reverses all
 * of this exactly once.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private PayActivity target;

  /**
   * These five fields hold confirmBt, wxBt, aliBt, yeBt and leftBt, in declaration order. They let
   * unbind detach the listeners after the activity's own fields have been nulled.
   */
  private View view2131230801;

  private View view2131231087;

  private View view2131230756;

  private View view2131231093;

  private View view2131230890;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root, so the activity must have called
    // setContentView first or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // A required typed lookup throws if the id is missing or has the wrong class. The quoted
    // description only appears in that error message.
    target.headerSearch = Utils.findRequiredViewAsType(source, R.id.headerSearch, "field 'headerSearch'", EditText.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.rightBt = Utils.findRequiredViewAsType(source, R.id.rightBt, "field 'rightBt'", Button.class);
    // Clickable views are first found as a plain View so that one reference can be cast into the
    // field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.leftBt, "field 'leftBt' and method 'onViewClicked'");
    target.leftBt = Utils.castView(view, R.id.leftBt, "field 'leftBt'", Button.class);
    view2131230890 = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, so a double tap
    // does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxBt, "field 'wxBt' and method 'onViewClicked'");
    target.wxBt = Utils.castView(view, R.id.wxBt, "field 'wxBt'", RadioButton.class);
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aliBt, "field 'aliBt' and method 'onViewClicked'");
    target.aliBt = Utils.castView(view, R.id.aliBt, "field 'aliBt'", RadioButton.class);
    view2131230756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yeBt, "field 'yeBt' and method 'onViewClicked'");
    target.yeBt = Utils.castView(view, R.id.yeBt, "field 'yeBt'", RadioButton.class);
    view2131231093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBt, "field 'confirmBt' and method 'onViewClicked'");
    target.confirmBt = Utils.castView(view, R.id.confirmBt, "field 'confirmBt'", Button.class);
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other four listeners, this one calls the overload without a view, matching
        // the signature of the confirm handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws, because the first call nulled target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerSearch = null;
    target.headerTitle = null;
    target.rightBt = null;
    target.leftBt = null;
    target.wxBt = null;
    target.aliBt = null;
    target.yeBt = null;
    target.confirmBt = null;

    // The stored references are used here because target.leftBt and the other fields were set to
    // null just above.
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131230756.setOnClickListener(null);
    view2131230756 = null;
    view2131231093.setOnClickListener(null);
    view2131231093 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
  }
}
