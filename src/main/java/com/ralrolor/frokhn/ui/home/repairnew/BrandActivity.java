/*
 * Shows the brand list for the configured table and hands the chosen brand back over the EventBus.
 * initView sets up the adapter and fetches once through getBrand. Tapping a row posts a
 * BrandBackBean with that row's id and brand name, then finishes, so any subscriber to
 * BrandBackBean receives the choice.
 */
package com.ralrolor.frokhn.ui.home.repairnew;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralrolor.frokhn.R;
import com.ralrolor.frokhn.base.BaseActivity;
import com.ralrolor.frokhn.common.Constants;
import com.ralrolor.frokhn.manger.DialogManager;
import com.ralrolor.frokhn.ui.home.repairnew.adapter.BrandListAdapter;
import com.ralrolor.frokhn.ui.home.repairnew.bean.BrandBackBean;
import com.ralrolor.frokhn.ui.home.repairnew.bean.BrandBean;
import com.ralrolor.frokhn.utils.CustomToast;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class BrandActivity extends BaseActivity {

    @BindView(R.id.tab_iv_left)
    ImageView tabIvLeft;
    @BindView(R.id.tab_tv_top_title)
    TextView tabTvTopTitle;
    @BindView(R.id.recyclerView_brand)
    RecyclerView recyclerViewBrand;

    /**
     * Filled once by getBrand. Row taps index into it by position, so it must match the adapter's
     * rows.
     */
    private List<BrandBean.DataBean> mList = new ArrayList<>();
    private BrandListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    protected void initView() {
        super.initView();
        tabIvLeft.setImageResource(R.mipmap.ic_go_back);
        tabTvTopTitle.setText("设备品牌");
        mAdapter = new BrandListAdapter(mList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewBrand.setLayoutManager(manager);
        recyclerViewBrand.setAdapter(mAdapter);
        // The click listener is attached after the request starts. The response is observed on the
        // main thread, so it cannot be handled before initView returns.
        getBrand();

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                EventBus.getDefault().post(new BrandBackBean(mList.get(position).getId(),mList.get(position).getBrand()));
                finish();
            }
        });

    }

    /**
     * Requests brands with tableSuffix set to Constants.YUN_TABLE and shows a loading dialog until
     * the request ends. On code 1 it appends to mList without clearing it, which relies on being
     * called only once from initView. Other codes toast the server message, and errors are only
     * logged.
     */
    private void getBrand() {
        RxHttp.get(Constants.YUN+"/equipment/getEquBrandList")
                .add("tableSuffix",Constants.YUN_TABLE)
                .asClass(BrandBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(() -> DialogManager.closeLoading(this))
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        mList.addAll(bean.getData());
                        mAdapter.setNewInstance(mList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        CustomToast.showToast(this, bean.getMessage());
                    }
                }, throwable -> Log.e("RepairOneActivity", "addPeopleInfo: error -->" + throwable.getMessage()));
    }


    /**
     * The back icon only finishes; no BrandBackBean is posted, so the caller gets no choice.
     */
    @OnClick(R.id.tab_iv_left)
    public void onViewClicked() {
        finish();
    }
}
