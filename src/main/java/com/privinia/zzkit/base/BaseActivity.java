/*
 * Finds the presenter class by walking from the runtime class up to the class that extends
 * BaseActivity directly, reading its type argument and building it reflectively right after the
 * framework's onCreate. getPresenter returns that object. It returns null before onCreate, or when
 * no concrete class argument is found.
 */
package com.privinia.zzkit.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base activity: builds the presenter named by the subclass's type argument in onCreate, through its
 * constructor that takes the activity, else its no-arg one, and gives ViewModel providers scoped to the activity.
 */
public class BaseActivity<P> extends AppCompatActivity {

    private P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this line runs, getPresenter returns null.
        presenter = createPresenter();
    }

    @SuppressWarnings("unchecked")
    protected P createPresenter() {
        // The walk stops at BaseActivity itself. An instance of BaseActivity, or of a class whose
        // argument is a type variable, therefore falls through to null.
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseActivity.class) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    try {
                        // Only public constructors are listed. The first one that takes a single
                        // parameter this activity is an instance of wins, such as one taking
                        // Context or Activity.
                        for (Constructor<?> constructor : ((Class<?>) argument).getConstructors()) {
                            Class<?>[] parameters = constructor.getParameterTypes();
                            if (parameters.length == 1 && parameters[0].isInstance(this)) {
                                return (P) constructor.newInstance(this);
                            }
                        }
                        // The fallback needs an accessible no-arg constructor. Otherwise the
                        // reflective failure is rethrown below, and onCreate fails.
                        return ((Class<P>) argument).newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot create presenter " + argument, e);
                    }
                }
            }
        }
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    public ViewModelProvider getViewModelProvider(ViewModelProvider.Factory factory) {
        return new ViewModelProvider(this, factory);
    }
}
