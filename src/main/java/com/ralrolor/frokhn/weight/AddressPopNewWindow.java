/*
 * Drop-down popup listing area names under an anchor view. Tapping a row posts that area's
 * AddressNewBean.DataBean itself on the default EventBus and closes the popup. Whichever screen
 * subscribes to that type receives it.
 */
package com.ralrolor.frokhn.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralrolor.frokhn.R;
import com.ralrolor.frokhn.ui.home.repairnew.bean.AddressNewBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** Drop-down list of areas; the picked DataBean is posted on EventBus. */
public class AddressPopNewWindow extends PopupWindow {

    public AddressPopNewWindow(Context context, List<AddressNewBean.DataBean> list) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_address, null);
        // names is built in list order, so a row position indexes list directly.
        List<String> names = new ArrayList<>();
        for (AddressNewBean.DataBean bean : list) {
            names.add(bean.getName());
        }
        ListView listView = view.findViewById(R.id.lv_address);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_select, names));
        listView.setOnItemClickListener((parent, v, position, id) -> {
            EventBus.getDefault().post(list.get(position));
            dismiss();
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take touches and back presses; with outside touch on and a
        // background set, a tap outside dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }
}
