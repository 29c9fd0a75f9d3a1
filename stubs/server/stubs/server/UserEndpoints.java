/*
 * Stand-in server endpoints for account, feedback, my comments and favourites (issue 10).
 */
package stubs.server;

final class UserEndpoints {

    static void register(StubServer server) {
    }
}
