package com.landedor.app.gongxianggangqin.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.landedor.app.gongxianggangqin.model.UserBean;

/**
 * Entry 商品收藏: opens the user's favourites page in WebViewActivity and closes itself. Without a cached
 * user it opens the login instead.
 */
public class ShoucangActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserBean userBean = (UserBean) CacheDiskUtils.getInstance().getSerializable("USERINFO");
        if (userBean == null) {
            startActivity(this, LogInActivity.class);
        } else {
            WebViewActivity.setUrl("http://m.shop.example/src/ge_ren/shou_cang.html?android=1&uid=" + userBean.getData().getId());
            startActivity(this, WebViewActivity.class);
        }
        finish();
    }
}
