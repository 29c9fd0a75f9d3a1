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
public final class ToolbarFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CheckBox agreeBox;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final DDINBoldTextView brandText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * constraintLayout, promptText, titleText and bg are accepted but not kept; only six views get
     * fields.
     */
    public ToolbarFormBinding(@NonNull ConstraintLayout root, @NonNull CheckBox agreeBox,
            @NonNull ConstraintLayout constraintLayout, @NonNull EditText inputField,
            @NonNull Toolbar toolbar, @NonNull DDINBoldTextView brandText,
            @NonNull TextView promptText, @NonNull TextView titleText, @NonNull TextView hintText,
            @NonNull View bg) {
        this.root = root;
        this.agreeBox = agreeBox;
        this.inputField = inputField;
        this.toolbar = toolbar;
        this.brandText = brandText;
        this.hintText = hintText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
