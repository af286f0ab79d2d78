/*
 * Fills HomeFragment's seven view fields from its inflated layout and empties them again on
 * unbind. Each lookup is required and type-checked. A layout without one of these ids, or with a
 * different view class under one, therefore fails at bind time rather than later in the fragment.
 * With no listeners set, unbind has nothing to remove; it only nulls the fields after its
 * once-only check.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.others.VpSwipeRefreshLayout;

/**
 * Binds HomeFragment's list, header views and refresh layout. No click is bound here: the
 * fragment sets the header listeners in code.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.leftBt = Utils.findRequiredViewAsType(source, R.id.leftBt, "field 'leftBt'", Button.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.rightBt = Utils.findRequiredViewAsType(source, R.id.rightBt, "field 'rightBt'", Button.class);
    target.headerSearch = Utils.findRequiredViewAsType(source, R.id.headerSearch, "field 'headerSearch'", EditText.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    // The layout must use the app's VpSwipeRefreshLayout here; any other class under this id fails
    // the type check.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.recycler = null;
    target.leftBt = null;
    target.headerTitle = null;
    target.rightBt = null;
    target.headerSearch = null;
    target.empty = null;
    target.swipeLayout = null;
  }
}
