/*
 * Bottom-sheet callback that answers every state change, including drags and attempts to collapse,
 * by setting the sheet back to expanded. It takes no action while the sheet slides.
 */
package comment.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ExpandOnSettleCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;

    public ExpandOnSettleCallback(CommentDialogFragment fragment, BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
