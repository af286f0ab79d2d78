/*
 * Builds the main screen from a side panel and one swappable page. On a fresh start onCreate adds
 * SideFragment and shows the home page. After that, the side panel's entries call showPage with an
 * index.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.fragment.HomeFragment;
import com.landedor.app.gongxianggangqin.fragment.MeFragment;
import com.landedor.app.gongxianggangqin.fragment.ShoppingFragment;
import com.landedor.app.gongxianggangqin.fragment.SideFragment;

/**
 * Main screen: SideFragment's entries switch the page shown in the container between home (0),
 * cart (1) and me (2).
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a recreation the fragment manager restores both fragments itself.
        if (savedInstanceState == null) {
            // The side panel goes into R.id.side once and is never replaced, so only the
            // container's page changes.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.side, new SideFragment())
                    .commit();
            showPage(0);
        }
    }

    /**
     * Each call builds a new fragment and replaces whatever the container held, so a page keeps no
     * state between switches. Any index other than 1 or 2, for example 5 or -1, falls to the
     * default and shows the home page.
     */
    public void showPage(int index) {
        Fragment page;
        switch (index) {
            case 1:
                page = new ShoppingFragment();
                break;
            case 2:
                page = new MeFragment();
                break;
            default:
                page = new HomeFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, page)
                .commit();
    }
}
