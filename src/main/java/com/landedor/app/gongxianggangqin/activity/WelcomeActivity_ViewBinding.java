/*
 * Binds WelcomeActivity's welcomeImg and enter fields to views found under a root view, and clears
 * both in unbind so the activity stops holding them.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // The window's decor view is the search root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.welcomeImg = Utils.findRequiredViewAsType(source, R.id.welcome_img, "field 'welcomeImg'", ImageView.class);
    target.enter = Utils.findRequiredViewAsType(source, R.id.enter, "field 'enter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeImg = null;
    target.enter = null;
  }
}
