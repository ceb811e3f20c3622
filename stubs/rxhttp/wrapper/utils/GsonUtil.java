// Stand-in for RxHttp's GsonUtil: the shared Gson instance.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;

public class GsonUtil {
    public static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
