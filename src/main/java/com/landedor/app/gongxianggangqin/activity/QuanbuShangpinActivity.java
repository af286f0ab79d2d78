/*
 * Inflates activity_quanbushangpin and binds its WebView into webview through ButterKnife, which
 * has to run after setContentView so the required view can be found.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landedor.app.gongxianggangqin.R;

public class QuanbuShangpinActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanbushangpin);
        ButterKnife.bind(this);
    }
}
