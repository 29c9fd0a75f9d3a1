/*
 * Holds typed references to the views of one list row: a checkbox, an avatar image, four icons, a
 * group and several text views. getRoot returns the row's ConstraintLayout.
 */
package login.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;
import com.privinia.saas.login.views.DDINBoldTextView;

public final class ListItemBinding implements ViewBinding {

    @NonNull
    public final CheckBox agreeBox;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView actionText;

    /**
     * A ConstraintLayout Group applies the visibility and elevation set on it to every view it
     * references, so hiding the group hides those views together.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final DDINBoldTextView priceText;

    public ListItemBinding(@NonNull ConstraintLayout root, @NonNull CheckBox agreeBox,
            @NonNull ConstraintLayout constraintLayout, @NonNull Group group,
            @NonNull ShapeableImageView avatarImage, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon, @NonNull TextView titleText,
            @NonNull DDINBoldTextView priceText, @NonNull TextView subtitleText,
            @NonNull TextView noteText, @NonNull TextView actionText, @NonNull View bg) {
        this.root = root;
        this.agreeBox = agreeBox;
        this.group = group;
        this.avatarImage = avatarImage;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.titleText = titleText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.actionText = actionText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root passed to the constructor.
        return root;
    }
}
