/*
 * Shows a list of exchangeable coupons with the user's jifen balance and opens a DuihuanFragment
 * dialog for a chosen coupon. onCreate binds the views, sets up the header and an empty adapter,
 * then calls getCouponList, whose response replaces datas, sets the balance text and total, and
 * refreshes the adapter. Each row compares its coupon's integral against total to enable or
 * disable its confirm button, so total must be set before the adapter is notified. The adapter and
 * holder are inner classes reading the activity's datas and total directly.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.fragment.DuihuanFragment;
import com.landedor.app.gongxianggangqin.model.CouponBean;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.WebServices;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class JifenDuihuanActivity extends BaseActivity {

    /**
     * Starts empty so getItemCount returns 0 until a successful response, which swaps in its own
     * list rather than filling this one.
     */
    private List<CouponBean.DataBean> datas = new ArrayList<>();
    private JFDHAdapter adapter;
    /**
     * Balance parsed from the response's data2; every row's button state is decided against it.
     */
    private int total;

    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.headerSearch)
    EditText headerSearch;
    @BindView(R.id.leftBt)
    Button leftBt;
    @BindView(R.id.rightBt)
    Button rightBt;
    @BindView(R.id.myJifen)
    TextView myJifen;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifenduihuan);
        // Must follow setContentView, since binding searches the window's decor view for the
        // annotated ids.
        ButterKnife.bind(JifenDuihuanActivity.this);

        // Header switched to title mode; the right button stays invisible so it still takes its
        // space.
        headerSearch.setVisibility(View.GONE);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText("积分兑换");
        leftBt.setVisibility(View.VISIBLE);
        rightBt.setVisibility(View.INVISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(JifenDuihuanActivity.this);
        // The adapter reads datas through the outer instance, so replacing datas later needs only
        // a notify, not a new adapter.
        adapter = new JFDHAdapter();
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        getCouponList();
    }

    @OnClick(R.id.leftBt)
    public void onViewClicked() {
        finish();
    }

    /**
     * The request runs on the io scheduler and the result arrives on the main thread, where views
     * and the adapter may be touched. Errors show a toast, and the list keeps whatever it showed
     * before.
     */
    public void getCouponList() {
        ServiceMachine.createService(WebServices.class)
                .getCouponList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CouponBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the activity's disposables collection inherited from
                        // BaseActivity.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CouponBean couponBean) {
                        // Only code "1" counts as success; a null code or any other value shows
                        // info as a toast and leaves the list, balance and total unchanged.
                        if(couponBean.getCode() != null && couponBean.getCode().equals("1")){
                            datas = couponBean.getData();
                            myJifen.setText("我的积分：" + couponBean.getData2());
                            // data2 must be a decimal integer string for parseInt; it is shown as
                            // text first, then parsed, and the notify comes last so rows are
                            // rebound against the new total.
                            total = Integer.parseInt(couponBean.getData2());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(couponBean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShort("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public class JFDHAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new JFDHRecycler(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_yhq_recycler, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            JFDHRecycler row = (JFDHRecycler) holder;

            // Both values are parsed on every bind. With integral "500" and total 300, 500 > 300
            // disables the button in gray; with integral "300" the test fails and the row is
            // enabled, so an exact balance is enough.
            if(Integer.parseInt(datas.get(position).getIntegral()) > total){
                row.confirmBt.setText("积分不足");
                row.confirmBt.setEnabled(false);
                row.confirmBt.setBackgroundResource(R.drawable.corner_gray_3);
                row.confirmBt.setTextColor(Color.parseColor("#909090"));
            } else {
                row.confirmBt.setText("立即兑换");
                row.confirmBt.setEnabled(true);
                row.confirmBt.setBackgroundResource(R.drawable.corner_brand_3);
                row.confirmBt.setTextColor(Color.parseColor("#FFFFFF"));
            }

            // Type selects one of three backgrounds and labels; any other value leaves these two
            // views as they were, and a null type throws in the switch.
            switch (datas.get(position).getType()){
                case "0":
                    row.background.setBackgroundResource(R.mipmap.a102);
                    row.type.setText("租一年使用");
                    break;
                case "1":
                    row.background.setBackgroundResource(R.mipmap.a101);
                    row.type.setText("租两年使用");
                    break;
                case "2":
                    row.background.setBackgroundResource(R.mipmap.a103);
                    row.type.setText("买钢琴使用");
                    break;
            }
            row.name.setText(datas.get(position).getName());
            row.price.setText(datas.get(position).getPrice());
            row.jifen.setText(datas.get(position).getIntegral() + "积分");
            row.condition.setText("满" + datas.get(position).getFull() + "可用");

            // Disabled buttons from the check above deliver no clicks, so only affordable coupons
            // open the dialog; a new listener replaces the one from any earlier bind of this row.
            row.confirmBt.setOnClickListener(v -> {
                DuihuanFragment dialog = new DuihuanFragment();
                Bundle bundle = new Bundle();
                // The coupon reaches the dialog under the key "BEAN".
                bundle.putSerializable("BEAN", datas.get(position));
                dialog.setArguments(bundle);
                // Shown with a null tag, so the fragment manager cannot find it by tag later.
                dialog.show(getSupportFragmentManager(), null);
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }

    /**
     * Inner, not static, so each holder is tied to the activity instance.
     */
    public class JFDHRecycler extends RecyclerView.ViewHolder {
        @BindView(R.id.background)
        RelativeLayout background;
        @BindView(R.id.mark)
        TextView mark;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.condition)
        TextView condition;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.jifen)
        TextView jifen;
        @BindView(R.id.confirmBt)
        TextView confirmBt;

        public JFDHRecycler(View view) {
            super(view);
            ButterKnife.bind(JFDHRecycler.this, view);
        }
    }
}
