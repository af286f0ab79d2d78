/*
 * Connects a MeFragment.MeHeader holder to the views of the header layout and later releases them.
 * The constructor looks up each id in the source view and stores the typed view in the matching
 * holder field. unbind gives those references up by setting each of the same fields to null.
 * ButterKnife.bind(holder, itemView) in the MeHeader constructor reaches this class through the
 * holder's class name, so the constructor runs once per header holder. A second call to unbind
 * throws instead of clearing again.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment$MeHeader_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; unbind clears exactly these fields. Null means the
   * bindings have already been cleared.
   */
  private MeFragment.MeHeader target;

  /**
   * Must run on the UI thread. Each lookup throws as soon as an id is absent from source or holds
   * a view of another type, and fields assigned on earlier lines stay set. For example, a header
   * layout without R.id.zlBadge5 fails at that line after the fields above it are filled.
   */
  @UiThread
  public MeFragment$MeHeader_ViewBinding(MeFragment.MeHeader target, View source) {
    this.target = target;

    // The quoted description names the field in the failure message. The class argument is the
    // type the found view is cast to, so it has to agree with the field's declared type.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userCode = Utils.findRequiredViewAsType(source, R.id.userCode, "field 'userCode'", ImageView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.tiaozhuan = Utils.findRequiredViewAsType(source, R.id.tiaozhuan, "field 'tiaozhuan'", Button.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.zulinTx = Utils.findRequiredViewAsType(source, R.id.zulinTx, "field 'zulinTx'", TextView.class);
    target.zlBt = Utils.findRequiredViewAsType(source, R.id.zlBt, "field 'zlBt'", RelativeLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.shangpinTx = Utils.findRequiredViewAsType(source, R.id.shangpinTx, "field 'shangpinTx'", TextView.class);
    target.spBt = Utils.findRequiredViewAsType(source, R.id.spBt, "field 'spBt'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.quanbuBt = Utils.findRequiredViewAsType(source, R.id.quanbuBt, "field 'quanbuBt'", TextView.class);
    target.daifukuanBt = Utils.findRequiredViewAsType(source, R.id.daifukuanBt, "field 'daifukuanBt'", TextView.class);
    target.yifahuoBt = Utils.findRequiredViewAsType(source, R.id.yifahuoBt, "field 'yifahuoBt'", TextView.class);
    target.zulinzhongBt = Utils.findRequiredViewAsType(source, R.id.zulinzhongBt, "field 'zulinzhongBt'", TextView.class);
    target.yiwanchengBt = Utils.findRequiredViewAsType(source, R.id.yiwanchengBt, "field 'yiwanchengBt'", TextView.class);
    target.zulinLayout = Utils.findRequiredViewAsType(source, R.id.zulinLayout, "field 'zulinLayout'", LinearLayout.class);
    target.quanbuSp = Utils.findRequiredViewAsType(source, R.id.quanbuSp, "field 'quanbuSp'", TextView.class);
    target.daifukuanSp = Utils.findRequiredViewAsType(source, R.id.daifukuanSp, "field 'daifukuanSp'", TextView.class);
    target.daipingjiaSp = Utils.findRequiredViewAsType(source, R.id.daipingjiaSp, "field 'daipingjiaSp'", TextView.class);
    target.yiwanchengSp = Utils.findRequiredViewAsType(source, R.id.yiwanchengSp, "field 'yiwanchengSp'", TextView.class);
    target.shangpinLayout = Utils.findRequiredViewAsType(source, R.id.shangpinLayout, "field 'shangpinLayout'", LinearLayout.class);
    target.dingdanLayout = Utils.findRequiredViewAsType(source, R.id.dingdanLayout, "field 'dingdanLayout'", RelativeLayout.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", TextView.class);
    target.pintuanBt = Utils.findRequiredViewAsType(source, R.id.pintuanBt, "field 'pintuanBt'", ImageView.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", RelativeLayout.class);
    target.divider3 = Utils.findRequiredViewAsType(source, R.id.divider3, "field 'divider3'", TextView.class);
    target.divider2 = Utils.findRequiredViewAsType(source, R.id.divider2, "field 'divider2'", TextView.class);
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
    target.yueLayout = Utils.findRequiredViewAsType(source, R.id.yueLayout, "field 'yueLayout'", LinearLayout.class);
    target.yajin = Utils.findRequiredViewAsType(source, R.id.yajin, "field 'yajin'", TextView.class);
    target.yajinLayout = Utils.findRequiredViewAsType(source, R.id.yajinLayout, "field 'yajinLayout'", LinearLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // All nine badge views are required even though MeFragment writes text into only some of them,
    // so the header layout must contain every one.
    target.zlBadge1 = Utils.findRequiredViewAsType(source, R.id.zlBadge1, "field 'zlBadge1'", TextView.class);
    target.zlBadge2 = Utils.findRequiredViewAsType(source, R.id.zlBadge2, "field 'zlBadge2'", TextView.class);
    target.zlBadge3 = Utils.findRequiredViewAsType(source, R.id.zlBadge3, "field 'zlBadge3'", TextView.class);
    target.zlBadge4 = Utils.findRequiredViewAsType(source, R.id.zlBadge4, "field 'zlBadge4'", TextView.class);
    target.zlBadge5 = Utils.findRequiredViewAsType(source, R.id.zlBadge5, "field 'zlBadge5'", TextView.class);
    target.spBadge1 = Utils.findRequiredViewAsType(source, R.id.spBadge1, "field 'spBadge1'", TextView.class);
    target.spBadge2 = Utils.findRequiredViewAsType(source, R.id.spBadge2, "field 'spBadge2'", TextView.class);
    target.spBadge3 = Utils.findRequiredViewAsType(source, R.id.spBadge3, "field 'spBadge3'", TextView.class);
    target.spBadge4 = Utils.findRequiredViewAsType(source, R.id.spBadge4, "field 'spBadge4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field into a local lets the method test it and clear it before it touches the
    // holder.
    MeFragment.MeHeader target = this.target;
    // On a second unbind the field is already null, so the call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the same set of fields the constructor filled stops the holder from keeping the
    // header views once the bindings are released. Code that reads these fields afterwards gets
    // null.
    target.userIcon = null;
    target.userName = null;
    target.userCode = null;
    target.setting = null;
    target.layout1 = null;
    target.tiaozhuan = null;
    target.img1 = null;
    target.zulinTx = null;
    target.zlBt = null;
    target.img2 = null;
    target.shangpinTx = null;
    target.spBt = null;
    target.layout2 = null;
    target.quanbuBt = null;
    target.daifukuanBt = null;
    target.yifahuoBt = null;
    target.zulinzhongBt = null;
    target.yiwanchengBt = null;
    target.zulinLayout = null;
    target.quanbuSp = null;
    target.daifukuanSp = null;
    target.daipingjiaSp = null;
    target.yiwanchengSp = null;
    target.shangpinLayout = null;
    target.dingdanLayout = null;
    target.divider = null;
    target.pintuanBt = null;
    target.layout3 = null;
    target.divider3 = null;
    target.divider2 = null;
    target.yue = null;
    target.yueLayout = null;
    target.yajin = null;
    target.yajinLayout = null;
    target.layout4 = null;
    target.textView = null;
    target.zlBadge1 = null;
    target.zlBadge2 = null;
    target.zlBadge3 = null;
    target.zlBadge4 = null;
    target.zlBadge5 = null;
    target.spBadge1 = null;
    target.spBadge2 = null;
    target.spBadge3 = null;
    target.spBadge4 = null;
  }
}
