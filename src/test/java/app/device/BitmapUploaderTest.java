/*
 * Tests that BitmapUploader refuses an upload to a local HTTP server before the server ever
 * receives a request, and that it refuses a null bitmap or a null URL.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapUploaderTest {

    @Test
    public void uploadIsRefusedBeforeAnythingIsSent() throws Exception {
        // Port 0 lets the system pick a free loopback port, and backlog 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicInteger requests = new AtomicInteger();
        // Every request that reaches the server is counted, so a count of zero proves that nothing
        // was sent.
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // A length of -1 sends the 200 response with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The URL is built from the loopback address and the port that was actually bound.
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try {
            // The request method is one of the hidden strings, which the connection refuses.
            assertFalse(BitmapUploader.uploadBitmap(bitmap, url));
            assertEquals(0, requests.get());
            assertThrows(IllegalArgumentException.class, () -> BitmapUploader.uploadBitmap(null, url));
            assertThrows(IllegalArgumentException.class, () -> BitmapUploader.uploadBitmap(bitmap, null));
        } finally {
            // Stopping with delay 0 closes the server at once, even when an assertion fails.
            server.stop(0);
        }
    }
}
