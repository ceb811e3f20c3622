/*
 * Launches MainActivity against the server and checks the home screen: the news headlines and
 * sources, the stored token, auth and role 300, the location and date labels, and the eight tiles
 * of the tile grid. It then draws the decor view into target/home.png and prints every visible
 * non-empty text plus the banner page count. The frokhn.district and frokhn.adcode properties
 * switch the expected location label and make the wait also require more than one banner page.
 */
package com.ralrolor.frokhn;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrolor.frokhn.utils.SpUtils;
import com.ralrolor.frokhn.utils.TimeUtils;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The start: the launcher shows the home screen; also the README's start command (screenshot + texts). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends AppTest {

    @Test
    public void launcherShowsHomeAndStoresAutoLogin() throws Exception {
        String district = System.getProperty("frokhn.district");
        // Located only when both properties are set. Otherwise the label must be the default 丰润区
        // and the banner page count is not waited for.
        boolean located = district != null && System.getProperty("frokhn.adcode") != null;
        Activity activity = start(MainActivity.class);
        TextView contextOne = activity.findViewById(R.id.tv_news_context_one);
        // The banner's first child is treated as a RecyclerView, and its adapter's item count is
        // read as the number of banner pages.
        RecyclerView pager = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.xbanner)).getChildAt(0);
        // Headline and token arrive from requests answered off the main thread, so both are
        // awaited together before any assertion. "tokon" is the key exactly as the app stores it.
        await(() -> "丰润区开展冬季燃气安全大检查".equals(contextOne.getText().toString())
                && "fr-token-7c3e91".equals(SpUtils.get(activity, "tokon", ""))
                && (!located || pager.getAdapter().getItemCount() > 1));

        assertEquals(located ? district : "丰润区", text(activity, R.id.tab_tv_left));
        assertEquals(TimeUtils.getCurrentTimeByWeek(), text(activity, R.id.tab_tv_right));
        assertEquals("丰润区应急管理局", text(activity, R.id.tv_news_context_time));
        assertEquals("我区新增三处便民服务站", text(activity, R.id.tv_news_context_two));
        assertEquals("丰润区融媒体中心", text(activity, R.id.tv_news_context_time_two));
        assertEquals("fr-auth-52d4a8", SpUtils.get(activity, "auth", ""));
        assertEquals(300, SpUtils.get(activity, "user_role", 0));

        // The tiles are the gv_home2 grid inside the xbanner_gvhome container, not the separate
        // gv_home grid.
        View page = ((ViewGroup) activity.findViewById(R.id.xbanner_gvhome)).findViewById(R.id.gv_home2);
        GridView grid = (GridView) page;
        List<String> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a fresh item for each position, so tiles
            // are read even if the grid has not laid them out.
            tiles.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_gv)).getText().toString());
        }
        assertEquals(List.of("监测", "开通", "报修", "安全巡检", "档案", "缴费", "气价", "生活服务"), tiles);

        View decor = activity.getWindow().getDecorView();
        // Sized from the laid-out decor; createBitmap throws if width or height is zero. NATIVE
        // graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory; FileOutputStream throws if the target directory does
        // not exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(decor);
        System.out.println("banner pages: " + pager.getAdapter().getItemCount());
    }

    /**
     * Depth-first walk that prints shown TextViews with non-empty text. Hidden or empty TextViews
     * print nothing, and ViewGroups are descended regardless, though children of a hidden group
     * fail isShown.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
