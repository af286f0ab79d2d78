/*
 * Connects XinjianDizhiActivity's annotated fields to views under a root view and sends clicks on
 * rightBt, leftBt and checkbox to its onViewClicked. The three clickable views are also kept in
 * their own fields so unbind can remove their listeners after nulling the activity's fields.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;
import com.ywp.addresspickerlib.AddressPickerView;

public class XinjianDizhiActivity_ViewBinding implements Unbinder {
  private XinjianDizhiActivity target;

  private View view2131230967;

  private View view2131230890;

  private View view2131230791;

  @UiThread
  public XinjianDizhiActivity_ViewBinding(XinjianDizhiActivity target) {
    // The decor view is the search root, so setContentView must run first, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinjianDizhiActivity_ViewBinding(final XinjianDizhiActivity target, View source) {
    this.target = target;

    View view;
    target.headerSearch = Utils.findRequiredViewAsType(source, R.id.headerSearch, "field 'headerSearch'", EditText.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    // Each required lookup fails with an exception naming the field when the layout lacks the id
    // or the view has another type, so the layout and the annotations must agree.
    view = Utils.findRequiredView(source, R.id.rightBt, "field 'rightBt' and method 'onViewClicked'");
    target.rightBt = Utils.castView(view, R.id.rightBt, "field 'rightBt'", Button.class);
    view2131230967 = view;
    // The debouncing wrapper ignores a click that arrives while a previous debounced click is
    // still being handled, before onViewClicked sees it.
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
    target.edtx1 = Utils.findRequiredViewAsType(source, R.id.edtx1, "field 'edtx1'", EditText.class);
    target.edtx2 = Utils.findRequiredViewAsType(source, R.id.edtx2, "field 'edtx2'", EditText.class);
    target.edtx3 = Utils.findRequiredViewAsType(source, R.id.edtx3, "field 'edtx3'", EditText.class);
    target.edtx4 = Utils.findRequiredViewAsType(source, R.id.edtx4, "field 'edtx4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apvAddress = Utils.findRequiredViewAsType(source, R.id.apvAddress, "field 'apvAddress'", AddressPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinjianDizhiActivity target = this.target;
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerSearch = null;
    target.headerTitle = null;
    target.rightBt = null;
    target.leftBt = null;
    target.edtx1 = null;
    target.edtx2 = null;
    target.edtx3 = null;
    target.edtx4 = null;
    target.checkbox = null;
    target.apvAddress = null;

    // Removing the listeners stops the kept views from calling into the released activity.
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
  }
}
