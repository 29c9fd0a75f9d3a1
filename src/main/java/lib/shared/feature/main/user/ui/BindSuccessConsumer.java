package lib.shared.feature.main.user.ui;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.privinia.client.android.module_user.ui.AccountAndSecurityActivity;
import com.privinia.zzkit.bean.BaseBean;

import io.reactivex.functions.Consumer;
import lib.shared.kit.widget.dialog.AlertBuilder;
import lib.shared.util.ToastUtil;

/**
 * On success reloads the bind status. When the WeChat account is bound to another account, asks
 * and, on confirm, binds it again with is_unbind_old 1, which moves it to this account.
 */
public class BindSuccessConsumer implements Consumer<BaseBean>, DialogInterface.OnClickListener {

    /** error_code of the bind reply: the third-party account is bound to another account. */
    public static final String BOUND_TO_OTHER_ACCOUNT = "20001";

    public final AccountAndSecurityActivity activity;
    public final String platform;
    public final String openId;
    public final String accessToken;

    public BindSuccessConsumer(AccountAndSecurityActivity activity, String platform, String openId, String accessToken) {
        this.activity = activity;
        this.platform = platform;
        this.openId = openId;
        this.accessToken = accessToken;
    }

    @Override
    public void accept(BaseBean bean) {
        AccountAndSecurityActivity.getLoadingView(activity).setVisibility(View.GONE);
        if (bean.isSuccess()) {
            ToastUtil.showTip(activity, "绑定成功");
            AccountAndSecurityActivity.refreshBindStatus(activity);
        } else if (BOUND_TO_OTHER_ACCOUNT.equals(bean.getError_code())) {
            new AlertBuilder(activity).setType(1).setMessage(bean.getError_msg()).setMessageGravity(Gravity.CENTER)
                    .setPositiveButton("继续绑定", this).setNegativeButton("取消", CancelClickListener.INSTANCE).show();
        } else {
            ToastUtil.showTip(activity, bean.getError_msg());
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AccountAndSecurityActivity.bindAccount(activity, platform, openId, accessToken, 1);
    }
}
