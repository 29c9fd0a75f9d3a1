package e.j.j.g;

import com.privinia.core.lego.widget.ShortcutView;
import com.privinia.core.lego.widget.ShortcutViewGroup;

/**
 * The click listener of a ShortcutViewGroup: gets the tapped shortcut.
 */
public interface ShortcutClickHandler extends ShortcutViewGroup.OnItemClickListener {

    void onShortcutClick(ShortcutView view);
}
