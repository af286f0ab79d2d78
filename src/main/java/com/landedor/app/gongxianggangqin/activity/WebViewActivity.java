/*
 * Displays whatever URL was last stored in the static url field. Callers call setUrl, then start
 * this screen, and onCreate loads the URL with JavaScript on. Links in the page load in the same
 * view. The back button walks the page history before closing the screen.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landedor.app.gongxianggangqin.R;

/**
 * Shows one web page. The URL is handed over through the static setUrl, which every caller sets
 * right before starting this screen.
 */
public class WebViewActivity extends BaseActivity {
    /**
     * One value for all instances. Whatever was set most recently is what the next onCreate loads,
     * including a recreation of an older screen.
     */
    private static String url;

    @BindView(R.id.headerSearch)
    EditText headerSearch;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.rightBt)
    Button rightBt;
    @BindView(R.id.leftBt)
    Button leftBt;
    @BindView(R.id.webview)
    WebView webview;

    public static void setUrl(String url) {
        WebViewActivity.url = url;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        headerSearch.setVisibility(View.GONE);
        headerTitle.setVisibility(View.VISIBLE);
        leftBt.setVisibility(View.VISIBLE);
        rightBt.setVisibility(View.INVISIBLE);

        // The pages loaded here rely on scripts, so JavaScript must be on before loadUrl.
        webview.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本页打开
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.loadUrl(url);
    }

    @OnClick(R.id.leftBt)
    public void onViewClicked() {
        // With a history of two pages, the first tap returns to the first page and the second tap
        // closes the screen.
        if (webview.canGoBack())
            webview.goBack();
        else
            finish();
    }
}
