/*
 * Fills the eight child-view fields of one coupon row holder, YouhuiquanFragment.YHQHolder. It
 * runs through ButterKnife.bind(this, view) in the holder's constructor, once for each row the
 * adapter creates. No listeners are set here; confirmBt gets its click behaviour from the
 * adapter's onBindViewHolder. unbind() nulls the fields once and throws if called again.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class YouhuiquanFragment$YHQHolder_ViewBinding implements Unbinder {
  private YouhuiquanFragment.YHQHolder target;

  @UiThread
  public YouhuiquanFragment$YHQHolder_ViewBinding(YouhuiquanFragment.YHQHolder target,
      View source) {
    this.target = target;

    // Every id is required, so the row layout fragment_yhq_recycler must contain all eight views,
    // or creating a holder throws.
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", RelativeLayout.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    // confirmBt is bound as a TextView even though the adapter uses it as a button; castView only
    // checks that the view is a TextView.
    target.confirmBt = Utils.findRequiredViewAsType(source, R.id.confirmBt, "field 'confirmBt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouhuiquanFragment.YHQHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.mark = null;
    target.price = null;
    target.condition = null;
    target.name = null;
    target.type = null;
    target.jifen = null;
    target.confirmBt = null;
  }
}
