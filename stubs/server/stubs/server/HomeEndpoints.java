/*
 * Stand-in server endpoints for the home screen and its feed (issues 4, 5).
 */
package stubs.server;

final class HomeEndpoints {

    static void register(StubServer server) {
    }
}
