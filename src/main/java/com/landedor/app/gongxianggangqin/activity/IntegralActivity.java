/*
 * Shows a web page in a WebView that fills the layout, and puts the user id from the disk cache
 * into the page address. onCreate inflates the layout and sets up the WebView, which then loads
 * the page once. Links clicked in the page open in the same WebView. onDestroy clears and destroys
 * the WebView, and loadUrl does nothing after that.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.model.UserBean;

public class IntegralActivity extends Activity {
    private WebView detailWeb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_web_integral);
        initWebViews();
    }

    private void initWebViews() {
        detailWeb = findViewById(R.id.myWebView);
        final WebSettings settings = detailWeb.getSettings();
        // A wide viewport with overview mode lets the page use its own viewport width and start
        // zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultFontSize(15);
        //支持自适应手机屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        //自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE fetches the page from the network each time instead of from the WebView
        // cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);

        if (detailWeb != null) {
            detailWeb.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                }
            });

            // The uid query value is the id held in the UserBean that CacheDiskUtils stores under
            // USERINFO.
            loadUrl("http://m.pianoshare.example/src/ge_ren/choujiang.html?android=1&uid=" + ((UserBean) CacheDiskUtils.getInstance().getSerializable("USERINFO")).getData().getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearCache(true) also removes the cache files on disk; nulling the field afterwards
        // makes later loadUrl calls do nothing.
        detailWeb.clearHistory();
        detailWeb.clearCache(true);
        detailWeb.clearView();
        detailWeb.destroy();
        detailWeb = null;
    }

    /**
     * Loads the given address and then asks the WebView to reload; it is skipped once the view has
     * been destroyed.
     */
    public void loadUrl(String url) {
        if (detailWeb != null) {
            detailWeb.loadUrl(url);
            detailWeb.reload();
        }
    }
}
