package lib.shared.feature.main.user.ui;

import com.privinia.client.android.module_user.ui.AccountAndSecurityActivity;
import com.privinia.client.android.module_user.ui.beans.BindStatusResponse;

import io.reactivex.functions.Consumer;

/**
 * Shows on the WeChat row whether WeChat is bound; the row's click reads the text back.
 */
public class BindStatusConsumer implements Consumer<BindStatusResponse> {

    public final AccountAndSecurityActivity activity;

    public BindStatusConsumer(AccountAndSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(BindStatusResponse response) {
        if (response.isSuccess()) {
            AccountAndSecurityActivity.getWechatItem(activity).setSubTitle(response.isWechatBound() ? "已绑定" : "未绑定");
        }
    }
}
