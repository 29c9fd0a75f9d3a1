/*
 * Gson type token that keeps the full generic type ResponseBean<List<ViewHolderBean>>, so parsed
 * list elements become ViewHolderBean.
 */
package app.home.tab;

import com.google.gson.reflect.TypeToken;
import com.privinia.core.lego.base.ResponseBean;
import com.privinia.zzkit.holders.ViewHolderBean;

import java.util.List;

public class ResponseBeanListTypeToken extends TypeToken<ResponseBean<List<ViewHolderBean>>> {
    public ResponseBeanListTypeToken(HomeTabRepository repository) {
    }
}
