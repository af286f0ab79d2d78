/*
 * Shows a cart fetched from WebServices as one list, with the Zulin entries first and the Shoumai
 * entries after them. The user can pick entries, change quantities, and buy or delete the picked
 * ones. getShoppingList fills data, which holds a single DataBean, and totalList, a flat list of
 * the same entries in the adapter's position order. The inner ShoppingAdapter draws rows from data
 * and keeps the selected positions. Each selection or quantity change calls back into
 * onCheckBoxChange, which rebuilds the bottom bar from totalList. Buying opens a web page for the
 * chosen ids; deleting sends one request per entry, and each request reloads the list.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.activity.WebViewActivity;
import com.landedor.app.gongxianggangqin.model.BaseBean;
import com.landedor.app.gongxianggangqin.model.ShoppingBean;
import com.landedor.app.gongxianggangqin.model.UserBean;
import com.landedor.app.gongxianggangqin.others.AmountView;
import com.landedor.app.gongxianggangqin.others.OnCheckBoxChanged;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.WebServices;
import com.squareup.picasso.Picasso;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShoppingFragment extends BaseFragment implements OnCheckBoxChanged {
    public final String TAG = getClass().getName();
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.yixuan)
    TextView yixuan;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.buyBt)
    Button buyBt;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.bianjiBt)
    Button bianjiBt;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    public Unbinder unbinder;

    /**
     * Reloaded from the disk cache on every onResume; its data id goes into every web page link
     * this fragment opens, so those clicks rely on onResume having run.
     */
    private UserBean userBean;

    /**
     * False means buyBt buys the selection; true means buyBt deletes it. Only bianjiBt toggles it.
     */
    private boolean isEditMode = false;
    /**
     * Holds at most one DataBean, the latest successful response; the adapter reads it as
     * data.get(0) only from rows, and rows exist only when getItemCount found it non-empty.
     */
    private List<ShoppingBean.DataBean> data = new ArrayList<>();
    /**
     * Zulin entries followed by Shoumai entries, so an adapter position indexes straight into it:
     * with 2 Zulin and 3 Shoumai entries, position 3 is the second Shoumai entry.
     */
    private List<ShoppingBean.DataBean.GoodsBean> totalList = new ArrayList<>();
    /**
     * Starts as the fragment's own empty list; after the first onCheckBoxChange it refers to the
     * adapter's selectedItems list itself, so both names see the same changes.
     */
    private List<Integer> selected = new ArrayList<>();
    /**
     * Replaced by a fresh instance on every onResume, which also drops any earlier selection.
     */
    private ShoppingAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragemnt_shopping, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.bianjiBt, R.id.buyBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buyBt:
                if (isEditMode) {
                    // In edit mode buyBt deletes. With nothing selected it only shows a toast;
                    // otherwise it asks for confirmation with request code 1, which
                    // onPositiveButtonClicked acts on.
                    if (adapter.selectedItems.isEmpty()) {
                        ToastUtils.showShort("您还没有选择商品");
                    } else {
                        showMessageDialog("警告", "您确定要删除所选商品吗？", true, 1);
                    }
                } else {
                    // Outside edit mode, the selected adapter positions are turned into cart
                    // entries through totalList. goods.get(0) below expects at least one entry to
                    // be selected.
                    List<ShoppingBean.DataBean.GoodsBean> goods = new ArrayList<>();
                    for (int index : selected) {
                        goods.add(totalList.get(index));
                    }
                    List<String> ids = Stream.of(goods).map(ShoppingBean.DataBean.GoodsBean::getId).collect(Collectors.toList());
                    // List.toString renders the ids as bracketed, comma-separated text, so ids 7
                    // and 9 become [7, 9] in goods_ids. merchandise comes from the first entry
                    // alone, because the click handlers refuse to mix the two groups.
                    WebViewActivity.setUrl("http://m.shop.example/src/liebiao/shiWu_dingDan.html?android=1&goods_ids=" + ids.toString() +
                            "&uid=" + userBean.getData().getId() + "&merchandise=" + goods.get(0).getType());
                    startActivity(getContext(), WebViewActivity.class);
                }
                break;
            case R.id.bianjiBt:
                // Switching mode in either direction first empties the selection. clearSelection
                // reports the empty list through onCheckBoxChange, which disables buyBt and blanks
                // the count and total; then both buttons are relabelled for the new mode.
                adapter.clearSelection();
                if (isEditMode) {
                    bianjiBt.setText("编辑");
                    buyBt.setText("立即购买");
                    isEditMode = false;
                } else {
                    bianjiBt.setText("完成");
                    buyBt.setText("删除所选");
                    isEditMode = true;
                }
                break;
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);

        // Request code 1 is the delete confirmation raised from onViewClicked.
        if (requestCode == 1) {
            // Each selected position becomes one delete request for that totalList entry. The ids
            // are read here, before the selection is cleared below. The requests finish later, and
            // each one reloads the list when it completes.
            for (int index : adapter.selectedItems) {
                delShoppingCar(totalList.get(index).getId());
            }
            // After any onCheckBoxChange, selected is the same list as adapter.selectedItems, so
            // the second clear only makes sure both are empty. notifyDataSetChanged then redraws
            // every checkbox unchecked while the deletes are still running.
            selected.clear();
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
            yixuan.setText("");
            jiage.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        userBean = (UserBean) CacheDiskUtils.getInstance().getSerializable("USERINFO");
        yixuan.setText("");
        jiage.setText("");
        // The bottom bar starts disabled and grey until onCheckBoxChange reports a non-empty
        // selection.
        buyBt.setEnabled(false);
        buyBt.setBackgroundColor(Color.parseColor("#CCCCCC"));
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setChanged must come before any row is bound, because every click handler and
        // clearSelection report through changed.
        adapter = new ShoppingAdapter();
        adapter.setChanged(this);
        recycler.setAdapter(adapter);
        getShoppingList();
        // Pull-to-refresh repeats the same fetch; the spinner is stopped by the observer's
        // onComplete, by onError, or by a failure code in onNext.
        swipeLayout.setOnRefreshListener(() -> getShoppingList());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the @BindView fields; a second unbind throws, so this pairs with the single
        // bind in onCreateView.
        unbinder.unbind();
    }

    private void getShoppingList() {
        // The request runs on the io scheduler and the observer on the main thread, so every view
        // update below happens on the UI thread.
        ServiceMachine
                .createService(WebServices.class)
                .getShoppingCar()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShoppingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ShoppingBean shoppingBean) {
                        // Only code "1" counts as success; a null code falls to the else branch,
                        // which shows the server's info text.
                        if (shoppingBean.getCode() != null && shoppingBean.getCode().equals("1")) {
                            // Both lists are rebuilt from scratch, so totalList stays in the
                            // adapter's order: every Zulin entry, then every Shoumai entry. A null
                            // or empty group is skipped.
                            data.clear();
                            totalList.clear();
                            empty.setVisibility(View.GONE);
                            data.add(shoppingBean.getData());

                            if (shoppingBean.getData().getZulin() != null && !shoppingBean.getData().getZulin().isEmpty()) {
                                totalList.addAll(shoppingBean.getData().getZulin());
                            }
                            if (shoppingBean.getData().getShoumai() != null && !shoppingBean.getData().getShoumai().isEmpty()) {
                                totalList.addAll(shoppingBean.getData().getShoumai());
                            }
                            adapter.notifyDataSetChanged();
                            // getItemCount also refreshes the adapter's zulinEmpty and
                            // shoumaiEmpty flags from the new data. With no entries in either
                            // group, the empty image shows and the bottom bar resets as in
                            // onResume.
                            if (adapter.getItemCount() == 0) {
                                empty.setVisibility(View.VISIBLE);
                                yixuan.setText("");
                                jiage.setText("");
                                buyBt.setEnabled(false);
                                buyBt.setBackgroundColor(Color.parseColor("#CCCCCC"));
                            } else {
                                empty.setVisibility(View.GONE);
                            }
                        } else {
                            // A failure code shows the server's message and the empty image, and
                            // stops the spinner here.
                            ToastUtils.showShort(shoppingBean.getInfo());
                            empty.setVisibility(View.VISIBLE);
                            swipeLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request or parsing failure shows the empty image and leaves data and
                        // totalList as they were.
                        e.printStackTrace();
                        empty.setVisibility(View.VISIBLE);
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Sends a new quantity for one cart entry. The caller has already stored the number locally,
     * and only a failed code or a failed request is shown to the user.
     */
    private void editShoppingCar(String id, String number) {
        ServiceMachine
                .createService(WebServices.class)
                .editShoppingCar(id, number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == null || !baseBean.getCode().equals("1")) {
                            ToastUtils.showShort(baseBean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any request failure gets a generic toast; the number the caller stored
                        // locally stays as it is.
                        ToastUtils.showShort("操作失败");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "EDIT SHOPPING CAR ON COMPLETE");
                    }
                });
    }

    /**
     * Deletes one cart entry by id, with a toast for success or for the server's message.
     * onComplete reloads the cart, so confirming three entries triggers three reloads; a failed
     * request ends in onError and reloads nothing.
     */
    private void delShoppingCar(String id) {
        ServiceMachine
                .createService(WebServices.class)
                .delShoppingCar(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() != null && baseBean.getCode().equals("1")) {
                            ToastUtils.showShort("删除成功");
                        } else {
                            ToastUtils.showShort(baseBean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShort("删除失败");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "DEL SHOPPING CAR ON COMPLETE");
                        getShoppingList();
                    }
                });
    }

    /**
     * Called by the adapter after each checkbox toggle, select-all toggle, quantity change and
     * clearSelection, with the adapter's live selection list.
     */
    @Override
    public void onCheckBoxChange(List<Integer> selectedItems, String position) {
        // Keeps a reference, not a copy, so later changes made by the adapter show up in selected
        // too.
        selected = selectedItems;
        // An empty selection disables buyBt, greys it, and blanks the count and total.
        if (selectedItems.isEmpty()) {
            buyBt.setEnabled(false);
            buyBt.setBackgroundColor(Color.parseColor("#CCCCCC"));
            yixuan.setText("");
            jiage.setText("");
        } else {
            // Selecting every row and selecting only some rows are handled alike: buyBt is enabled
            // and coloured, and the count shows the number of selected positions.
            if (selectedItems.size() == adapter.getItemCount()) {
                buyBt.setEnabled(true);
                buyBt.setBackgroundColor(getResources().getColor(R.color.colorBtDown));
                yixuan.setText("已选（" + selectedItems.size() + "）");
                // The total is recomputed from scratch over totalList: each selected entry adds
                // price times number, both parsed from strings. Prices 12.5 and 3 with numbers 2
                // and 1 give 28.0, shown as ¥28.0. A non-numeric price or number makes the parse
                // throw.
                double total = 0;
                for (int i : selectedItems) {
                    total += Double.parseDouble(totalList.get(i).getPrice()) * Integer.parseInt(totalList.get(i).getNumber());
                }
                jiage.setText("¥" + total);
            } else {
                buyBt.setEnabled(true);
                buyBt.setBackgroundColor(getResources().getColor(R.color.colorBtDown));
                yixuan.setText("已选（" + selectedItems.size() + "）");
                double total = 0;
                for (int i : selectedItems) {
                    total += Double.parseDouble(totalList.get(i).getPrice()) * Integer.parseInt(totalList.get(i).getNumber());
                }
                jiage.setText("¥" + total);
            }
        }
    }

    /**
     * Row views for a Zulin entry. ButterKnife.bind fills the fields through
     * ShoppingFragment$ZulinHolder_ViewBinding, so they are usable once the constructor returns.
     * The fields are not private, so that class can assign them.
     */
    public class ZulinHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.typeName)
        TextView typeName;
        @BindView(R.id.layout1)
        LinearLayout layout1;
        @BindView(R.id.mainCheckbox)
        CheckBox mainCheckbox;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.amountView)
        AmountView amountView;

        public ZulinHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the same nine views for a Shoumai row, filled by
     * ShoppingFragment$ShoumaiHolder_ViewBinding when the constructor runs.
     */
    public class ShoumaiHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.typeName)
        TextView typeName;
        @BindView(R.id.layout1)
        LinearLayout layout1;
        @BindView(R.id.mainCheckbox)
        CheckBox mainCheckbox;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.amountView)
        AmountView amountView;

        public ShoumaiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Draws data.get(0) as one list: positions below the Zulin count are ZulinHolder rows, and the
     * rest are ShoumaiHolder rows. selectedItems holds adapter positions, not indexes into either
     * group. A Zulin pick replaces the selection, while Shoumai entries add up. The click handlers
     * refuse to add an entry of one group while the other group has a selection.
     */
    public class ShoppingAdapter extends RecyclerView.Adapter {
        /**
         * These are view type codes; onCreateViewHolder treats any value other than TYPE_ZULIN as
         * a Shoumai row.
         */
        private final static int TYPE_SHOUMAI = 50;
        private final static int TYPE_ZULIN = 35;
        private OnCheckBoxChanged changed;
        private List<Integer> selectedItems = new ArrayList<>();
        private int bound;
        /**
         * Set as a side effect of getItemCount and read by onBindViewHolder to choose the click
         * handlers, so they are only as fresh as the latest getItemCount call.
         */
        private boolean zulinEmpty;
        private boolean shoumaiEmpty;

        /**
         * Empties the selection and reports it so the bottom bar resets, then redraws every row
         * unchecked. changed must already be set.
         */
        public void clearSelection() {
            selectedItems.clear();
            changed.onCheckBoxChange(selectedItems, null);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_ZULIN) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_shopping_zulin, parent, false);
                return new ZulinHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_shopping_shoumai, parent, false);
                return new ShoumaiHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Handlers are reattached on every bind and capture this bind's position. Each click
            // ends in notifyDataSetChanged, so every row is rebound and its handlers and checkbox
            // states follow the new selection.
            if (holder instanceof ZulinHolder) {
                ZulinHolder zulinHolder = (ZulinHolder) holder;
                // With no Shoumai entries, clicking a Zulin row toggles it. Selecting it replaces
                // whatever was chosen, so Zulin entries are picked one at a time.
                if (shoumaiEmpty) {
                    zulinHolder.checkbox.setOnClickListener(v -> {
                        if (selectedItems.contains(position)) {
                            selectedItems.remove((Integer) position);
                        } else {
                            selectedItems.clear();
                            selectedItems.add(position);
                        }
                        notifyDataSetChanged();
                        changed.onCheckBoxChange(selectedItems, "" + position);
                    });
                } else {
                    // With Shoumai entries present, picking a Zulin row is refused while any
                    // Shoumai position is selected: a toast shows and the box is unchecked again.
                    // Otherwise it replaces the selection, as above.
                    zulinHolder.checkbox.setOnClickListener(v -> {
                        if (selectedItems.contains(position)) {
                            selectedItems.remove((Integer) position);
                        } else {
                            if (checkShoumai()) {
                                ToastUtils.showShort("租赁商品与售卖商品不可同时支付");
                                zulinHolder.checkbox.setChecked(false);
                            } else {
                                selectedItems.clear();
                                selectedItems.add(position);
                            }
                        }
                        notifyDataSetChanged();
                        changed.onCheckBoxChange(selectedItems, "" + position);
                    });
                }
                // The box is set from selectedItems on each bind, because a recycled holder keeps
                // the checked state of the row it showed before.
                if (selectedItems.contains(position)) {
                    zulinHolder.checkbox.setChecked(true);
                } else {
                    zulinHolder.checkbox.setChecked(false);
                }
                // A quantity change sends the new number to the server, stores it in the entry,
                // and then re-reports the selection so the bottom total is recomputed. For Zulin
                // rows the position is also the index into getZulin.
                zulinHolder.amountView.setOnAmountChangeListener((view, amount) -> {
                    editShoppingCar(data.get(0).getZulin().get(position).getId(), amount + "");
                    data.get(0).getZulin().get(position).setNumber(String.valueOf(amount));
                    changed.onCheckBoxChange(selectedItems, "" + position);
                });
                zulinHolder.name.setText(data.get(0).getZulin().get(position).getTitle());
                zulinHolder.info.setText(data.get(0).getZulin().get(position).getCost_desc());
                zulinHolder.price.setText("¥" + data.get(0).getZulin().get(position).getPrice());
                // setAmount runs only when the stored number differs from what the view shows; the
                // number is parsed from a string, so a non-numeric value throws here.
                if (zulinHolder.amountView.getAmount() != Integer.parseInt(data.get(0).getZulin().get(position).getNumber())) {
                    zulinHolder.amountView.setAmount(Integer.parseInt(data.get(0).getZulin().get(position).getNumber()));
                }
                // Images load only for a non-empty URL; a failed load shows R.mipmap.android
                // instead.
                if (!data.get(0).getZulin().get(position).getImg().isEmpty()) {
                    Picasso
                            .with(getContext())
                            .load(data.get(0).getZulin().get(position).getImg())
                            .error(R.mipmap.android)
                            .into(zulinHolder.image);
                }
                // Only the first Zulin row, position 0, shows layout1 with the group heading.
                if (position == 0) {
                    zulinHolder.layout1.setVisibility(View.VISIBLE);
                    zulinHolder.typeName.setText("租赁商品");
                } else {
                    zulinHolder.layout1.setVisibility(View.GONE);
                }
                // Tapping the name or the picture opens the entry's detail page, built from its
                // goods_id, the cached user's id and merchandise=0; the Shoumai rows pass
                // merchandise=1.
                zulinHolder.name.setOnClickListener(v -> {
                    WebViewActivity.setUrl("http://m.shop.example/src/liebiao/xiangQing.html?android=1&goods_id=" +
                            data.get(0).getZulin().get(position).getGoods_id() + "&uid=" + userBean.getData().getId() + "&merchandise=0");
                    startActivity(getContext(), WebViewActivity.class);
                });
                zulinHolder.image.setOnClickListener(v -> {
                    WebViewActivity.setUrl("http://m.shop.example/src/liebiao/xiangQing.html?android=1&goods_id=" +
                            data.get(0).getZulin().get(position).getGoods_id() + "&uid=" + userBean.getData().getId() + "&merchandise=0");
                    startActivity(getContext(), WebViewActivity.class);
                });
            } else {
                ShoumaiHolder shoumaiHolder = (ShoumaiHolder) holder;
                // index into the sale list; sale items follow the rental items in the adapter
                int index;
                // With no Zulin entries, the Shoumai group starts at position 0, so index equals
                // position.
                if (zulinEmpty) {
                    index = position;
                    // Shoumai rows toggle freely here, and several can be selected at once.
                    shoumaiHolder.checkbox.setOnClickListener(v -> {
                        if (selectedItems.contains(position)) {
                            selectedItems.remove((Integer) position);
                        } else {
                            selectedItems.add(position);
                        }
                        notifyDataSetChanged();
                        changed.onCheckBoxChange(selectedItems, "" + position);
                    });
                    // mainCheckbox selects every Shoumai position, which here is every position.
                    // If all are already selected, it deselects them all instead.
                    shoumaiHolder.mainCheckbox.setOnClickListener(v -> {
                        List<Integer> salePositions = new ArrayList<>();
                        for (int i = 0; i < getItemCount(); i++) {
                            salePositions.add(i);
                        }
                        if (selectedItems.containsAll(salePositions)) {
                            selectedItems.removeAll(salePositions);
                        } else {
                            selectedItems.addAll(salePositions);
                        }
                        notifyDataSetChanged();
                        changed.onCheckBoxChange(selectedItems, "" + position);
                    });
                    // Each Shoumai row shows mainCheckbox checked only when every Shoumai position
                    // is selected, so the select-all box matches the individual boxes.
                    List<Integer> salePositions = new ArrayList<>();
                    for (int i = 0; i < getItemCount(); i++) {
                        salePositions.add(i);
                    }
                    if (selectedItems.containsAll(salePositions)) {
                        shoumaiHolder.mainCheckbox.setChecked(true);
                    } else {
                        shoumaiHolder.mainCheckbox.setChecked(false);
                    }
                    if (position == 0) {
                        shoumaiHolder.layout1.setVisibility(View.VISIBLE);
                        shoumaiHolder.typeName.setText("售卖商品");
                    } else {
                        shoumaiHolder.layout1.setVisibility(View.GONE);
                    }
                } else {
                    // Shoumai rows follow the Zulin rows, so the index into getShoumai is the
                    // position minus the Zulin count. With 2 Zulin entries, position 2 is index 0
                    // and is the row that shows the heading.
                    index = position - data.get(0).getZulin().size();
                    if (position == data.get(0).getZulin().size()) {
                        shoumaiHolder.layout1.setVisibility(View.VISIBLE);
                        shoumaiHolder.typeName.setText("售卖商品");
                    } else {
                        shoumaiHolder.layout1.setVisibility(View.GONE);
                    }
                    // Picking a Shoumai row is refused while any Zulin position is selected,
                    // mirroring the Zulin rule above.
                    shoumaiHolder.checkbox.setOnClickListener(v -> {
                        if (selectedItems.contains(position)) {
                            selectedItems.remove((Integer) position);
                        } else {
                            if (checkZulin()) {
                                ToastUtils.showShort("租赁商品与售卖商品不可同时支付");
                                shoumaiHolder.checkbox.setChecked(false);
                            } else {
                                selectedItems.add(position);
                            }
                        }
                        notifyDataSetChanged();
                        changed.onCheckBoxChange(selectedItems, "" + position);
                    });
                    // Select-all covers positions from the Zulin count up to getItemCount, and is
                    // refused while a Zulin entry is selected. For 2 Zulin and 3 Shoumai entries
                    // it toggles positions 2, 3 and 4.
                    shoumaiHolder.mainCheckbox.setOnClickListener(v -> {
                        if (checkZulin()) {
                            ToastUtils.showShort("租赁商品与售卖商品不可同时支付");
                            shoumaiHolder.mainCheckbox.setChecked(false);
                        } else {
                            List<Integer> salePositions = new ArrayList<>();
                            for (int i = data.get(0).getZulin().size(); i < getItemCount(); i++) {
                                salePositions.add(i);
                            }
                            if (selectedItems.containsAll(salePositions)) {
                                selectedItems.removeAll(salePositions);
                            } else {
                                selectedItems.addAll(salePositions);
                            }
                            notifyDataSetChanged();
                            changed.onCheckBoxChange(selectedItems, "" + position);
                        }
                    });
                    List<Integer> salePositions = new ArrayList<>();
                    for (int i = data.get(0).getZulin().size(); i < getItemCount(); i++) {
                        salePositions.add(i);
                    }
                    if (selectedItems.containsAll(salePositions)) {
                        shoumaiHolder.mainCheckbox.setChecked(true);
                    } else {
                        shoumaiHolder.mainCheckbox.setChecked(false);
                    }
                }
                if (selectedItems.contains(position)) {
                    shoumaiHolder.checkbox.setChecked(true);
                } else {
                    shoumaiHolder.checkbox.setChecked(false);
                }
                // Quantity edits use index into getShoumai, while the callback still reports the
                // adapter position.
                shoumaiHolder.amountView.setOnAmountChangeListener((view, amount) -> {
                    editShoppingCar(data.get(0).getShoumai().get(index).getId(), amount + "");
                    data.get(0).getShoumai().get(index).setNumber(String.valueOf(amount));
                    changed.onCheckBoxChange(selectedItems, "" + position);
                });
                shoumaiHolder.name.setText(data.get(0).getShoumai().get(index).getTitle());
                shoumaiHolder.price.setText("¥" + data.get(0).getShoumai().get(index).getPrice());
                shoumaiHolder.info.setText("");
                if (shoumaiHolder.amountView.getAmount() != Integer.parseInt(data.get(0).getShoumai().get(index).getNumber())) {
                    shoumaiHolder.amountView.setAmount(Integer.parseInt(data.get(0).getShoumai().get(index).getNumber()));
                }
                if (!data.get(0).getShoumai().get(index).getImg().isEmpty()) {
                    Picasso
                            .with(getContext())
                            .load(data.get(0).getShoumai().get(index).getImg())
                            .error(R.mipmap.android)
                            .into(shoumaiHolder.image);
                }
                shoumaiHolder.name.setOnClickListener(v -> {
                    WebViewActivity.setUrl("http://m.shop.example/src/liebiao/xiangQing.html?android=1&goods_id=" +
                            data.get(0).getShoumai().get(index).getGoods_id() + "&uid=" + userBean.getData().getId() + "&merchandise=1");
                    startActivity(getContext(), WebViewActivity.class);
                });
                shoumaiHolder.image.setOnClickListener(v -> {
                    WebViewActivity.setUrl("http://m.shop.example/src/liebiao/xiangQing.html?android=1&goods_id=" +
                            data.get(0).getShoumai().get(index).getGoods_id() + "&uid=" + userBean.getData().getId() + "&merchandise=1");
                    startActivity(getContext(), WebViewActivity.class);
                });
            }
        }

        /**
         * Positions below the Zulin count are Zulin rows. Every other position is a Shoumai row,
         * and so is every position when the Zulin group is null or empty.
         */
        @Override
        public int getItemViewType(int position) {
            if (data.get(0).getZulin() == null || data.get(0).getZulin().isEmpty()) {
                return TYPE_SHOUMAI;
            } else {
                if (position < data.get(0).getZulin().size()) {
                    return TYPE_ZULIN;
                } else {
                    return TYPE_SHOUMAI;
                }
            }
        }

        /**
         * Counts both groups, treating null as empty, and records which group is empty as it goes.
         * An empty data list gives 0; 2 Zulin and 3 Shoumai entries give 5.
         */
        @Override
        public int getItemCount() {
            if (data.isEmpty()) {
                zulinEmpty = true;
                shoumaiEmpty = true;
                return 0;
            } else {
                if (data.get(0).getZulin() == null || data.get(0).getZulin().isEmpty()) {
                    if (data.get(0).getShoumai() == null || data.get(0).getShoumai().isEmpty()) {
                        zulinEmpty = true;
                        shoumaiEmpty = true;
                        return 0;
                    } else {
                        zulinEmpty = true;
                        shoumaiEmpty = false;
                        return data.get(0).getShoumai().size();
                    }
                } else {
                    if (data.get(0).getShoumai() == null || data.get(0).getShoumai().isEmpty()) {
                        zulinEmpty = false;
                        shoumaiEmpty = true;
                        return data.get(0).getZulin().size();
                    } else {
                        zulinEmpty = false;
                        shoumaiEmpty = false;
                        return data.get(0).getZulin().size() + data.get(0).getShoumai().size();
                    }
                }
            }
        }

        public void setChanged(OnCheckBoxChanged changed) {
            this.changed = changed;
        }

        // true if any rental item is selected
        private boolean checkZulin() {
            boolean isExist = false;
            // Scans positions 0 up to the Zulin count minus one. It is only called from branches
            // where the Zulin group is non-empty.
            for (int i = 0; i < data.get(0).getZulin().size(); i++) {
                if (selectedItems.contains(i)) {
                    isExist = true;
                    break;
                }
            }
            return isExist;
        }

        // true if any sale item is selected
        private boolean checkShoumai() {
            boolean isExist = false;
            // Scans from the Zulin count up to getItemCount, which also refreshes the two empty
            // flags as a side effect.
            for (int i = data.get(0).getZulin().size(); i < getItemCount(); i++) {
                if (selectedItems.contains(i)) {
                    isExist = true;
                    break;
                }
            }
            return isExist;
        }

    }
}
