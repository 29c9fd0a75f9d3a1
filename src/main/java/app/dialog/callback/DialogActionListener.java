/*
 * Callbacks a dialog view reports to: shown, dismissed, and a click on its positive, negative or
 * neutral button, each receiving that dialog.
 */
package app.dialog.callback;

import com.privinia.core.zzalert.dialog.core.CommonDialogView;

/**
 * @description: 弹窗交互回调
 */
public interface DialogActionListener {

    void onShow(final CommonDialogView dialog);

    void onDismiss(final CommonDialogView dialog);

    void onPositiveClick(final CommonDialogView dialog);

    void onNegativeClick(final CommonDialogView dialog);

    void onNeutralClick(final CommonDialogView dialog);
}
