package lib.shared.feature.main.user.ui;

import java.util.Map;

import io.flutter.plugin.common.MethodChannel;
import io.reactivex.functions.Consumer;

/**
 * Answers the Flutter page's call with the server's whole reply.
 */
public class SubmitSuccessConsumer implements Consumer<Map> {

    public final MethodChannel.Result result;

    public SubmitSuccessConsumer(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void accept(Map answer) {
        result.success(answer);
    }
}
