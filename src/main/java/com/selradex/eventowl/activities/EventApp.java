/*
 * Sets up process-wide services when the app starts: multidex, Firebase, a permissive StrictMode
 * thread policy, a background fetch of the push token into preferences, and one socket.io
 * connection. That connection is held in the static mSocket for other code to use. The socket's
 * connect listener tracks whether a connection has happened before, so later connects announce
 * themselves as reconnections.
 */
package com.selradex.eventowl.activities;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

public class EventApp extends Application  {
    private String LOGTAG = EventApp.class.getName();
    /**
     * Static so any screen can emit on the same connection; it stays null if socket creation
     * throws in onCreate.
     */
    public static Socket mSocket;
    /**
     * False until the first EVENT_CONNECT; read and set only by onConnect.
     */
    boolean previouslyConnected;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        FirebaseApp.initializeApp(this);

        // permitAll removes thread-policy checks, so disk or network work on the main thread is
        // not flagged in this process.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // fetch Device Token and save into AppPreferences
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String GCMRegId = AppPreferenceUtils.getDeviceGcmId(getBaseContext());
                        Log.e("GCMRegId", "GCMRegId --> " + GCMRegId);
                        // Loops until a non-empty token is stored, because getToken can return
                        // null before Firebase has one; thrown exceptions are ignored so the loop
                        // simply tries again, and each result is written to preferences, empty
                        // ones included.
                        while (TextUtils.isEmpty(GCMRegId)) {
                            try {
                                GCMRegId = FirebaseInstanceId.getInstance().getToken();
                            } catch (Exception ex) {
                            }
                            AppPreferenceUtils.setDeviceGcmId(getBaseContext(), GCMRegId);
                        }
                    }
                });
                t.start();
            }
        });
        t.start();


        try {
            IO.Options options = new IO.Options();
            mSocket = IO.socket("https://app-server.example:8100", options);
            // Listeners are attached before connect so the first connect event reaches onConnect.
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on("userconnected", userconnected);
            mSocket.connect();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("userconnected exception", e.toString());
        }

    }
    private Emitter.Listener userconnected = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("userconnected",args[0].toString()+" ");
        }
    };
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("args Listener",args.length+" ");
            // The first connect only sets the flag; every later connect on this socket, such as
            // one after a dropped link, emits "reconnection" to the server.
            if (previouslyConnected) {
                mSocket.emit("reconnection","");
            } else {
                previouslyConnected = true;
            }
        }
    };
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
