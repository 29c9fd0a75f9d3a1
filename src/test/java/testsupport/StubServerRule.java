package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import app.core.base.network.ApiClient;
import stubs.server.StubServer;

/**
 * Starts a fresh stand-in server for each test and points the app's network setting at it.
 */
public class StubServerRule extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start();
        System.setProperty(ApiClient.SERVER, server.url());
    }

    @Override
    protected void after() {
        System.clearProperty(ApiClient.SERVER);
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive from background threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
