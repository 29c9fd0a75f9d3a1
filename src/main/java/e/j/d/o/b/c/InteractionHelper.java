/*
 * Enables or disables every direct child of the host's interaction bar view in one pass.
 */
package e.j.d.o.b.c;

import android.view.View;
import android.view.ViewGroup;

import e.j.d.g.ArticleDetailFragment;

/**
 * Turns the buttons of an article's interaction bar on or off.
 */
public final class InteractionHelper {

    public static void setInteractionEnabled(ArticleDetailFragment host, boolean enabled) {
        // With no bar fragment, or no view yet, nothing changes; children nested deeper keep their
        // own state.
        View bar = host.interactionFragment == null ? null : host.interactionFragment.getView();
        if (bar instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) bar).getChildCount(); i++) {
                ((ViewGroup) bar).getChildAt(i).setEnabled(enabled);
            }
        }
    }
}
