// Stand-in for com.github.pinguo-zhouwei:MZBannerView (MZBannerView), written from this app's callers:
// a ViewPager with one page per item, turned every 3 seconds while started.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends RelativeLayout {
    private static final long DELAY_MS = 3000;

    private final ViewPager viewPager;
    private final List<View> pages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1)
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size(), true);
            handler.postDelayed(this, DELAY_MS);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings("unchecked")
    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        pages.clear();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                MZViewHolder<T> holder = mzHolderCreator.createViewHolder();
                View page = holder.createView(getContext());
                holder.onBind(getContext(), i, datas.get(i));
                pages.add(page);
            }
        }
        final List<View> adapterPages = new ArrayList<>(pages);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapterPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = adapterPages.get(position);
                if (page.getParent() != null)
                    ((ViewGroup) page.getParent()).removeView(page);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void start() {
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, DELAY_MS);
    }

    public void pause() {
        handler.removeCallbacks(turnPage);
    }
}
