/*
 * Stand-in server endpoints for the wiki tab and series (issue 6).
 */
package stubs.server;

final class WikiEndpoints {

    static void register(StubServer server) {
    }
}
