/*
 * Loads images into ImageViews with no cache. A URL is fetched and decoded on a shared thread
 * pool, and the bitmap is posted back to the main thread, the only thread allowed to touch views.
 * bitmapBanner2 also accepts a drawable id, which is set at once.
 */
package com.ralrolor.frokhn.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {

    /**
     * A cached pool starts a thread per concurrent load and reuses idle ones.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** model: an image URL or an Integer drawable id. */
    public static void bitmapBanner2(Context context, ImageView view, Object model) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else if (model instanceof String) {
            // A model that is neither an Integer nor a String is ignored.
            bitmap(context, view, (String) model);
        }
    }

    public static void bitmap(Context context, ImageView view, String url) {
        // A null or empty URL leaves the view as it is.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        POOL.execute(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                Bitmap bitmap;
                try (InputStream in = conn.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    conn.disconnect();
                }
                // decodeStream returns null for data that is not an image, and the view is then
                // left untouched.
                if (bitmap != null) {
                    MAIN.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                Log.e("BitmapUtils", "load " + url + ": " + e.getMessage());
            }
        });
    }
}
