/*
 * Stand-in server endpoints for review and deal details (issue 8).
 */
package stubs.server;

final class DetailEndpoints {

    static void register(StubServer server) {
    }
}
