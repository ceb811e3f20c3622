/*
 * Runs the home screen: a top picture carousel, a paged grid of service shortcuts, two tabs of
 * headline news, location and date labels, and live-weather labels. onCreateView binds the views
 * with ButterKnife and fills the location and date labels; initView then builds the carousel and
 * grid and requests news, and initData calls the auto-login endpoint and stores the token, auth
 * and role in SpUtils. A location event from EventBus sets the city label and reloads carousel
 * pictures for that area code. Clicks on grid cells and news views open activities through
 * UiManager, passing values in the shared newsMap, and sign-in-gated cells send users to
 * LoginActivity instead. The fragment also receives AMap weather search results and writes them
 * into the weather labels.
 */
package com.ralrolor.frokhn.ui.home;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.ralrolor.frokhn.R;
import com.ralrolor.frokhn.base.BaseFragment;
import com.ralrolor.frokhn.login.LoginActivity;
import com.ralrolor.frokhn.login.bean.NewLoginBean;
import com.ralrolor.frokhn.login.bean.loginBean;
import com.ralrolor.frokhn.manger.DialogManager;
import com.ralrolor.frokhn.manger.LoginManager;
import com.ralrolor.frokhn.manger.UiManager;
import com.ralrolor.frokhn.ui.home.activation.ActivationOneActivity;
import com.ralrolor.frokhn.ui.home.agricultural.AgriculturalActivity;
import com.ralrolor.frokhn.ui.home.bean.BannerBean;
import com.ralrolor.frokhn.ui.home.bean.BannerInfo;
import com.ralrolor.frokhn.ui.home.bean.EventBack;
import com.ralrolor.frokhn.ui.home.bean.HomeGridViewAdapter;
import com.ralrolor.frokhn.ui.home.bean.HomeGridViewBean;
import com.ralrolor.frokhn.ui.home.dz.MonitoringActivity;
import com.ralrolor.frokhn.ui.home.dz.qi.QiActivity;
import com.ralrolor.frokhn.ui.home.gas.DzGasPayActivity;
import com.ralrolor.frokhn.ui.home.gas.GasPollingHomeActivity;
import com.ralrolor.frokhn.ui.home.life.LifeServiceActivity;
import com.ralrolor.frokhn.ui.home.life.MyWebCommonActivity;
import com.ralrolor.frokhn.ui.home.life.adapter.LifeBean;
import com.ralrolor.frokhn.ui.home.news.NewsDetailActivity;
import com.ralrolor.frokhn.ui.home.news.NewsListActivity;
import com.ralrolor.frokhn.ui.home.news.adapter.NewsBean;
import com.ralrolor.frokhn.ui.home.pay.PayActivity;
import com.ralrolor.frokhn.ui.home.peopleinfo.DzPeopleInfoOneActivity;
import com.ralrolor.frokhn.ui.home.repairnew.RepairOneActivity;
import com.ralrolor.frokhn.ui.home.supply.SupplyHomeActivity;
import com.ralrolor.frokhn.utils.BitmapUtils;
import com.ralrolor.frokhn.utils.CustomToast;
import com.ralrolor.frokhn.utils.SpUtils;
import com.ralrolor.frokhn.utils.StringUtils;
import com.ralrolor.frokhn.utils.T;
import com.ralrolor.frokhn.utils.TimeUtils;
import com.ralrolor.frokhn.weight.DialogPopWindow;
import com.stx.xhb.androidx.XBanner;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * 首页界面
 */
public class HomeFragment extends BaseFragment implements WeatherSearch.OnWeatherSearchListener {

    /**
     * Tag used by every Log call in this class.
     */
    private static final String TAG = "HomeFragment";
    /**
     * Root view inflated in onCreateView; initDialog also uses it as the anchor for its popup.
     */
    private View view;
    /**
     * Raw list because it holds two kinds of carousel sources: picture address values from
     * getBanner and int drawable ids such as R.mipmap.fr_banner. Each entry is handed unchanged to
     * BitmapUtils.bitmapBanner2 as the slide model.
     */
    private List mBannerList = new ArrayList();//Banner数据源
    /**
     * Pages of xbannerGv; the type of each BannerInfo decides which cell list its grid shows (1
     * for mGvlist, 2 for mGvlist2).
     */
    private List<BannerInfo> mBannerList2 = new ArrayList<>();//GridView Banner数据源
    /**
     * Eight cells in a fixed order; the click handlers in initGridview depend on these positions,
     * so inserting or reordering a cell changes which activity each position opens.
     */
    private List<HomeGridViewBean> mGvlist = new ArrayList<>();//GridView 数据源
    /**
     * Six cells for a type-2 page; any click on them only shows the "not open" toast.
     */
    private List<HomeGridViewBean> mGvlist2 = new ArrayList<>();//GridView 数据源
    private HomeGridViewAdapter adapter;
    private HomeGridViewAdapter adapter2;
    /**
     * The single grid page built in initGridview.
     */
    private BannerInfo bannerInfo;
    /**
     * Placeholder item created by the news tab clicks when the selected tab's list is empty.
     */
    private NewsBean.DataBean newsBean;
    /**
     * Filled by getNews from the server response; the two lists below hold the items of type 1 and
     * type 2 taken from it.
     */
    private List<NewsBean.DataBean> mNewsList = new ArrayList<>();//全部新闻
    private List<NewsBean.DataBean> mNewsList1 = new ArrayList<>();//类型1的新闻
    private List<NewsBean.DataBean> mNewsList2 = new ArrayList<>();//类型2的新闻

    /**
     * One parameter map shared by all navigation calls. Keys are never removed, so a value set by
     * one click is still sent later: after a click on rl_news_one puts "code" 0, a later news
     * detail click sends both "code" and "id".
     */
    private Map<String, Object> newsMap = new HashMap<>();

    /**
     * Top carousel; auto play is started in onResume and stopped in onStop.
     */
    @BindView(R.id.xbanner)
    XBanner xbanner;
    /**
     * Holds the grid pages; each page inflates its own grid (gv_home2) in the loadImage callback.
     */
    @BindView(R.id.xbanner_gvhome)
    XBanner xbannerGv;
    /**
     * Grid outside the pages; its adapter is set in initGridview and replaced each time a page
     * binds.
     */
    @BindView(R.id.gv_home)
    GridView gvHome;
    /**
     * The three weather labels are written only by onWeatherLiveSearched.
     */
    @BindView(R.id.tab_tv_top_title)
    TextView tabTvTopTitle;
    @BindView(R.id.tab_tv_top_title_weather)
    TextView tabTvTopTitleWeather;
    @BindView(R.id.tab_tv_top_title_weather_num)
    TextView tabTvTopTitleWeatherNum;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_news_context_time)
    TextView tvNewsContextTime;
    @BindView(R.id.iv_home_one)
    ImageView ivHomeOne;
    @BindView(R.id.iv_home_two)
    ImageView ivHomeTwo;
    @BindView(R.id.tv_news_more)
    TextView tvNewsMore;
    @BindView(R.id.rl_news_one)
    RelativeLayout rlNewsOne;
    @BindView(R.id.iv_news_one)
    ImageView ivNewsOne;
    @BindView(R.id.tv_news_title_one)
    TextView tvNewsTitleOne;
    @BindView(R.id.tv_news_title_one_two)
    TextView tvNewsTitleOneTwo;
    @BindView(R.id.tv_news_one)
    TextView tvNewsOne;
    @BindView(R.id.tv_news_context_one)
    TextView tvNewsContextOne;
    @BindView(R.id.tv_news_context_time_two)
    TextView tvNewsContextTimeTwo;
    @BindView(R.id.rl_news_two)
    RelativeLayout rlNewsTwo;
    @BindView(R.id.iv_news_two)
    ImageView ivNewsTwo;
    @BindView(R.id.tv_news_title_two)
    TextView tvNewsTitleTwo;
    @BindView(R.id.tv_news_title_two_two)
    TextView tvNewsTitleTwoTwo;
    @BindView(R.id.tv_news_two)
    TextView tvNewsTwo;
    @BindView(R.id.tv_news_context_two)
    TextView tvNewsContextTwo;
    /**
     * Left label shows the district, replaced by the city from getLocationCity; right label shows
     * the date with weekday.
     */
    @BindView(R.id.tab_tv_left)
    TextView tabTvLeft;
    @BindView(R.id.tab_tv_right)
    TextView tabTvRight;
    @BindView(R.id.ll_news_one)
    LinearLayout llNewsOne;
    @BindView(R.id.ll_news_two)
    LinearLayout llNewsTwo;
    @BindView(R.id.tv_bg_one)
    TextView tvBgOne;
    @BindView(R.id.tv_bg_two)
    TextView tvBgTwo;
    @BindView(R.id.view_top)
    LinearLayout viewTop;


    /**
     * getWeather takes its own city parameter, which shadows this field.
     */
    private String city = "";

    /**
     * Creates the view and binds the fields; initLocation writes to tabTvLeft and tabTvRight, so
     * it has to run after ButterKnife.bind or those fields would still be null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        initLocation();
        return view;
    }

    /**
     * Runs the three setup steps; initBanner here shows only the local fr_banner slide until
     * getBanner replaces the list.
     */
    @Override
    protected void initView() {
        super.initView();
        initBanner();//banner
        initGridview();//功能
        getNews();
    }

    /**
     * Requests the index news and fills the two news cards. The loading dialog opens on subscribe
     * and doFinally closes it after either success or error. Items are sorted by type into
     * mNewsList1 and mNewsList2; any other type stays only in mNewsList. Example: types [2, 1, 3,
     * 1] put the items at index 1 and 3 in list 1, index 0 in list 2, and leave index 2 out of
     * both, so card one shows index 1 and card two shows index 0.
     */
    private void getNews() {
        RxHttp.get("/home/getIndexNews")
                .asClass(NewsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        DialogManager.showLoading(getActivity());
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DialogManager.closeLoading(getActivity());
                    }
                })
                .subscribe(new Consumer<NewsBean>() {
                    @Override
                    public void accept(NewsBean newsBean) throws Exception {
                        if (newsBean.isSucess()) {
                            mNewsList.addAll(newsBean.getData());
                            for (int i = 0; i < mNewsList.size(); i++) {
                                if (mNewsList.get(i).getType() == 1) {
                                    mNewsList1.add(mNewsList.get(i));
                                }
                                if (mNewsList.get(i).getType() == 2) {
                                    mNewsList2.add(mNewsList.get(i));
                                }
                            }
                            // Each card is filled only when its list has an item, so get(0) is
                            // never called on an empty list; the picture of the first type-1 item
                            // is loaded into both ivNews and ivNewsOne.
                            if (!mNewsList1.isEmpty()) {
                                BitmapUtils.bitmapBanner2(getActivity(), ivNews, mNewsList1.get(0).getPicture());
                                tvNewsContextTime.setText(mNewsList1.get(0).getCopyFrom());
                                tvNewsContextOne.setText(mNewsList1.get(0).getHeadLine());

                                BitmapUtils.bitmapBanner2(getActivity(), ivNewsOne, mNewsList1.get(0).getPicture());
                            }
                            if (!mNewsList2.isEmpty()) {
                                tvNewsContextTwo.setText(mNewsList2.get(0).getHeadLine());
                                tvNewsContextTimeTwo.setText(mNewsList2.get(0).getCopyFrom());
                                BitmapUtils.bitmapBanner2(getActivity(), ivNewsTwo, mNewsList2.get(0).getPicture());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged; the cards keep whatever the layout shows.
                        Log.e(TAG, "getNews: " + throwable.getMessage());
                    }
                });
    }

    /**
     * Selected news tab, set to 1 or 2 by the tab clicks and read by the iv_news click.
     */
    private int newsType = 1;

    /**
     * Bound to the listed view ids; an id with no matching case below falls out of the switch
     * without doing anything.
     */
    @OnClick({2131296712, 2131296713, 2131296945, 2131296946, 2131296615, 2131296616, 2131297226, 2131297233,
            2131296631, 2131297228, 2131297225})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Posted as a sticky event before the switch, so it stays available for
            // MyWebCommonActivity after it starts; it carries the page title and a local asset
            // page to show.
            case R.id.iv_home_one:
                EventBus.getDefault().postSticky(new LifeBean(getString(R.string.str_life_nine), "file:///android_asset/html/homeTwo.html"));
                UiManager.switcher(getActivity(), MyWebCommonActivity.class);
                break;
            case R.id.iv_home_two:
                EventBus.getDefault().postSticky(new LifeBean(getString(R.string.str_life_nine), "file:///android_asset/html/homeOne.html"));
                UiManager.switcher(getActivity(), MyWebCommonActivity.class);
                break;
            // The two news list cards differ only in the "code" value, 0 or 1, passed to
            // NewsListActivity.
            case R.id.rl_news_one:
                newsMap.put("code", 0);
                UiManager.switcher(getContext(), newsMap, NewsListActivity.class);
                break;
            case R.id.rl_news_two:
                newsMap.put("code", 1);
                UiManager.switcher(getContext(), newsMap, NewsListActivity.class);
                break;
            // Marks tab 1 as selected by swapping text and background colors with tab 2, then
            // shows the first type-1 item in the main card.
            case R.id.tv_news_one:
                newsType = 1;
                tvNewsOne.setTextColor(getResources().getColor(R.color.white));
                tvNewsOne.setBackgroundResource(R.color.tab2);
                tvNewsTwo.setTextColor(getResources().getColor(R.color.gray_text));
                tvNewsTwo.setBackgroundResource(R.color.white);
                // When the list is empty, a placeholder item with a fixed headline is added so
                // get(0) below works. It stays in the list afterwards, so later clicks on iv_news
                // and ll_news_one treat it as the first item.
                if (mNewsList1.size() == 0) {
                    newsBean = new NewsBean.DataBean();
                    newsBean.setHeadLine("暂无");
                    mNewsList1.add(newsBean);
                }
                BitmapUtils.bitmap(getActivity(), ivNews, mNewsList1.get(0).getPicture());
                tvNewsTitle.setText(mNewsList1.get(0).getHeadLine());
                break;
            // Mirror of the tab 1 case for type-2 items.
            case R.id.tv_news_two:
                newsType = 2;
                tvNewsTwo.setTextColor(getResources().getColor(R.color.white));
                tvNewsTwo.setBackgroundResource(R.color.tab2);
                tvNewsOne.setTextColor(getResources().getColor(R.color.gray_text));
                tvNewsOne.setBackgroundResource(R.color.white);
                if (mNewsList2.size() == 0) {
                    newsBean = new NewsBean.DataBean();
                    newsBean.setHeadLine("暂无");
                    mNewsList2.add(newsBean);
                }
                BitmapUtils.bitmap(getActivity(), ivNews, mNewsList2.get(0).getPicture());
                tvNewsTitle.setText(mNewsList2.get(0).getHeadLine());
                break;
            case R.id.iv_news:
                // newsType is only ever 1 or 2: it starts at 1 and is changed only by the two
                // tabs. So id comes from the first item of the tab currently selected; with no
                // item in it there is nothing to open.
                if ((newsType == 1 ? mNewsList1 : mNewsList2).isEmpty()) {
                    break;
                }
                // The guard above ensures the chosen list has an item, and newsType is 1 or 2, so
                // one branch always replaces the starting 0.
                int id = 0;
                if (newsType == 1) {
                    id = mNewsList1.get(0).getId();
                } else if (newsType == 2) {
                    id = mNewsList2.get(0).getId();
                }
                newsMap.put("id", id);
                UiManager.switcher(getContext(), newsMap, NewsDetailActivity.class);
                break;
            // Opens the first type-1 item whatever tab is selected; ll_news_two does the same for
            // type 2.
            case R.id.ll_news_one:
                if (mNewsList1.isEmpty()) {
                    break;
                }
                newsMap.put("id", mNewsList1.get(0).getId());
                UiManager.switcher(getContext(), newsMap, NewsDetailActivity.class);
                break;
            case R.id.ll_news_two:
                if (mNewsList2.isEmpty()) {
                    break;
                }
                newsMap.put("id", mNewsList2.get(0).getId());
                UiManager.switcher(getContext(), newsMap, NewsDetailActivity.class);
                break;
            // Unlike the two news cards, this opens the list without the map, so no "code" is
            // passed.
            case R.id.tv_news_more://更多新闻
                UiManager.switcher(getContext(), NewsListActivity.class);
                break;
        }
    }


    /**
     * Calls the auto-login endpoint on each initData. On success it stores the token under the key
     * "tokon", the auth value, and the role code under "user_role", which grid cell 3 reads later.
     * A failed response or an error resets only token and auth to empty strings; "user_role" keeps
     * its last stored value, for example 300 from an earlier success.
     */
    @Override
    protected void initData() {
        super.initData();
        RxHttp.postForm("/user/autoLogin")
                .asClass(NewLoginBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NewLoginBean>() {
                    @Override
                    public void accept(NewLoginBean newLoginBean) throws Exception {
                        if (newLoginBean.isSucess()) {
                            SpUtils.put(getActivity(), "tokon", newLoginBean.getData().getToken());
                            SpUtils.put(getActivity(), "auth", newLoginBean.getData().getAuth());
                            SpUtils.put(getActivity(), "user_role", newLoginBean.getData().getCode());

                        } else {
                            SpUtils.put(getActivity(), "tokon", "");
                            SpUtils.put(getActivity(), "auth", "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        SpUtils.put(getActivity(), "tokon", "");
                        SpUtils.put(getActivity(), "auth", "");
                        Log.e(TAG, "initData: " + throwable.getMessage());
                    }
                });

    }

    /**
     * Loads carousel pictures for an area code, requested with type "1". A successful response
     * keeps at most six picture addresses: 9 items give 6, 4 items give 4; initBanner then appends
     * fr_banner, so up to seven slides show. An unsuccessful response uses two local drawables,
     * giving three slides with fr_banner. An error only logs and leaves the list as it was.
     */
    private void getBanner(String adCode) {
        RxHttp.get("/getIndexBanner")
                .add("adCode", adCode)
                .add("type", "1")
                .asClass(BannerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BannerBean>() {
                    @Override
                    public void accept(BannerBean bannerBean) throws Exception {
                        if (bannerBean.isSucess()) {
                            mBannerList.clear();
                            int size = 6;
                            if (size > bannerBean.getData().size()) {
                                size = bannerBean.getData().size();
                            }
                            for (int i = 0; i < size; i++) {
                                mBannerList.add(bannerBean.getData().get(i).getPictureAddr());
                            }
                            initBanner();
                        } else {
                            mBannerList.clear();
                            mBannerList.add(R.mipmap.banner5);
                            mBannerList.add(R.mipmap.banner2);
                            initBanner();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "initData: 3333" + throwable.getMessage());
                    }
                });
    }

    /**
     * 功能gridview
     */
    private void initGridview() {
        // Builds the eight cells of mGvlist from string and image resources, then the six cells of
        // mGvlist2 with inline labels, then the single grid page and the click handlers.
        HomeGridViewBean homeGridViewBean = new HomeGridViewBean();
        homeGridViewBean.setGvname(getString(R.string.str_home_gv_information));
        homeGridViewBean.setGvurl(R.mipmap.ic_gd_five);
        mGvlist.add(homeGridViewBean);


        homeGridViewBean = new HomeGridViewBean();
        homeGridViewBean.setGvname(getString(R.string.str_home_gv_open));
        homeGridViewBean.setGvurl(R.mipmap.ic_gd_one);
        mGvlist.add(homeGridViewBean);


        homeGridViewBean = new HomeGridViewBean();
        homeGridViewBean.setGvname(getString(R.string.str_home_gv_repar));
        homeGridViewBean.setGvurl(R.mipmap.ic_gd_two);
        mGvlist.add(homeGridViewBean);

        homeGridViewBean = new HomeGridViewBean();
        homeGridViewBean.setGvname(getString(R.string.str_home_gv_nongzi));
        homeGridViewBean.setGvurl(R.mipmap.ic_jian);
        mGvlist.add(homeGridViewBean);

        homeGridViewBean = new HomeGridViewBean();
        homeGridViewBean.setGvname(getString(R.string.str_home_gv_monitor));
        homeGridViewBean.setGvurl(R.mipmap.ic_gd_six);
        mGvlist.add(homeGridViewBean);

        homeGridViewBean = new HomeGridViewBean();
        homeGridViewBean.setGvname(getString(R.string.str_home_gv_pay));
        homeGridViewBean.setGvurl(R.mipmap.ic_gd_three);
        mGvlist.add(homeGridViewBean);

        homeGridViewBean = new HomeGridViewBean();
        homeGridViewBean.setGvname(getString(R.string.str_home_gv_product));
        homeGridViewBean.setGvurl(R.mipmap.ic_gd_four);
        mGvlist.add(homeGridViewBean);

        homeGridViewBean = new HomeGridViewBean();
        homeGridViewBean.setGvname(getString(R.string.str_home_gv_life));
        homeGridViewBean.setGvurl(R.mipmap.ic_gd_seven);
        mGvlist.add(homeGridViewBean);



        // These cells appear only on a type-2 page; this method adds just one page, of type 1.
        homeGridViewBean = new HomeGridViewBean();
        homeGridViewBean.setGvname("务工信息");
        homeGridViewBean.setGvurl(R.mipmap.icon_home_wugong);
        mGvlist2.add(homeGridViewBean);

        homeGridViewBean = new HomeGridViewBean();
        homeGridViewBean.setGvname("远程医疗");
        homeGridViewBean.setGvurl(R.mipmap.icon_home_yiliao);
        mGvlist2.add(homeGridViewBean);

        homeGridViewBean = new HomeGridViewBean();
        homeGridViewBean.setGvname("新农合查询");
        homeGridViewBean.setGvurl(R.mipmap.icon_home_xinnonghe);
        mGvlist2.add(homeGridViewBean);

        homeGridViewBean = new HomeGridViewBean();
        homeGridViewBean.setGvname("教育培训");
        homeGridViewBean.setGvurl(R.mipmap.icon_home_education);
        mGvlist2.add(homeGridViewBean);

        homeGridViewBean = new HomeGridViewBean();
        homeGridViewBean.setGvname("援助救助");
        homeGridViewBean.setGvurl(R.mipmap.icon_home_help);
        mGvlist2.add(homeGridViewBean);

        homeGridViewBean = new HomeGridViewBean();
        homeGridViewBean.setGvname("旅游景点");
        homeGridViewBean.setGvurl(R.mipmap.ic_life_three);
        mGvlist2.add(homeGridViewBean);

        // One page of type 1, so xbannerGv holds a single page showing mGvlist.
        bannerInfo = new BannerInfo();
        bannerInfo.setType(1);
        mBannerList2.add(bannerInfo);


        // Auto play is off so the grid page does not move by itself.
        xbannerGv.setAutoPlayAble(false);
        xbannerGv.setBannerData(R.layout.view_gv_home, mBannerList2);
        xbannerGv.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Called as each page binds; it builds a fresh adapter for the page's list, sets
                // it on both gvHome and the page's grid, and attaches the page's click handler.
                GridView gvHome2 = view.findViewById(R.id.gv_home2);
                int type = mBannerList2.get(position).getType();
                switch (type) {
                    case 1:
                        adapter = new HomeGridViewAdapter(getActivity(), mGvlist);
                        gvHome.setAdapter(adapter);
                        gvHome2.setAdapter(adapter);
                        gvHome2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                                switch (positon) {
                                    case 0://监测
                                        // Positions here follow mGvlist order: 0 monitoring, 1
                                        // activation, 2 repair, 3 polling, 4 people info, 5 gas
                                        // pay, 6 gas price, 7 life service. Gated cells open
                                        // LoginActivity when LoginManager reports no login.
                                        if (LoginManager.isLogin(getActivity())) {
                                            UiManager.switcher(getActivity(), MonitoringActivity.class);
                                        } else {
                                            UiManager.switcher(getActivity(), LoginActivity.class);
                                        }
                                        break;
                                    case 1://开通
                                        UiManager.switcher(getActivity(), ActivationOneActivity.class);
                                        break;
                                    case 2:// 报修
                                        if (LoginManager.isLogin(getActivity())) {
                                            UiManager.switcher(getActivity(), RepairOneActivity.class);
                                        } else {
                                            // Only the repair cell posts a sticky loginBean
                                            // carrying "3" before opening LoginActivity.
                                            EventBus.getDefault().postSticky(new loginBean("3"));
                                            UiManager.switcher(getActivity(), LoginActivity.class);
                                        }
                                        break;
                                    case 3:// 安全巡检，按用户角色决定入口
                                        if (LoginManager.isLogin(getActivity())) {
                                            // Reads the role stored by initData, 0 when none is
                                            // stored; the cast needs an Integer value.
                                            // requireNonNull throws NullPointerException if the
                                            // fragment has no activity.
                                            int role = (int) SpUtils.get(Objects.requireNonNull(getActivity()), "user_role", 0);
                                            // Roles 300 and 500 pass idCode 1, 400 and 700 pass 2,
                                            // 600 and 800 pass 3; 100, 200 and any other value,
                                            // including the default 0, only show the no-permission
                                            // toast. The idCode then stays in newsMap for later
                                            // navigation.
                                            switch (role) {
                                                case 100:
                                                    CustomToast.showToast(getActivity(), "您没有权限进行安全巡检");
                                                    break;
                                                case 200:
                                                    CustomToast.showToast(getActivity(), "您没有权限进行安全巡检");
                                                    break;
                                                case 300:
                                                    newsMap.put("idCode", 1);
                                                    UiManager.switcher(getActivity(), newsMap, GasPollingHomeActivity.class);
                                                    break;
                                                case 400:
                                                    newsMap.put("idCode", 2);
                                                    UiManager.switcher(getActivity(), newsMap, GasPollingHomeActivity.class);
                                                    break;
                                                case 500:
                                                    newsMap.put("idCode", 1);
                                                    UiManager.switcher(getActivity(), newsMap, GasPollingHomeActivity.class);
                                                    break;
                                                case 600:
                                                    newsMap.put("idCode", 3);
                                                    UiManager.switcher(getActivity(), newsMap, GasPollingHomeActivity.class);
                                                    break;
                                                case 700:
                                                    newsMap.put("idCode", 2);
                                                    UiManager.switcher(getActivity(), newsMap, GasPollingHomeActivity.class);
                                                    break;
                                                case 800:
                                                    newsMap.put("idCode", 3);
                                                    UiManager.switcher(getActivity(), newsMap, GasPollingHomeActivity.class);
                                                    break;
                                                default:
                                                    CustomToast.showToast(getActivity(), "您没有权限进行安全巡检");
                                                    break;

                                            }
                                        } else {
                                            UiManager.switcher(getActivity(), LoginActivity.class);
                                        }
                                        break;
                                    case 4:// 档案
                                        if (LoginManager.isLogin(getActivity())) {
                                            UiManager.switcher(getActivity(), DzPeopleInfoOneActivity.class);
                                        } else {
                                            UiManager.switcher(getActivity(), LoginActivity.class);
                                        }
                                        break;
                                    case 5:// 缴费
                                        if (LoginManager.isLogin(getActivity())) {
                                            UiManager.switcher(getActivity(), DzGasPayActivity.class);
                                        } else {
                                            UiManager.switcher(getActivity(), LoginActivity.class);
                                        }
                                        break;
                                    case 6:  // 气价
                                        UiManager.switcher(getActivity(), QiActivity.class);
                                        break;
                                    case 7://生活服务
                                        UiManager.switcher(getActivity(), LifeServiceActivity.class);
                                        break;
                                    // Positions past 7 show the "not open" toast.
                                    default:
                                        T.showShort(getActivity(), R.string.str_unopen);
                                }

                            }
                        });
                        break;
                    case 2:
                        adapter2 = new HomeGridViewAdapter(getActivity(), mGvlist2);
                        gvHome.setAdapter(adapter2);
                        gvHome2.setAdapter(adapter2);
                        gvHome2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                                // Every cell of a type-2 page shows only the "not open" toast.
                                T.showShort(getActivity(), R.string.str_unopen);
                            }
                        });
                        break;
                }

            }
        });
        // Gives gvHome content and its own handler before any page binds; a page binding later
        // swaps in its adapter but leaves this handler in place.
        adapter = new HomeGridViewAdapter(getActivity(), mGvlist);
        gvHome.setAdapter(adapter);
        gvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                // This handler maps positions differently from the page grid: 0 activation, 1
                // repair, 2 PayActivity, 5 AgriculturalActivity, 6 SupplyHomeActivity, 7
                // LifeServiceActivity; 3, 4 and any other position show the "not open" toast.
                switch (positon) {
                    case 0://开通
                        UiManager.switcher(getActivity(), ActivationOneActivity.class);
                        break;
                    case 1://报修
                        if (LoginManager.isLogin(getActivity())) {
                            UiManager.switcher(getActivity(), RepairOneActivity.class);
                        } else {
                            // As in the page grid, repair posts the sticky loginBean before
                            // opening LoginActivity.
                            EventBus.getDefault().postSticky(new loginBean("3"));
                            UiManager.switcher(getActivity(), LoginActivity.class);
                        }


                        break;
                    case 2:
                        UiManager.switcher(getActivity(), PayActivity.class); //缴费
                        break;
                    case 5://农资
                        UiManager.switcher(getActivity(), AgriculturalActivity.class);
                        break;

                    case 6://供应
                        UiManager.switcher(getActivity(), SupplyHomeActivity.class);
                        break;
                    case 7://生活
                        UiManager.switcher(getActivity(), LifeServiceActivity.class);
                        break;
                    default:
                        T.showShort(getActivity(), R.string.str_unopen);
                        break;
                }
            }
        });

    }

    /**
     * 微信功能
     */
    private void getWechatApi() {
        // Starts an explicit launcher activity in an external app package as a new task. If that
        // app is absent, startActivity throws ActivityNotFoundException, which is caught to show a
        // toast instead of crashing.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.plugin.base.stub.WXCustomSchemeEntryActivity");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handled on the main thread because it writes a label. Only events with eId 3 and a non-blank
     * city act; otherwise the label keeps the default set in initLocation. The city ID is turned
     * into text by concatenation, for example 42 becomes "42", and passed to getBanner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocationCity(EventBack eventBack) {
        if (eventBack.geteId() == 3) {
            if (StringUtils.isNotBlank(eventBack.getCity())) {
                tabTvLeft.setText(eventBack.getCity());
                getBanner(eventBack.getCityID() + "");
            }
        }
    }

    /**
     * Banner功能
     */
    private void initBanner() {
        // 设置数据
        mBannerList.add(R.mipmap.fr_banner);
        // fr_banner is appended after whatever is already in the list, so it is always the last
        // slide; each call appends it again, and getBanner clears the list before calling this.
        xbanner.setBannerData(mBannerList);
        // Slides change every 5000 ms while auto play runs.
        xbanner.setAutoPalyTime(5000);
        // 加载图片
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The model is passed unchanged, either a picture address String or an int
                // drawable id.
                BitmapUtils.bitmapBanner2(getActivity(), (ImageView) view, model);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });


    }

    /**
     * Shows the popup 2000 ms later by posting to the activity's decor view; getActivity() must be
     * non-null both when posting and when the runnable runs.
     */
    private void initDialog() {
        getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogPopWindow dialogPopWindow = new DialogPopWindow(getActivity());
                dialogPopWindow.showPopupWindow(view);
            }
        }, 2000);
    }

    /**
     * 初始化定位显示数据
     */
    private void initLocation() {
        // Fixed default district and today's date with weekday; getLocationCity replaces the
        // district later.
        tabTvLeft.setText("丰润区");
        tabTvRight.setText(TimeUtils.getCurrentTimeByWeek());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto play started here is stopped in onStop; the page start here pairs with onPageEnd in
        // onPause, and both must use the same page name.
        xbanner.startAutoPlay();
        MobclickAgent.onPageStart("首页");

    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        xbanner.stopAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
    }


    /**
     * 天气
     */
    private void getWeather(String city) {
        // 城市名或者区域名
        WeatherSearchQuery mquery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        //检索参数为城市和天气类型，实时天气为1、天气预报为2
        WeatherSearch mweathersearch = new WeatherSearch(getContext());
        // Listener and query are set before searchWeatherAsyn; the search runs asynchronously and
        // its live result arrives in onWeatherLiveSearched on this fragment.
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn();
    }


    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        // CODE_AMAP_SUCCESS (1000) is the only code handled as success. Any other code just logs
        // and leaves the labels unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            Log.e(TAG, "onWeatherLiveSearched: 正在返回数据");
            //实况天气
            if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                Log.e(TAG, "onWeatherLiveSearched: " + weatherLiveResult.getLiveResult().getTemperature() + "℃ ");
                if (StringUtils.isEmpty(weatherLiveResult.getLiveResult().getTemperature()))
                    tabTvTopTitle.setText("暂无数据");
                else
                    tabTvTopTitle.setText(weatherLiveResult.getLiveResult().getTemperature() + "℃ ");
                if (StringUtils.isEmpty(weatherLiveResult.getLiveResult().getWeather()))
                    tabTvTopTitleWeather.setText("暂无数据");
                else
                    tabTvTopTitleWeather.setText(weatherLiveResult.getLiveResult().getWeather());
                if (StringUtils.isEmpty(weatherLiveResult.getLiveResult().getHumidity()))
                    tabTvTopTitleWeatherNum.setText("暂无数据");
                else
                    tabTvTopTitleWeatherNum.setText("湿度 " + weatherLiveResult.getLiveResult().getHumidity() + "%");
            } else {
                Log.e(TAG, "onWeatherLiveSearched: 返回数据为空");
            }

        } else {
            Log.e(TAG, "onWeatherLiveSearched: 失败");
        }

    }


    /**
     * Required by the listener interface; getWeather issues only live-weather queries, so forecast
     * results are not used.
     */
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }
}
