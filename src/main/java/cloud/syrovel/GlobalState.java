package cloud.syrovel;

import android.app.Application;

import com.bytedance.csj.apm.net.DefaultHttpServiceImpl;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public final class GlobalState {
    public static Application application;

    public static boolean debugEnabled;
    public static boolean initialized = false;

    public static final DefaultHttpServiceImpl httpService = new DefaultHttpServiceImpl();

    public static final JSONObject extraParams = new JSONObject();
    /**
     * This starts as an immutable empty map, so assign a new map instead of putting entries into
     * it.
     */
    public static Map<String, String> headers = Collections.emptyMap();
}
