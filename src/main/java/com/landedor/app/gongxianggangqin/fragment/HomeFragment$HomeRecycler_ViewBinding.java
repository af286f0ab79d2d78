/*
 * Binds the five views of one HomeRecycler grid cell from its layout and releases them in unbind;
 * the constructor runs once per holder, when HomeRecycler's constructor calls ButterKnife.bind.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.others.CornerImageView;

public class HomeFragment$HomeRecycler_ViewBinding implements Unbinder {
  private HomeFragment.HomeRecycler target;

  @UiThread
  public HomeFragment$HomeRecycler_ViewBinding(HomeFragment.HomeRecycler target, View source) {
    this.target = target;

    // gridImage is looked up as CornerImageView, so the cell layout must use that class under this
    // id or the bind throws.
    target.gridImage = Utils.findRequiredViewAsType(source, R.id.gridImage, "field 'gridImage'", CornerImageView.class);
    target.gridTitle = Utils.findRequiredViewAsType(source, R.id.gridTitle, "field 'gridTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.sold = Utils.findRequiredViewAsType(source, R.id.sold, "field 'sold'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.HomeRecycler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any further unbind call fail at the check above
    // instead of nulling the fields a second time.
    this.target = null;

    target.gridImage = null;
    target.gridTitle = null;
    target.price = null;
    target.sold = null;
    target.layout = null;
  }
}
