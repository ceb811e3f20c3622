/*
 * Binds each entry of the brand list reply to an item_brand row, showing only the brand name.
 */
package com.ralrolor.frokhn.ui.home.repairnew.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrolor.frokhn.R;
import com.ralrolor.frokhn.ui.home.repairnew.bean.BrandBean;

import java.util.List;

public class BrandListAdapter extends BaseQuickAdapter<BrandBean.DataBean, BaseViewHolder> {

    public BrandListAdapter(List<BrandBean.DataBean> data) {
        super(R.layout.item_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BrandBean.DataBean item) {
        holder.setText(R.id.tv_brand, item.getBrand());
    }
}
