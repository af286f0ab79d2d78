/*
 * Drives MainActivity's page switching from a three-entry menu. onCreateView binds text1 to text3,
 * and onActivityCreated then highlights text1. A click on text1, text2 or text3 asks the host to
 * show page 0, 1 or 2 and then moves the highlight. The highlight therefore follows clicks rather
 * than reading which page the activity actually shows.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.activity.MainActivity;

/**
 * Side menu of MainActivity: 首页, 购物车 and 我的 switch the page shown by the activity. The
 * entry of the page shown is highlighted; MainActivity starts on the home page.
 */
public class SideFragment extends BaseFragment {
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_side, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the three entries are bound when select colours them.
        select(text1);
    }

    @OnClick({R.id.text1, R.id.text2, R.id.text3})
    public void onViewClicked(View v) {
        // Every branch casts the host to MainActivity; hosting this fragment anywhere else throws
        // ClassCastException on the first click.
        switch (v.getId()) {
            case R.id.text1:
                ((MainActivity) getActivity()).showPage(0);
                select(text1);
                break;
            case R.id.text2:
                ((MainActivity) getActivity()).showPage(1);
                select(text2);
                break;
            case R.id.text3:
                ((MainActivity) getActivity()).showPage(2);
                select(text3);
                break;
        }
    }

    /**
     * Gives the selected entry the pressed colours and the other two the normal ones.
     */
    private void select(TextView selected) {
        // The comparison is by reference. select(text2) gives text2 the pressed colours and text1
        // and text3 the normal ones; a view outside these three leaves all three normal.
        for (TextView text : new TextView[]{text1, text2, text3}) {
            if (text == selected) {
                text.setBackgroundColor(getResources().getColor(R.color.colorBtDown));
                text.setTextColor(getResources().getColor(R.color.colorBtTextDown));
            } else {
                text.setBackgroundColor(getResources().getColor(R.color.colorBtNormal));
                text.setTextColor(getResources().getColor(R.color.colorBtTextNormal));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
