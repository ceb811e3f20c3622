/*
 * Shows one news item by fetching the whole index news list and picking, on the main thread, the
 * entry whose id equals the "id" extra. That entry fills the headline, source and picture views. A
 * loading dialog covers the request from subscription until it ends either way. A reply code other
 * than 1 shows the server message; a network or parse error shows the generic HTTP error string.
 */
package com.ralrolor.frokhn.ui.home.news;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.ralrolor.frokhn.R;
import com.ralrolor.frokhn.manger.DialogManager;
import com.ralrolor.frokhn.ui.PlainActivity;
import com.ralrolor.frokhn.ui.home.news.adapter.NewsBean;
import com.ralrolor.frokhn.utils.BitmapUtils;
import com.ralrolor.frokhn.utils.CustomToast;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/** One news item (extra id): headline, source and picture. */
public class NewsDetailActivity extends PlainActivity {
    public NewsDetailActivity() {
        super("新闻详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        super.initView();
        // A missing extra gives 0, so only an entry with id 0 would then be shown.
        int id = getIntent().getIntExtra("id", 0);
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
                    // The loop does not stop at a match, so if several entries share the id, the
                    // last one's fields remain on screen.
                    for (NewsBean.DataBean item : bean.getData()) {
                        if (item.getId() == id) {
                            ((TextView) findViewById(R.id.tv_news_detail_title)).setText(item.getHeadLine());
                            ((TextView) findViewById(R.id.tv_news_detail_from)).setText(item.getCopyFrom());
                            BitmapUtils.bitmap(this, findViewById(R.id.iv_news_detail), item.getPicture());
                        }
                    }
                }, throwable -> CustomToast.showToast(this, getString(R.string.str_http_error)));
    }
}
