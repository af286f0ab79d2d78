/*
 * Collects a name, phone, region and street address plus a default flag, then sends them to the
 * address service either as a new entry or as an edit of the entry held in the static data field.
 * onCreate sets up the header, makes the region field open an AddressPickerView instead of the
 * keyboard, and fills the fields from data in edit mode. The save button checks that all four
 * fields are non-empty, then calls addAddress or editAddress depending on isXinjian. On a reply
 * code of "1" either call flags ShouhuoDizhiActivity for reload and closes the screen; any other
 * code shows the server's info text.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.model.BaseBean;
import com.landedor.app.gongxianggangqin.model.DizhiBean;
import com.landedor.app.gongxianggangqin.others.ServiceMachine;
import com.landedor.app.gongxianggangqin.others.WebServices;
import com.ywp.addresspickerlib.AddressPickerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Screen for creating or editing a delivery address. Callers choose the mode through the static
 * setIsXinjian and setData before starting it. Static values persist between launches, so the mode
 * must be set every time, and the entry too for an edit.
 */
public class XinjianDizhiActivity extends BaseActivity {
    /**
     * True makes save call addAddress; false makes save call editAddress and makes onCreate
     * prefill the form from data.
     */
    public static boolean isXinjian = true;
    /**
     * Needed whenever isXinjian is false: onCreate reads its fields and the save path sends its
     * id, so a null value there throws.
     */
    public static DizhiBean.DataBean data;
    @BindView(R.id.headerSearch)
    EditText headerSearch;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.rightBt)
    Button rightBt;
    @BindView(R.id.leftBt)
    Button leftBt;
    @BindView(R.id.edtx1)
    EditText edtx1;
    @BindView(R.id.edtx2)
    EditText edtx2;
    @BindView(R.id.edtx3)
    EditText edtx3;
    @BindView(R.id.edtx4)
    EditText edtx4;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.apvAddress)
    AddressPickerView apvAddress;
    /**
     * Sent to the server as the default flag, "1" when the checkbox is checked and "0" otherwise;
     * the checkbox listener keeps it in step.
     */
    private String isDefault = "0";

    public static void setIsXinjian(boolean isXinjian) {
        XinjianDizhiActivity.isXinjian = isXinjian;
    }

    public static void setData(DizhiBean.DataBean data) {
        XinjianDizhiActivity.data = data;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinjiandizhi);
        ButterKnife.bind(this);
        headerSearch.setVisibility(View.GONE);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText("新建地址");
        leftBt.setVisibility(View.VISIBLE);
        rightBt.setVisibility(View.VISIBLE);
        // Fresh params replace whatever rightBt had, placing it at the parent's end edge and
        // centred vertically.
        final RelativeLayout.LayoutParams rightBtparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightBtparams.addRule(RelativeLayout.ALIGN_PARENT_END);
        rightBtparams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightBt.setLayoutParams(rightBtparams);
        rightBt.setText("保存");

        //EditText获取焦点打开地址选择器
        // The region field opens the picker instead of the keyboard. Gaining focus shows the
        // picker and hides the soft input, and losing focus hides the picker again.
        edtx3.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                apvAddress.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//获取输入法管理类的实例
                imm.hideSoftInputFromWindow(edtx3.getWindowToken(), 0);//隐藏输入法
            } else
                apvAddress.setVisibility(View.GONE);

        });
        // The picker reports the region text along with province, city and area codes; only the
        // text is kept, and it goes into edtx3, which is sent as ssq.
        apvAddress.setOnAddressPickerSure((address, provinceCode, cityCode, areaCode) -> {//设置地址选择器监听
            edtx3.setText(address);
            apvAddress.setVisibility(View.GONE);
        });
        //设置是否选中默认地址
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Setting the checkbox from code, as the edit prefill does, also fires this listener,
            // so isDefault follows the prefilled state.
            if (isChecked)
                isDefault = "1";
            else isDefault = "0";
        });
        //如果修改地址则填充EditText
        if (!isXinjian) {
            edtx1.setText(data.getName());
            edtx2.setText(data.getTel());
            edtx3.setText(data.getSsq());
            edtx4.setText(data.getAddress());
            // Only the exact string "1" checks the box; any other value leaves it unchecked and
            // isDefault at "0".
            if (data.getIs_default().equals("1"))
                checkbox.setChecked(true);
        }
    }

    /**
     * Clicks on the checkbox match no case and do nothing here; its value is tracked by the change
     * listener set in onCreate.
     */
    @OnClick({R.id.leftBt, R.id.rightBt, R.id.checkbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBt:
                finish();
                break;
            case R.id.rightBt:
                // Any empty field blocks both create and edit and shows a message dialog instead
                // of sending a request.
                if (checkEdtx()) {
                    if (isXinjian)
                        addAddress(edtx1.getText().toString(),edtx2.getText().toString(),edtx3.getText().toString(),edtx4.getText().toString(),isDefault);
                    else {
                        editAddress(data.getId(),edtx1.getText().toString(),edtx2.getText().toString(),edtx3.getText().toString(),edtx4.getText().toString(),isDefault);
                    }
                } else
                    showMessageDialog("提示", "请完善地址信息", false, 2);
                break;
        }
    }

    //检查editext是否有空
    private boolean checkEdtx() {
        // Text is tested without trimming, so a field holding only spaces counts as filled.
        return !edtx1.getText().toString().isEmpty() && !edtx2.getText().toString().isEmpty() && !edtx3.getText().toString().isEmpty() && !edtx4.getText().toString().isEmpty();
    }

    private void addAddress(String name, String tel, String ssq, String address, String is_default) {
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // callbacks below can show toasts and finish the activity.
        ServiceMachine.createService(WebServices.class).addAddress(name, tel, ssq, address, is_default)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription in the inherited disposables collection.
                disposables.add(d);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Code is checked for null first, so a reply without one takes the else branch
                // instead of throwing.
                if (baseBean.getCode() != null && baseBean.getCode().equals("1")) {
                    ToastUtils.showShort("操作成功");
                    // Flags the list screen through its static setter before this screen closes.
                    ShouhuoDizhiActivity.setNeedReload(true);
                    XinjianDizhiActivity.this.finish();
                } else {
                    ToastUtils.showShort(baseBean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Any error from the call ends here with a generic toast, and the screen stays
                // open with the form intact.
                ToastUtils.showShort("操作失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Updates the entry with the given id. Success and failure are handled as in addAddress, so
     * success also flags the address list for reload.
     */
    private void editAddress(String id, String name, String tel, String ssq, String address, String is_default) {
        // The id comes from data rather than from the form, so the entry changed is the one passed
        // to setData.
        ServiceMachine.createService(WebServices.class).editAddress(id, name, tel, ssq, address, is_default)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCode() != null && baseBean.getCode().equals("1")) {
                    ToastUtils.showShort("操作成功");
                    ShouhuoDizhiActivity.setNeedReload(true);
                    XinjianDizhiActivity.this.finish();
                } else {
                    ToastUtils.showShort(baseBean.getInfo());
                }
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
}
