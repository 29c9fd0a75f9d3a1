/*
 * Holds the channel, article, parent id and mode for a comment request, plus a lazily created map
 * of extra parameters. The static fields are shared defaults.
 */
package app.comment.reply.bean;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    public static int DEFAULT_TYPE = 1;
    public static int DEFAULT_COUNT = 3;
    public static int LIGHT_STYLE = 0;
    public static int DARK_STYLE = 1;
    public String channelId;
    public String content;
    public String articleId;
    public String parentId;
    public Map<String, String> params;
    /**
     * Both constructors overwrite this default.
     */
    public int mode = 0;

    /**
     * The content field is never set here, so getContent returns null until assigned.
     */
    public RequestParams(String channelId, String articleId, String parentId, int mode) {
        this.channelId = channelId;
        this.articleId = articleId;
        this.parentId = parentId;
        this.mode = mode;
    }

    // The third argument is not used.
    public RequestParams(String channelId, String articleId, String articleTitle, String parentId, int mode) {
        this.articleId = articleId;
        this.channelId = channelId;
        this.parentId = parentId;
        this.mode = mode;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getParams() {
        // The map is created on first access, and that same map is returned afterwards, so callers
        // can add entries without a null check.
        if (params == null) {
            params = new HashMap<>();
        }
        return params;
    }
}
