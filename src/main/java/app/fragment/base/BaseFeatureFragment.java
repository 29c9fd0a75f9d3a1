package app.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import c.n.a.C;
import c.n.a.N;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.privinia.core.zzuifeature.library.Feature;
import com.privinia.core.zzuifeature.library.R;

public abstract class BaseFeatureFragment extends Fragment implements Feature {

    /**
     * Emits Event values to subscribers; completed in onDestroy.
     */
    public final h.b.i.b_2<Event> subject = new h.b.i.a_2<>();

    @Override
    public void removeFrom(View view) {
        C fragmentManager = resolveFragmentManager(view);
        if (fragmentManager == null) {
            return;
        }
        N fragmentTransaction = new c.n.a.a_2(fragmentManager);
        fragmentTransaction.d(this);
        fragmentTransaction.d();
    }

    @Override
    public void showIn(View view) {
        C fragmentManager = resolveFragmentManager(view);
        if (fragmentManager == null) {
            return;
        }
        N fragmentTransaction = new c.n.a.a_2(fragmentManager);
        int viewId = view.getId();
        String tag = this.getClass().getSimpleName();
        // Checked after the manager lookup, so a view with no manager returns silently even with
        // id 0.
        if (viewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        // Tag is the simple class name, so two instances of one subclass share a tag.
        fragmentTransaction.a(viewId, this, tag, 2);
        fragmentTransaction.d();
    }

    @Override
    public void onDestroy() {
        // Set directly instead of calling super.onDestroy.
        mCalled = true;
        // completes every observer that is still subscribed
        h.b.i.a_2 source = (h.b.i.a_2) subject;
        Object current = source.c.get();
        // Swapping in the sentinel array marks the subject terminated; observers whose get() is
        // true are already disposed and are skipped.
        h.b.i.a_2.a_3[] sentinel = h.b.i.a_2.a;
        if (current != sentinel) {
            for (h.b.i.a_2.a_3 observer : (h.b.i.a_2.a_3[]) source.c.getAndSet(sentinel)) {
                if (!observer.get()) {
                    observer.a.onComplete();
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        mCalled = true;
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Exposes the child manager on this fragment's view so nested features find it through
        // findFragmentManager.
        view.setTag(R.id.fm_tag, getChildFragmentManager());
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Walks up the parents to the nearest view tagged with a manager; past the root view falls
     * back to the hosting activity's manager, or null.
     */
    public final C findFragmentManager(ViewParent viewParent) {
        if (!(viewParent instanceof View)) {
            return getContext() instanceof AppCompatActivity ? ((AppCompatActivity) getContext()).getSupportFragmentManager() : null;
        }
        Object tag = ((View) viewParent).getTag(R.id.fm_tag);
        if (tag instanceof C) {
            return (C) tag;
        } else {
            return findFragmentManager(viewParent.getParent());
        }
    }

    public void emitValue(Event event) {
        // Null events are dropped.
        if (event != null) {
            ((h.b.i.a_2) subject).onNext(event);
        }
    }

    @Override
    public void subscribe(h.b.d.c_2<Event> subscriber) {
        subject.b(subscriber);
    }

    /**
     * Starts at the parent, so a manager tagged on the view itself is not used.
     */
    public final C resolveFragmentManager(View view) {
        ViewParent viewParent = view.getParent();
        C fragmentManager = findFragmentManager(viewParent);
        if (fragmentManager == null) {
            Context context = view.getContext();
            if (context instanceof AppCompatActivity) {
                fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            }
        }
        return fragmentManager;
    }
}
