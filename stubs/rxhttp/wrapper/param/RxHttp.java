// Stand-in for RxHttp's generated RxHttp class: a GET or form/multipart POST run by OkHttp, the reply read by Gson.
package rxhttp.wrapper.param;

import com.ralrolor.frokhn.common.Constants;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.wrapper.utils.GsonUtil;

public class RxHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final boolean post;
    private final String url;
    private final List<String[]> params = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();

    private RxHttp(boolean post, String url) {
        this.post = post;
        this.url = url.startsWith("http") ? url : Constants.YUN + url;
    }

    public static RxHttp get(String url) {
        return new RxHttp(false, url);
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(true, url);
    }

    public RxHttp add(String key, Object value) {
        params.add(new String[]{key, String.valueOf(value)});
        return this;
    }

    public RxHttp addFile(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(request()).execute()) {
                if (!response.isSuccessful()) {
                    // A failed status throws a plain IOException in this stub, unlike RxHttp,
                    // which throws its own HttpStatusCodeException.
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                return GsonUtil.GSON.fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }

    private Request request() {
        if (!post) {
            HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
            for (String[] p : params) {
                builder.addQueryParameter(p[0], p[1]);
            }
            return new Request.Builder().url(builder.build()).build();
        }
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params) {
                form.add(p[0], p[1]);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params) {
                multipart.addFormDataPart(p[0], p[1]);
            }
            for (Object[] f : files) {
                File file = (File) f[1];
                multipart.addFormDataPart((String) f[0], file.getName(),
                        RequestBody.create(file, MediaType.parse("application/octet-stream")));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }
}
