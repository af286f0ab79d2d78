/*
 * Fills the view fields of a HomeHeader from its inflated header layout and clears them again. The
 * constructor runs when HomeHeader's constructor calls ButterKnife.bind. It looks up each id under
 * source and casts the view to the field's type. Later, unbind nulls the same fields so the holder
 * no longer holds the views. The two steps share only the target reference, and unbind clears that
 * reference before anything else.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.others.BannerView;

public class HomeFragment$HomeHeader_ViewBinding implements Unbinder {
  private HomeFragment.HomeHeader target;

  @UiThread
  public HomeFragment$HomeHeader_ViewBinding(HomeFragment.HomeHeader target, View source) {
    // Kept so unbind knows which holder to clear; null afterwards marks the binding as spent.
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, and the quoted
    // field name goes into that message, so a layout change fails at bind time instead of leaving
    // a null field to trip over later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerView.class);
    target.zuyinian = Utils.findRequiredViewAsType(source, R.id.zuyinian, "field 'zuyinian'", ImageView.class);
    target.zuliangnian = Utils.findRequiredViewAsType(source, R.id.zuliangnian, "field 'zuliangnian'", ImageView.class);
    target.maigangqin = Utils.findRequiredViewAsType(source, R.id.maigangqin, "field 'maigangqin'", ImageView.class);
    target.quanbu = Utils.findRequiredViewAsType(source, R.id.quanbu, "field 'quanbu'", ImageView.class);
    target.btLayout = Utils.findRequiredViewAsType(source, R.id.btLayout, "field 'btLayout'", LinearLayout.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", TextView.class);
    target.ptBt = Utils.findRequiredViewAsType(source, R.id.ptBt, "field 'ptBt'", TextView.class);
    target.ptLayout = Utils.findRequiredViewAsType(source, R.id.ptLayout, "field 'ptLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.HomeHeader target = this.target;
    // A second unbind call lands here, because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.zuyinian = null;
    target.zuliangnian = null;
    target.maigangqin = null;
    target.quanbu = null;
    target.btLayout = null;
    target.divider = null;
    target.ptBt = null;
    target.ptLayout = null;
  }
}
