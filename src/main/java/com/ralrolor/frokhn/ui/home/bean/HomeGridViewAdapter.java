/*
 * Adapts a list of HomeGridViewBean to a grid: count and items come straight from the list, a
 * position doubles as the item id, and getView fills an item_home_gv cell with the bean's drawable
 * and name.
 */
package com.ralrolor.frokhn.ui.home.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrolor.frokhn.R;

import java.util.List;

/** Home grid: each cell an icon over its name. */
public class HomeGridViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<HomeGridViewBean> list;

    public HomeGridViewAdapter(Context context, List<HomeGridViewBean> list) {
        this.context = context;
        // Kept by reference, not copied, so changes to the caller's list appear after the grid is
        // told to refresh.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are, so both the icon and the text are set on every
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_gv, parent, false);
        }
        HomeGridViewBean bean = list.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_gv)).setImageResource(bean.getGvurl());
        ((TextView) convertView.findViewById(R.id.tv_gv)).setText(bean.getGvname());
        return convertView;
    }
}
