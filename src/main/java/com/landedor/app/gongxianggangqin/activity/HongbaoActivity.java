package com.landedor.app.gongxianggangqin.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.landedor.app.gongxianggangqin.model.JYJLBean;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.WebServices;

import io.reactivex.Observable;

/**
 * The user's red packets, listed and paged from the server the way JiaoyiJiluActivity lists the
 * bill records.
 */
public class HongbaoActivity extends JiaoyiJiluActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerTitle.setText("我的红包");
        rightBt.setVisibility(View.INVISIBLE);
    }

    @Override
    Observable<JYJLBean> records(String pageNum) {
        return ServiceMachine.createService(WebServices.class).getHongbaoList(pageNum);
    }
}
