/*
 * Base of the comments and favorites error consumers; each instance answers the one Result it was
 * built with.
 */
package lib.shared.feature.main.user.ui;

import io.flutter.plugin.common.MethodChannel;
import io.reactivex.functions.Consumer;

/**
 * Answers the Flutter page's call with the request's error message.
 */
public class SubmitErrorConsumer implements Consumer<Throwable> {

    public final MethodChannel.Result result;

    public SubmitErrorConsumer(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void accept(Throwable throwable) {
        // Every failure uses the code "network_error"; the message may be null, and no details are
        // sent.
        result.error("network_error", throwable.getMessage(), null);
    }
}
