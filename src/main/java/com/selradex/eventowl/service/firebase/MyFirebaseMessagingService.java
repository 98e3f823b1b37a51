/*
 * Receives Firebase Cloud Messaging messages and logs each one, first as is and then with its data
 * map copied into a JSONObject. No notification is built or shown.
 */
package com.selradex.eventowl.service.firebase;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static int NOTIFICATION_ID;
    private static final String TAG = "MYFIREbase";
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;
    private NotificationManager notifManager;



    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e("NotificationData", remoteMessage+" ");
        System.out.println("remote message=="+remoteMessage);

        remoteMessage.getData().toString();
        // The data map's keys and string values become the JSON object's members, and an empty map
        // gives {}.
        JSONObject jObj = new JSONObject(remoteMessage.getData());


        Log.e("NotificationData", jObj.toString()+" ");

    }

    public void createActivityNoti(String viewid, String type, String message, String title, Context context) {

    }

}
