/*
 * Shows the home screen as a swipe-refreshable 12-column grid: a header with carousel and shortcut
 * buttons, one full-width row per getData2 item, a header row, two-per-row cells for getData
 * items, then a footer. onActivityCreated wires the top bar and calls getBanner, whose completion
 * calls getHomeList. Only a successful list reply installs a new HomeAdapter, which reads the
 * shared banner and data fields while binding rows. Login state and the user record come from the
 * disk cache, and every WebViewActivity launch first checks isLogIn, sending logged-out users to
 * LogInActivity.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.activity.LogInActivity;
import com.landedor.app.gongxianggangqin.activity.SearchActivity;
import com.landedor.app.gongxianggangqin.activity.WebViewActivity;
import com.landedor.app.gongxianggangqin.model.BannerBean;
import com.landedor.app.gongxianggangqin.model.HomeBean;
import com.landedor.app.gongxianggangqin.model.UserBean;
import com.landedor.app.gongxianggangqin.others.BannerView;
import com.landedor.app.gongxianggangqin.others.CornerImageView;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.Utils;
import com.landedor.app.gongxianggangqin.others.VpSwipeRefreshLayout;
import com.landedor.app.gongxianggangqin.others.WebServices;
import com.squareup.picasso.Picasso;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * data and banner are replaced by the two requests and read by HomeAdapter at bind time, so rows
 * bound after a refresh show the newest replies.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    public Unbinder unbinder;
    @BindView(R.id.leftBt)
    Button leftBt;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.rightBt)
    Button rightBt;
    @BindView(R.id.headerSearch)
    EditText headerSearch;
    /**
     * Shown in place of recycler whenever a request fails or returns a code other than "1"; the
     * two views are always toggled together.
     */
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.swipeLayout)
    VpSwipeRefreshLayout swipeLayout;

    private String TAG = this.getClass().getName();
    private HomeAdapter adapter;
    /**
     * Screen width in dp, not px; cell sizes are computed from it in dp and converted back to px
     * when applied.
     */
    private int width;
    /**
     * Click listeners read isLogIn and userBean when the click happens, not when they are set, so
     * updating these fields changes what later clicks do without any rebind.
     */
    private boolean isLogIn;
    private UserBean userBean;
    /**
     * Starts as an empty HomeBean; the adapter is only created after a successful list reply
     * replaces it.
     */
    private HomeBean data = new HomeBean();
    /**
     * BannerViewHolder looks up the click target by page position in this list, which lines up
     * because the carousel pages are mapped from it in the same order.
     */
    private List<BannerBean.DataBean> banner = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "ON CREATE VIEW");
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing cache entry counts as logged out. userBean below is what the clicks use for
        // the uid; onResume reads it again.
        isLogIn = (boolean) CacheDiskUtils.getInstance().getSerializable("ISLOGIN", false);
        userBean = (UserBean) CacheDiskUtils.getInstance().getSerializable("USERINFO");
        // The right header button becomes the check-in entry: logged-out users go to
        // LogInActivity, others get QiandaoFragment shown on the activity's support fragment
        // manager with no tag.
        rightBt.setVisibility(View.VISIBLE);
        rightBt.setBackgroundResource(R.mipmap.qiandao);
        rightBt.setOnClickListener((v) -> {
            if (!isLogIn){
                startActivity(getContext(), LogInActivity.class);
            }else{
                QiandaoFragment qiandaoFragment = new QiandaoFragment();
                qiandaoFragment.show(getActivity().getSupportFragmentManager(),null);
            }
        });

        // Focus alone opens SearchActivity with no login check, unlike the click listener below,
        // which routes logged-out users to LogInActivity.
        headerSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                startActivity(new Intent(getActivity(),SearchActivity.class));
            }
        });

        headerSearch.setOnClickListener((v) -> {
            if (!isLogIn){
                startActivity(getContext(), LogInActivity.class);
            } else {
                startActivity(getContext(), SearchActivity.class);
            }
        });

        // Twelve spans so the SpanSizeLookup set in onAttachedToRecyclerView can give full-width
        // rows 12 spans and grid cells 6, which puts two cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 12);
        recycler.setLayoutManager(gridLayoutManager);
        // px2dp turns the pixel width into dp; HomeRecycler cells subtract their dp margins from
        // this value.
        width = ConvertUtils.px2dp(ScreenUtils.getScreenWidth());
        // Pull-to-refresh reruns the whole chain from the banner request; the spinner stops in the
        // list request's onComplete or on a failure path.
        swipeLayout.setOnRefreshListener(this::getBanner);

        // First load, through the same chain a refresh uses.
        getBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume so that a login finished in LogInActivity applies to the next
        // click; the casts assume the cache holds a boolean and a UserBean under these keys.
        isLogIn = (boolean) CacheDiskUtils.getInstance().getSerializable("ISLOGIN", false);
        userBean = (UserBean) CacheDiskUtils.getInstance().getSerializable("USERINFO");
    }

    /**
     * Requests the carousel entries for the fixed key below on an io thread and handles the reply
     * on the main thread. A "1" code stores the list in banner but leaves the adapter alone; the
     * header shows it only once getHomeList installs a new adapter. onComplete, not onNext, starts
     * getHomeList, so the list is requested after any banner reply that completes, even one with
     * another code, while onError ends the chain.
     */
    private void getBanner() {
        ServiceMachine.createService(WebServices.class).getHomeBanner("首页")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BannerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the disposables field from the base class, together with the
                        // list request's subscription.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BannerBean response) {
                        // A missing code counts as failure, the same as any value other than "1".
                        if (response.getCode() != null&&response.getCode().equals("1")){
                            recycler.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                            banner = response.getData();
                        }else{
                            ToastUtils.showShort(response.getInfo());
                            recycler.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            // Only the failure paths and getHomeList's onComplete stop the
                            // spinner, so a successful banner reply leaves it running until the
                            // list request finishes.
                            swipeLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        swipeLayout.setRefreshing(false);
                        recycler.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        getHomeList();
                    }
                });
    }

    /**
     * Fetches both home lists. On code "1" it replaces data and installs a fresh HomeAdapter, and
     * setting that adapter makes every row bind again, including the header, which is when the
     * stored banner list reaches the carousel. On any other code, or on an error, the recycler is
     * hidden behind empty; on normal completion the spinner stops.
     */
    private void getHomeList() {
        ServiceMachine.createService(WebServices.class).getHomeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HomeBean response) {
                        if (response.getCode() != null&&response.getCode().equals("1")){
                            recycler.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                            data = response;
                            // A new adapter on each successful reply instead of notifying the old
                            // one; setAdapter calls onAttachedToRecyclerView, which installs the
                            // span lookup again for this adapter.
                            adapter = new HomeAdapter();
                            recycler.setAdapter(adapter);
                        }else{
                            ToastUtils.showShort(response.getInfo());
                            recycler.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            swipeLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        swipeLayout.setRefreshing(false);
                        recycler.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "ON DESTROY VIEW");
        // Clears the fragment's bound views; a second unbind call on the same Unbinder would
        // throw.
        unbinder.unbind();
    }

    /**
     * Maps one flat position range onto two lists: the header at 0, one PtRecycler row per
     * getData2 item, the RcHeader row, one grid cell per getData item, then the footer.
     * getItemCount records which lists are empty, and getItemViewType and onBindViewHolder use
     * those flags to turn positions back into list indices. Example with 3 getData2 and 4 getData
     * items: the count is 10, with the header at 0, rows at 1–3, the RcHeader at 4, cells at 5–8
     * and the footer at 9.
     */
    public class HomeAdapter extends RecyclerView.Adapter {
        /**
         * These ids are only compared for equality; onCreateViewHolder maps each one to a layout,
         * and SpanSizeLookup maps each one to a width.
         */
        static final int TYPE_HEADER = 0x0011;
        static final int TYPE_RECYCLER = 0x0022;
        static final int TYPE_FOOTER = 0x0033;
        static final int TYPE_RC_HEADER = 0x0023;
        static final int TYPE_PT_RECYCLER = 0x0012;
        /**
         * isPtEmpty means getData2 is null or empty, and isRcEmpty the same for getData.
         * getItemCount sets them and the other methods read them, so those methods rely on
         * getItemCount having run for the current data.
         */
        private boolean isPtEmpty = false;
        private boolean isRcEmpty = false;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each type inflates its own layout into parent without attaching it; the final else
            // covers TYPE_FOOTER and any value not listed.
            if (viewType == TYPE_HEADER) {
                View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_header, parent, false);
                return new HomeHeader(header);
            } else if (viewType==TYPE_PT_RECYCLER){
                View ptRecycler = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_ptrecycler, parent, false);
                return new PtRecycler(ptRecycler);
            }else if (viewType==TYPE_RC_HEADER){
                View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_rcheader, parent, false);
                return new RcHeader(header);
            } else if (viewType == TYPE_RECYCLER) {
                View recycler = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_recycler, parent, false);
                return new HomeRecycler(recycler);
            }else{
                View footer = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_footer, parent, false);
                return new HomeFooter(footer);
            }

        }

        /**
         * Picks a branch by the holder's class, not by viewType. Each branch turns position into
         * an index in its own list by subtracting the rows that come before that list. Click
         * listeners are set again on every bind and capture realPosition, so a reused holder opens
         * the item it currently shows.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            //加载HOMERECYCLER的数据
            if (holder instanceof HomeHeader) {
                //加载轮播图
                if (banner!=null&&!banner.isEmpty()){
                    // Carousel pages are the slide_pic values in list order; setPages pairs each
                    // one with a new BannerViewHolder, and start begins paging. With a null or
                    // empty banner, both calls are skipped.
                    List<String> bannerList = Stream.of(banner)
                            .map(BannerBean.DataBean::getSlide_pic)
                            .collect(Collectors.toList());
                    ((HomeHeader) holder).banner.setPages(bannerList, BannerViewHolder::new);
                    ((HomeHeader) holder).banner.start();
                }


                ((HomeHeader) holder).banner.setOnClickListener((v) -> {
                    ToastUtils.showShort("1");
                });

                //点击事件
                ((HomeHeader) holder).zuyinian.setOnClickListener((v) -> {
                    // Each shortcut sets the static WebViewActivity URL before starting the
                    // activity; that order matters because the activity is launched with no URL of
                    // its own. The uid comes from userBean, refreshed in onResume.
                    if (!isLogIn){
                        startActivity(getContext(), LogInActivity.class);
                    }else{
                        WebViewActivity.setUrl("http://m.store.example/src/liebiao/quanBu_shangPin.html?android=1&lease_term=12&uid=" + userBean.getData().getId());
                        startActivity(getContext(), WebViewActivity.class);
                    }
                });

                ((HomeHeader) holder).zuliangnian.setOnClickListener((v) -> {
                    if (!isLogIn){
                        startActivity(getContext(), LogInActivity.class);
                    }else{
                        WebViewActivity.setUrl("http://m.store.example/src/liebiao/quanBu_shangPin.html?android=1&lease_term=24&uid=" + userBean.getData().getId());
                        startActivity(getContext(), WebViewActivity.class);
                    }
                });

                ((HomeHeader) holder).maigangqin.setOnClickListener((v) -> {
                    if (!isLogIn){
                        startActivity(getContext(), LogInActivity.class);
                    }else{
                        WebViewActivity.setUrl("http://m.store.example/src/liebiao/quanBu_shangPin.html?android=1&type=1&uid=" + userBean.getData().getId());
                        startActivity(getContext(), WebViewActivity.class);
                    }
                });

                ((HomeHeader) holder).quanbu.setOnClickListener((v) -> {
                    if (!isLogIn){
                        startActivity(getContext(), LogInActivity.class);
                    }else{
                        WebViewActivity.setUrl("http://m.store.example/src/liebiao/quanBu_shangPin.html?android=1&uid=" + userBean.getData().getId());
                        startActivity(getContext(), WebViewActivity.class);
                    }
                });

                ((HomeHeader) holder).ptBt.setOnClickListener((v) -> {
                    if (!isLogIn){
                        startActivity(getContext(), LogInActivity.class);
                    }else{
                        WebViewActivity.setUrl("http://m.store.example/src/liebiao/pintuan_liebiao.html?android=1&uid=" + userBean.getData().getId());
                        startActivity(getContext(), WebViewActivity.class);
                    }
                });

            }else if (holder instanceof PtRecycler){
                //加载PT页面
                int realPosition = position - 1;
                // realPosition above is position minus the header row, so position 1 is getData2
                // index 0. The guard keeps an empty or null list from being indexed.
                if (data.getData2()!=null&&!data.getData2().isEmpty()){
                    ((PtRecycler) holder).yuanjia1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // Picasso runs only for a non-empty URL and shows R.mipmap.zhanwei if the load
                    // fails; with no URL, image1 is not touched on this bind.
                    if (data.getData2().get(realPosition).getImg()!=null&&!data.getData2().get(realPosition).getImg().isEmpty()){
                        Picasso.with(getContext())
                                .load(data.getData2().get(realPosition).getImg())
                                .error(R.mipmap.zhanwei)
                                .into(((PtRecycler) holder).image1);
                    }

                    ((PtRecycler) holder).pt1.setOnClickListener((v) -> {
                        if (!isLogIn){
                            startActivity(getContext(), LogInActivity.class);
                        }else{
                            WebViewActivity.setUrl("http://m.store.example/src/liebiao/pintuan_xiangqing.html?android=1&goods_id=" + data.getData2().get(realPosition).getId() + "&uid=" + userBean.getData().getId());
                            startActivity(getContext(), WebViewActivity.class);
                        }
                    });

                    ((PtRecycler) holder).title1.setText(data.getData2().get(realPosition).getTitle());
                    ((PtRecycler) holder).price1.setText(data.getData2().get(realPosition).getPrice());
                    ((PtRecycler) holder).yuanjia1.setText(Html.fromHtml("原价：<font color='#FF7733'>¥" + data.getData2().get(realPosition).getOriginal_price() + "</font>"));
                    ((PtRecycler) holder).time1.setText("截止时间：" + data.getData2().get(realPosition).getEnd_time());
                    ((PtRecycler) holder).tf1.setText("已抢：" + data.getData2().get(realPosition).getUser_count() + "份");
                    // tuan_start is parsed as a millisecond count, and Long.valueOf throws on
                    // non-numeric text. It and the current time are both formatted to the minute,
                    // so the comparison ignores seconds.
                    String tuan_start = getDateToString(Long.valueOf(data.getData2().get(realPosition).getTuan_start()), "yyyy-MM-dd HH:mm");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String nowDate = simpleDateFormat.format((new Date(System.currentTimeMillis())));
                    // getTimeCompareSize returns 1 when its second argument is the earlier one,
                    // here when the current time is still before tuan_start; if is_ys is also "1",
                    // image_jb is shown, otherwise it is hidden.
                    int comparison = getTimeCompareSize(tuan_start,nowDate);
                    if (1 == comparison&&data.getData2().get(realPosition).getIs_ys().equals("1")){
                        ((PtRecycler) holder).image_jb.setVisibility(View.VISIBLE);
                    }else{
                        ((PtRecycler) holder).image_jb.setVisibility(View.GONE);
                    }

                    // Skipped when group_count is null or "0", so there is no division by zero.
                    // Integer percentage of user_count over group_count, with a floor of 15: 20 of
                    // 40 gives 50, while 3 of 50 gives 6 and the bar shows 15.
                    if (data.getData2().get(realPosition).getGroup_count()!=null&&!data.getData2().get(realPosition).getGroup_count().equals("0")){
                        int progress = Integer.parseInt(data.getData2().get(realPosition).getUser_count())*100/Integer.parseInt(data.getData2().get(realPosition).getGroup_count());
                        ((PtRecycler) holder).left1.setProgress((progress<15)?15:progress);
                    }

                    try {
                        // When Utils.compareDate returns false for end_time against end_time2
                        // converted by stampToDate, the deadline text set above is replaced; a
                        // ParseException keeps the deadline text.
                        if (!Utils.compareDate(data.getData2().get(realPosition).getEnd_time(), Utils.stampToDate(data.getData2().get(realPosition).getEnd_time2()))){
                            ((PtRecycler) holder).time1.setText("拼团已结束");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }else if (holder instanceof RcHeader){
                ((RcHeader) holder).more.setOnClickListener((v) -> {
                    if (!isLogIn){
                        startActivity(getContext(), LogInActivity.class);
                    }else{
                        WebViewActivity.setUrl("http://m.store.example/src/liebiao/quanBu_shangPin.html?android=1&uid=" + userBean.getData().getId() + "&is_hot=1");
                        startActivity(getContext(), WebViewActivity.class);
                    }
                });

            }else if (holder instanceof HomeRecycler) {
                // Subtracts the header and RcHeader rows, and also the getData2 rows when there
                // are any. Example: with 3 getData2 items, position 5 is getData index 0; with
                // none, position 2 is index 0.
                int realPosition;
                if (isPtEmpty){
                    realPosition = position - 2;
                }else{
                    realPosition = position - data.getData2().size() - 2;
                }

                // The 30 dp is the sum of both cells' side margins set below (10 + 5 + 5 + 10); a
                // 360 dp wide screen gives 165 dp per cell under integer division.
                int cellWidth = (width - 30) / 2;
                // The image is as wide as the cell and 100/115 of that tall. Example: 165 dp wide
                // gives 143 dp tall.
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(cellWidth), ConvertUtils.dp2px(cellWidth * 100 / 115));
                ((HomeRecycler) holder).gridImage.setLayoutParams(linearLayoutParams);

                // Reuses the item's existing params, so the cast holds only while recycler uses a
                // GridLayoutManager.
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) ((HomeRecycler) holder).layout.getLayoutParams();
                // Margins alternate on product-index parity: even indices (left column) get 10 dp
                // left and 5 dp right, odd indices the reverse.
                if (realPosition % 2 == 0) {
                    layoutParams.setMargins(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(5), 0);
                } else {
                    layoutParams.setMargins(ConvertUtils.dp2px(5), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), 0);
                }
                ((HomeRecycler) holder).layout.setLayoutParams(layoutParams);

                //加载数据
                if (data.getData()!=null&&!data.getData().isEmpty()){
                    ((HomeRecycler) holder).gridTitle.setText(data.getData().get(realPosition).getTitle());
                    ((HomeRecycler) holder).price.setText(data.getData().get(realPosition).getPrice());
                    ((HomeRecycler) holder).sold.setText(data.getData().get(realPosition).getSales_count() + "件已售");

                    // Same rule as the PtRecycler image: the load runs only for a non-empty URL,
                    // and R.mipmap.zhanwei is shown if it fails.
                    if (data.getData().get(realPosition).getImg()!=null&&!data.getData().get(realPosition).getImg().isEmpty()){
                        Picasso.with(getActivity())
                                .load(data.getData().get(realPosition).getImg())
                                .error(R.mipmap.zhanwei)
                                .into(((HomeRecycler) holder).gridImage);
                    }
                }



                ((HomeRecycler) holder).itemView.setOnClickListener((v) -> {
                    // Reads data and userBean when the click happens, so a logged-in click uses
                    // the current user's id together with the goods id at this cell's index.
                    if (!isLogIn){
                        startActivity(getContext(), LogInActivity.class);
                    }else{
                        WebViewActivity.setUrl("http://m.store.example/src/liebiao/xiangQing.html?android=1&goods_id=" + data.getData().get(realPosition).getId() + "&uid=" + userBean.getData().getId());
                        startActivity(getContext(), WebViewActivity.class);
                    }
                });

            }
        }


        /**
         * Header, RcHeader and footer are 3 fixed rows, plus one row per item in each list; a null
         * or empty list adds none. Example: empty getData2 with 4 getData items gives 1 + 4 + 2 =
         * 7, and isPtEmpty is set.
         */
        @Override
        public int getItemCount() {
            if (data.getData()==null||data.getData().isEmpty()){
                if (data.getData2()==null||data.getData2().isEmpty()){
                    isPtEmpty = true;
                    isRcEmpty = true;
                    return 1 + 2;
                }else{
                    isRcEmpty = true;
                    return data.getData2().size() + 2 + 1;
                }
            }else{
                if (data.getData2()==null||data.getData2().isEmpty()){
                    isPtEmpty = true;
                    return 1 + data.getData().size() + 2;
                }else{
                    return 1 + data.getData2().size() + data.getData().size() + 2;
                }
            }
        }


        /**
         * Follows the same order getItemCount counts, for each combination of empty flags. Example
         * with getData empty and 2 getData2 items: 0 is the header, 1–2 are PtRecycler rows, 3 is
         * the RcHeader and 4 is the footer.
         */
        @Override
        public int getItemViewType(int position) {
            if (isPtEmpty&&isRcEmpty){
                switch (position){
                    case 0:
                        return TYPE_HEADER;
                    case 1:
                        return TYPE_RC_HEADER;
                    case 2:
                        return TYPE_FOOTER;
                    default:
                        return 0;
                }
            }else if (isPtEmpty||isRcEmpty){
                if (isPtEmpty){
                    if (position==0){
                        return TYPE_HEADER;
                    }else if (position==1){
                        return TYPE_RC_HEADER;
                    }else if (position<1 + data.getData().size()+1){
                        return TYPE_RECYCLER;
                    }else{
                        return TYPE_FOOTER;
                    }
                }else{
                    if (position==0){
                        return TYPE_HEADER;
                    }else if (position<data.getData2().size()+1){
                        return TYPE_PT_RECYCLER;
                    }else if (position==data.getData2().size()+1) {
                        return TYPE_RC_HEADER;
                    }  else {
                        return TYPE_FOOTER;
                    }
                }
            }else{
                if (position == 0) {
                    return TYPE_HEADER;
                } else if (position<data.getData2().size()+1){
                    return TYPE_PT_RECYCLER;
                }else if (position==data.getData2().size()+1){
                    return TYPE_RC_HEADER;
                } else if (position<data.getData().size()+data.getData2().size()+2) {
                    return TYPE_RECYCLER;
                }  else {
                    return TYPE_FOOTER;
                }
            }

        }

        /**
         * Installs the span lookup when the adapter is attached, which setAdapter triggers for
         * each new HomeAdapter, so the lookup calls this adapter's getItemViewType. Only a
         * GridLayoutManager gets one.
         */
        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Grid cells take 6 of the 12 spans, two per row; every other type,
                        // including an unlisted value, spans the full width.
                        switch (getItemViewType(position)) {
                            case TYPE_HEADER:
                            case TYPE_FOOTER:
                            case TYPE_PT_RECYCLER:
                            case TYPE_RC_HEADER:
                                return 12;
                            case TYPE_RECYCLER:
                                return 6;
                            default:
                                return 12;
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds one carousel page. createView inflates the page layout and keeps its image view, and
     * onBind loads the slide picture into that view and wires its click. The position passed to
     * onBind indexes banner, whose order matches the pages built in onBindViewHolder.
     */
    public class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            //返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner, null);
            // mImageView is set here and used in onBind, so onBind works only after createView has
            // run on the same instance.
            mImageView = view.findViewById(R.id.image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String imageUrl) {
            //数据绑定
            Picasso.with(context).load(imageUrl).placeholder(R.mipmap.kongbeijing).error(R.mipmap.kongbeijing).into(mImageView);
            // The click reads isLogIn and banner when the click happens, not when the page is
            // bound.
            mImageView.setOnClickListener((v) -> {
                if (!isLogIn){
                    startActivity(getContext(), LogInActivity.class);
                }else{      
                    // The appended parameters start with "&", so slide_url is expected to already
                    // carry a query string. The uid comes from userBean, refreshed in
                    // onResume.
                    WebViewActivity.setUrl(banner.get(position).getSlide_url() + "&android=1&uid=" + userBean.getData().getId());
                    startActivity(getContext(), WebViewActivity.class);
                }

            });
        }


    }


    /**
     * Holder for the row between the PtRecycler rows and the grid; ButterKnife.bind fills its
     * views through HomeFragment$RcHeader_ViewBinding.
     */
    public class RcHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.more)
        TextView more;
        @BindView(R.id.remen)
        RelativeLayout remen;

        public RcHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one getData2 row; ButterKnife.bind fills all eleven fields, which
     * onBindViewHolder rewrites on each bind.
     */
    public class PtRecycler extends RecyclerView.ViewHolder {
        @BindView(R.id.divider4)
        TextView divider4;
        @BindView(R.id.image1)
        ImageView image1;
        @BindView(R.id.image_jb)
        ImageView image_jb;
        @BindView(R.id.title1)
        TextView title1;
        @BindView(R.id.sign1)
        TextView sign1;
        @BindView(R.id.price1)
        TextView price1;
        @BindView(R.id.yuanjia1)
        TextView yuanjia1;
        @BindView(R.id.left1)
        ProgressBar left1;
        @BindView(R.id.tf1)
        TextView tf1;
        @BindView(R.id.time1)
        TextView time1;
        @BindView(R.id.pt1)
        RelativeLayout pt1;

        public PtRecycler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the footer layout as it is; it binds no views, and onBindViewHolder has no branch for
     * it.
     */
    public class HomeFooter extends RecyclerView.ViewHolder{

        public HomeFooter(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for one two-column grid cell; its image size and margins are set on each bind, not
     * here.
     */
    public class HomeRecycler extends RecyclerView.ViewHolder {
        @BindView(R.id.gridImage)
        CornerImageView gridImage;
        @BindView(R.id.gridTitle)
        TextView gridTitle;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.sold)
        TextView sold;
        @BindView(R.id.layout)
        LinearLayout layout;

        public HomeRecycler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the top row; the carousel and the five shortcut views get their pages and
     * listeners in onBindViewHolder.
     */
    public class HomeHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        BannerView banner;
        @BindView(R.id.zuyinian)
        ImageView zuyinian;
        @BindView(R.id.zuliangnian)
        ImageView zuliangnian;
        @BindView(R.id.maigangqin)
        ImageView maigangqin;
        @BindView(R.id.quanbu)
        ImageView quanbu;
        @BindView(R.id.btLayout)
        LinearLayout btLayout;
        @BindView(R.id.divider)
        TextView divider;
        @BindView(R.id.ptBt)
        TextView ptBt;
        @BindView(R.id.ptLayout)
        RelativeLayout ptLayout;

        public HomeHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Formats a millisecond timestamp with the given pattern in the default time zone and locale,
     * using a new formatter for each call.
     */
    public String getDateToString(long time,String formatString ) {
        return new SimpleDateFormat(formatString).format(new Date(time));
    }

    /**
     * 通过SimpleDateFormat将时间字符串转换成Date类型，通过比较getTime的大小即可比较
     *  0:输入有误
     *  1:结束时间超前开始时间(结束时间在前，开始时间在后)
     *  2:结束时间等于开始时间
     *  3:结束时间晚于开始时间(开始时间在前，结束时间在后)
     * */
    public int getTimeCompareSize(String startTime,String endTime){
        int result = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The pattern has no seconds, so two times within the same minute parse equal and return
        // 2.
        try {
            Date startDate = simpleDateFormat.parse(startTime);
            Date endDate = simpleDateFormat.parse(endTime);
            if(endDate.getTime()<startDate.getTime())//结束时间超前开始时间(结束时间在前，开始时间在后)
            {
                result = 1;
            }else if (endDate.getTime()==startDate.getTime()){//结束时间等于开始时间
                result = 2;
            }else if (endDate.getTime()>startDate.getTime()){//结束时间晚于开始时间(开始时间在前，结束时间在后)
                result = 3;
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        return result;
    }
}
