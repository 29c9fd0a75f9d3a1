/*
 * Callbacks a CommentSubmitter makes on its UI. onPrepareSubmit and runAfterSubmit start a submit
 * and buildSubmitParams supplies the request fields; after a response, onSubmitEnd, canDismiss,
 * onDismiss and onSubmitSuccess follow.
 */
package comment.submit.callback;

import java.util.Map;

public interface CommentDialogView {
    void runAfterSubmit(Callback callback);

    void onPrepareSubmit();

    Map<String, String> buildSubmitParams();

    void onSubmitEnd();

    void onSubmitSuccess(Map<String, String> params);

    boolean canDismiss();

    void onDismiss();

    interface Callback {
        void run();
    }
}
