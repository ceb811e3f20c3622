/*
 * Binds repair contacts into item_add_people rows showing name and phone, with the checkbox ticked
 * when isCheck is 1.
 */
package com.ralrolor.frokhn.ui.home.repairnew.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrolor.frokhn.R;
import com.ralrolor.frokhn.ui.home.repairnew.bean.PeopleInfoBean;
import com.ralrolor.frokhn.ui.home.repairnew.bean.PeopleSelectBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** Repair contacts; ticking one posts PeopleSelectBean(id). */
public class AddPeopleListAdapter extends BaseQuickAdapter<PeopleInfoBean.DataBean, BaseViewHolder> {

    public AddPeopleListAdapter(List<PeopleInfoBean.DataBean> data) {
        super(R.layout.item_add_people, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PeopleInfoBean.DataBean item) {
        holder.setText(R.id.tv_people_name, item.getName())
                .setText(R.id.tv_people_phone, item.getPhone());
        CheckBox select = holder.getView(R.id.cb_people_select);
        select.setChecked(item.getIsCheck() == 1);
        // A tap only posts the contact's id. Any later bind resets the box to isCheck, so the
        // shown tick follows the data rather than the last tap.
        select.setOnClickListener(v -> EventBus.getDefault().post(new PeopleSelectBean(item.getId())));
    }
}
