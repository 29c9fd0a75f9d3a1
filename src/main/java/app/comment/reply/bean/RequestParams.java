package app.comment.reply.bean;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    /**
     * Non-final statics, so any code can change these shared defaults.
     */
    public static int DEFAULT_TYPE = 1;
    public static int DEFAULT_COUNT = 3;
    public static int LIGHT_STYLE = 0;
    public static int DARK_STYLE = 1;
    public String source;
    public String key;
    public String type;
    public String token;
    public Map<String, String> params;
    /**
     * Defaults to 0 unless a constructor supplies a mode.
     */
    public int mode = 0;

    /**
     * The key field is never set here, so getKey returns null until assigned.
     */
    public RequestParams(String toId, String type, String token, int mode) {
        this.source = toId;
        this.type = type;
        this.token = token;
        this.mode = mode;
    }

    // The third argument is not used.
    public RequestParams(String toId, String type, String extra, String token, int mode) {
        this.type = type;
        this.source = toId;
        this.token = token;
        this.mode = mode;
    }

    public String getKey() {
        return key;
    }

    /**
     * Created lazily, so callers always get a mutable map and can add entries directly.
     */
    public Map<String, String> getParams() {
        if (params == null) {
            params = new HashMap<>();
        }
        return params;
    }
}
