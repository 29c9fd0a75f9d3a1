package com.privinia.core.zzuifeature.library;

import android.view.View;

import app.fragment.base.FeatureEvent;

import io.reactivex.functions.Consumer;

/**
 * A pluggable piece of UI that a FeatureView hosts. attach, detach and setOnEventListener are the
 * host's names for showIn, removeFrom and subscribe.
 */
public interface Feature {

    void showIn(View view);

    void removeFrom(View view);

    void subscribe(Consumer<FeatureEvent> subscriber);

    default void attach(View view) {
        showIn(view);
    }

    default void detach(View view) {
        removeFrom(view);
    }

    default void setOnEventListener(Consumer<FeatureEvent> listener) {
        subscribe(listener);
    }

    default void setStyle(Style style) {
    }

    class Style {
    }
}
