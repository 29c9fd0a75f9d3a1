/*
 * Same as SubmitSuccessConsumer: the server's reply map goes back to the Flutter call.
 */
package lib.shared.feature.main.user.ui;

import io.flutter.plugin.common.MethodChannel;

public class FavoritesSuccessConsumer extends SubmitSuccessConsumer {

    public FavoritesSuccessConsumer(MethodChannel.Result result) {
        super(result);
    }
}
