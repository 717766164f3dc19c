package com.brinedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brinedor.Util.Utils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The rules under the favourites and the downloads.
 */
public class UtilsTest extends AppTestSupport {

    @Test
    public void nothingStoredMeansNoFavouritesYet() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Utils.retrieveJsonFavorite(activity, "Fav_Article", "Fav_Article_List").isEmpty());
    }

    @Test
    public void downloadRefusesAnIdThatLeavesMyFileStorage() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A server whose edition id climbs out of the storage folder.
        server.stop();
        URI url = URI.create(activity.getString(R.string.url_main));
        HttpServer hostile = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        final boolean[] asked = {false};
        hostile.createContext("/", exchange -> {
            byte[] body = "{\"id\":\"../escape\",\"name\":\"x\",\"categories\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            asked[0] = true;
        });
        hostile.start();
        try {
            Utils.DownloadEdition("106", activity);
            idleUntil(() -> asked[0]);
            idleFor(300);
        } finally {
            hostile.stop(0);
        }
        File storage = activity.getExternalFilesDir("MyFileStorage");
        assertFalse(new File(storage.getParentFile(), "escape").exists());
        assertEquals(0, storage.list().length);
    }
}
