/*
 * Same as SubmitErrorConsumer: a failure answers the Flutter call with its message.
 */
package lib.shared.feature.main.user.ui;

import io.flutter.plugin.common.MethodChannel;

public class FavoritesErrorConsumer extends SubmitErrorConsumer {

    public FavoritesErrorConsumer(MethodChannel.Result result) {
        super(result);
    }
}
