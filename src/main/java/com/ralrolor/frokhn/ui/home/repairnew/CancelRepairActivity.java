/*
 * Collects a cancellation reason for one repair record and submits it as repair status 4. The
 * record id comes from the "id" intent extra. The submit click checks the reason's length before
 * updateRepairState calls the server. On success it posts DetailBackBean and closes.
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
import com.ralrolor.frokhn.ui.home.repairnew.bean.DetailBackBean;
import com.ralrolor.frokhn.ui.home.repairnew.bean.RepairRecordBean;
import com.ralrolor.frokhn.utils.CustomToast;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class CancelRepairActivity extends BaseActivity {

    @BindView(R.id.tab_iv_left)
    ImageView tabIvLeft;
    @BindView(R.id.tab_tv_top_title)
    TextView tabTvTopTitle;
    @BindView(R.id.edt_reason)
    EditText edtReason;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Repair record id from the intent, 0 when absent, sent unchanged as the request's id
     * parameter.
     */
    private int id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancle_repair;
    }

    @Override
    protected void initView() {
        super.initView();
        tabIvLeft.setImageResource(R.mipmap.ic_go_back);
        tabTvTopTitle.setText("取消原因");

        id = getIntent().getIntExtra("id", 0);

    }


    @OnClick({R.id.tab_iv_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_iv_left:
                finish();
                break;
            case R.id.btn_submit:
                // The trimmed reason must be at least 10 characters. For example, "   abc   "
                // trims to 3 characters, so a toast is shown and nothing is sent.
                if (edtReason.getText().toString().trim().length()<10){
                    CustomToast.showToast(this,"请输入大于10个字的取消原因");
                    return;
                }
                updateRepairState();
                break;
        }
    }

    /**
     * Sends the id, repairStatus 4, the trimmed reason and the table suffix as GET parameters,
     * with a loading dialog until the request ends. A non-1 code toasts the server message and the
     * screen stays open. Network errors are logged and toast the generic HTTP error string.
     */
    private void updateRepairState() {
        RxHttp.get(Constants.YUN + "/equipment/updateEquRepairInfo")
                .add("id", id)
                .add("repairStatus", 4)
                .add("cancelReason", edtReason.getText().toString().trim())
                .add("tableSuffix", Constants.YUN_TABLE)
                .asClass(RepairRecordBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(() -> DialogManager.closeLoading(this))
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        //通知报修详情界面刷新当前数据
                        EventBus.getDefault().post(new DetailBackBean());
                        finish();

                    } else {
                        CustomToast.showToast(this, bean.getMessage());
                    }
                }, throwable -> {
                    Log.e("CancelRepairActivity", "getList: error -->" + throwable.getMessage());
                    CustomToast.showToast(this, getString(R.string.str_http_error));
                });


    }
}
