/*
 * Collects a repair contact's name, phone, ID number and area, checks them, and posts them as one
 * JSON form field to the equipment service. Tapping the address view fetches the area list and
 * opens a popup anchored to it. An area delivered through the EventBus subscription sets the shown
 * address text and addressCode, which submit later reads. When the server replies with code 1 the
 * screen closes, first opening RepairOneActivity if it was started with extra "code" equal to 1.
 */
package com.ralrolor.frokhn.ui.home.repairnew;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrolor.frokhn.R;
import com.ralrolor.frokhn.base.BaseActivity;
import com.ralrolor.frokhn.common.Constants;
import com.ralrolor.frokhn.manger.DialogManager;
import com.ralrolor.frokhn.manger.UiManager;
import com.ralrolor.frokhn.ui.home.repairnew.bean.AddPeopleInfoBean;
import com.ralrolor.frokhn.ui.home.repairnew.bean.AddressNewBean;
import com.ralrolor.frokhn.ui.home.repairnew.bean.PeopleBean;
import com.ralrolor.frokhn.utils.CustomToast;
import com.ralrolor.frokhn.utils.SpUtils;
import com.ralrolor.frokhn.utils.StringUtils;
import com.ralrolor.frokhn.utils.T;
import com.ralrolor.frokhn.weight.AddressPopNewWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.utils.GsonUtil;

public class EqOverActivity extends BaseActivity {
    @BindView(R.id.tab_iv_left)
    ImageView tabIvLeft;
    @BindView(R.id.tab_tv_top_title)
    TextView tabTvTopTitle;
    @BindView(R.id.tab_tv_right)
    TextView tabTvRight;
    @BindView(R.id.edt_repair_name)
    EditText edtRepairName;
    @BindView(R.id.edt_repair_phone)
    EditText edtRepairPhone;
    @BindView(R.id.edt_repair_id)
    EditText edtRepairId;
    @BindView(R.id.edt_repair_address)
    TextView edtRepairAddress;
    @BindView(R.id.btn_repair_submit)
    Button btnRepairSubmit;
    /**
     * Set only by addressBack, so it stays null until an area event arrives.
     */
    private String addressCode;
    private AddPeopleInfoBean mBean;
    /**
     * Launch mode read from the intent in initView, 0 when the extra is absent; only the value 1
     * opens RepairOneActivity after a successful submit.
     */
    private int code;

    /**
     * Runs on the main thread for each posted area; concatenating with "" turns a null name or
     * long code into the text null instead of throwing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressBack(AddressNewBean.DataBean bean) {
        edtRepairAddress.setText("" + bean.getName());
        addressCode = "" + bean.getLongCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repar_new;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        tabIvLeft.setImageResource(R.mipmap.ic_go_back);
        tabTvTopTitle.setText("添加报修人信息");
        code=getIntent().getIntExtra("code", 0);
    }

    @OnClick({R.id.edt_repair_address, R.id.tab_iv_left, R.id.tab_tv_right, R.id.btn_repair_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_iv_left:
                finish();
                break;
            case R.id.tab_tv_right:

                break;
            case R.id.edt_repair_address:
                getCityList();
                break;
            case R.id.btn_repair_submit:
                // Checks run top to bottom and return at the first failure, so each tap shows at
                // most one toast.
                if (StringUtils.isEmpty(edtRepairName.getText().toString().trim())) {
                    CustomToast.showToast(this, "请输入联系人姓名");
                    return;
                }
                if (StringUtils.isEmpty(edtRepairPhone.getText().toString().trim())) {
                    CustomToast.showToast(this, "请输入联系人联系电话");
                    return;
                }
                // Only the length is checked after trimming: 18 characters passes, while 17 or 19
                // is rejected; the characters themselves are not validated.
                if (StringUtils.isEmpty(edtRepairId.getText().toString().trim()) ||
                        (edtRepairId.getText().toString().trim().length() != 18)) {
                    CustomToast.showToast(this, "请输入正确的身份证号");
                    return;
                }
                // This check reads the displayed address text, not addressCode.
                if (StringUtils.isEmpty(edtRepairAddress.getText().toString().trim())) {
                    CustomToast.showToast(this, "请选择地址");
                    return;
                }
                mBean = new AddPeopleInfoBean();
                mBean.setName(edtRepairName.getText().toString().trim());
                mBean.setPhone(edtRepairPhone.getText().toString().trim());
                mBean.setIdCard(edtRepairId.getText().toString().trim());
                mBean.setAreaLongcode(addressCode);
                // Region parts come from stored preferences under these keys, defaulting to an
                // empty string when none was saved.
                mBean.setProvince((String) SpUtils.get(this, "sheng", ""));
                mBean.setCity((String) SpUtils.get(this, "city", ""));
                mBean.setCounty((String) SpUtils.get(this, "xian", ""));
                mBean.setTown((String) SpUtils.get(this, "zhen", ""));
                mBean.setVillage((String) SpUtils.get(this, "cun", ""));
                mBean.setTableSuffix(Constants.YUN_TABLE);
                addPeopleInfo(mBean);
                break;
        }
    }

    /**
     * Serializes the whole bean with Gson into the single form field "json" and handles the reply
     * on the main thread; the loading dialog opens on subscribe and doFinally closes it after
     * success or error.
     */
    private void addPeopleInfo(AddPeopleInfoBean bean) {
        RxHttp.postForm(Constants.YUN + "/equipment/addEquipRepairUser")
                .add("json", GsonUtil.toJson(bean))
                .asClass(PeopleBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(EqOverActivity.this))
                .doFinally(() -> DialogManager.closeLoading(EqOverActivity.this))
                .subscribe(bean1 -> {
                    // The server's message is shown whatever the code; only code 1 leads to
                    // navigation and closing.
                    CustomToast.showToast(this, bean1.getMessage());
                    if (bean1.getCode() == 1) {
                        if(code==1){
                            UiManager.switcher(EqOverActivity.this, RepairOneActivity.class);
                        }
                        finish();
                    }
                }, throwable -> {
                    // On network or parse failure the error is logged and a generic message shown,
                    // leaving the form open so the user can submit again.
                    Log.e("Rx", "getEdu: error -->" + throwable.getMessage());
                    CustomToast.showToast(this, getString(R.string.str_http_error));
                });
    }

    /**
     * Each tap on the address view issues a fresh request; the popup is built from the returned
     * data only when the code is 1, otherwise just the message toast appears.
     */
    private void getCityList() {
        RxHttp.get(Constants.YUN + "/equipment/getAreaList")
                .add("tableSuffix", Constants.YUN_TABLE)
                .asClass(AddressNewBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(EqOverActivity.this))
                .doFinally(() -> DialogManager.closeLoading(EqOverActivity.this))
                .subscribe(bean -> {
                    T.showShort(EqOverActivity.this, bean.getMessage());
                    if (bean.getCode() == 1) {
                        new AddressPopNewWindow(EqOverActivity.this, bean.getData()).showPopupWindow(edtRepairAddress);
                    }
                }, throwable -> T.showShort(EqOverActivity.this, R.string.str_http_error));
    }
}
