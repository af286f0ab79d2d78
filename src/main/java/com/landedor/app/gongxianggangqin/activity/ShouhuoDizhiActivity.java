/*
 * Shows the user's delivery addresses in a swipeable list, loads them from the web service and
 * deletes one after a confirmation dialog. getAddress replaces the shared datas list that
 * SDAdapter reads on every bind. A row's delete button stores its position in cursor and opens a
 * dialog with request code 1; the dialog's positive callback sends the id at datas.get(cursor) to
 * delAddress, which removes that same index on success. The add and edit buttons set
 * XinjianDizhiActivity's static mode flag before starting it, and the static needReload flag makes
 * onResume fetch the list again.
 */
package com.landedor.app.gongxianggangqin.activity;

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
import com.landedor.app.gongxianggangqin.model.BaseBean;
import com.landedor.app.gongxianggangqin.model.DizhiBean;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.SwipeItemLayout;
import com.landedor.app.gongxianggangqin.others.WebServices;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址界面
 */

public class ShouhuoDizhiActivity extends BaseActivity {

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
    @BindView(R.id.add)
    Button add;

    /**
     * Written by a row's delete button and read twice later, once for the id to send and once to
     * remove the row, so it has to point at the same entry when the response arrives.
     */
    private int cursor;//删除地址时记录选定的position
    private SDAdapter adapter;
    /**
     * Starts empty so getItemCount returns 0 before the first response; onNext may replace it with
     * the response's own list rather than copying into it.
     */
    private List<DizhiBean.DataBean> datas = new ArrayList<>();
    /**
     * Being static, it is set through setNeedReload without a reference to this screen; onResume
     * reads it and resets it after one reload.
     */
    public static boolean needReload;//返回本界面时是否重新加载地址

    public static void setNeedReload(boolean needReload) {
        ShouhuoDizhiActivity.needReload = needReload;
    }

    /**
     * 当页面获取到焦点时使用
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared right after the request is started, not after it succeeds, so a
        // failed load is not retried on the next resume.
        if (needReload) {
            getAddress();
            needReload = false;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouhuodizhi);
        ButterKnife.bind(this);
        // The shared header has a search box and a right button; this screen shows only the title
        // and the back button.
        headerSearch.setVisibility(View.GONE);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText("收货地址");
        leftBt.setVisibility(View.VISIBLE);
        rightBt.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new SDAdapter();
        // Registers SwipeItemLayout's item touch listener so the row layouts receive the list's
        // touch events.
        recycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        // The first load runs here regardless of needReload; onResume, which follows onCreate,
        // loads again only if the flag is already set.
        getAddress();
    }

    @OnClick({R.id.leftBt, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBt:
                finish();
                break;
            case R.id.add:
                // The static flag is set to true before starting; the row edit button sets it to
                // false and also passes the row's data through setData.
                XinjianDizhiActivity.setIsXinjian(true);
                startActivity(this, XinjianDizhiActivity.class);
                break;
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);
        // Request code 1 is the one the row delete button passes to showMessageDialog; other codes
        // get only the superclass handling above.
        switch (requestCode) {
            case 1://删除
                // Example: tapping delete on the third row sets cursor to 2, so confirming sends
                // the id of datas.get(2).
                delAddress(datas.get(cursor).getId());
                break;
        }
    }

    /**
     * 获取收货地址
     */
    private void getAddress() {
        // The request runs on an IO thread and the result is delivered on the main thread, so
        // onNext may touch views directly.
        ServiceMachine.createService(WebServices.class)
                .getAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DizhiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to the inherited disposables container.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DizhiBean bean) {
                        // Code "1" counts as success; a null or other code takes the else branch
                        // and shows the response's info text.
                        if (bean.getCode() != null && bean.getCode().equals("1")) {
                            if ((bean.getData() != null) && (!bean.getData().isEmpty())) {
                                // The adapter reads this field at every bind, so assigning the new
                                // list before notifyDataSetChanged is enough; the old list is
                                // dropped.
                                datas = bean.getData();
                                empty.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                            } else {
                                // A null or empty data list clears the rows already shown, shows
                                // the empty image and a toast.
                                datas.clear();
                                adapter.notifyDataSetChanged();
                                empty.setVisibility(View.VISIBLE);
                                ToastUtils.showShort("没有更多数据了");
                            }
                        } else
                            ToastUtils.showShort(bean.getInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors only print and toast; the list keeps what it
                        // showed before.
                        e.printStackTrace();
                        ToastUtils.showShort("连接失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 删除地址
     */
    private void delAddress(String id) {
        ServiceMachine.createService(WebServices.class)
                .delAddress(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() != null && bean.getCode().equals("1")) {
                            // Removes the row at cursor locally instead of fetching again; the
                            // list shrinks by one and the empty image appears once it reaches
                            // zero.
                            datas.remove(cursor);
                            adapter.notifyDataSetChanged();
                            if (datas.isEmpty())
                                empty.setVisibility(View.VISIBLE);
                        } else
                            ToastUtils.showShort(bean.getInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShort("操作失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //recyclerview
    public class SDAdapter extends RecyclerView.Adapter<SDHolder> {

        @NonNull
        @Override
        public SDHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_shouhuodizhi_recycler, parent, false);
            return new SDHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SDHolder holder, int position) {
            holder.name.setText(datas.get(position).getName());
            // District and street are joined with no separator, so "X" and "Y" display as "XY".
            holder.address.setText(datas.get(position).getSsq() + datas.get(position).getAddress());
            holder.tel.setText(datas.get(position).getTel());
            // The position is captured at bind time; the DataBean at that position is handed to
            // the edit screen through a static setter before it starts.
            holder.edit.setOnClickListener(view -> {//编辑->进入新建界面
                XinjianDizhiActivity.setIsXinjian(false);
                XinjianDizhiActivity.setData(getActivity().datas.get(position));
                getActivity().startActivity(getActivity(), XinjianDizhiActivity.class);
            });
            holder.deleteBt.setOnClickListener(view -> {//删除
                // Request code 1 routes the confirmation to onPositiveButtonClicked; cursor is set
                // right after the dialog is shown, before the user can answer.
                getActivity().showMessageDialog("警告", "您确定要删除此地址吗？", true, 1);
                getActivity().cursor = position;
            });
            // An is_default of "1" shows the label; INVISIBLE rather than GONE keeps the label's
            // space in the row layout.
            if (datas.get(position).getIs_default().equals("1")) { //默认地址
                holder.text2.setText("默认");
                holder.text2.setVisibility(View.VISIBLE);
            } else
                holder.text2.setVisibility(View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            // Counts whatever list datas currently references, including one swapped in by
            // getAddress.
            return datas.size();
        }

        private ShouhuoDizhiActivity getActivity() {
            // The qualified outer instance lets the lambdas reach the private cursor field and the
            // inherited dialog and start methods.
            return ShouhuoDizhiActivity.this;
        }
    }

    public class SDHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.tel)
        TextView tel;
        @BindView(R.id.edit)
        Button edit;
        @BindView(R.id.deleteBt)
        Button deleteBt;

        public SDHolder(View view) {
            super(view);
            // Fills the six row fields in the constructor, before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }
}
