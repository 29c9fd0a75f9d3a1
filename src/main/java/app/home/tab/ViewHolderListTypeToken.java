/*
 * Gson type token for List<ViewHolderBean>, so elements parse as ViewHolderBean, not maps.
 */
package app.home.tab;

import com.google.gson.reflect.TypeToken;
import com.privinia.zzkit.holders.ViewHolderBean;

import java.util.List;

public class ViewHolderListTypeToken extends TypeToken<List<ViewHolderBean>> {
    public ViewHolderListTypeToken(HomeTabRepository repository) {
    }
}
