/*
 * Reacts to a Throwable by hiding the page's loading state, signalling the retrieval error to it
 * and showing a network-error toast.
 */
package login.password.retrieve;

import com.privinia.saas.login.R;
import com.privinia.saas.login.apiserviceimp.RetrievePasswordManager;

import app.common.login.core.dialog.LoginPageView;
import app.util.ToastUtil;
import io.reactivex.functions.Consumer;

public class RetrievePasswordErrorConsumer implements Consumer<Throwable> {

    public final RetrievePasswordManager manager;
    public final LoginPageView view;

    public RetrievePasswordErrorConsumer(RetrievePasswordManager manager, LoginPageView view) {
        this.manager = manager;
        this.view = view;
    }

    @Override
    public void accept(Throwable value) {
        if (view != null) {
            view.hideLoading();
            view.onRetrieveError();
        }
        // Runs even when view is null; manager and its activity must be non-null, or this line
        // throws.
        ToastUtil.show(manager.activity, manager.activity.getString(R.string.toast_network_error));
    }
}
