/*
 * Shows the cached user's profile without any request. onCreate turns the shared header into a
 * titled page with only a back button. It then fills the nick name, phone and avatar from the disk
 * cache entry "USERINFO", so the screen shows whatever copy was last stored there.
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

import com.blankj.utilcode.util.CacheDiskUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.model.UserBean;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Profile: avatar, nick name and phone of the cached user.
 */
public class MeInfoActivity extends BaseActivity {
    @BindView(R.id.headerSearch)
    EditText headerSearch;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.rightBt)
    Button rightBt;
    @BindView(R.id.leftBt)
    Button leftBt;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.tel)
    TextView tel;

    /**
     * The header views are shared layout parts. Setting their visibility is only safe after
     * ButterKnife.bind, which is what fills these fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meinfo);
        ButterKnife.bind(this);
        headerSearch.setVisibility(View.GONE);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText("个人信息");
        leftBt.setVisibility(View.VISIBLE);
        rightBt.setVisibility(View.INVISIBLE);

        // The cast assumes "USERINFO" holds a UserBean. When the entry is absent, the text views
        // keep their layout text and the avatar keeps its placeholder.
        UserBean bean = (UserBean) CacheDiskUtils.getInstance().getSerializable("USERINFO");
        if (bean != null) {
            nickName.setText(bean.getData().getNick_name());
            tel.setText(bean.getData().getTel());
            // 没有头像时保留占位图
            if (bean.getData().getAvatar() != null && !bean.getData().getAvatar().isEmpty()) {
                // Picasso loads the image off the main thread. The placeholder shows meanwhile and
                // stays if the URL cannot be loaded.
                Picasso.with(this)
                        .load(bean.getData().getAvatar())
                        .placeholder(R.mipmap.touxiang)
                        .error(R.mipmap.touxiang)
                        .into(avatar);
            }
        }
    }

    /**
     * The back button closes the screen and does nothing else.
     */
    @OnClick(R.id.leftBt)
    public void onViewClicked() {
        finish();
    }
}
