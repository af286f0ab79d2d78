/*
 * Binds the eleven views of one PtRecycler row, the row type HomeAdapter fills from getData2, and
 * releases them in unbind. The constructor runs once per holder via ButterKnife.bind. After that,
 * onBindViewHolder writes into these fields every time the holder is reused, so all of them must
 * be set before the first bind.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class HomeFragment$PtRecycler_ViewBinding implements Unbinder {
  private HomeFragment.PtRecycler target;

  @UiThread
  public HomeFragment$PtRecycler_ViewBinding(HomeFragment.PtRecycler target, View source) {
    this.target = target;

    target.divider4 = Utils.findRequiredViewAsType(source, R.id.divider4, "field 'divider4'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image_jb = Utils.findRequiredViewAsType(source, R.id.image_jb, "field 'image_jb'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.sign1 = Utils.findRequiredViewAsType(source, R.id.sign1, "field 'sign1'", TextView.class);
    target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
    target.yuanjia1 = Utils.findRequiredViewAsType(source, R.id.yuanjia1, "field 'yuanjia1'", TextView.class);
    // left1 must be a ProgressBar in the layout, because HomeAdapter sets its progress from the
    // share of places taken; any other class under this id throws here.
    target.left1 = Utils.findRequiredViewAsType(source, R.id.left1, "field 'left1'", ProgressBar.class);
    target.tf1 = Utils.findRequiredViewAsType(source, R.id.tf1, "field 'tf1'", TextView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.pt1 = Utils.findRequiredViewAsType(source, R.id.pt1, "field 'pt1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.PtRecycler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeat call into the exception above, so each binding can be
    // released once only.
    this.target = null;

    target.divider4 = null;
    target.image1 = null;
    target.image_jb = null;
    target.title1 = null;
    target.sign1 = null;
    target.price1 = null;
    target.yuanjia1 = null;
    target.left1 = null;
    target.tf1 = null;
    target.time1 = null;
    target.pt1 = null;
  }
}
