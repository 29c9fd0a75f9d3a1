/*
 * Receives the sent parameters, merged with the bean's extra params, after a comment submit
 * succeeds.
 */
package comment.submit.callback;

import java.util.Map;

public interface CommentResultListener {
    void onResult(Map<String, String> params);
}
