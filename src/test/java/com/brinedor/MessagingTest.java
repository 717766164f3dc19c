/*
 * Drives the Firebase messaging service directly. A data message carrying "title" and "detail"
 * must post exactly one notification that shows them and opens MainActivity. A new token must
 * reach the test server, which the test polls because that call is asynchronous.
 */
package com.brinedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinedor.fcm.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A push message, a new push token.
 */
public class MessagingTest extends AppTestSupport {

    @Test
    public void pushMessagePostsANotificationThatOpensTheApp() {
        Bundle data = new Bundle();
        data.putString("title", "عدد جديد");
        data.putString("detail", "صدر العدد 107 من المجلة");
        // The message is built from the bundle alone, so only its data payload carries the title
        // and the detail.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification manager's shadow lists every notification posted, which must be exactly
        // one.
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("عدد جديد", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("صدر العدد 107 من المجلة", notification.extras.getString(Notification.EXTRA_TEXT));
        // The intent saved inside the content PendingIntent is the one that runs on tap, and it
        // targets MainActivity.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void newTokenIsRegisteredWithTheServer() throws Exception {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("some-token");
        // Registration happens in the background, so the test waits until the server's token list
        // contains this token.
        idleUntil(() -> server.tokens().contains("some-token"));
    }
}
