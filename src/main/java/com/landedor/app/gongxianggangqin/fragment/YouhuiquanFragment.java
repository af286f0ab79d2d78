/*
 * Shows the user's coupons in a RecyclerView, filtered by the isUsed flag passed to the server.
 * onCreateView inflates and binds the views; onActivityCreated reads the cached user, installs
 * YHQAdapter and fetches; onResume fetches again. Each fetch runs on an io thread and delivers on
 * the main thread, where a successful reply replaces datas and refreshes the adapter or shows the
 * empty image. The adapter reads datas, isUsed and bean straight from the fragment, so changes to
 * them show up on the next bind.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.activity.WebViewActivity;
import com.landedor.app.gongxianggangqin.model.MyCouponBean;
import com.landedor.app.gongxianggangqin.model.UserBean;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.WebServices;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class YouhuiquanFragment extends BaseFragment {

    /**
     * Starts at "0"; the adapter only styles rows for "0" and "1".
     */
    private String isUsed = "0";
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty)
    ImageView empty;

    private YHQAdapter adapter;
    /**
     * Starts empty so getItemCount is 0 until the first successful reply; each such reply replaces
     * the list rather than adding to it.
     */
    private List<MyCouponBean.DataBean> datas = new ArrayList<>();
    /**
     * Loaded from the disk cache in onActivityCreated; its data id is appended to the link opened
     * by a row's confirm button.
     */
    private UserBean bean;
    /**
     * To affect the first request, call this before onActivityCreated; later calls take effect on
     * the next onResume fetch and the next row bind.
     */
    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youhuiquan, container, false);
        // Fills recycler and empty through YouhuiquanFragment_ViewBinding and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before the adapter is built so that click handlers created in onBindViewHolder can
        // reach the user's id.
        bean = (UserBean) CacheDiskUtils.getInstance().getSerializable("USERINFO");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        adapter = new YHQAdapter();
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        // onResume follows onActivityCreated and fetches too, so the first display sends two
        // requests with the same flag.
        getMyCouponList(isUsed);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again every time the fragment resumes, so the list tracks the server after the
        // user returns from another screen.
        getMyCouponList(isUsed);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The parameter shadows the field of the same name; both callers pass the field. The request
     * runs on Schedulers.io and observeOn moves the callbacks to the main thread, where they can
     * touch views.
     */
    private void getMyCouponList(String isUsed) {
        ServiceMachine.createService(WebServices.class)
                .getMyCouponList(isUsed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCouponBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to the disposables collection inherited from
                        // BaseFragment.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(MyCouponBean myCouponBean) {
                        // Code "1" counts as success. For example, code "1" with two coupons
                        // replaces datas and hides empty, while code "1" with a null or empty list
                        // shows empty and keeps the previous datas. Any other code shows getInfo
                        // as a toast.
                        if (myCouponBean.getCode() != null && myCouponBean.getCode().equals("1")) {
                            if (myCouponBean.getData() != null && !myCouponBean.getData().isEmpty()) {
                                // Only the reference is swapped, and the adapter reads the field
                                // directly, so notifyDataSetChanged sees the new list.
                                datas = myCouponBean.getData();
                                adapter.notifyDataSetChanged();
                                empty.setVisibility(View.GONE);
                            } else {
                                empty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.showShort(myCouponBean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list and the empty image stay as they were.
                        e.printStackTrace();
                        ToastUtils.showShort("连接失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * An inner class, so it reads the fragment's current datas, isUsed and bean instead of holding
     * copies.
     */
    public class YHQAdapter extends RecyclerView.Adapter<YHQHolder> {

        @NonNull
        @Override
        public YHQHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new YHQHolder(LayoutInflater.from(getActivity()).inflate(R.layout.fragment_yhq_recycler, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull YHQHolder holder, int position) {
            // The fragment's flag picks the row style: "0" styles by coupon type, "1" disables the
            // button, and any other value skips both and only fills the common fields below.
            switch (isUsed) {
                case "0":
                    // The coupon type sets the label, the background and the link opened by
                    // confirmBt. Type "0" passes lease_term 12, "1" passes lease_term 24, "2"
                    // passes type=1, and any other type sets none of the three.
                    switch (datas.get(position).getType()) {
                        case "0":
                            holder.type.setText("租一年使用");
                            holder.background.setBackgroundResource(R.mipmap.a102);
                            holder.confirmBt.setOnClickListener(v -> {
                                // WebViewActivity takes its URL from a static setter, so the URL
                                // must be stored before the activity starts. bean's id is read
                                // when the tap happens, not when the row is bound.
                                WebViewActivity.setUrl("http://m.piano-share.example/src/liebiao/quanBu_shangPin.html?android=1&lease_term=12&uid=" + bean.getData().getId());
                                startActivity(getContext(), WebViewActivity.class);
                            });
                            break;
                        case "1":
                            holder.type.setText("租两年使用");
                            holder.background.setBackgroundResource(R.mipmap.a101);
                            holder.confirmBt.setOnClickListener(v -> {
                                WebViewActivity.setUrl("http://m.piano-share.example/src/liebiao/quanBu_shangPin.html?android=1&lease_term=24&uid=" + bean.getData().getId());
                                startActivity(getContext(), WebViewActivity.class);
                            });
                            break;
                        case "2":
                            holder.type.setText("售卖使用");
                            holder.background.setBackgroundResource(R.mipmap.a103);
                            holder.confirmBt.setOnClickListener(v -> {
                                WebViewActivity.setUrl("http://m.piano-share.example/src/liebiao/quanBu_shangPin.html?android=1&type=1&uid=" + bean.getData().getId());
                                startActivity(getContext(), WebViewActivity.class);
                            });
                    }
                    break;
                case "1":
                    holder.background.setBackgroundResource(R.mipmap.w12);
                    // For used coupons the button is disabled and greyed with a fixed label; no
                    // click listener is set.
                    holder.confirmBt.setEnabled(false);
                    holder.confirmBt.setBackgroundResource(R.drawable.corner_gray_3);
                    holder.confirmBt.setText("已使用");
                    holder.confirmBt.setTextColor(Color.parseColor("#909090"));
            }
            // These lines run for every flag. jifen is always hidden, and the condition wraps
            // getFull, so full "100" gives "满100可用".
            holder.jifen.setVisibility(View.GONE);
            holder.price.setText(datas.get(position).getPrice());
            holder.name.setText(datas.get(position).getName());
            holder.condition.setText("满" + datas.get(position).getFull() + "可用");
        }

        @Override
        public int getItemCount() {
            // Reads the current datas field, so the count follows each replacement.
            return datas.size();
        }
    }

    /**
     * Its fields are filled by YouhuiquanFragment$YHQHolder_ViewBinding when the constructor calls
     * ButterKnife.bind.
     */
    class YHQHolder extends RecyclerView.ViewHolder {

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

        YHQHolder(View view) {
            super(view);
            // Binding once per holder lets later rebinds of a recycled row reuse the same view
            // references.
            ButterKnife.bind(this, view);
        }
    }

}
