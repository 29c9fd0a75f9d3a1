/*
 * A frame layout that hosts one pluggable Feature, chosen by the feature_name attribute.
 * setFeatureData looks up a creator for that name in the FeatureRegistry singleton and builds the
 * feature from the JSON and the registry's environment. It then routes the feature's events into a
 * PublishSubject and attaches the feature to this view, while null data detaches the current
 * feature instead. Other code reads the events through getFeatureEventObservable. The stream
 * completes when a lifecycle-owning context is destroyed.
 */
package com.privinia.core.lego.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.privinia.core.lego.R$styleable;
import com.privinia.core.zzuifeature.library.Feature;

import e.j.d.k.b.FeatureRegistry;
import app.fragment.base.FeatureCreator;
import app.fragment.base.FeatureEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.json.JSONObject;

public class FeatureView extends FrameLayout implements DefaultLifecycleObserver {
    /**
     * PublishSubject forwards only events emitted after a subscriber joins; once onDestroy
     * completes it, later onNext calls deliver nothing, even from a feature attached afterwards.
     */
    public final PublishSubject<FeatureEvent> featureEvents = PublishSubject.create();
    public final String featureName;
    public Feature feature;

    public static void applyFeatureStyle(FeatureView featureView, Feature.Style style) {
        featureView.setFeatureStyle(style);
    }

    public static void applyFeatureData(FeatureView featureView, JSONObject jsonObject) {
        featureView.setFeatureData(jsonObject);
    }

    // Completes every subscriber of the event stream once the owner is destroyed
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        this.featureEvents.onComplete();
    }

    public FeatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a context that is itself a LifecycleOwner, such as an AppCompatActivity, registers
        // the observer; for any other context onDestroy never runs and the stream never completes.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R$styleable.FeatureView, 0, 0);
        // getString returns null when the attribute is not set in the layout.
        this.featureName = ta.getString(R$styleable.FeatureView_feature_name);
        ta.recycle();
    }

    public <T extends Feature> T getFeature() {
        return (T) this.feature;
    }

    public String getFeatureName() {
        return this.featureName;
    }

    public Observable<FeatureEvent> getFeatureEventObservable() {
        return this.featureEvents;
    }

    public void setFeatureData(JSONObject data) {
        if (data == null) {
            Feature feature = this.feature;
            if (feature != null) {
                // Detaching leaves the field set, so getFeature still returns the detached feature
                // afterwards.
                feature.detach(this);
                return;
            }
            return;
        }
        FeatureRegistry registry = FeatureRegistry.Holder.INSTANCE;
        FeatureCreator creator = registry.creators.get(this.featureName);
        // A name with no registered creator sets feature to null, after which setFeatureStyle does
        // nothing.
        this.feature = creator != null ? creator.create(data, registry.environment) : null;
        Feature feature = this.feature;
        if (feature != null) {
            feature.setOnEventListener(this.featureEvents::onNext);
            this.feature.attach(this);
        }
    }

    public void setFeatureStyle(Feature.Style style) {
        if (getFeature() != null) {
            getFeature().setStyle(style);
        }
    }
}
