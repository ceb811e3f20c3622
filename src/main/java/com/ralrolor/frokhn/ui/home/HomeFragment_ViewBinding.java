/*
 * The constructor fills 32 HomeFragment fields from views under source, each required and
 * type-checked, then puts one debouncing listener on the click views. unbind undoes both, nulling
 * the same fields and removing the listener. A binding serves a single view: after unbind it is
 * spent and any further call fails.
 */
package com.ralrolor.frokhn.ui.home;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrolor.frokhn.R;
import com.stx.xhb.androidx.XBanner;

/**
 * Binds HomeFragment's views under the fragment's own view; the eleven @OnClick views all call
 * onViewClicked, which tells them apart by id.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null once unbind has run, which is how unbind detects a second call.
   */
  private HomeFragment target;

  /**
   * Views that got the click listener, kept so unbind can remove it from exactly these; null after
   * unbind.
   */
  private View[] clickViews;

  /**
   * Must run on the main thread with source already inflated; a missing id or wrong view type
   * aborts the constructor with an exception, leaving the earlier fields set.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts to the given class; the quoted
    // text names the field in the error it throws when the view is absent or of another type.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.xbannerGv = Utils.findRequiredViewAsType(source, R.id.xbanner_gvhome, "field 'xbannerGv'", XBanner.class);
    target.gvHome = Utils.findRequiredViewAsType(source, R.id.gv_home, "field 'gvHome'", GridView.class);
    target.tabTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tab_tv_top_title, "field 'tabTvTopTitle'", TextView.class);
    target.tabTvTopTitleWeather = Utils.findRequiredViewAsType(source, R.id.tab_tv_top_title_weather, "field 'tabTvTopTitleWeather'", TextView.class);
    target.tabTvTopTitleWeatherNum = Utils.findRequiredViewAsType(source, R.id.tab_tv_top_title_weather_num, "field 'tabTvTopTitleWeatherNum'", TextView.class);
    // Text that also names onViewClicked marks a view that goes into clickViews; ivNews is one of
    // eleven such.
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews' and method 'onViewClicked'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsContextTime = Utils.findRequiredViewAsType(source, R.id.tv_news_context_time, "field 'tvNewsContextTime'", TextView.class);
    target.ivHomeOne = Utils.findRequiredViewAsType(source, R.id.iv_home_one, "field 'ivHomeOne' and method 'onViewClicked'", ImageView.class);
    target.ivHomeTwo = Utils.findRequiredViewAsType(source, R.id.iv_home_two, "field 'ivHomeTwo' and method 'onViewClicked'", ImageView.class);
    target.tvNewsMore = Utils.findRequiredViewAsType(source, R.id.tv_news_more, "field 'tvNewsMore' and method 'onViewClicked'", TextView.class);
    target.rlNewsOne = Utils.findRequiredViewAsType(source, R.id.rl_news_one, "field 'rlNewsOne' and method 'onViewClicked'", RelativeLayout.class);
    target.ivNewsOne = Utils.findRequiredViewAsType(source, R.id.iv_news_one, "field 'ivNewsOne'", ImageView.class);
    target.tvNewsTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_news_title_one, "field 'tvNewsTitleOne' and method 'onViewClicked'", TextView.class);
    target.tvNewsTitleOneTwo = Utils.findRequiredViewAsType(source, R.id.tv_news_title_one_two, "field 'tvNewsTitleOneTwo'", TextView.class);
    target.tvNewsOne = Utils.findRequiredViewAsType(source, R.id.tv_news_one, "field 'tvNewsOne' and method 'onViewClicked'", TextView.class);
    target.tvNewsContextOne = Utils.findRequiredViewAsType(source, R.id.tv_news_context_one, "field 'tvNewsContextOne'", TextView.class);
    target.tvNewsContextTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_news_context_time_two, "field 'tvNewsContextTimeTwo'", TextView.class);
    target.rlNewsTwo = Utils.findRequiredViewAsType(source, R.id.rl_news_two, "field 'rlNewsTwo' and method 'onViewClicked'", RelativeLayout.class);
    target.ivNewsTwo = Utils.findRequiredViewAsType(source, R.id.iv_news_two, "field 'ivNewsTwo'", ImageView.class);
    target.tvNewsTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_news_title_two, "field 'tvNewsTitleTwo'", TextView.class);
    target.tvNewsTitleTwoTwo = Utils.findRequiredViewAsType(source, R.id.tv_news_title_two_two, "field 'tvNewsTitleTwoTwo'", TextView.class);
    target.tvNewsTwo = Utils.findRequiredViewAsType(source, R.id.tv_news_two, "field 'tvNewsTwo' and method 'onViewClicked'", TextView.class);
    target.tvNewsContextTwo = Utils.findRequiredViewAsType(source, R.id.tv_news_context_two, "field 'tvNewsContextTwo'", TextView.class);
    target.tabTvLeft = Utils.findRequiredViewAsType(source, R.id.tab_tv_left, "field 'tabTvLeft'", TextView.class);
    target.tabTvRight = Utils.findRequiredViewAsType(source, R.id.tab_tv_right, "field 'tabTvRight'", TextView.class);
    target.llNewsOne = Utils.findRequiredViewAsType(source, R.id.ll_news_one, "field 'llNewsOne' and method 'onViewClicked'", LinearLayout.class);
    target.llNewsTwo = Utils.findRequiredViewAsType(source, R.id.ll_news_two, "field 'llNewsTwo' and method 'onViewClicked'", LinearLayout.class);
    target.tvBgOne = Utils.findRequiredViewAsType(source, R.id.tv_bg_one, "field 'tvBgOne'", TextView.class);
    target.tvBgTwo = Utils.findRequiredViewAsType(source, R.id.tv_bg_two, "field 'tvBgTwo'", TextView.class);
    // The cast class must be the layout view's class or a superclass of it, or binding fails.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", LinearLayout.class);

    // The ids of @OnClick, in its order; debouncing drops rapid repeat taps.
    clickViews = new View[] {target.llNewsOne, target.llNewsTwo, target.rlNewsOne, target.rlNewsTwo, target.ivHomeOne,
        target.ivHomeTwo, target.tvNewsOne, target.tvNewsTwo, target.ivNews, target.tvNewsTitleOne, target.tvNewsMore};
    // One listener instance serves every click view; ButterKnife's debounce gate is static, so
    // after any tap, further taps through such listeners are ignored until a posted task
    // re-enables them.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured parameter, not the field, so it never sees the null that
        // unbind leaves there; detaching the listener in unbind is what stops taps after that.
        target.onViewClicked(p0);
      }
    };
    // Every entry is non-null here, as findRequiredViewAsType would have thrown otherwise.
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  /**
   * An overriding unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here, as the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as spent from this point.
    this.target = null;

    // Nulling the fragment's 32 view fields keeps it from holding views of a discarded layout;
    // code touching them afterwards sees null.
    target.xbanner = null;
    target.xbannerGv = null;
    target.gvHome = null;
    target.tabTvTopTitle = null;
    target.tabTvTopTitleWeather = null;
    target.tabTvTopTitleWeatherNum = null;
    target.ivNews = null;
    target.tvNewsTitle = null;
    target.tvNewsContextTime = null;
    target.ivHomeOne = null;
    target.ivHomeTwo = null;
    target.tvNewsMore = null;
    target.rlNewsOne = null;
    target.ivNewsOne = null;
    target.tvNewsTitleOne = null;
    target.tvNewsTitleOneTwo = null;
    target.tvNewsOne = null;
    target.tvNewsContextOne = null;
    target.tvNewsContextTimeTwo = null;
    target.rlNewsTwo = null;
    target.ivNewsTwo = null;
    target.tvNewsTitleTwo = null;
    target.tvNewsTitleTwoTwo = null;
    target.tvNewsTwo = null;
    target.tvNewsContextTwo = null;
    target.tabTvLeft = null;
    target.tabTvRight = null;
    target.llNewsOne = null;
    target.llNewsTwo = null;
    target.tvBgOne = null;
    target.tvBgTwo = null;
    target.viewTop = null;

    // Runs before clickViews is dropped, since this loop needs the array; detached views no longer
    // call into the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
