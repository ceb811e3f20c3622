/*
 * Connects EqOverActivity's view fields to views found by id under a root view and sends clicks on
 * four of them to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as that root. unbind undoes everything: it nulls the activity's fields, removes the click
 * listeners and may succeed only once.
 */
package com.ralrolor.frokhn.ui.home.repairnew;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrolor.frokhn.R;

public class EqOverActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private EqOverActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the
   * activity's fields have been cleared.
   */
  private View tabIvLeftView;

  private View tabTvRightView;

  private View edtRepairAddressView;

  private View btnRepairSubmitView;

  public EqOverActivity_ViewBinding(EqOverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EqOverActivity_ViewBinding(final EqOverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, with a message naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tab_iv_left, "field 'tabIvLeft' and method 'onViewClicked'");
    target.tabIvLeft = Utils.castView(view, R.id.tab_iv_left, "field 'tabIvLeft'", ImageView.class);
    tabIvLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // submit does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title view is only assigned; it gets no click listener and so needs no saved reference.
    target.tabTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tab_tv_top_title, "field 'tabTvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_tv_right, "field 'tabTvRight' and method 'onViewClicked'");
    target.tabTvRight = Utils.castView(view, R.id.tab_tv_right, "field 'tabTvRight'", TextView.class);
    tabTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtRepairName = Utils.findRequiredViewAsType(source, R.id.edt_repair_name, "field 'edtRepairName'", EditText.class);
    target.edtRepairPhone = Utils.findRequiredViewAsType(source, R.id.edt_repair_phone, "field 'edtRepairPhone'", EditText.class);
    target.edtRepairId = Utils.findRequiredViewAsType(source, R.id.edt_repair_id, "field 'edtRepairId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_repair_address, "field 'edtRepairAddress' and method 'onViewClicked'");
    target.edtRepairAddress = Utils.castView(view, R.id.edt_repair_address, "field 'edtRepairAddress'", TextView.class);
    edtRepairAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_repair_submit, "field 'btnRepairSubmit' and method 'onViewClicked'");
    target.btnRepairSubmit = Utils.castView(view, R.id.btn_repair_submit, "field 'btnRepairSubmit'", Button.class);
    btnRepairSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EqOverActivity target = this.target;
    // Calling unbind twice fails here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIvLeft = null;
    target.tabTvTopTitle = null;
    target.tabTvRight = null;
    target.edtRepairName = null;
    target.edtRepairPhone = null;
    target.edtRepairId = null;
    target.edtRepairAddress = null;
    target.btnRepairSubmit = null;

    // Listeners are set to null so the views stop holding objects that call back into the released
    // activity.
    tabIvLeftView.setOnClickListener(null);
    tabIvLeftView = null;
    tabTvRightView.setOnClickListener(null);
    tabTvRightView = null;
    edtRepairAddressView.setOnClickListener(null);
    edtRepairAddressView = null;
    btnRepairSubmitView.setOnClickListener(null);
    btnRepairSubmitView = null;
  }
}
