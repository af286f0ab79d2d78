/*
 * Turns a typed keyword into a goods list page shown in WebViewActivity. The search button checks
 * the keyword, takes the user id from the disk cache only when the user is marked as logged in,
 * and builds the URL from both. The back button closes the screen.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.model.UserBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Goods search: the keyword opens the goods list page in WebViewActivity.
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.headerSearch)
    EditText headerSearch;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.rightBt)
    Button rightBt;
    @BindView(R.id.leftBt)
    Button leftBt;
    @BindView(R.id.keyword)
    EditText keyword;
    @BindView(R.id.searchBt)
    Button searchBt;

    /**
     * Turns the shared header into a titled page. The search box is hidden, the title and back
     * button are shown, and the right button is made invisible, so it still takes its space.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        headerSearch.setVisibility(View.GONE);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText("搜索");
        leftBt.setVisibility(View.VISIBLE);
        rightBt.setVisibility(View.INVISIBLE);
    }

    /**
     * One handler serves both buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.leftBt, R.id.searchBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBt:
                finish();
                break;
            case R.id.searchBt:
                String key = keyword.getText().toString();
                // Only a truly empty keyword stops here with a toast. A keyword of spaces alone is
                // not empty and is searched.
                if (key.isEmpty()) {
                    ToastUtils.showShort("请输入搜索内容");
                    break;
                }
                // 未登录时uid为空
                String uid = "";
                // Both the flag and a cached user are needed. ISLOGIN true with no USERINFO, or a
                // stored user with ISLOGIN false, both leave uid empty. The false default covers a
                // missing flag.
                boolean isLogIn = (boolean) CacheDiskUtils.getInstance().getSerializable("ISLOGIN", false);
                UserBean userBean = (UserBean) CacheDiskUtils.getInstance().getSerializable("USERINFO");
                if (isLogIn && userBean != null)
                    uid = userBean.getData().getId();
                try {
                    // The keyword is URL-encoded as UTF-8. For example "a b" becomes "a+b", and
                    // Chinese text becomes %-escaped bytes. The uid is appended as it is.
                    WebViewActivity.setUrl("http://m.store.example/src/liebiao/quanBu_shangPin.html?android=1&keyword=" + URLEncoder.encode(key, "UTF-8") + "&uid=" + uid);
                    startActivity(this, WebViewActivity.class);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
