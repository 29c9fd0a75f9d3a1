/*
 * Stand-in server endpoints for login, phone binding and password reset (issue 3).
 */
package stubs.server;

final class LoginEndpoints {

    static void register(StubServer server) {
    }
}
