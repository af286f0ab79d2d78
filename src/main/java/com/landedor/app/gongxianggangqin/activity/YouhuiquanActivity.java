/*
 * Sets up the coupon page. onCreate turns the shared header into a plain titled bar with leftBt as
 * the way out. It then creates two YouhuiquanFragment instances and adds both to R.id.container in
 * one transaction, hiding the second. Tab clicks never create or replace fragments: they show one
 * and hide the other, so each list keeps its view and state for the life of the activity.
 * selectTab keeps the tab colours in step with the visible fragment, and leftBt finishes the
 * activity.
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

import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.fragment.YouhuiquanFragment;

/**
 * My coupons: an unused and a used coupon list, one shown at a time, switched by two tabs.
 */
public class YouhuiquanActivity extends BaseActivity {
    @BindView(R.id.headerSearch)
    EditText headerSearch;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.rightBt)
    Button rightBt;
    @BindView(R.id.leftBt)
    Button leftBt;
    @BindView(R.id.unusedBt)
    TextView unusedBt;
    @BindView(R.id.usedBt)
    TextView usedBt;

    /**
     * Both are created once in onCreate and afterwards only shown or hidden, so onViewClicked can
     * rely on them being non-null.
     */
    private YouhuiquanFragment unusedFragment;
    private YouhuiquanFragment usedFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youhuiquan);
        ButterKnife.bind(this);
        headerSearch.setVisibility(View.GONE);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText("优惠券");
        leftBt.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike the GONE search box, still takes up its space in the header layout.
        rightBt.setVisibility(View.INVISIBLE);

        // Each instance gets its flag through setIsUsed before it is added: "0" for the instance
        // behind the unused tab and "1" for the used one.
        unusedFragment = new YouhuiquanFragment();
        unusedFragment.setIsUsed("0");
        usedFragment = new YouhuiquanFragment();
        usedFragment.setIsUsed("1");
        // Adding both at once and hiding the used list leaves the unused list on screen first.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, unusedFragment)
                .add(R.id.container, usedFragment)
                .hide(usedFragment)
                .commit();
        // Matches the tab colours to the fragment left visible by the transaction above.
        selectTab(unusedBt, usedBt);
    }

    @OnClick({R.id.leftBt, R.id.unusedBt, R.id.usedBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBt:
                finish();
                break;
            case R.id.unusedBt:
                getSupportFragmentManager().beginTransaction()
                        .show(unusedFragment)
                        .hide(usedFragment)
                        .commit();
                selectTab(unusedBt, usedBt);
                break;
            case R.id.usedBt:
                getSupportFragmentManager().beginTransaction()
                        .show(usedFragment)
                        .hide(unusedFragment)
                        .commit();
                selectTab(usedBt, unusedBt);
                break;
        }
    }

    private void selectTab(TextView selected, TextView other) {
        selected.setBackgroundColor(getResources().getColor(R.color.colorBtDown));
        selected.setTextColor(getResources().getColor(R.color.colorBtTextDown));
        other.setBackgroundColor(getResources().getColor(R.color.colorBtNormal));
        other.setTextColor(getResources().getColor(R.color.colorBtTextNormal));
    }
}
