/*
 * Lists the people who can report repairs, fetched from the server, and sends the user on to
 * another screen based on how many there are. Each onResume reloads the list through getList. A
 * PeopleSelectBean arriving on the EventBus leads to addList, and a confirmed long-press leads to
 * deleteUser; both reload the list on success. mList is both the adapter's data and the lookup
 * used by the long-press handler, so it must match the rows on screen.
 */
package com.ralrolor.frokhn.ui.home.repairnew;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.ralrolor.frokhn.R;
import com.ralrolor.frokhn.base.BaseActivity;
import com.ralrolor.frokhn.base.BaseEntity2;
import com.ralrolor.frokhn.common.Constants;
import com.ralrolor.frokhn.manger.DialogManager;
import com.ralrolor.frokhn.manger.UiManager;
import com.ralrolor.frokhn.ui.home.repairnew.adapter.AddPeopleListAdapter;
import com.ralrolor.frokhn.ui.home.repairnew.bean.PeopleInfoBean;
import com.ralrolor.frokhn.ui.home.repairnew.bean.PeopleSelectBean;
import com.ralrolor.frokhn.utils.CustomToast;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class AddPeopleActivity extends BaseActivity {

    @BindView(R.id.tab_iv_left)
    ImageView tabIvLeft;
    @BindView(R.id.tab_tv_top_title)
    TextView tabTvTopTitle;
    @BindView(R.id.recyclerView_info)
    RecyclerView recyclerViewInfo;
    @BindView(R.id.btn_add)
    Button btnAdd;

    /**
     * Given to the adapter at construction and again through setNewInstance. getList clears and
     * refills this same list, so the position passed to the long-click handler indexes the row the
     * user actually pressed.
     */
    private List<PeopleInfoBean.DataBean> mList = new ArrayList<>();
    private AddPeopleListAdapter mPeopleListAdapter;
    /**
     * The "code" intent extra, 0 when absent. Only the value 1 keeps a single-record list on this
     * screen instead of forwarding to RepairOneActivity.
     */
    private int code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_people;
    }

    @Override
    protected boolean enableEventBus() {
        // selectBack relies on this returning true to receive PeopleSelectBean events.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView refreshes the list each time the screen returns to
        // the foreground, for example after coming back from EqOverActivity opened by btn_add.
        getList();
    }

    /**
     * Delivered on the main thread. The event's id goes to addList, which reloads the list when
     * the server accepts it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectBack(PeopleSelectBean bean) {
        addList(bean.getId());
    }

    @Override
    protected void initView() {
        super.initView();
        tabIvLeft.setImageResource(R.mipmap.ic_go_back);
        tabTvTopTitle.setText("报修人信息");
        code = getIntent().getIntExtra("code", 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewInfo.setLayoutManager(manager);
        mPeopleListAdapter = new AddPeopleListAdapter(mList);
        recyclerViewInfo.setAdapter(mPeopleListAdapter);
        // Only taps on a row's btn_brand_add child reach the listener below, and it just toasts
        // the tapped position.
        mPeopleListAdapter.addChildClickViewIds(R.id.btn_brand_add);
        mPeopleListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CustomToast.showToast(AddPeopleActivity.this, "已选择"+position);
            }
        });

        // A long-press first asks for confirmation; the row's id is read from mList and sent to
        // deleteUser only on confirm. Returning false leaves the long-press unconsumed.
        mPeopleListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                DialogManager.showCommonDialogClick(AddPeopleActivity.this, "是否要删除当前用户信息？", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deleteUser(mList.get(position).getId());
                    }
                });
                return false;
            }
        });
    }

    /**
     * Shows a loading dialog from subscription until the request ends, whether it succeeds or
     * fails. Results are handled on the main thread by record count, and a non-1 response code
     * toasts the server message. Network errors are only logged.
     */
    private void getList() {
        RxHttp.get(Constants.YUN+"/equipment/getEquipRepairUserInfo")
                .asClass(PeopleInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(() -> DialogManager.closeLoading(this))
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        // More than one record always fills the list. For exactly one record with
                        // code 0, the screen opens RepairOneActivity and closes. With code 1, that
                        // one record is listed instead.
                        if (bean.getData().size() > 1) {
                            mList.clear();
                            mList.addAll(bean.getData());
                            mPeopleListAdapter.setNewInstance(mList);
                            mPeopleListAdapter.setEmptyView(R.layout.view_no_data);
                            mPeopleListAdapter.notifyDataSetChanged();
                        } else if (bean.getData().size() == 1) {
                            if (code != 1) {
                                UiManager.switcher(this, RepairOneActivity.class);
                                finish();
                            } else {
                                mList.clear();
                                mList.addAll(bean.getData());
                                mPeopleListAdapter.setNewInstance(mList);
                                mPeopleListAdapter.setEmptyView(R.layout.view_no_data);
                                mPeopleListAdapter.notifyDataSetChanged();
                            }

                        }else if (bean.getData().size() < 1){
                            // Passes code=1 to EqOverActivity in the extras map.
                            Map<String,Object> map=new HashMap<>();
                            map.put("code",1);
                            UiManager.switcher(this,map,EqOverActivity.class);
                            finish();
                        }


                    } else {
                        CustomToast.showToast(this, bean.getMessage());
                    }
                }, throwable -> Log.e("Rx", "getEdu: error -->" + throwable.getMessage()));
    }

    /**
     * Sends the chosen id to the check endpoint without a loading dialog. Code 1 re-runs getList
     * so the screen shows the server's new state; any other code toasts the server message.
     */
    private void addList(int id) {
        RxHttp.get(Constants.YUN+"/equipment/updateEquRepairUserCheck")
                .add("id", id)
                .asClass(BaseEntity2.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 1) {
                        getList();
                    } else {
                        CustomToast.showToast(this, entity.getMessage());
                    }
                }, throwable -> Log.e("Rx", "getEdu: error -->" + throwable.getMessage()));
    }

    /**
     * Deletes by id. Unlike addList, the server message is toasted on success as well as failure,
     * and success also reloads the list.
     */
    private void deleteUser(int id) {
        RxHttp.get(Constants.YUN+"/equipment/deleteEquRepairUser")
                .add("id", id)
                .asClass(BaseEntity2.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 1) {
                        getList();
                    }
                    CustomToast.showToast(this, entity.getMessage());
                }, throwable -> Log.e("Rx", "getEdu: error -->" + throwable.getMessage()));
    }



    /**
     * The back icon opens RepairOneActivity and finishes this screen. btn_add opens EqOverActivity
     * but keeps this screen, so onResume reloads the list on return.
     */
    @OnClick({R.id.tab_iv_left, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_iv_left:
                UiManager.switcher(this, RepairOneActivity.class);
                finish();
                break;
            case R.id.btn_add:
                UiManager.switcher(this, EqOverActivity.class);
                break;
        }
    }
}
