package com.ralrolor.frokhn.weight;

import android.content.Context;

import com.ralrolor.frokhn.ui.home.repairnew.bean.AddressNewBean;

import java.util.List;

/** The area drop-down of the gas inspection form. */
public class AddressPopNewWindowGas extends AddressPopNewWindow {

    public AddressPopNewWindowGas(Context context, List<AddressNewBean.DataBean> list) {
        super(context, list);
    }
}
