/*
 * Handles a failed bind request on the account page: it hides the page's loading view and shows
 * the module's network error text, whatever the throwable was.
 */
package lib.shared.feature.main.user.ui;

import android.view.View;

import com.privinia.client.android.module_user.R;
import com.privinia.client.android.module_user.ui.AccountAndSecurityActivity;

import io.reactivex.functions.Consumer;
import lib.shared.util.ToastUtil;

public class BindErrorConsumer implements Consumer<Throwable> {

    public final AccountAndSecurityActivity activity;

    public BindErrorConsumer(AccountAndSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        AccountAndSecurityActivity.getLoadingView(activity).setVisibility(View.GONE);
        // Every failure shows the same text; the throwable is neither shown nor logged.
        ToastUtil.showTip(activity, activity.getString(R.string.toast_network_error));
    }
}
