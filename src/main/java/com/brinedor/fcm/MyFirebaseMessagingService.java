/*
 * Turns incoming push data messages into system notifications that open MainActivity, and
 * registers each new push token with the app's server. onMessageReceived reads only the data map
 * and passes it to sendNotification, which sets up the channel on Android O and later, builds a
 * tap intent, downloads an optional picture and posts the notification. The channel id is held in
 * CHANNEL_IDTESTLOCAL, and both channel creation and the builder read it, so they must agree.
 * onNewToken works on its own path, sending the token through RestManager.
 */
package com.brinedor.fcm;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.brinedor.Controller.RestManager;
import com.brinedor.MainActivity;
import com.brinedor.Model.Operator;
import com.brinedor.R;
import com.brinedor.Util.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String DISPLAY_MESSAGE_ACTION = "Brinedor Notification";
    public static String CHANNEL_IDTEST = "channel_idtest";
    public static String GROUP_IDTEST = "group_idtest";
    SharedPreferences sharedPref;
    final Random notificationId = new Random();
    int diceRoll = notificationId.nextInt(500000) + 1;
    String GROUP_KEY_ALAHEDNEWS = "lb.news.fcm.Brinedor";
    String GROUP_KEY_WORK_EMAIL = "lb.news.fcm.WORK_EMAIL";
    /**
     * Copied from the static CHANNEL_IDTEST when the service instance is built, so a later change
     * to the static does not reach an existing instance.
     */
    String CHANNEL_IDTESTLOCAL = CHANNEL_IDTEST;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("FcmService", "Create");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Only the data payload is used; sendNotification reads the keys detail, title and
        // picture_url from it.
        Map<String, String> message = remoteMessage.getData();

        sendNotification(message);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // The token is wrapped as a multipart part and sent under the field name regId.
        RequestBody userRegId = Utils.createPartFromString(token);

        Map<String, RequestBody> fields = new HashMap<>();
        fields.put("regId", userRegId);
        // The call is queued asynchronously, so onNewToken returns before the server answers, and
        // only a successful response is logged.
        new RestManager().getNewsService(this, getString(R.string.url_main)).register(fields).enqueue(new Callback<Operator>() {
            @Override
            public void onResponse(Call<Operator> call, Response<Operator> response) {

                if (response.isSuccessful()) {
                    Log.e("registerid", "onResponse: true");
                }
            }

            @Override
            public void onFailure(Call<Operator> call, Throwable t) {
            }
        });

    }

    private void sendNotification(Map<String, String> msgParams) {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already on the task stack, any activities above it are cleared and it
        // comes to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String messageBody = msgParams.get("detail");
        // Math.random() is below 1, so this gives 0 to 99; for example 0.537 becomes 53. The same
        // number is used as the PendingIntent request code and the notification id.
        int rndPendingInt = (int) (Math.random() * 100);
        intent.putExtra("message", messageBody);
        // With FLAG_UPDATE_CURRENT, if a PendingIntent with the same request code already exists,
        // its message extra is replaced by this one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, rndPendingInt, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String mGroupId = GROUP_IDTEST;

        NotificationManager notificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26, and creating a channel with an existing id does not add
        // a second one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String CHANNEL_ID = CHANNEL_IDTESTLOCAL;
            String CHANNEL_NAME = "News Channel";

            // With low importance, notifications on this channel make no sound.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);

            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
            NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(mGroupId, "News Group");
            notificationManager.createNotificationChannelGroup(notificationChannelGroup);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes the logo at full resolution.
        options.inSampleSize = 1;

        Bitmap pictureG = BitmapFactory.decodeResource(this.getResources(), R.drawable.logowebnoti2, options);
        // Replace the default large icon with the picture sent in the message, if any
        try {
            URL url = null;
            URLConnection conn = null;

            // A null or empty picture_url keeps the bundled logo. On an IOException the trace is
            // printed and the logo stays. decodeStream returns null for bytes it cannot decode,
            // which leaves no large icon.
            String imageUrl = msgParams.get("picture_url");
            if (imageUrl != null) {
                if (!"".equals(imageUrl)) {
                    url = new URL(imageUrl);
                    conn = url.openConnection();
                    InputStream is = conn.getInputStream();
                    pictureG = BitmapFactory.decodeStream(is);
                    is.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        RemoteViews expandedView = new RemoteViews(this.getPackageName(), R.layout.notification_details);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat
                        .Builder(
                        this, CHANNEL_IDTESTLOCAL)
                        .setContentTitle(msgParams.get("title"))
                        .setContentText(messageBody)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setLargeIcon(pictureG)
                        .setSmallIcon(R.drawable.logowebnoti2)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));

        // Posting with an id that is already shown replaces that notification rather than adding a
        // new one.
        notificationManager.notify(rndPendingInt /* ID of notification */, notificationBuilder.build());


    }


}
