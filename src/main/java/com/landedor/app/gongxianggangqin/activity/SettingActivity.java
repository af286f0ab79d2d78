/*
 * The settings screen has one action besides going back: the xiugaimima row starts
 * XiugaiMimaActivity. onCreate turns the shared header into a titled page with only a back button
 * visible.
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

/**
 * Settings: the entry to changing the password.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.headerSearch)
    EditText headerSearch;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.rightBt)
    Button rightBt;
    @BindView(R.id.leftBt)
    Button leftBt;
    @BindView(R.id.xiugaimima)
    TextView xiugaimima;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        headerSearch.setVisibility(View.GONE);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText("设置");
        leftBt.setVisibility(View.VISIBLE);
        rightBt.setVisibility(View.INVISIBLE);
    }

    /**
     * One handler serves both views and branches on the clicked id. This screen does not finish
     * itself when it opens XiugaiMimaActivity.
     */
    @OnClick({R.id.leftBt, R.id.xiugaimima})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBt:
                finish();
                break;
            case R.id.xiugaimima:
                startActivity(this, XiugaiMimaActivity.class);
                break;
        }
    }
}
