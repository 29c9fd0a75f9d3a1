package app.home.tab;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.privinia.zzkit.holders.FilterViewHolder;
import com.privinia.zzkit.holders.ViewHolderBean;

import java.util.List;

import app.client.kit.base.BaseViewModel;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Pages of a home tab's feed. dataLiveData gets a first page: with a null key the whole feed
 * (head and rows), with a filter key the rows that follow the filter row. listLiveData gets the
 * next pages; refreshLiveData true when a first page failed, false when a next page failed.
 */
public class HomeTabViewModel extends BaseViewModel {

    public final MutableLiveData<Pair<String, List<ViewHolderBean>>> dataLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<ViewHolderBean>> listLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    public final HomeTabRepository repository = new HomeTabRepository();

    public String pageId;
    public String filter = "";
    /** false for a one-page filter: its list has no next page */
    public boolean paged = true;
    public int page = 1;
    public Disposable disposable;

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /** Reloads the head and the first page under the current filter. */
    public void refresh() {
        dispose();
        disposable = Observable.zip(repository.loadHead(pageId), repository.loadPage(pageId, 1, filter),
                (head, rows) -> {
                    for (ViewHolderBean bean : head) {
                        if (bean instanceof FilterViewHolder.FilterComponent) {
                            ((FilterViewHolder.FilterComponent) bean).selected = filter;
                        }
                    }
                    head.addAll(rows);
                    return head;
                })
                .subscribe(list -> {
                    page = 2;
                    dataLiveData.setValue(new Pair<>(null, list));
                }, e -> refreshLiveData.setValue(true));
    }

    public void loadPage(boolean reset) {
        if (reset) {
            refresh();
            return;
        }
        if (!paged) {
            listLiveData.setValue(null);
            return;
        }
        dispose();
        disposable = repository.loadPage(pageId, page, filter).subscribe(rows -> {
            page++;
            listLiveData.setValue(rows);
        }, e -> refreshLiveData.setValue(false));
    }

    /** Reloads the rows under the filter from the first page. */
    public void applyFilter(FilterViewHolder.FilterBean filterBean, boolean paged) {
        dispose();
        filter = filterBean.key;
        this.paged = paged;
        String key = filter;
        disposable = repository.loadPage(pageId, 1, key).subscribe(rows -> {
            page = 2;
            dataLiveData.setValue(new Pair<>(key, rows));
        }, e -> refreshLiveData.setValue(true));
    }

    private void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onCleared() {
        dispose();
        super.onCleared();
    }

    public static class Factory implements ViewModelProvider.Factory {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new HomeTabViewModel();
        }
    }
}
