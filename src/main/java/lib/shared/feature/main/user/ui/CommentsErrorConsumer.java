/*
 * Adds nothing to SubmitErrorConsumer: a failure answers the Flutter call with its message.
 */
package lib.shared.feature.main.user.ui;

import io.flutter.plugin.common.MethodChannel;

public class CommentsErrorConsumer extends SubmitErrorConsumer {

    public CommentsErrorConsumer(MethodChannel.Result result) {
        super(result);
    }
}
