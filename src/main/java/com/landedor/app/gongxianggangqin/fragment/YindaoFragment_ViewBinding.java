/*
 * Binds a YindaoFragment's image and enter views and forwards debounced taps on enter to the
 * fragment. unbind() clears both fields and the listener once, and throws on a second call.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class YindaoFragment_ViewBinding implements Unbinder {
  private YindaoFragment target;

  private View enterClickView;

  @UiThread
  public YindaoFragment_ViewBinding(final YindaoFragment target, View source) {
    this.target = target;

    View view;
    // image is only assigned to the fragment and has no listener.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onViewClicked'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", TextView.class);
    enterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other bindings, this calls the no-argument onViewClicked, so the tapped view
        // is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YindaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.enter = null;

    // enterClickView is kept for this step, since target.enter has just been nulled.
    enterClickView.setOnClickListener(null);
    enterClickView = null;
  }
}
