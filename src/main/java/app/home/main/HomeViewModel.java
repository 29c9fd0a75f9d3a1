/*
 * Publishes a selected tab index to observers through two single-delivery LiveData streams, and
 * releases an optional Rx subscription when the ViewModel is cleared. The nested factory builds it
 * with a repository backed by a HomeService from ServiceFactory.
 */
package app.home.main;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.client.kit.base.BaseViewModel;
import app.client.kit.livedata.SingleLiveData;
import app.client.kit.service.ServiceFactory;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.json.JSONObject;

public class HomeViewModel extends BaseViewModel {

    public final MutableLiveData<JSONObject> indexLiveData;
    public final MutableLiveData<JSONObject> indexSyncLiveData;

    public Disposable disposable;

    public HomeViewModel(HomeRepository repository) {
        new SingleLiveData<>();
        indexLiveData = new SingleLiveData<JSONObject>();
        indexSyncLiveData = new SingleLiveData<JSONObject>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    /**
     * Sends the same index payload to both observers; configFile and context are not used.
     */
    public void recordIndex(Context context, String configFile, int index) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("index", index);
        // setValue delivers to active observers at once and must run on the main thread; each
        // stream gets its own JSONObject, e.g. {"index":2} for index 2.
        indexLiveData.setValue(new JSONObject(hashMap));
        indexSyncLiveData.setValue(new JSONObject(hashMap));

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The subscription may never be assigned, and it is disposed only while still live.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    public static class ViewModelFactory implements ViewModelProvider.Factory {

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The requested class is never checked, so this factory serves only HomeViewModel
            // requests; any other class fails at the caller's cast.
            return (T) new HomeViewModel(new HomeRepository(ServiceFactory.create(HomeService.class)));
        }
    }

}
