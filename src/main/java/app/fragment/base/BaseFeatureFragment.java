/*
 * A fragment that inserts itself into, or removes itself from, a container view through whichever
 * FragmentManager owns that spot. It publishes FeatureEvent values to subscribers and reports
 * lifecycle and visibility changes to the analytics tracking helper. onViewCreated tags the
 * fragment's root view with its child FragmentManager, and findFragmentManager later climbs from a
 * container's parent to the nearest such tag. So a feature shown inside another feature's view is
 * managed by that feature's child manager. Without a tag, the support FragmentManager of an
 * AppCompatActivity context is used, and with neither, showIn and removeFrom do nothing.
 */
package app.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.privinia.core.zzuifeature.library.Feature;
import com.privinia.core.zzuifeature.library.R;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public abstract class BaseFeatureFragment extends Fragment implements Feature {

    /**
     * Emits FeatureEvent values to subscribers; completed in onDestroy.
     */
    public final Subject<FeatureEvent> subject = PublishSubject.create();

    @Override
    public void removeFrom(View view) {
        FragmentManager fragmentManager = resolveFragmentManager(view);
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(this);
        // commitAllowingStateLoss lets the removal run even after the activity saved its state, at
        // the cost of the change being lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showIn(View view) {
        FragmentManager fragmentManager = resolveFragmentManager(view);
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        int viewId = view.getId();
        String tag = this.getClass().getSimpleName();
        // The check runs after beginTransaction, so a zero id throws and leaves the begun
        // transaction uncommitted.
        if (viewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        // replace removes any fragments already in that container and adds this one, tagged with
        // its simple class name.
        fragmentTransaction.replace(viewId, this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // completes every observer that is still subscribed
        subject.onComplete();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Storing the child manager on the root view is what lets a fragment later shown inside
        // this view be nested under this fragment.
        view.setTag(R.id.fm_tag, getChildFragmentManager());
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public final FragmentManager findFragmentManager(ViewParent viewParent) {
        if (!(viewParent instanceof View)) {
            // Reached once the walk leaves the view tree. getContext is null while the fragment is
            // not attached, so null is returned and resolveFragmentManager then tries the view's
            // own context.
            return getContext() instanceof AppCompatActivity ? ((AppCompatActivity) getContext()).getSupportFragmentManager() : null;
        }
        Object tag = ((View) viewParent).getTag(R.id.fm_tag);
        if (tag instanceof FragmentManager) {
            return (FragmentManager) tag;
        } else {
            // Example: container C inside layout L, where L carries a manager tag. The search
            // checks L's tag and returns it; otherwise it continues to L's parent.
            return findFragmentManager(viewParent.getParent());
        }
    }

    public void emitValue(FeatureEvent event) {
        // RxJava 2 subjects reject null with a NullPointerException, so null events are dropped
        // here. After onDestroy completes the subject, further values are ignored.
        if (event != null) {
            subject.onNext(event);
        }
    }

    @Override
    public void subscribe(Consumer<FeatureEvent> subscriber) {
        // A PublishSubject delivers only the events emitted after this call.
        subject.subscribe(subscriber);
    }

    public final FragmentManager resolveFragmentManager(View view) {
        // The search begins at the view's parent, and the view's own context is consulted only
        // when that search finds nothing.
        FragmentManager fragmentManager = findFragmentManager(view.getParent());
        if (fragmentManager == null) {
            Context context = view.getContext();
            if (context instanceof AppCompatActivity) {
                fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            }
        }
        return fragmentManager;
    }
}
