/*
 * The constructor fills 22 GasPollingActivity fields from views under source, each required and
 * type-checked, then gives one debouncing listener to the click views. unbind nulls the same
 * fields and removes that listener. The one-argument constructor uses the activity's decor view as
 * source. After unbind the binding is spent and a further call fails.
 */
package com.ralrolor.frokhn.ui.home.gas;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrolor.frokhn.R;

/**
 * Binds GasPollingActivity's views; the eight @OnClick views all call onViewClicked, which tells
 * them apart by id.
 */
public class GasPollingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, and that null is how a second unbind is caught.
   */
  private GasPollingActivity target;

  /**
   * The eight views holding the listener, kept for unbind to detach; null afterwards.
   */
  private View[] clickViews;

  @UiThread
  public GasPollingActivity_ViewBinding(GasPollingActivity target) {
    // Looks views up under the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread; a missing id or mismatched type throws from the first failing
   * lookup, with the fields before it already set.
   */
  @UiThread
  public GasPollingActivity_ViewBinding(final GasPollingActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it; the quoted description names the field,
    // and the onViewClicked mention marks views that join clickViews.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.edtGasPollingCode = Utils.findRequiredViewAsType(source, R.id.edt_gas_polling_code, "field 'edtGasPollingCode'", EditText.class);
    target.btnGasPolling = Utils.findRequiredViewAsType(source, R.id.btn_gas_polling, "field 'btnGasPolling' and method 'onViewClicked'", Button.class);
    target.tvGasPollingAddress = Utils.findRequiredViewAsType(source, R.id.tv_gas_polling_address, "field 'tvGasPollingAddress' and method 'onViewClicked'", TextView.class);
    target.edtGasPollingAddressDetail = Utils.findRequiredViewAsType(source, R.id.edt_gas_polling_address_detail, "field 'edtGasPollingAddressDetail'", EditText.class);
    target.spGasPollingType = Utils.findRequiredViewAsType(source, R.id.sp_gas_polling_type, "field 'spGasPollingType' and method 'onViewClicked'", TextView.class);
    target.spGasPollingBrand = Utils.findRequiredViewAsType(source, R.id.sp_gas_polling_brand, "field 'spGasPollingBrand' and method 'onViewClicked'", TextView.class);
    target.edtGasPollingPeople = Utils.findRequiredViewAsType(source, R.id.edt_gas_polling_people, "field 'edtGasPollingPeople'", EditText.class);
    target.edtGasPollingId = Utils.findRequiredViewAsType(source, R.id.edt_gas_polling_id, "field 'edtGasPollingId'", EditText.class);
    target.edtGasPollingPhone = Utils.findRequiredViewAsType(source, R.id.edt_gas_polling_phone, "field 'edtGasPollingPhone'", EditText.class);
    target.spGasPollingEqStatue = Utils.findRequiredViewAsType(source, R.id.sp_gas_polling_eq_statue, "field 'spGasPollingEqStatue' and method 'onViewClicked'", TextView.class);
    target.edtGasPollingAbnormalDetail = Utils.findRequiredViewAsType(source, R.id.edt_gas_polling_abnormal_detail, "field 'edtGasPollingAbnormalDetail'", EditText.class);
    target.btnGasPollingSubmit = Utils.findRequiredViewAsType(source, R.id.btn_gas_polling_submit, "field 'btnGasPollingSubmit' and method 'onViewClicked'", Button.class);
    // tab_iv_left sends its taps to onViewClicked like the other seven click views.
    target.tabIvLeft = Utils.findRequiredViewAsType(source, R.id.tab_iv_left, "field 'tabIvLeft' and method 'onViewClicked'", ImageView.class);
    target.tabTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tab_tv_top_title, "field 'tabTvTopTitle'", TextView.class);
    target.tabTvRight = Utils.findRequiredViewAsType(source, R.id.tab_tv_right, "field 'tabTvRight' and method 'onViewClicked'", TextView.class);
    target.llDianOne = Utils.findRequiredViewAsType(source, R.id.ll_dian_one, "field 'llDianOne'", LinearLayout.class);
    target.tvDianNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_dian_number_one, "field 'tvDianNumberOne'", TextView.class);
    target.tvHahaDianOne = Utils.findRequiredViewAsType(source, R.id.tv_haha_dian_one, "field 'tvHahaDianOne'", TextView.class);
    target.tvIcDianOne = Utils.findRequiredViewAsType(source, R.id.tv_ic_dian_one, "field 'tvIcDianOne'", TextView.class);
    target.recyclerViewIc = Utils.findRequiredViewAsType(source, R.id.recyclerView_ic, "field 'recyclerViewIc'", RecyclerView.class);
    target.llGasDetail = Utils.findRequiredViewAsType(source, R.id.ll_gas_detail, "field 'llGasDetail'", LinearLayout.class);

    // Debouncing drops rapid repeat taps, e.g. a double submit.
    clickViews = new View[] {target.tabIvLeft, target.btnGasPolling, target.btnGasPollingSubmit, target.tvGasPollingAddress,
        target.tabTvRight, target.spGasPollingEqStatue, target.spGasPollingType, target.spGasPollingBrand};
    // A single listener serves every click view; ButterKnife keeps its enabled flag static, so one
    // tap blocks all debounced taps until the posted re-enable runs.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured final parameter, which unbind does not touch; detaching the listener
        // is what stops taps after unbind.
        target.onViewClicked(p0);
      }
    };
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the view fields are nulled.
    GasPollingActivity target = this.target;
    // A repeat unbind throws, since the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 22 view fields lets the activity drop its views; code reading them after unbind
    // gets null.
    target.ivLeft = null;
    target.edtGasPollingCode = null;
    target.btnGasPolling = null;
    target.tvGasPollingAddress = null;
    target.edtGasPollingAddressDetail = null;
    target.spGasPollingType = null;
    target.spGasPollingBrand = null;
    target.edtGasPollingPeople = null;
    target.edtGasPollingId = null;
    target.edtGasPollingPhone = null;
    target.spGasPollingEqStatue = null;
    target.edtGasPollingAbnormalDetail = null;
    target.btnGasPollingSubmit = null;
    target.tabIvLeft = null;
    target.tabTvTopTitle = null;
    target.tabTvRight = null;
    target.llDianOne = null;
    target.tvDianNumberOne = null;
    target.tvHahaDianOne = null;
    target.tvIcDianOne = null;
    target.recyclerViewIc = null;
    target.llGasDetail = null;

    // Must come before clickViews is cleared; each detached view stops calling into the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
