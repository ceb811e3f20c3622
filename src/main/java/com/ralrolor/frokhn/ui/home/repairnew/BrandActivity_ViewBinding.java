/*
 * Connects BrandActivity's three view fields to views in its layout, and sends back-icon clicks to
 * the no-argument onViewClicked. The one-argument constructor uses the window's decor view as the
 * search root. unbind clears the fields and the listener, and throws if called a second time.
 */
package com.ralrolor.frokhn.ui.home.repairnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrolor.frokhn.R;

public class BrandActivity_ViewBinding implements Unbinder {
  private BrandActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View tabIvLeftClick;

  @UiThread
  public BrandActivity_ViewBinding(BrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandActivity_ViewBinding(final BrandActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_iv_left, "field 'tabIvLeft' and method 'onViewClicked'");
    target.tabIvLeft = Utils.castView(view, R.id.tab_iv_left, "field 'tabIvLeft'", ImageView.class);
    tabIvLeftClick = view;
    // Rapid repeat taps are dropped, and the clicked view is ignored because onViewClicked takes
    // no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tab_tv_top_title, "field 'tabTvTopTitle'", TextView.class);
    target.recyclerViewBrand = Utils.findRequiredViewAsType(source, R.id.recyclerView_brand, "field 'recyclerViewBrand'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIvLeft = null;
    target.tabTvTopTitle = null;
    target.recyclerViewBrand = null;

    tabIvLeftClick.setOnClickListener(null);
    tabIvLeftClick = null;
  }
}
