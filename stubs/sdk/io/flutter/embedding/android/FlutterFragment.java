/*
 * Stand-in for the Flutter route page (Flutter's FlutterFragment with its engine): no Dart runs
 * here. It shows its route and hands each method call of the page (invokeMethod, what the page's
 * channel call arrives as) to the host activity when the host is a MethodCallHandler; without a
 * handler the call is answered notImplemented, as Flutter does.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterFragment extends Fragment {

    private MethodChannel.MethodCallHandler handler;

    public static FlutterFragment withRoute(String route) {
        FlutterFragment fragment = new FlutterFragment();
        Bundle args = new Bundle();
        args.putString("route", route);
        fragment.setArguments(args);
        return fragment;
    }

    public String getRoute() {
        return getArguments() == null ? null : getArguments().getString("route");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        handler = context instanceof MethodChannel.MethodCallHandler ? (MethodChannel.MethodCallHandler) context : null;
    }

    @Override
    public void onDetach() {
        handler = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(getRoute());
        return view;
    }

    /** A method call of the page, answered through result. */
    public void invokeMethod(String method, Object arguments, MethodChannel.Result result) {
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }
}
