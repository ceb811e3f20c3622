/*
 * Records a safety inspection of a gas device and posts it to the server. A device number comes
 * from a QR scan or from typing, and is looked up through checkEq: a known device prefills and
 * locks the form, while a lookup with no data sets canEdit so the address popup may be opened.
 * Type, brand and status are picked from server dictionary lists in bottom popups, and the status
 * sets alarmReason and whether an abnormal description is required. Camera photos are compressed,
 * then uploaded one by one, and each returned URL goes into aLLListFileUrl beside the shown image
 * in aLLList. Submit checks the fields in a fixed order, merges them with region names kept in
 * preferences, sends the bean as JSON, and closes the screen 1.5 seconds after success.
 */
package com.ralrolor.frokhn.ui.home.gas;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.ralrolor.frokhn.R;
import com.ralrolor.frokhn.base.BaseActivity;
import com.ralrolor.frokhn.base.BaseEntity2;
import com.ralrolor.frokhn.common.Constants;
import com.ralrolor.frokhn.manger.DialogManager;
import com.ralrolor.frokhn.manger.UiManager;
import com.ralrolor.frokhn.ui.home.gas.bean.GasBrandBean;
import com.ralrolor.frokhn.ui.home.gas.bean.GasInfoBean;
import com.ralrolor.frokhn.ui.home.gas.bean.GasPollingBean;
import com.ralrolor.frokhn.ui.home.gas.bean.GasStatusBean;
import com.ralrolor.frokhn.ui.home.gas.bean.GasTypeBean;
import com.ralrolor.frokhn.ui.home.repairnew.bean.AddressNewBean;
import com.ralrolor.frokhn.utils.CustomToast;
import com.ralrolor.frokhn.utils.FocusAbleUtils;
import com.ralrolor.frokhn.utils.LuBanUtils;
import com.ralrolor.frokhn.utils.PermissionUtils;
import com.ralrolor.frokhn.utils.SpUtils;
import com.ralrolor.frokhn.utils.StringUtils;
import com.ralrolor.frokhn.utils.T;
import com.ralrolor.frokhn.utils.photo.ImagePickerAdapter;
import com.ralrolor.frokhn.utils.photo.ImagePickerUtils;
import com.ralrolor.frokhn.utils.photo.SelectDialog;
import com.ralrolor.frokhn.weight.AddressPopNewWindowGas;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.utils.GsonUtil;

import top.zibin.luban.OnCompressListener;

public class GasPollingActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.edt_gas_polling_code)
    EditText edtGasPollingCode;
    @BindView(R.id.btn_gas_polling)
    Button btnGasPolling;
    @BindView(R.id.tv_gas_polling_address)
    TextView tvGasPollingAddress;
    @BindView(R.id.edt_gas_polling_address_detail)
    EditText edtGasPollingAddressDetail;
    @BindView(R.id.sp_gas_polling_type)
    TextView spGasPollingType;
    @BindView(R.id.sp_gas_polling_brand)
    TextView spGasPollingBrand;
    @BindView(R.id.edt_gas_polling_people)
    EditText edtGasPollingPeople;
    @BindView(R.id.edt_gas_polling_id)
    EditText edtGasPollingId;
    @BindView(R.id.edt_gas_polling_phone)
    EditText edtGasPollingPhone;
    @BindView(R.id.sp_gas_polling_eq_statue)
    TextView spGasPollingEqStatue;
    @BindView(R.id.edt_gas_polling_abnormal_detail)
    EditText edtGasPollingAbnormalDetail;
    @BindView(R.id.btn_gas_polling_submit)
    Button btnGasPollingSubmit;
    @BindView(R.id.tab_iv_left)
    ImageView tabIvLeft;
    @BindView(R.id.tab_tv_top_title)
    TextView tabTvTopTitle;
    @BindView(R.id.tab_tv_right)
    TextView tabTvRight;
    @BindView(R.id.ll_dian_one)
    LinearLayout llDianOne;
    @BindView(R.id.tv_dian_number_one)
    TextView tvDianNumberOne;
    @BindView(R.id.tv_haha_dian_one)
    TextView tvHahaDianOne;
    @BindView(R.id.tv_ic_dian_one)
    TextView tvIcDianOne;
    @BindView(R.id.recyclerView_ic)
    RecyclerView recyclerViewIc;
    @BindView(R.id.ll_gas_detail)
    LinearLayout llGasDetail;

    /**
     * Scratch list that addImg clears and refills with the picker items on each successful upload
     * before they are appended to aLLList.
     */
    private List<ImageItem> itemJList = new ArrayList<>();
    /**
     * Images shown by the adapter, shared by reference with it. Deleting position i also removes
     * index i from aLLListFileUrl, so the two lists are expected to grow and shrink in step.
     */
    private List<ImageItem> aLLList = new ArrayList<>();
    /**
     * Server URLs returned by the upload endpoint, sent as the bean's files. Submit refuses to
     * proceed while this list is empty.
     */
    private List<String> aLLListFileUrl = new ArrayList<>();

    private ImagePickerAdapter adapter;
    /**
     * Image limit handed to ImagePickerAdapter when it is created.
     */
    private int maxImgCount = 3;

    /**
     * Set only by checkEq: true when the lookup succeeds with no device data, otherwise false. It
     * starts false, so tapping the address field does nothing until a lookup has returned an empty
     * result.
     */
    private boolean canEdit = false;

    protected String[] needPermissions = {
            Manifest.permission.CAMERA
    };

    /**
     * dictSort of the chosen status entry, sent as the alarm reason. Submit requires a status, and
     * the status text is only set in choiceStatus, so a submitted value has always come from
     * there.
     */
    private int alarmReason = 0;
    private String picPath;
    /**
     * Only addressBack assigns this, and it is sent as the village code on submit.
     */
    private String addressCode;
    /**
     * True while the chosen status is anything other than the normal label; it makes the abnormal
     * description mandatory on submit.
     */
    private boolean isGasShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gas_polling;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * Runs on the main thread for each AddressNewBean.DataBean posted on the EventBus. It shows
     * the name and keeps the long code for the submitted village code. The "" prefixes turn the
     * values into strings, so a null name shows as "null".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressBack(AddressNewBean.DataBean dataBean) {
        tvGasPollingAddress.setText("" + dataBean.getName());
        addressCode = "" + dataBean.getLongCode();
    }


    @Override
    protected void initView() {
        // The title bar is set first, then the focus listener on the code field is installed, then
        // the image grid, which uses aLLList from the start.
        super.initView();
        tabIvLeft.setImageResource(R.mipmap.ic_go_back);
        tabTvTopTitle.setText("安全巡检");
        tabTvRight.setText("巡检记录");

        checkID();

        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter keeps the aLLList reference and caps the grid at maxImgCount images.
        adapter = new ImagePickerAdapter(this, aLLList, maxImgCount);
        recyclerViewIc.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any tap on a grid item opens the picker dialog, whatever the position.
                openImagePicker();
            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                // Both lists are trimmed at the same position and the counter is refreshed. With
                // images [A, B, C] and URLs [a, b, c], deleting position 1 leaves [A, C] and [a,
                // c] and the counter shows 2.
                aLLList.remove(position);
                adapter.setImages(aLLList);
                aLLListFileUrl.remove(position);
                tvDianNumberOne.setText("" + aLLList.size());
            }

            @Override
            public void onItemYuLanClick(View view, String url, int position) {

            }
        });
    }

    private void openImagePicker() {

        // The list holds one entry, so the dialog offers only the camera, which is position 0 in
        // the switch.
        List<String> typeList = new ArrayList<>();
        typeList.add("拍照");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Only the first captured item is compressed. On success the compressed
                        // file is uploaded through addImg with type 1; on a compression error
                        // nothing is added and no message is shown.
                        ImagePickerUtils.toCamera(GasPollingActivity.this, new OnImagePickCompleteListener() {
                            @SuppressLint({"CheckResult", "ResultOfMethodCallIgnored"})
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                LuBanUtils.luBan(GasPollingActivity.this, items.get(0).getPath(), picPath, new OnCompressListener() {
                                    @SuppressLint("ResultOfMethodCallIgnored")
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        Log.e("GasPollingActivity", "图片压缩成功: " + file.length());
                                        addImg(1, file, items);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                            }
                        });
                        break;
                    case 1:
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                            T.showWarning(GasPollingActivity.this, "此手机不支持相册，请使用相机");
                            return;
                        }
                        ImagePickerUtils.toPhotoAlbum(GasPollingActivity.this,
                                (maxImgCount - aLLList.size()),
                                new OnImagePickCompleteListener2() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        Log.e("GasPollingActivity", "onPickSuceess: " + items.get(0).getPath());
                                        for (int i = 0; i < items.size(); i++) {
                                            LuBanUtils.luBan(GasPollingActivity.this, items.get(i).getPath(), picPath, new OnCompressListener() {
                                                @Override
                                                public void onStart() {

                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                    Log.e("GasPollingActivity", "图片压缩成功: " + file.length());
                                                    addImg(1, file, items);
                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onPickFailed(PickerError error) {

                                    }
                                });
                        break;
                }
            }
        }, typeList);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> list) {
        // The dialog is built in any case but shown only while the activity is not finishing,
        // because showing a window for a finishing activity can fail.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, list);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @OnClick({R.id.tab_iv_left, R.id.btn_gas_polling, R.id.btn_gas_polling_submit,
            R.id.tv_gas_polling_address, R.id.tab_tv_right, R.id.sp_gas_polling_eq_statue, R.id.sp_gas_polling_type, R.id.sp_gas_polling_brand})
    public void onViewClicked(View view) {
        // One handler serves every bound click, and the view id chooses the action.
        switch (view.getId()) {
            case R.id.tab_iv_left:
                finish();
                break;
            case R.id.btn_gas_polling:
                zXing();
                break;
            case R.id.btn_gas_polling_submit:
                // Each check below toasts and returns at the first failure, so the user sees only
                // the earliest problem, in screen order.
                if (StringUtils.isBlank(edtGasPollingCode.getText().toString().trim())) {
                    CustomToast.showToast(GasPollingActivity.this, "请选择设备编码");
                    return;
                }
                // This checks the region text view, not the detail field; the detail field may be
                // empty.
                if (StringUtils.isBlank(tvGasPollingAddress.getText().toString().trim())) {
                    CustomToast.showToast(GasPollingActivity.this, "请选择地址");
                    return;
                }
                if (StringUtils.isBlank(spGasPollingType.getText().toString().trim())) {
                    CustomToast.showToast(GasPollingActivity.this, "请选择设备类型");
                    return;
                }
                if (StringUtils.isBlank(spGasPollingBrand.getText().toString().trim())) {
                    CustomToast.showToast(GasPollingActivity.this, "请选择设备型号");
                    return;
                }

                if (StringUtils.isBlank(edtGasPollingPeople.getText().toString().trim())) {
                    CustomToast.showToast(GasPollingActivity.this, "请输入所属人或安全员姓名");
                    return;
                }
                // Only the length is checked: exactly 18 characters after trimming. A 17-character
                // entry is rejected, and any 18 characters pass.
                if (StringUtils.isBlank(edtGasPollingId.getText().toString().trim())
                        || edtGasPollingId.getText().toString().trim().length() != 18) {
                    CustomToast.showToast(GasPollingActivity.this, "请输入正确的身份证号");
                    return;
                }
                // The phone number must be exactly 11 characters after trimming; a 10-digit
                // "1380000000" is rejected.
                if (StringUtils.isBlank(edtGasPollingPhone.getText().toString().trim())
                || edtGasPollingPhone.getText().toString().trim().length()!=11) {
                    CustomToast.showToast(GasPollingActivity.this, "请输入正确的联系方式");
                    return;
                }
                if (StringUtils.isBlank(spGasPollingEqStatue.getText().toString().trim())) {
                    CustomToast.showToast(GasPollingActivity.this, "请选择设备状态");
                    return;
                }
                // The abnormal description is required only after a status other than normal was
                // chosen.
                if (isGasShow&&StringUtils.isBlank(edtGasPollingAbnormalDetail.getText().toString().trim())) {
                    CustomToast.showToast(GasPollingActivity.this, "请输入异常描述");
                    return;
                }

                if (aLLListFileUrl.size() <= 0) {
                    CustomToast.showToast(GasPollingActivity.this, "请选择图片");
                    return;
                }

                GasPollingBean bean = new GasPollingBean();
                bean.setDeviceNum(edtGasPollingCode.getText().toString().trim());
                bean.setAddress(edtGasPollingAddressDetail.getText().toString().trim());
                bean.setDeviceType(spGasPollingType.getText().toString().trim());
                bean.setDeviceBrand(spGasPollingBrand.getText().toString().trim());
                bean.setUserName(edtGasPollingPeople.getText().toString().trim());
                bean.setUserPhone(edtGasPollingPhone.getText().toString().trim());
                bean.setCardId(edtGasPollingId.getText().toString().trim());
                bean.setAlarmDescription(edtGasPollingAbnormalDetail.getText().toString().trim());

                // Province, city, county, town and village names and codes are read from
                // preferences under these keys with "" as the default. The village code is the
                // exception and comes from addressCode instead.
                bean.setProName((String) SpUtils.get(this, "sheng", ""));
                bean.setProCode((String) SpUtils.get(this, "sheng_id", ""));
                bean.setCityName((String) SpUtils.get(this, "city", ""));
                bean.setCityCode((String) SpUtils.get(this, "city_id", ""));
                bean.setCountyName((String) SpUtils.get(this, "xian", ""));
                bean.setCountyCode((String) SpUtils.get(this, "xian_id", ""));
                bean.setTownName((String) SpUtils.get(this, "zhen", ""));
                bean.setTownCode((String) SpUtils.get(this, "zhen_id", ""));
                bean.setVillageName((String) SpUtils.get(this, "cun", ""));
                bean.setVillageCode(addressCode);

                bean.setAlarmReason(alarmReason);
                // Create type and order status are always sent as 1 from this screen.
                bean.setCreateType(1);
                bean.setOrderStatus(1);
                bean.setFiles(aLLListFileUrl);
                // The whole bean is serialised to JSON and posted as a single form field.
                addGasPolling(GsonUtil.toJson(bean));
                break;
            case R.id.tv_gas_polling_address:
                // The code field is made non-focusable before the area list is fetched. The list
                // is fetched only when the last lookup found no device.
                edtGasPollingCode.setFocusable(false);
                if (canEdit) {
                    getCityList();
                }
                break;
            case R.id.tab_tv_right:
                UiManager.switcher(GasPollingActivity.this, GasPollingRecordActivity.class);
                break;
            case R.id.sp_gas_polling_eq_statue:
                getEqStatus();
                break;
            case R.id.sp_gas_polling_type:
                getBrandType();
                break;
            case R.id.sp_gas_polling_brand:
                getBrand();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void addGasPolling(String json) {
        // The loading dialog opens on subscribe and closes in doFinally, so it closes after both
        // success and error. Code 1 counts as success; any other code shows the server message,
        // and transport errors show a generic string.
        RxHttp.postForm(Constants.ADD_GAS_POLLING)
                .add("json", json)
                .asClass(BaseEntity2.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(GasPollingActivity.this))
                .doFinally(() -> DialogManager.closeLoading(GasPollingActivity.this))
                .subscribe(entity -> {
                    if (entity.getCode() == 1) {
                        DialogManager.showSuccessClick(GasPollingActivity.this);
                        // The activity stays open until goBack's delayed finish, which keeps the
                        // success dialog visible.
                        goBack();
                    } else {
                        CustomToast.showToast(GasPollingActivity.this, entity.getMessage());
                    }
                }, throwable -> {
                    T.showShort(GasPollingActivity.this, R.string.str_http_error);
                });
    }

    private void goBack() {
        // finish is posted to the decor view with a 1500 ms delay rather than called at once.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }


    private void zXing() {
        // Asks for the camera permission with request code 1. When it is granted, the scanner is
        // started with request code 100, which onActivityResult matches; when it is denied, the
        // tips dialog is shown.
        PermissionUtils.requestPermissionsResult(this, 1, needPermissions
                , new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(GasPollingActivity.this, CaptureActivity.class);
                        startActivityForResult(intent, 100);
                    }

                    @Override
                    public void onPermissionDenied() {
                        PermissionUtils.showTipsDialog(GasPollingActivity.this);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void addImg(int type, File file, ArrayList<ImageItem> items) {
        // Posts one file as multipart field "file", with a loading dialog around the request. On
        // code 1 the returned data is taken as the image URL. Errors are only logged, so a failed
        // upload leaves both lists unchanged.
        RxHttp.postForm(Constants.YUN+"/equipment/uploadImg")
                .addFile("file",file)
                .asClass(BaseEntity2.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(GasPollingActivity.this))
                .doFinally(() -> DialogManager.closeLoading(GasPollingActivity.this))
                .subscribe(entity -> {
                    if (entity.getCode() == 1) {
                        // Only type 1 updates the lists, and both callers pass 1.
                        if (type == 1) {
                            itemJList.clear();
                            itemJList.addAll(items);
                            // All picker items passed in are appended, together with a single
                            // returned URL.
                            aLLList.addAll(itemJList);
                            adapter.setImages(aLLList);
                            tvDianNumberOne.setText("" + aLLList.size());

                            aLLListFileUrl.add(entity.getData());

                        }
                    } else {
                        CustomToast.showToast(GasPollingActivity.this, entity.getMessage());
                    }
                }, throwable -> Log.e("GasPolling", "addPeopleInfo: error -->" + throwable.getMessage()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scanner results, request code 100, with data are handled. result_type 1 carries the
        // decoded text in result_string, and result_type 2 means decoding failed.
        if (requestCode == 100 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // Only results longer than 28 characters are parsed. Blank or shorter results put
                // a manual-entry prompt into the code field instead.
                if (StringUtils.isNotBlank(result) && result.length() > 28) {
                    // the device number sits between the second and the third '*'
                    int start = getPosition(result, 2);
                    // Subtracting one drops the third '*' itself. For "a*b*cd*e", start is 4, end
                    // is 6 and the device number is "cd". With fewer than three stars getPosition
                    // returns 1, so end becomes 0 and the scan is rejected.
                    int end = getPosition(result, 3) - 1;
                    // Adjacent stars such as "a*b**c" give start 4 and end 4, which would be an
                    // empty number, so they are rejected too.
                    if (start >= end) {
                        T.showShort(GasPollingActivity.this, "请扫描正确的二维码");
                    } else {
                        edtGasPollingCode.setText(result.substring(start, end));
                        // A parsed device number is shown and then looked up at once, without
                        // waiting for the code field to lose focus.
                        checkEq(result.substring(start, end), requestCode);
                    }
                } else {
                    edtGasPollingCode.setText("请手动输入");
                }
                Log.e("GasPollingActivity", "onActivityResult: " + result);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败,请重新扫描", Toast.LENGTH_LONG).show();

            }
        }
    }

    /**
     * Returns the index just after the given occurrence of '*', or 1 if there are fewer.
     */
    public int getPosition(String string, int occurrence) {
        // Stars are counted character by character and checked after each one, so the index
        // returned is right after the matching star. For "a*b*cd*e" and occurrence 2, the stars
        // are at indices 1 and 3, the count reaches 2 at k = 3, and 4 is returned.
        char[] chars = string.toCharArray();
        int i = 0;
        for (int k = 0; k < chars.length; k++) {
            if (chars[k] == '*') {
                i++;
            }
            if (i == occurrence) {
                return k + 1;
            }
        }
        return 1;
    }

    private void checkID() {
        // Each time the code field loses focus, its trimmed text is looked up, even when it is
        // empty or unchanged.
        edtGasPollingCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkEq(edtGasPollingCode.getText().toString().trim(), 1);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void checkEq(String deviceNum, int type) {
        // Looks the device up by number within Constants.YUN_TABLE, with a loading dialog around
        // the request. The outcome decides canEdit: a found device locks the form, an empty result
        // unlocks the address picker, and a failure keeps it locked.
        RxHttp.get(Constants.GET_REPAIR_POLLING)
                .add("deviceNum", deviceNum)
                .add("tableSuffix", Constants.YUN_TABLE)
                .asClass(GasInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(GasPollingActivity.this))
                .doFinally(() -> DialogManager.closeLoading(GasPollingActivity.this))
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        if (bean.getData() != null) {
                            // The five region names are joined with no separator, so a null part
                            // appears as the text "null".
                            tvGasPollingAddress.setText(bean.getData().getProName()
                                    + bean.getData().getCityName()
                                    + bean.getData().getCountyName()
                                    + bean.getData().getTownName()
                                    + bean.getData().getVillageName());

                            edtGasPollingAddressDetail.setText(bean.getData().getAddress());

                            spGasPollingType.setText(bean.getData().getDeviceType());
                            spGasPollingBrand.setText(bean.getData().getDeviceBrand());

                            edtGasPollingPeople.setText(bean.getData().getUserName());
                            edtGasPollingId.setText(bean.getData().getCardId());
                            // The "" prefix turns the phone value into a string before it is set.
                            edtGasPollingPhone.setText(""+bean.getData().getUserPhone());

                            List<View> views = new ArrayList<>();
                            views.add(edtGasPollingCode);
                            views.add(btnGasPolling);
                            views.add(tvGasPollingAddress);
                            views.add(spGasPollingType);
                            views.add(spGasPollingBrand);

                            // The code field, scan button, region field, type and brand are made
                            // unfocusable, so a known device's identity and type cannot be changed
                            // here. Status, description and photos stay editable.
                            FocusAbleUtils.unFocusable(views);

                            List<TextView> views2 = new ArrayList<>();
                            views2.add(edtGasPollingAddressDetail);
                            views2.add(edtGasPollingPeople);
                            views2.add(edtGasPollingId);
                            views2.add(edtGasPollingPhone);

                            FocusAbleUtils.unFocusableEdit(views2);

                            canEdit = false;
                        } else {
                            // The server knows no such device, so the user may pick the region by
                            // hand.
                            canEdit = true;
                        }
                    } else {
                        canEdit = false;
                        T.showShort(this, bean.getMessage());
                    }
                }, throwable -> {
                    canEdit = false;
                    T.showShort(this, R.string.str_http_error);
                });
    }

    @SuppressLint("CheckResult")
    private void getCityList() {
        // Fetches the area list within Constants.YUN_TABLE. The server message is toasted whatever
        // the result, and on code 1 the area popup opens anchored to the region field.
        RxHttp.get(Constants.YUN + "/home/getAreaList")
                .add("tableSuffix", Constants.YUN_TABLE)
                .asClass(AddressNewBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(GasPollingActivity.this))
                .doFinally(() -> DialogManager.closeLoading(GasPollingActivity.this))
                .subscribe(bean -> {
                    T.showShort(GasPollingActivity.this, bean.getMessage());
                    if (bean.getCode() == 1) {
                        new AddressPopNewWindowGas(this, bean.getData()).showPopupWindow(tvGasPollingAddress);
                    }
                }, throwable -> T.showShort(GasPollingActivity.this, R.string.str_http_error));

    }

    private void getBrandType() {
        // Unlike the other lookups, the three dictionary requests show no loading dialog, and
        // their errors toast the throwable's own message. Only the type request sends the table
        // suffix.
        RxHttp.get(Constants.YUN + "/home/getDeviceType")
                .add("tableSuffix", Constants.YUN_TABLE)
                .asClass(GasTypeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        choiceBrandType(bean);
                    } else {
                        CustomToast.showToast(GasPollingActivity.this, bean.getMessage());
                    }
                }, throwable -> {
                    CustomToast.showToast(GasPollingActivity.this, throwable.getMessage());
                    Log.e("RepairOneActivity", "addPeopleInfo: error -->" + throwable.getMessage());
                });
    }

    private void getBrand() {
        RxHttp.get(Constants.YUN + "/home/getDeviceBrand")
                .asClass(GasBrandBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        choiceBrandCode(bean);
                    } else {
                        CustomToast.showToast(GasPollingActivity.this, bean.getMessage());
                    }
                }, throwable -> {
                    CustomToast.showToast(GasPollingActivity.this, throwable.getMessage());
                    Log.e("RepairOneActivity", "getBrandQuestion: error -->" + throwable.getMessage());
                });
    }

    private void getEqStatus() {
        RxHttp.get(Constants.YUN + "/home/getDeviceStatus")
                .asClass(GasStatusBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        choiceStatus(bean);
                    } else {
                        CustomToast.showToast(GasPollingActivity.this, bean.getMessage());
                    }
                }, throwable -> {
                    CustomToast.showToast(GasPollingActivity.this, throwable.getMessage());
                    Log.e("RepairOneActivity", "getBrandQuestion: error -->" + throwable.getMessage());
                });
    }

    private void choiceBrandType(GasTypeBean bean) {
        // Labels are copied in server order, so the popup position equals the index in
        // bean.getData().
        String[] strings = new String[bean.getData().size()];
        for (int i = 0; i < bean.getData().size(); i++) {
            strings[i] = bean.getData().get(i).getDictLabel();
        }

        // Bottom list with no icons and position 0 as the checked item. The popup is destroyed on
        // dismiss, so each tap builds a new one.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList("选择设备类型", strings, null, 0
                        , new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                spGasPollingType.setText(text);
                            }
                        }).show();
    }

    private void choiceStatus(GasStatusBean bean) {
        String[] strings = new String[bean.getData().size()];
        for (int i = 0; i < bean.getData().size(); i++) {
            strings[i] = bean.getData().get(i).getDictLabel();
        }

        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList("选择设备状态", strings, null, 0
                        , new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                spGasPollingEqStatue.setText(text);
                                // Any label other than exactly "正常" shows the abnormal detail
                                // section and makes it required; "正常" hides it and clears the
                                // requirement.
                                if (!"正常".equals(text)){
                                    llGasDetail.setVisibility(View.VISIBLE);
                                    isGasShow = true;
                                }else{
                                    isGasShow = false;
                                    llGasDetail.setVisibility(View.GONE);
                                }
                                // The position indexes the same data list the labels came from.
                                // Picking the third entry, for example, takes
                                // data.get(2).getDictSort() as alarmReason.
                                alarmReason = bean.getData().get(position).getDictSort();
                            }
                        }).show();
    }

    private void choiceBrandCode(GasBrandBean bean) {
        // Same pattern as the type list: labels in server order, and the chosen text is written to
        // the brand field.
        String[] strings = new String[bean.getData().size()];
        for (int i = 0; i < bean.getData().size(); i++) {
            strings[i] = bean.getData().get(i).getDictLabel();
        }

        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList("选择设备品牌型号", strings, null, 0
                        , new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                spGasPollingBrand.setText(text);
                            }
                        }).show();
    }
}
