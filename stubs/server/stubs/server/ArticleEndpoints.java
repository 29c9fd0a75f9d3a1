/*
 * Stand-in server endpoints for long articles (issue 9).
 */
package stubs.server;

final class ArticleEndpoints {

    static void register(StubServer server) {
    }
}
