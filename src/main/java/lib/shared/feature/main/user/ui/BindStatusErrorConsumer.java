package lib.shared.feature.main.user.ui;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * A failed bind-status request leaves the page as it is.
 */
public final class BindStatusErrorConsumer implements Consumer<Throwable> {

    public static final BindStatusErrorConsumer INSTANCE = new BindStatusErrorConsumer();

    @Override
    public void accept(Throwable throwable) {
        Log.w("AccountAndSecurity", "bind status", throwable);
    }
}
