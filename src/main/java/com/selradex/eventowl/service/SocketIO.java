/*
 * An Android service that is started, not bound, and routes chat socket events to listeners. Each
 * start call registers the online-user and user-tab chat-count listeners on EventApp.mSocket,
 * under the event names held in AppConstants. Both of those listeners only log what they receive.
 * The class also holds listeners that tell a first connection from later ones, parse a room id
 * into roomid, and log other chat events.
 */
package com.selradex.eventowl.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.selradex.eventowl.activities.EventApp;
import com.selradex.eventowl.utils.AppConstants;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.json.JSONObject;

public class SocketIO extends Service {

    /**
     * Starts false and is set by the first connect callback, so only the second and later connects
     * count as reconnections.
     */
    boolean previouslyConnected;
    /**
     * Holds the last room id taken from an m_updateUser payload; it keeps its old value if parsing
     * fails.
     */
    String roomid;
    public static Socket mSocket;
    /**
     * On every connect after the first, emits "reconnection" with an empty string on this class's
     * static mSocket, not on EventApp.mSocket.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args)
        {
            Log.e("args_Listener", args.length + " ");
            if (previouslyConnected) {

                mSocket.emit("reconnection", "");

            } else {
                previouslyConnected = true;
            }
        }
    };
    private Emitter.Listener m_updateUser = new Emitter.Listener() {
        @Override
        public void call(Object... args)
        {
            Log.e("args_m_updateUser", args.length + " " + args[0]);
            try {
                // The first argument's string form is parsed as JSON, and then its "room" value is
                // parsed again, so {"room":"{\"room_id\":\"7\"}"} sets roomid to "7".
                JSONObject jsonObject = new JSONObject(args[0].toString());
                JSONObject room = new JSONObject(jsonObject.getString("room"));
                Log.e("roomid", room.getString("room_id"));
                roomid = room.getString("room_id");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private Emitter.Listener updateUserChat = new Emitter.Listener() {
        @Override
        public void call(Object... args)
        {
            Log.e("args_updateUserChat", args.length + " " + args[0]);
        }
    };
    private Emitter.Listener m_exhibitorTabTotalChatCount = new Emitter.Listener() {
        @Override
        public void call(Object... args)
        {
            Log.e("args_m_exhibitorCount", args.length + " " + args[0]);
        }
    };
    private Emitter.Listener userconnected = new Emitter.Listener() {
        @Override
        public void call(Object... args)
        {
            Log.e("args_userconnected", args[0].toString() + " ");
        }
    };
    private Emitter.Listener onlineUser = new Emitter.Listener() {
        @Override
        public void call(Object... args)
        {
            Log.e("args_onlineUsers", args.length + " " + args[0] + " " + args.toString());
        }
    };
    private Emitter.Listener m_userTabTotalChatCount = new Emitter.Listener() {
        @Override
        public void call(Object... args)
        {
            Log.e("args_TabTotalCount", args.length + " " + args[0]);
        }
    };

    /**
     * Returning null means clients cannot bind, so the service runs only through startService.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {


        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Log.e("onStartCommand", "socketio");
        try {
            IO.Options options = new IO.Options();
            // Listeners go on the socket owned by EventApp, and the event names come from the
            // non-final AppConstants fields as they stand at this moment.
            EventApp.mSocket.on(AppConstants.onlineUser, onlineUser);
            EventApp.mSocket.on(AppConstants.m_userTabTotalChatCount, m_userTabTotalChatCount);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("socket io exception", e.toString());
        }
        // Returns the default Service start mode from the superclass.
        return super.onStartCommand(intent, flags, startId);
    }


}
