/*
 * Handles the unbind reply. The loading view is hidden in every case; a success then shows a toast
 * and reloads the bind status, while a failure shows the server's error_msg.
 */
package lib.shared.feature.main.user.ui;

import android.view.View;

import com.privinia.client.android.module_user.ui.AccountAndSecurityActivity;
import com.privinia.zzkit.bean.BaseBean;

import io.reactivex.functions.Consumer;
import lib.shared.util.ToastUtil;

public class UnbindSuccessConsumer implements Consumer<BaseBean> {

    public final AccountAndSecurityActivity activity;

    public UnbindSuccessConsumer(AccountAndSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(BaseBean bean) {
        // Hidden before the branch, so neither outcome leaves it showing.
        AccountAndSecurityActivity.getLoadingView(activity).setVisibility(View.GONE);
        if (bean.isSuccess()) {
            ToastUtil.showTip(activity, "解除绑定成功");
            AccountAndSecurityActivity.refreshBindStatus(activity);
        } else {
            ToastUtil.showTip(activity, bean.getError_msg());
        }
    }
}
