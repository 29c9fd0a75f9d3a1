/*
 * Adds nothing to SubmitSuccessConsumer: the server's reply map goes back to the Flutter call.
 */
package lib.shared.feature.main.user.ui;

import io.flutter.plugin.common.MethodChannel;

public class CommentsSuccessConsumer extends SubmitSuccessConsumer {

    public CommentsSuccessConsumer(MethodChannel.Result result) {
        super(result);
    }
}
