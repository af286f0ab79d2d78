package com.landedor.app.gongxianggangqin.others;

import android.content.Context;
import android.util.AttributeSet;

import com.zhouwei.mzbanner.MZBannerView;

/**
 * The home header's banner: an MZBannerView whose pages are image URLs.
 */
public class BannerView extends MZBannerView<String> {
    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
