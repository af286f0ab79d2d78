/*
 * Looks up the grid cell's title, image and layout views in an item view, stores them in a
 * MeFragment.MeHolder, and sets those three fields back to null on unbind. Each lookup fails if
 * its id is missing from the view or holds another view type.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class MeFragment$MeHolder_ViewBinding implements Unbinder {
  private MeFragment.MeHolder target;

  @UiThread
  public MeFragment$MeHolder_ViewBinding(MeFragment.MeHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment.MeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.title = null;
    target.image = null;
    target.layout = null;
  }
}
