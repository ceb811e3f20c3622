/*
 * Lists news headlines filtered by type. The "code" extra plus one picks the type, and the full
 * index list is fetched. Matching entries are kept in mList while their headlines go to a simple
 * ListView. Tapping a row passes the mList entry at that position to NewsDetailActivity as its
 * "id" extra. This only works because mList and the adapter's titles are filled in the same order.
 */
package com.ralrolor.frokhn.ui.home.news;

import android.annotation.SuppressLint;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralrolor.frokhn.R;
import com.ralrolor.frokhn.manger.DialogManager;
import com.ralrolor.frokhn.manger.UiManager;
import com.ralrolor.frokhn.ui.PlainActivity;
import com.ralrolor.frokhn.ui.home.news.adapter.NewsBean;
import com.ralrolor.frokhn.utils.CustomToast;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/** The news headlines: extra code 0 lists type 1, 1 lists type 2, none lists all; a tap opens the item. */
public class NewsListActivity extends PlainActivity {
    /**
     * Entries backing the rows, index for index with the shown titles, so a row position maps
     * straight to an entry; only the reply handler adds to it.
     */
    private final List<NewsBean.DataBean> mList = new ArrayList<>();

    public NewsListActivity() {
        super("新闻资讯");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        super.initView();
        // Worked: extra 0 gives type 1 and extra 1 gives type 2; no extra gives -2 + 1 = -1, which
        // the type < 0 test treats as every type.
        int type = getIntent().getIntExtra("code", -2) + 1; // -1: all
        ListView lvNews = findViewById(R.id.lv_news);
        lvNews.setOnItemClickListener((parent, view, position, id) ->
                UiManager.switcher(this, Collections.singletonMap("id", mList.get(position).getId()), NewsDetailActivity.class));
        RxHttp.get("/home/getIndexNews")
                .asClass(NewsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(() -> DialogManager.closeLoading(this))
                .subscribe(bean -> {
                    if (!bean.isSucess()) {
                        CustomToast.showToast(this, bean.getMessage());
                        return;
                    }
                    List<String> titles = new ArrayList<>();
                    for (NewsBean.DataBean item : bean.getData()) {
                        if (type < 0 || item.getType() == type) {
                            mList.add(item);
                            titles.add(item.getHeadLine());
                        }
                    }
                    lvNews.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
                }, throwable -> CustomToast.showToast(this, getString(R.string.str_http_error)));
    }
}
