/*
 * Base of the MVP presenters. The constructor stores the context and view, then asks the subclass
 * for its model and runs its initialize hook. Requests registered with addDisposable are held in
 * one composite and all disposed by onDestroy. dispose and isDisposed handle single requests,
 * treating null as nothing to do or as already done.
 */
package e.app.core.base.mvp.presenter;

import android.content.Context;

import e.app.core.base.mvp.model.BaseModel;
import e.app.core.base.mvp.view.BaseView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A presenter of the MVP pattern: creates its model, drives its view and disposes its requests in
 * onDestroy.
 */
public abstract class BasePresenter {

    protected final Context context;
    protected final BaseView view;
    protected final BaseModel model;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(Context context, BaseView view) {
        this.context = context;
        this.view = view;
        // This runs from the constructor, so a subclass's own field initializers and constructor
        // body have not run yet when createModel and initialize are called.
        this.model = createModel();
        initialize();
    }

    public abstract void initialize();

    public abstract BaseModel createModel();

    public boolean isDisposed(Disposable disposable) {
        return disposable == null || disposable.isDisposed();
    }

    public void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void onDestroy() {
        disposables.clear();
    }
}
