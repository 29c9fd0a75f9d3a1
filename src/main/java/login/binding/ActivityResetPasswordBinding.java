/*
 * Holds typed references to a form screen's views: a toolbar, an input field, a checkbox, a bold
 * text view and a text view. getRoot hands back the outermost ConstraintLayout for the ViewBinding
 * contract.
 */
package login.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privinia.saas.login.views.DDINBoldTextView;

/**
 * @description: 页面输入 form
 */
public final class ActivityResetPasswordBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CheckBox hidePasswordBox;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final DDINBoldTextView mobileNumberText;
    @NonNull
    public final TextView verifyButton;
    @NonNull
    public final Toolbar toolbar;

    public ActivityResetPasswordBinding(@NonNull ConstraintLayout root, @NonNull CheckBox hidePasswordBox,
            @NonNull ConstraintLayout constraintLayout, @NonNull EditText inputField,
            @NonNull Toolbar toolbar, @NonNull DDINBoldTextView mobileNumberText,
            @NonNull TextView promptText, @NonNull TextView titleText, @NonNull TextView verifyButton,
            @NonNull View bg) {
        this.root = root;
        this.hidePasswordBox = hidePasswordBox;
        this.inputField = inputField;
        this.toolbar = toolbar;
        this.mobileNumberText = mobileNumberText;
        this.verifyButton = verifyButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
