/*
 * Shows the guide image with an enter button whose click goes to the hosting WelcomeActivity's
 * enter method. The fragment does no navigation itself, and onDestroyView releases its bound
 * views.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.activity.WelcomeActivity;

/**
 * Guide page shown by WelcomeActivity on the first start. Its enter button goes on to the main
 * screen through the activity.
 */
public class YindaoFragment extends BaseFragment {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.enter)
    TextView enter;
    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yindao, container, false);
        // Kept in a field so onDestroyView can unbind the same views later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Works only inside WelcomeActivity: the cast throws ClassCastException under any other host.
     */
    @OnClick(R.id.enter)
    public void onViewClicked() {
        ((WelcomeActivity) getActivity()).enter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
