/*
 * Connects CancelRepairActivity's four view fields to views in its layout, and sends clicks on the
 * back icon and the submit button to onViewClicked(View). The one-argument constructor searches
 * the window's decor view. unbind clears the fields and listeners, and throws on a second call.
 */
package com.ralrolor.frokhn.ui.home.repairnew;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrolor.frokhn.R;

public class CancelRepairActivity_ViewBinding implements Unbinder {
  private CancelRepairActivity target;

  /**
   * Kept only so unbind can detach the click listeners of the back icon and the submit button.
   */
  private View tabIvLeftClick;
  private View btnSubmitClick;

  @UiThread
  public CancelRepairActivity_ViewBinding(CancelRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelRepairActivity_ViewBinding(final CancelRepairActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_iv_left, "field 'tabIvLeft' and method 'onViewClicked'");
    target.tabIvLeft = Utils.castView(view, R.id.tab_iv_left, "field 'tabIvLeft'", ImageView.class);
    tabIvLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tab_tv_top_title, "field 'tabTvTopTitle'", TextView.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'edtReason'", EditText.class);
    // The submit button is also a required view; a layout without btn_submit fails here with a
    // message naming btnSubmit.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClick = view;
    // Debouncing drops a rapid second tap, which would otherwise reach onViewClicked and could
    // send the cancellation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelRepairActivity target = this.target;
    // Nulling target first makes any later unbind call throw instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIvLeft = null;
    target.tabTvTopTitle = null;
    target.edtReason = null;
    target.btnSubmit = null;

    // Detaching listeners releases the anonymous classes' hold on the activity once it is unbound.
    tabIvLeftClick.setOnClickListener(null);
    tabIvLeftClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
  }
}
