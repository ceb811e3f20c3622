/*
 * Tests the home fragment inside MainActivity. Each test calls home() to launch it and wait for
 * the first headline and stored token, then drives taps, clicks or callbacks. taps reports a tile
 * tap as "ClassName [idCode] loginType", built from the next started intent and the sticky
 * loginBean it removes, or as the latest toast when nothing starts. News and picture clicks are
 * followed into the launched activity through open. Banner pages and news pictures are identified
 * by drawable resource id when there is one, otherwise by the RGB of the top-left pixel.
 */
package com.ralrolor.frokhn.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.ralrolor.frokhn.*;
import com.ralrolor.frokhn.login.bean.loginBean;
import com.ralrolor.frokhn.ui.home.life.MyWebCommonActivity;
import com.ralrolor.frokhn.ui.home.news.*;
import com.ralrolor.frokhn.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The home screen's banner, tiles, news, pictures and weather labels. */
public class HomeFragmentTest extends AppTest {
    /**
     * LOGIN is a login start with no idCode extra and no sticky loginBean; NO is the toast for a
     * refused inspection role.
     */
    private static final String LOGIN = "LoginActivity null", NO = "您没有权限进行安全巡检";
    /**
     * MainActivity of the current test, set by home() or directly.
     */
    private Activity main;

    /** The start hands the located city to the home: its label and banners (six at most); an area without any gets the built-in ones. */
    @Test
    public void locatedCityLoadsItsBanners() {
        // finally clears the location properties so later tests in the same JVM start unlocated.
        try {
            home();
            assertEquals("丰润区", text(R.id.tab_tv_left));
            assertEquals(List.of(R.mipmap.fr_banner), pages());
            // A blank district with the default adcode keeps the default label and only the
            // built-in banner.
            locatedAt(" ", "130208");
            assertEquals("丰润区", text(R.id.tab_tv_left));
            assertEquals(List.of(R.mipmap.fr_banner), pages());
            locatedAt("古冶区", "130204");
            assertEquals("古冶区", text(R.id.tab_tv_left));
            // Banner images load asynchronously, so the list is awaited. Resource ids stand for
            // built-in pictures.
            await(() -> pages().equals(List.of(R.mipmap.banner5, R.mipmap.banner2, R.mipmap.fr_banner)));
            locatedAt("丰润区", "130208");
            // Six top-left colours of the loaded pictures, matching the six-at-most rule, followed
            // by the built-in banner.
            List<Object> shown = List.of(0xdc3c32, 0x326ed2, 0x3caa5a, 0xf09628, 0xdc3c32, 0x326ed2, R.mipmap.fr_banner);
            await(() -> pages().equals(shown));
        } finally {
            System.clearProperty("frokhn.district");
            System.clearProperty("frokhn.adcode");
        }
    }

    /**
     * Each call launches a new MainActivity through home(); the earlier ones stay in the started
     * list until stopAll.
     */
    private void locatedAt(String district, String adCode) {
        System.setProperty("frokhn.district", district);
        System.setProperty("frokhn.adcode", adCode);
        home();
    }

    /** Logged out, the gated tiles open the login (报修 telling it so); the others open their screens. */
    @Test
    public void tilesLoggedOutAskForLogin() {
        home();
        // An empty token after home() makes the taps below run as logged out.
        SpUtils.put(main, "tokon", "");
        // "LoginActivity 3" is a login start with no idCode extra and a sticky loginBean of type
        // 3, which tells the login screen the tap came from 报修.
        assertEquals(List.of(LOGIN, "ActivationOneActivity null", "LoginActivity 3", LOGIN, LOGIN, LOGIN,
                "QiActivity null", "LifeServiceActivity null"), taps(tiles(), 0, 1, 2, 3, 4, 5, 6, 7));
    }

    /** Logged in, the gated tiles open their screens; 安全巡检 opens the inspection for role 300. */
    @Test
    public void tilesLoggedInOpenScreens() {
        home();
        // "GasPollingHomeActivity 1 null" means idCode 1 for the role 300 stored by auto login,
        // with no loginBean.
        assertEquals(List.of("MonitoringActivity null", "RepairOneActivity null", "GasPollingHomeActivity 1 null",
                "DzPeopleInfoOneActivity null", "DzGasPayActivity null"), taps(tiles(), 0, 2, 3, 4, 5));
    }

    /** 安全巡检 picks the inspection kind by role, or refuses roles 100, 200 and unknown ones. */
    @Test
    public void inspectionTileFollowsRole() {
        home();
        List<String> shown = new ArrayList<>();
        // Roles are stored one at a time before each tap of tile 3: 400 gives idCode 2, 600 gives
        // 3, and 100, 200 and 900 give the refusal toast.
        for (int role : new int[] {400, 600, 100, 200, 900}) {
            SpUtils.put(main, "user_role", role);
            shown.addAll(taps(tiles(), 3));
        }
        assertEquals(List.of("GasPollingHomeActivity 2 null", "GasPollingHomeActivity 3 null", NO, NO, NO), shown);
    }

    /** The plain grid has its own mapping: 3 and 4 are not open, 报修 asks for login when logged out. */
    @Test
    public void plainGridOpensItsScreens() {
        home();
        SpUtils.put(main, "tokon", "");
        // gv_home is a different grid from the tiles() one, with its own position-to-screen
        // mapping.
        GridView grid = main.findViewById(R.id.gv_home);
        assertEquals(List.of("ActivationOneActivity null", "LoginActivity 3", "PayActivity null", "暂未开通", "暂未开通",
                "AgriculturalActivity null", "SupplyHomeActivity null", "LifeServiceActivity null"),
                taps(grid, 0, 1, 2, 3, 4, 5, 6, 7));
        // Restoring the token switches position 1 from the login screen to RepairOneActivity.
        SpUtils.put(main, "tokon", "fr-token-7c3e91");
        assertEquals(List.of("RepairOneActivity null"), taps(grid, 1));
    }

    /** The news tabs show the first headline and picture of their type. */
    @Test
    public void newsTabsSwitchHeadlineAndPicture() {
        home();
        ImageView picture = main.findViewById(R.id.iv_news);
        assertEquals("我区新增三处便民服务站", tab(R.id.tv_news_two));
        // The picture changes asynchronously after the tab click, so its pixel colour is awaited.
        await(() -> pixel(picture) == 0xf09628);
        assertEquals("丰润区开展冬季燃气安全大检查", tab(R.id.tv_news_one));
        await(() -> pixel(picture) == 0x326ed2);
    }

    /** Without the server, auto login empties token and auth, the news taps open nothing, and each tab shows 暂无. */
    @Test
    public void withoutServerLoginEmptiesAndNewsShowNone() {
        // Stopped before launch, so both the auto-login and the news requests fail.
        server.stop();
        main = start(MainActivity.class);
        // The "-" default separates a stored empty string from a missing key.
        await(() -> "".equals(SpUtils.get(main, "tokon", "-")) && "".equals(SpUtils.get(main, "auth", "-")));
        // null means the click started no activity.
        assertNull(click(R.id.ll_news_one));
        assertNull(click(R.id.ll_news_two));
        assertNull(click(R.id.iv_news));
        assertEquals(List.of("暂无", "暂无"), List.of(tab(R.id.tv_news_two), tab(R.id.tv_news_one)));
    }

    /** The news cards open their type's list, the headline items their details, 更多 all news. */
    @Test
    public void newsCardsOpenListsAndDetails() {
        home();
        String first = "丰润区开展冬季燃气安全大检查", third = "我区新增三处便民服务站";
        assertEquals(List.of(first, "农村煤改气用户安全用气指南"), listed(R.id.rl_news_one));
        assertEquals(List.of(third, "春耕备耕农资供应充足"), listed(R.id.rl_news_two));
        // 更多 lists all four headlines, the two of each type.
        assertEquals(4, listed(R.id.tv_news_more).size());
        assertEquals(first, detail(R.id.ll_news_one));
        assertEquals(third, detail(R.id.ll_news_two));
        // Switching to the second tab first makes the picture open the third headline's detail.
        click(R.id.tv_news_two);
        assertEquals(third, detail(R.id.iv_news));
    }

    /** The two home pictures open the 便民服务 web pages. */
    @Test
    public void homePicturesOpenWebPages() throws Exception {
        home();
        int[] ids = {R.id.iv_home_one, R.id.iv_home_two};
        // Order is crossed: iv_home_one opens homeTwo.html and iv_home_two opens homeOne.html.
        String[] pages = {"html/homeTwo.html", "html/homeOne.html"};
        for (int i = 0; i < 2; i++) {
            Activity web = open(ids[i], MyWebCommonActivity.class);
            assertEquals("便民服务", ((TextView) web.findViewById(R.id.tab_tv_top_title)).getText().toString());
            assertEquals("file:///android_asset/" + pages[i], shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
            // Opening the asset proves the page exists; a missing file throws.
            web.getAssets().open(pages[i]).close();
        }
    }

    /** Live weather fills the three labels, 暂无数据 for empty fields; a failed search leaves them. */
    @Test
    public void weatherFillsLabels() {
        home();
        // Found through the platform FragmentManager in fl_main; the cast fails if another
        // fragment sits there.
        var fragment = (HomeFragment) main.getFragmentManager().findFragmentById(R.id.fl_main);
        // Code 1000 updates the labels. Code 1802 with other data, and a null result with 1000,
        // both leave them unchanged.
        fragment.onWeatherLiveSearched(weather("26", "晴", "40"), 1000);
        assertEquals(List.of("26℃ ", "晴", "湿度 40%"), weatherLabels());
        fragment.onWeatherLiveSearched(weather("31", "雨", "90"), 1802);
        fragment.onWeatherLiveSearched(null, 1000);
        assertEquals(List.of("26℃ ", "晴", "湿度 40%"), weatherLabels());
        fragment.onWeatherLiveSearched(weather("", "", ""), 1000);
        // Empty fields each become 暂无数据.
        assertEquals(List.of("暂无数据", "暂无数据", "暂无数据"), weatherLabels());
    }

    private void home() {
        main = start(MainActivity.class);
        // Waiting on both the headline and the token means every test starts logged in with news
        // loaded.
        await(() -> "丰润区开展冬季燃气安全大检查".equals(text(R.id.tv_news_context_one))
                && "fr-token-7c3e91".equals(SpUtils.get(main, "tokon", "")));
    }

    /**
     * Binds each adapter position into a new holder instead of reading on-screen children, so
     * pages outside the viewport are included. It waits until each page has a drawable.
     */
    private List<Object> pages() {
        RecyclerView pager = (RecyclerView) ((ViewGroup) main.findViewById(R.id.xbanner)).getChildAt(0);
        var adapter = pager.getAdapter();
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            var holder = adapter.createViewHolder(pager, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            var page = (ImageView) holder.itemView;
            await(() -> page.getDrawable() != null);
            int res = shadowOf(page.getDrawable()).getCreatedFromResId();
            // getCreatedFromResId is not positive for drawables built from downloaded bitmaps, so
            // those pages are recorded by colour.
            shown.add(res > 0 ? res : pixel(page));
        }
        return shown;
    }

    /**
     * Top-left pixel with the alpha byte masked off, for example ARGB 0xff326ed2 gives 0x326ed2.
     * Non-bitmap or missing drawables give -1.
     */
    private static int pixel(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) & 0xffffff : -1;
    }

    private GridView tiles() {
        return ((ViewGroup) main.findViewById(R.id.xbanner_gvhome)).findViewById(R.id.gv_home2);
    }

    /**
     * For each position: reset toasts, click with id equal to the position, drain the looper, then
     * read the next started intent. Removing the sticky loginBean keeps one tap's bean from
     * showing up in the next tap's result.
     */
    private List<String> taps(GridView grid, int... positions) {
        List<String> shown = new ArrayList<>();
        for (int i : positions) {
            ShadowToast.reset();
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            idle();
            Intent started = shadowOf(main).getNextStartedActivity();
            loginBean login = EventBus.getDefault().removeStickyEvent(loginBean.class);
            shown.add(started == null ? ShadowToast.getTextOfLatestToast()
                    : started.getComponent().getClassName().replaceAll(".*\\.", "")
                    + (started.hasExtra("idCode") ? " " + started.getIntExtra("idCode", 0) : "")
                    + " " + (login == null ? null : login.getType()));
        }
        return shown;
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Both news tabs share one title view, so the tab's headline is read from tv_news_title after
     * the click.
     */
    private String tab(int id) {
        click(id);
        return text(R.id.tv_news_title);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Asserts the click started exactly this class, then launches it with that intent, since
     * Robolectric only records started intents. It throws if nothing started.
     */
    private <T extends Activity> T open(int id, Class<T> type) {
        Intent intent = click(id);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private List<String> listed(int id) {
        ListView list = open(id, NewsListActivity.class).findViewById(R.id.lv_news);
        // The list's adapter is set only after the request answers, hence the wait.
        await(() -> list.getAdapter() != null);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) titles.add(list.getAdapter().getItem(i).toString());
        return titles;
    }

    private String detail(int id) {
        TextView title = open(id, NewsDetailActivity.class).findViewById(R.id.tv_news_detail_title);
        await(() -> title.getText().length() > 0);
        return title.getText().toString();
    }

    private static LocalWeatherLiveResult weather(String temperature, String weather, String humidity) {
        var live = new LocalWeatherLive();
        live.setTemperature(temperature);
        live.setWeather(weather);
        live.setHumidity(humidity);
        // The query argument is null; only the live weather matters to the fragment callback.
        return LocalWeatherLiveResult.createPagedResult(null, live);
    }

    private List<String> weatherLabels() {
        return List.of(text(R.id.tab_tv_top_title), text(R.id.tab_tv_top_title_weather),
                text(R.id.tab_tv_top_title_weather_num));
    }
}
