/*
 * Stand-in for the Flutter host's io.flutter.plugin.common.MethodChannel: the handler type that
 * receives the route page's method calls, and the Result through which the host answers one call.
 */
package io.flutter.plugin.common;

public final class MethodChannel {

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
