/*
 * Stand-in server endpoints for comments (issue 7).
 */
package stubs.server;

final class CommentEndpoints {

    static void register(StubServer server) {
    }
}
