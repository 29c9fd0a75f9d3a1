package comment.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Whenever the sheet changes state it is pushed back to expanded, so it cannot rest collapsed.
 */
public class ExpandOnSettleCallback extends BottomSheetBehavior.a_2 {
    public final BottomSheetBehavior behavior;

    public ExpandOnSettleCallback(CommentDialogFragment fragment, BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void a(View v, float s) {
    }

    @Override
    public void a(View bottomSheet, int newState) {
        // Runs on every state change, including the expanded state itself.
        behavior.f(BottomSheetBehavior.STATE_EXPANDED);
    }
}
