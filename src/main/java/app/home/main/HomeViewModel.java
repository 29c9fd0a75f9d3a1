package app.home.main;

import android.content.Context;

import c.p.H;
import c.p.I;
import c.p.v;

import app.client.kit.base.BaseViewModel;
import app.client.kit.livedata.SingleLiveData;
import app.client.kit.service.ServiceFactory;

import h.b.b.b_2;

import java.util.HashMap;

import org.json.JSONObject;

public class HomeViewModel extends BaseViewModel {

    public final v<JSONObject> indexLiveData;
    public final v<JSONObject> indexSyncLiveData;

    public b_2 disposable;

    /**
     * The repository argument is not stored, and the three extra live data objects are created but
     * never kept.
     */
    public HomeViewModel(HomeRepository repository) {
        new SingleLiveData<>();
        indexLiveData = new SingleLiveData<JSONObject>();
        indexSyncLiveData = new SingleLiveData<JSONObject>();
        new v<>();
        new v<>();
    }

    /**
     * Sends the same index payload to both observers; tabId and mContext are not used.
     */
    public void recordIndex(Context mContext, String tabId, int oldIndex) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("index", oldIndex);
        indexLiveData.b(new JSONObject(hashMap));
        indexSyncLiveData.b(new JSONObject(hashMap));

    }

    @Override
    public void b() {
        super.b();
        // Disposes the pending subscription on clear, unless it is absent or already disposed.
        if (disposable != null && !disposable.a()) {
            disposable.dispose();
        }
    }


    public static class ViewModelFactory implements I.b_2 {

        @Override
        @SuppressWarnings("unchecked")
        public <T extends H> T a(Class<T> modelClass) {
            return (T) new HomeViewModel(new HomeRepository(ServiceFactory.create(HomeService.class)));
        }
    }

}
