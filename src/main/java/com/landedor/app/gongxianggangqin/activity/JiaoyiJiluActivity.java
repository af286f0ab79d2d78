/*
 * Lists records fetched page by page from the server in a RecyclerView, under a header with a back
 * button and a fixed title. onCreate binds the views, installs JYJLAdapter over the datas list and
 * requests page "0". After that, each time the list comes to rest at its bottom, the next page
 * number is requested. Each successful reply that has rows appends them to datas and refreshes the
 * adapter, which reads datas directly. An empty first reply, or a failure before anything has
 * loaded, shows the empty image.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.model.JYJLBean;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.WebServices;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class JiaoyiJiluActivity extends BaseActivity {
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
    @BindView(R.id.empty)
    ImageView empty;

    private JYJLAdapter adapter;
    /**
     * Last page number requested; it starts at 0 to match the first request made in onCreate.
     */
    private int page = 0;
    /**
     * Rows are appended in arrival order; nothing in this class removes them while the activity
     * lives.
     */
    private List<JYJLBean.DataBean> datas = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiaoyijilu);
        ButterKnife.bind(this);
        headerSearch.setVisibility(View.GONE);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText("交易记录");
        leftBt.setVisibility(View.VISIBLE);
        rightBt.setVisibility(View.VISIBLE);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JYJLAdapter();
        recycler.setAdapter(adapter);
        getRecords("0");

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //SCROLL_STATE_IDLE是当屏幕停止滚动时
                //canScrollVertically返回的是true的时候，表示不在底部
                //canScrollVertically返回的是false的时候才表示到底部
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The increment happens before the string is built, so after the first load of
                    // "0" the first stop at the bottom asks for "1" and the next asks for "2".
                    getRecords("" + ++page);

                }
            }
        });

    }


    @OnClick(R.id.leftBt)
    public void onViewClicked() {
        finish();
    }

    /**
     * The page of records this screen lists. HongbaoActivity lists the red packets the same way.
     */
    Observable<JYJLBean> records(String pageNum) {
        // Creates the WebServices service through ServiceMachine and returns the bills request for
        // the given page; nothing is sent until getRecords subscribes.
        return ServiceMachine.createService(WebServices.class).getBills(pageNum);
    }

    private void getRecords(String pageNum) {
        // The request runs on the IO scheduler and results arrive on the main thread, so onNext
        // can touch views and datas without locking.
        records(pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JYJLBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the disposables collection inherited
                        // from BaseActivity.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(JYJLBean bean) {
                        // Only code "1" counts as success; any other code, null included, shows
                        // the server's info text.
                        if (bean.getCode() != null && bean.getCode().equals("1")) {
                            if (bean.getData() != null && !bean.getData().isEmpty()) {
                                datas.addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                // A reply with no rows shows the empty image when nothing has
                                // loaded yet; otherwise a toast says there is no more data.
                                if (datas.isEmpty()) {
                                    empty.setVisibility(View.VISIBLE);
                                } else {
                                    ToastUtils.showShort("没有更多数据了");
                                }
                            }
                        } else {
                            ToastUtils.showShort(bean.getInfo());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors change the screen only when nothing has loaded; rows already
                        // shown stay in place.
                        if (datas.isEmpty())
                            empty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads the outer datas list directly, one row per entry, so it has to be notified whenever
     * datas changes.
     */
    public class JYJLAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new JYJLHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_jiaoyijilu_recycler, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            JYJLHolder holder = (JYJLHolder) viewHolder;
            holder.name.setText(datas.get(position).getTitle());
            holder.time.setText(datas.get(position).getCreate_time());
            // Type "0" rows get a minus sign in black, and every other type gets a plus sign in
            // colorBtDown; for example, money "12.00" with type "0" shows "-12.00".
            if (datas.get(position).getType().equals("0")) {
                holder.amount.setText("-" + datas.get(position).getMoney());
                holder.amount.setTextColor(Color.BLACK);
            } else {
                holder.amount.setText("+" + datas.get(position).getMoney());
                holder.amount.setTextColor(getResources().getColor(R.color.colorBtDown));
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }

    /**
     * Row holder whose three text views ButterKnife fills from the inflated row layout.
     */
    public class JYJLHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.amount)
        TextView amount;

        public JYJLHolder(View view) {
            super(view);
            // Binding against the row view, not the activity, limits the id lookup to this row.
            ButterKnife.bind(this, view);
        }
    }
}
