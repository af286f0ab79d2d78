/*
 * Shows a points balance in a header row above a list of point records loaded from the server page
 * by page. Buttons in the header open JifenDuihuanActivity and IntegralActivity. onResume clears
 * datas and reloads page 1, so the list and balance are rebuilt on first display and on each
 * return to this screen. Reaching the bottom requests the next page. The page counter goes up
 * before each further request and back down when a page brings no rows or fails, so that page is
 * asked for again next time. JFAdapter reads datas and total straight from the activity and puts
 * one header position in front.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.model.JifenBean;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.WebServices;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 */
public class JifenActivity extends BaseActivity {
    @BindView(R.id.headerSearch)
    EditText headerSearch;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.rightBt)
    Button rightBt;
    @BindView(R.id.leftBt)
    Button leftBt;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private JFAdapter adapter;
    private List<JifenBean.DataBean> datas = new ArrayList<>();

    /**
     * Balance text for the header, taken from data2 of the last successful reply; it stays null
     * until such a reply arrives.
     */
    private String total;

    /**
     * Last page requested; it starts at 1, and onResume resets it to 1 before reloading.
     */
    private int page = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen);
        ButterKnife.bind(this);

        headerSearch.setVisibility(View.GONE);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText("我的积分");
        leftBt.setVisibility(View.VISIBLE);
        rightBt.setVisibility(View.INVISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new JFAdapter();
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //SCROLL_STATE_IDLE是当屏幕停止滚动时
                //canScrollVertically返回的是true的时候，表示不在底部
                //canScrollVertically返回的是false的时候才表示到底部
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // For example, after page 1 the first stop at the bottom asks for "2"; if that
                    // page is empty, page falls back to 1, so the next stop asks for "2" again.
                    getJifenList("" + (++page));
                }
            }
        });

    }

    @OnClick(R.id.leftBt)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before the request keeps rows from being added twice each time the screen
        // resumes.
        datas.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getJifenList("1");
    }

    private void getJifenList(String pageNum) {
        ServiceMachine.createService(WebServices.class).getJifenList(pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JifenBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress dialog opens here and closes in onComplete or onError.
                        disposables.add(d);
                        showProgressDialog();

                    }

                    @Override
                    public void onNext(JifenBean bean) {
                        if (bean.getCode() != null && bean.getCode().equals("1")) {
                            // total is updated on every successful reply, even one with no rows,
                            // and notifyDataSetChanged runs in both branches so the header shows
                            // the new balance.
                            total = bean.getData2();
                            if (bean.getData() != null && !bean.getData().isEmpty()) {
                                datas.addAll(bean.getData());
                            } else {
                                // Stepping back undoes the scroll listener's increment, so the
                                // empty page is tried again; after an empty first page, page drops
                                // to 0 and the next stop at the bottom asks for "1".
                                page--;
                                ToastUtils.showShort("没有更多数据了");
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-success code also steps page back and shows the server's info
                            // text.
                            page--;
                            ToastUtils.showShort(bean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors also step page back, and the dialog is closed here because RxJava
                        // never calls onComplete after onError.
                        page--;
                        ToastUtils.showShort("加载失败");
                        cancelProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        cancelProgressDialog();

                    }
                });

    }


    public class JFAdapter extends RecyclerView.Adapter {
        /**
         * These values are only compared with each other in this adapter; any two distinct ints
         * would work.
         */
        private static final int TYPE_HEADER = 234;
        private static final int TYPE_RECYCLER = 321;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            if (viewType == TYPE_HEADER) {
                return new JFHeader(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_jifen_header, viewGroup, false));
            } else {
                return new JFRecycler(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_jifen_recycler, viewGroup, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // The header's listeners are set again on every bind, replacing the earlier ones, and
            // its balance text comes from total.
            if (viewHolder instanceof JFHeader) {
                JFHeader holder = (JFHeader) viewHolder;
                holder.jfdhBt.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), JifenDuihuanActivity.class);
                    getActivity().startActivity(intent);
                });
                holder.jfcjBt.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), IntegralActivity.class);
                    getActivity().startActivity(intent);
                });
                holder.num.setText(total);
            } else {
                // Position 0 is the header, so list rows are shifted by one: adapter position 3
                // reads datas index 2.
                position -= 1;
                JFRecycler holder = (JFRecycler) viewHolder;
                holder.name.setText(datas.get(position).getTitle());
                holder.time.setText(datas.get(position).getCreate_time());
                // Type "0" records show the integral with a minus sign and the others with a plus;
                // the text colour is left as set in the layout.
                if (datas.get(position).getType().equals("0")) {
                    holder.num.setText("-" + datas.get(position).getIntegral());
                } else {
                    holder.num.setText("+" + datas.get(position).getIntegral());
                }
            }
        }

        @Override
        public int getItemCount() {
            // The extra item is the header, so the header appears even when datas is empty.
            return datas.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            } else {
                return TYPE_RECYCLER;
            }
        }

        /**
         * Gives the header's click lambdas the enclosing activity to use as the Intent context and
         * to start the next screen.
         */
        private JifenActivity getActivity() {
            return JifenActivity.this;
        }
    }

    public class JFRecycler extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.num)
        TextView num;

        public JFRecycler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class JFHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.jfdhBt)
        TextView jfdhBt;
        @BindView(R.id.jfcjBt)
        TextView jfcjBt;

        public JFHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
