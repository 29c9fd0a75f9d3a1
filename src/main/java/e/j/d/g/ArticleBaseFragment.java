package e.j.d.g;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.privinia.zzkit.bean.RouterParams;

import e.j.d.c.AccountHolder;
import e.j.j.b.AccountComponent;
import e.j.j.b.ApiClient;
import e.j.j.b.DetailRouterFactory;

/**
 * Base of the long article page: the article JSON and the account, network and router it works
 * with, set when the fragment is attached.
 */
public abstract class ArticleBaseFragment extends Fragment implements View.OnTouchListener {

    public JsonObject articleJson;
    public AccountHolder accountHolder;
    public Object apiProvider;
    public Object routeSource;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        accountHolder = new AccountComponent();
        apiProvider = ApiClient.getInstance();
        routeSource = DetailRouterFactory.create(new RouterParams());
    }

    /** The page takes the touches on its own background, so none reach what lies under it. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
