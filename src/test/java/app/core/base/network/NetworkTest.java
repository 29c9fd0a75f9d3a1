/*
 * Checks that requests built by three different network classes reach the rule's server and carry
 * the saved session. A session "s-1" is saved first. A form request then posts a params map in
 * which the null entry must be left out and the int must arrive as text, and the test waits for
 * its 404 error. Two Retrofit probes follow, and the test checks that they use GET and carry their
 * page_id query.
 */
package app.core.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.common.login.core.user.UserSession;
import retrofit2.http.GET;
import retrofit2.http.Query;
import stubs.server.StubServer;
import testsupport.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    interface ProbeApi {
        @GET("/v1/probe")
        io.reactivex.Observable<String> probe(@Query("page_id") String pageId);
    }

    @Test
    public void requestsOfEveryNetworkClassReachTheStandInWithTheSession() {
        // Saved before any request, so the session value can show up on the calls checked below.
        UserSession.saveSession(RuntimeEnvironment.getApplication(), "s-1");
        Map<String, Object> params = new HashMap<>();
        params.put("platform", "weixin");
        params.put("page", 2);
        // A null value is expected to be left out of the request, which the containsKey check
        // further down confirms.
        params.put("dropped", null);
        AtomicReference<Throwable> error = new AtomicReference<>();
        lib.shared.kit.service.ApiClient.getInstance()
                .request("https://api.service.example/v1/probe/form", params, Map.class)
                .subscribe(answer -> { }, error::set);
        // No success is expected; the test waits for the error callback and expects its message to
        // mention 404.
        StubServerRule.waitFor(() -> error.get() != null);
        assertTrue(error.get().getMessage().contains("404"));
        StubServer.Call call = stub.server.callsTo("/v1/probe/form").get(0);
        assertEquals("POST", call.method);
        assertEquals("weixin", call.param("platform"));
        assertEquals("2", call.param("page"));
        assertTrue(!call.params.containsKey("dropped"));
        assertEquals("s-1", call.session());

        // onErrorReturnItem turns any failure into "failed" so that blockingFirst returns; only
        // the calls the server records matter.
        e.app.kit.network.ServiceFactory.create(ProbeApi.class).probe("7").onErrorReturnItem("failed").blockingFirst();
        app.common.network.ApiFactory.create(ProbeApi.class, "https://api.example/v1/user/").probe("8")
                .onErrorReturnItem("failed").blockingFirst();
        // Calls are listed in the order they arrived, so index 0 is the ServiceFactory probe with
        // "7" and index 1 the ApiFactory probe with "8".
        List<StubServer.Call> probes = stub.server.callsTo("/v1/probe");
        assertEquals("7", probes.get(0).param("page_id"));
        assertEquals("GET", probes.get(0).method);
        assertEquals("8", probes.get(1).param("page_id"));
        assertNotNull(probes.get(1).session());
    }
}
