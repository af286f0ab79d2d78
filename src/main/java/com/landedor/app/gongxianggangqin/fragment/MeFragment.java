/*
 * Shows the user's account page as a single RecyclerView: a full-width header with profile,
 * balance and deposit figures, two switchable panels of order links and their badges, followed by
 * a grid of six shortcut cells. On each resume, getUserInfo fetches the user from WebServices on
 * an IO thread. On success it caches the user under "USERINFO" and asks the adapter to rebind, and
 * the header bind then reads that cache back into the shared bean field. That bean gates the order
 * links through logInFirst. The grid cells come from the parallel titles and images arrays, and
 * each cell's click opens an activity chosen by its position.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.activity.FenxiangActivity;
import com.landedor.app.gongxianggangqin.activity.HongbaoActivity;
import com.landedor.app.gongxianggangqin.activity.JifenActivity;
import com.landedor.app.gongxianggangqin.activity.LogInActivity;
import com.landedor.app.gongxianggangqin.activity.MeInfoActivity;
import com.landedor.app.gongxianggangqin.activity.QianbaoActivity;
import com.landedor.app.gongxianggangqin.activity.SettingActivity;
import com.landedor.app.gongxianggangqin.activity.ShoucangActivity;
import com.landedor.app.gongxianggangqin.activity.ShouhuoDizhiActivity;
import com.landedor.app.gongxianggangqin.activity.WebViewActivity;
import com.landedor.app.gongxianggangqin.activity.YajinActivity;
import com.landedor.app.gongxianggangqin.activity.YouhuiquanActivity;
import com.landedor.app.gongxianggangqin.model.MeBean;
import com.landedor.app.gongxianggangqin.model.UserBean;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.WebServices;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends BaseFragment {
    /**
     * Grid entries built by initGridDatas. The adapter reads this same list by index when it binds
     * the grid cells.
     */
    private List<MeBean> beanList=new ArrayList<>();
    private GridLayoutManager manager;
    private MeAdapter adapter;

    /**
     * The current user, or null while none is known. A successful getUserInfo response writes it,
     * and each header bind overwrites it from the disk cache. The order links read the user id
     * from it.
     */
    private UserBean bean;
    /**
     * titles and images are parallel arrays: index i of each makes grid entry i. The click switch
     * in onBindViewHolder assumes this same order, so the two arrays and the switch must change
     * together.
     */
    private final static String[] titles={"我的分享","优惠券","商品收藏","我的积分","我的红包","收货地址"};
    private final static int[] images={R.mipmap.fx,R.mipmap.yhq,R.mipmap.shoucang,R.mipmap.jifen,R.mipmap.hb,R.mipmap.dizhi};
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Passing attachToRoot as false leaves adding the view to the container to the fragment
        // manager, which uses the returned view.
        View view=inflater.inflate(R.layout.fragment_me,container,false);
        // Fills recycler from the inflated view. The field stays usable until onDestroyView
        // unbinds it.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Twelve spans let the span lookup give the header all 12 and each grid cell 4. Three
        // cells therefore share a row, so the six entries make two rows below the header.
        manager=new GridLayoutManager(getActivity(),12);
        // The layout manager has to be set before setAdapter. Otherwise onAttachedToRecyclerView
        // finds no GridLayoutManager and installs no span lookup.
        recycler.setLayoutManager(manager);
        // Fills beanList before the adapter that reads it is created.
        initGridDatas();
        adapter=new MeAdapter(beanList);
        recycler.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the user on every resume, so coming back to this screen shows current figures.
        // The adapter already exists because onActivityCreated runs before onResume.
        getUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references taken in onCreateView; recycler is null afterwards.
        unbinder.unbind();
    }

    /**
     * With no cached user an order link opens the login instead; answers whether it did.
     */
    private boolean logInFirst(){
        if (bean!=null)
            return false;
        startActivity(getContext(),LogInActivity.class);
        return true;
    }

    private void initGridDatas(){
        // Appends one MeBean per titles and images pair. The bound of 6 matches the length of both
        // arrays.
        for (int i=0;i<6;i++){
            MeBean bean=new MeBean();
            bean.setTitle(titles[i]);
            bean.setImage(images[i]);
            beanList.add(bean);
        }
    }

    private void getUserInfo(){
        // Builds the service, runs the request on the IO scheduler and delivers the callbacks on
        // the main thread, where views and the adapter may be touched.
        ServiceMachine.createService(WebServices.class)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to the disposables collection inherited from
                        // BaseFragment.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        // Only the code string "1" counts as success. The code is tested for null
                        // first, so equals is never called on null. Any other code shows the
                        // response's info text and leaves bean and the cache unchanged.
                        if (userBean.getCode()!=null&&userBean.getCode().equals("1")){
                            // The cache write comes before notifyDataSetChanged because the header
                            // bind reads the user back from this cache entry, not from bean.
                            CacheDiskUtils.getInstance().put("USERINFO",userBean);
                            bean=userBean;
                            // Rebinding all seven items redraws the header with the new user. The
                            // grid cells rebind too, but they only re-read beanList.
                            adapter.notifyDataSetChanged();
                            recycler.invalidate();
                        }else{
                            ToastUtils.showShort(userBean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast and stores false under "ISLOGIN".
                        // "USERINFO" and bean keep whatever they held, so the header still shows
                        // the last cached user.
                        e.printStackTrace();
                        ToastUtils.showShort("未登录状态");
                        CacheDiskUtils.getInstance().put("ISLOGIN",false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Position 0 is the header and positions 1 to 6 are grid cells. The type returned by
     * getItemViewType decides both the span size and which holder is created.
     */
    public class MeAdapter extends RecyclerView.Adapter{
        /**
         * The two type values only need to differ from each other; getSpanSize and
         * onCreateViewHolder compare against them.
         */
        static final int TYPE_HEADER=0x11;
        static final int TYPE_RECYCLER=0x22;

        /**
         * The same list as beanList, read by realPosition in the grid branch.
         */
        private List<MeBean> data;

        public MeAdapter(List<MeBean> data){
            this.data=data;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager layoutManager=recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager){
                GridLayoutManager gridLayoutManager=(GridLayoutManager)layoutManager;
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // The header takes all 12 spans and a grid cell takes 4. With 12 spans per
                        // row, that gives one header row and then 12 / 4 = 3 cells per row. Any
                        // other type would also fill a whole row.
                        switch (getItemViewType(position)){
                            case TYPE_HEADER:
                                return 12;
                            case TYPE_RECYCLER:
                                return 4;
                            default:
                                return 12;
                        }
                    }
                });
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Only TYPE_HEADER inflates the header layout; every other type becomes a grid cell.
            if (viewType== TYPE_HEADER){
                // Inflating against viewGroup with attachToRoot false gives the item its layout
                // params from the parent and leaves attaching it to the RecyclerView.
                View view=LayoutInflater.from(getActivity()).inflate(R.layout.fragment_me_header,viewGroup,false);
                return new MeHeader(view);
            }
            View view=LayoutInflater.from(getActivity()).inflate(R.layout.fragment_me_recycler,viewGroup,false);
            return new MeHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
            if (viewHolder instanceof MeHeader){
                MeHeader header=(MeHeader) viewHolder;
                // Re-reads the cached user on every header bind and overwrites the fragment's bean
                // with it. After this line, bean is whatever the cache holds.
                bean=(UserBean)CacheDiskUtils.getInstance().getSerializable("USERINFO");

                // With no cached user the text fields keep their layout defaults, but the click
                // listeners below are still attached; the order links then open the login.
                if (bean!=null){
                    header.userName.setText(bean.getData().getNick_name());
                    // The avatar is loaded only for a non-null, non-empty address. Otherwise
                    // userIcon keeps the drawable it already shows.
                    if (bean.getData().getAvatar()!=null&&!bean.getData().getAvatar().isEmpty()) {
                        Picasso.with(getActivity())
                                .load(bean.getData().getAvatar())
                                .into(header.userIcon);
                    }
                    // The value is appended after the yen sign as it comes; for example, a balance
                    // of 12.5 shows as "¥ 12.5".
                    header.yue.setText("¥ "+bean.getData().getBalance());
                    header.yajin.setText("¥ "+bean.getData().getDeposit());

                    // The group order count decides every badge at once. Null or "0" hides all of
                    // them. Any other value shows zlBadge2 to zlBadge4 and spBadge2 and spBadge3.
                    // zlBadge1, zlBadge5, spBadge1 and spBadge4 stay hidden in both cases.
                    // Visibility is set on every bind, so a rebind after the count drops to "0"
                    // hides badges that were shown earlier.
                    if (bean.getData().getGroup_order_count()==null||bean.getData().getGroup_order_count().equals("0")){
                        header.zlBadge1.setVisibility(View.GONE);
                        header.zlBadge2.setVisibility(View.GONE);
                        header.zlBadge3.setVisibility(View.GONE);
                        header.zlBadge4.setVisibility(View.GONE);
                        header.zlBadge5.setVisibility(View.GONE);

                        header.spBadge1.setVisibility(View.GONE);
                        header.spBadge2.setVisibility(View.GONE);
                        header.spBadge3.setVisibility(View.GONE);
                        header.spBadge4.setVisibility(View.GONE);
                    }else{
                        header.zlBadge1.setVisibility(View.GONE);
                        header.zlBadge2.setVisibility(View.VISIBLE);
                        header.zlBadge3.setVisibility(View.VISIBLE);
                        header.zlBadge4.setVisibility(View.VISIBLE);
                        header.zlBadge5.setVisibility(View.GONE);

                        header.spBadge1.setVisibility(View.GONE);
                        header.spBadge2.setVisibility(View.VISIBLE);
                        header.spBadge3.setVisibility(View.VISIBLE);
                        header.spBadge4.setVisibility(View.GONE);

                        // Each badge's text comes from its own field of the order count objects,
                        // not from the group count that decided visibility. For example, zlBadge2
                        // shows getOrder_zu_count().getDaizhifu().
                        header.zlBadge2.setText(bean.getData().getOrder_zu_count().getDaizhifu());
                        header.zlBadge3.setText(bean.getData().getOrder_zu_count().getYifahuo());
                        header.zlBadge4.setText(bean.getData().getOrder_zu_count().getZulinzhong());

                        header.spBadge2.setText(bean.getData().getOrder_mai_count().getDaizhifu());
                        header.spBadge3.setText(bean.getData().getOrder_mai_count().getJinxingzhong());
                    }
                }

                //点击事件
                header.userIcon.setOnClickListener(v -> getFragment().startActivity(getFragment().getContext(),MeInfoActivity.class));
                // Every bind sets these listeners again, and each replaces the listener set
                // before, so one listener per view remains. They go through getFragment() to reach
                // the fragment's helpers and bean.
                header.userCode.setOnClickListener(v -> getFragment().startActivity(getFragment().getContext(),FenxiangActivity.class));
                header.setting.setOnClickListener(v -> getFragment().startActivity(getFragment().getContext(),SettingActivity.class));
                header.tiaozhuan.setOnClickListener(v -> {
                });
                header.layout3.setOnClickListener(v -> {
                    // logInFirst must run before the URL is built. The URL reads
                    // bean.getData().getId(), and bean is null when no user is cached.
                    if (getFragment().logInFirst()) return;
                    // The URL is handed over through a static call on WebViewActivity rather than
                    // through the start request, so it has to be set before startActivity.
                    WebViewActivity.setUrl("http://m.shop.example/src/ge_ren/pin_tuan_ding_dan.html?android=1&uid="+getFragment().bean.getData().getId());
                    getFragment().startActivity(getFragment().getContext(),WebViewActivity.class);
                });

                //租赁
                header.zlBt.setOnClickListener(v -> {
                    // This button highlights itself, dims spBt, swaps both icons and shows
                    // zulinLayout in place of shangpinLayout. Nothing is stored, and the bind code
                    // never sets the visibility of these two layouts, so the chosen panel survives
                    // later rebinds of the same holder.
                    header.zlBt.setBackgroundColor(getFragment().getResources().getColor(R.color.colorBtDown));
                    header.zulinTx.setTextColor(getFragment().getResources().getColor(R.color.colorBtTextDown));
                    header.spBt.setBackgroundColor(getFragment().getResources().getColor(R.color.colorBtNormal));
                    header.shangpinTx.setTextColor(getFragment().getResources().getColor(R.color.colorBtTextNormal));

                    header.img1.setBackgroundResource(R.mipmap.zulin_fill);
                    header.img2.setBackgroundResource(R.mipmap.shangpin2);

                    header.zulinLayout.setVisibility(View.VISIBLE);
                    header.shangpinLayout.setVisibility(View.GONE);
                });
                //商品
                header.spBt.setOnClickListener(v -> {
                    // Mirror of the zlBt listener: it highlights spBt, swaps the icons back and
                    // shows shangpinLayout instead.
                    header.zlBt.setBackgroundColor(getFragment().getResources().getColor(R.color.colorBtNormal));
                    header.zulinTx.setTextColor(getFragment().getResources().getColor(R.color.colorBtTextNormal));
                    header.spBt.setBackgroundColor(getFragment().getResources().getColor(R.color.colorBtDown));
                    header.shangpinTx.setTextColor(getFragment().getResources().getColor(R.color.colorBtTextDown));

                    header.img1.setBackgroundResource(R.mipmap.zulin_fill2);
                    header.img2.setBackgroundResource(R.mipmap.shangpin);

                    header.zulinLayout.setVisibility(View.GONE);
                    header.shangpinLayout.setVisibility(View.VISIBLE);
                });

                //点击跳转
                //租赁订单
                //全部宝贝
                header.quanbuBt.setOnClickListener(v -> {
                    // Each order link follows the same steps: open the login if bean is null;
                    // otherwise put this link's id value and the user's id into the list page URL
                    // and open the web view. Only the page and the id value differ between links.
                    if (getFragment().logInFirst()) return;
                    WebViewActivity.setUrl("http://m.shop.example/src/ge_ren/ding_dan_list.html?id=5"+"&android=1&uid="+getFragment().bean.getData().getId());
                    getFragment().startActivity(getFragment().getContext(),WebViewActivity.class);
                });
                //待付款
                header.daifukuanBt.setOnClickListener(v -> {
                    if (getFragment().logInFirst()) return;
                    WebViewActivity.setUrl("http://m.shop.example/src/ge_ren/ding_dan_list.html?id=0"+"&android=1&uid="+getFragment().bean.getData().getId());
                    getFragment().startActivity(getFragment().getContext(),WebViewActivity.class);

                });
                //已发货
                header.yifahuoBt.setOnClickListener(v -> {
                    if (getFragment().logInFirst()) return;
                    WebViewActivity.setUrl("http://m.shop.example/src/ge_ren/ding_dan_list.html?id=2"+"&android=1&uid="+getFragment().bean.getData().getId());
                    getFragment().startActivity(getFragment().getContext(),WebViewActivity.class);
                });
                //租用中
                header.zulinzhongBt.setOnClickListener(v -> {
                    if (getFragment().logInFirst()) return;
                    WebViewActivity.setUrl("http://m.shop.example/src/ge_ren/ding_dan_list.html?id=3"+"&android=1&uid="+getFragment().bean.getData().getId());
                    getFragment().startActivity(getFragment().getContext(),WebViewActivity.class);
                });
                //已完成
                header.yiwanchengBt.setOnClickListener(v -> {
                    if (getFragment().logInFirst()) return;
                    WebViewActivity.setUrl("http://m.shop.example/src/ge_ren/ding_dan_list.html?id=4"+"&android=1&uid="+getFragment().bean.getData().getId());
                    getFragment().startActivity(getFragment().getContext(),WebViewActivity.class);
                });

                //商品订单
                //全部
                header.quanbuSp.setOnClickListener(v -> {
                    // The goods order links use their own list page and id values, with the same
                    // login guard.
                    if (getFragment().logInFirst()) return;
                    WebViewActivity.setUrl("http://m.shop.example/src/ge_ren/shang_pin_list.html?id=5"+"&android=1&uid="+getFragment().bean.getData().getId());
                    getFragment().startActivity(getFragment().getContext(),WebViewActivity.class);
                });
                //待付款
                header.daifukuanSp.setOnClickListener(v -> {
                    if (getFragment().logInFirst()) return;
                    WebViewActivity.setUrl("http://m.shop.example/src/ge_ren/shang_pin_list.html?id=0"+"&android=1&uid="+getFragment().bean.getData().getId());
                    getFragment().startActivity(getFragment().getContext(),WebViewActivity.class);
                });
                //待评价
                header.daipingjiaSp.setOnClickListener(v -> {
                    if (getFragment().logInFirst()) return;
                    WebViewActivity.setUrl("http://m.shop.example/src/ge_ren/shang_pin_list.html?id=2"+"&android=1&uid="+getFragment().bean.getData().getId());
                    getFragment().startActivity(getFragment().getContext(),WebViewActivity.class);
                });
                //已完成
                header.yiwanchengSp.setOnClickListener(v -> {
                    if (getFragment().logInFirst()) return;
                    WebViewActivity.setUrl("http://m.shop.example/src/ge_ren/shang_pin_list.html?id=4"+"&android=1&uid="+getFragment().bean.getData().getId());
                    getFragment().startActivity(getFragment().getContext(),WebViewActivity.class);
                });

                // These two rows open their activities without the login check that guards the
                // order links.
                header.yueLayout.setOnClickListener(v -> getFragment().startActivity(getFragment().getContext(),QianbaoActivity.class));
                header.yajinLayout.setOnClickListener(v -> getFragment().startActivity(getFragment().getContext(),YajinActivity.class));
            }else{
                // Every non-header holder is a MeHolder, because onCreateViewHolder creates one
                // for each type other than TYPE_HEADER.
                MeHolder holder=(MeHolder)viewHolder;
                // Position 0 is the header, so adapter position maps to data index position-1.
                // For example, position 1 shows titles[0].
                int realPosition=position-1;

                //适配
                //处理item外边距
                // The cast holds because the items are laid out by a GridLayoutManager, whose
                // children carry GridLayoutManager.LayoutParams.
                GridLayoutManager.LayoutParams params=(GridLayoutManager.LayoutParams)holder.layout.getLayoutParams();
                // The margins make the gaps of the two-row, three-column grid. Cells 0, 1, 3 and 4
                // get a 2dp right margin; cells 2 and 5, which end their rows, get none. The first
                // row gets a 2dp bottom margin and the second gets 10dp. Each realPosition from 0
                // to 5 sets all four margins, so a recycled holder never keeps another cell's
                // values.
                if ((realPosition)<2){
                    params.setMargins(0,0,ConvertUtils.dp2px(2),ConvertUtils.dp2px(2));
                }else if (realPosition==2){
                    params.setMargins(0,0,0,ConvertUtils.dp2px(2));
                }else if (realPosition<5){
                    params.setMargins(0,0,ConvertUtils.dp2px(2),ConvertUtils.dp2px(10));
                }else if (realPosition==5){
                    params.setMargins(0,0,0,ConvertUtils.dp2px(10));
                }
                // Setting the params back makes the view request a new layout with the changed
                // margins.
                holder.layout.setLayoutParams(params);

                holder.title.setText(data.get(realPosition).getTitle());
                // The entry's image becomes the view's background, not its image source.
                holder.image.setBackgroundResource(data.get(realPosition).getImage());
                holder.itemView.setOnClickListener(v -> {
                    // The switch uses the bind-time adapter position, not realPosition, so case 1
                    // is the first grid entry. The cases must follow the order of titles.
                    switch (position){
                        case 1:
                            getFragment().startActivity(getFragment().getContext(),FenxiangActivity.class);
                            break;
                        case 2:
                            getFragment().startActivity(getFragment().getContext(),YouhuiquanActivity.class);
                            break;
                        case 3:
                            getFragment().startActivity(getFragment().getContext(),ShoucangActivity.class);
                            break;
                        case 4:
                            getFragment().startActivity(getFragment().getContext(),JifenActivity.class);
                            break;
                        case 5:
                            getFragment().startActivity(getFragment().getContext(),HongbaoActivity.class);
                            break;
                        case 6:
                            getFragment().startActivity(getFragment().getContext(),ShouhuoDizhiActivity.class);
                            break;
                    }
                });

            }
        }

        /**
         * The count is fixed rather than taken from data, so beanList must hold at least six
         * entries, or binding position 6 fails on data.get(5).
         */
        @Override
        public int getItemCount() {
            // header plus six grid entries
            return 7;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the only header; every other position is a grid cell.
            if (position==0){
                return TYPE_HEADER;
            }
            return TYPE_RECYCLER;
        }

        /**
         * Lets the listener lambdas reach the outer fragment instance, whose bean, logInFirst and
         * startActivity they use.
         */
        private MeFragment getFragment(){
            return MeFragment.this;
        }
    }

    /**
     * Grid cell holder. ButterKnife.bind in its constructor fills image, title and layout from the
     * cell's view.
     */
    public class MeHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.layout)
        RelativeLayout layout;
        MeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Header holder. Its constructor binds every field below from the header view and fails there
     * if an id is missing.
     */
    public class MeHeader extends RecyclerView.ViewHolder{
        /*-----------------头部------------*/
        @BindView(R.id.userIcon)
        CircleImageView userIcon;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.userCode)
        ImageView userCode;
        @BindView(R.id.setting)
        TextView setting;

        @BindView(R.id.layout1)
        RelativeLayout layout1;
        @BindView(R.id.tiaozhuan)
        Button tiaozhuan;

        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.zulinTx)
        TextView zulinTx;
        @BindView(R.id.zlBt)
        RelativeLayout zlBt;
        @BindView(R.id.img2)
        ImageView img2;
        @BindView(R.id.shangpinTx)
        TextView shangpinTx;
        @BindView(R.id.spBt)
        RelativeLayout spBt;

        @BindView(R.id.layout2)
        LinearLayout layout2;
        @BindView(R.id.quanbuBt)
        TextView quanbuBt;
        @BindView(R.id.daifukuanBt)
        TextView daifukuanBt;
        @BindView(R.id.yifahuoBt)
        TextView yifahuoBt;
        @BindView(R.id.zulinzhongBt)
        TextView zulinzhongBt;
        @BindView(R.id.yiwanchengBt)
        TextView yiwanchengBt;

        @BindView(R.id.zulinLayout)
        LinearLayout zulinLayout;

        @BindView(R.id.quanbuSp)
        TextView quanbuSp;
        @BindView(R.id.daifukuanSp)
        TextView daifukuanSp;
        @BindView(R.id.daipingjiaSp)
        TextView daipingjiaSp;
        @BindView(R.id.yiwanchengSp)
        TextView yiwanchengSp;

        @BindView(R.id.shangpinLayout)
        LinearLayout shangpinLayout;

        @BindView(R.id.dingdanLayout)
        RelativeLayout dingdanLayout;

        @BindView(R.id.divider)
        TextView divider;

        @BindView(R.id.pintuanBt)
        ImageView pintuanBt;

        @BindView(R.id.layout3)
        RelativeLayout layout3;
        @BindView(R.id.divider3)
        TextView divider3;

        @BindView(R.id.divider2)
        TextView divider2;
        /**
         * Shows the cached user's getBalance(); yajin below shows getDeposit().
         */
        @BindView(R.id.yue)
        TextView yue;
        @BindView(R.id.yueLayout)
        LinearLayout yueLayout;
        @BindView(R.id.yajin)
        TextView yajin;
        @BindView(R.id.yajinLayout)
        LinearLayout yajinLayout;

        @BindView(R.id.layout4)
        RelativeLayout layout4;
        @BindView(R.id.textView)
        TextView textView;

        /**
         * Badges over the order links. onBindViewHolder sets their visibility on every bind and
         * sets text only on the badges it shows.
         */
        @BindView(R.id.zlBadge1)
        TextView zlBadge1;
        @BindView(R.id.zlBadge2)
        TextView zlBadge2;
        @BindView(R.id.zlBadge3)
        TextView zlBadge3;
        @BindView(R.id.zlBadge4)
        TextView zlBadge4;
        @BindView(R.id.zlBadge5)
        TextView zlBadge5;

        @BindView(R.id.spBadge1)
        TextView spBadge1;
        @BindView(R.id.spBadge2)
        TextView spBadge2;
        @BindView(R.id.spBadge3)
        TextView spBadge3;
        @BindView(R.id.spBadge4)
        TextView spBadge4;


        /**
         * Binding happens once per holder, and later binds of the same holder reuse these fields.
         */
        MeHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
