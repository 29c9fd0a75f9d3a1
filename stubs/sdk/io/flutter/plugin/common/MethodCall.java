/*
 * Stand-in for the Flutter host's io.flutter.plugin.common.MethodCall (Flutter's embedding is not
 * served by a Maven registry): one method call that the route page sends to its host.
 */
package io.flutter.plugin.common;

public final class MethodCall {

    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
