/*
 * Shows a snackbar with the network state while a subclass activity is in the foreground. A system
 * connectivity receiver, registered in onResume and removed in onPause, reads the active network,
 * decides whether it is available and whether it is slow, and rebroadcasts both flags locally. A
 * second, local receiver turns the two flags into a colored snackbar on the view given to setView.
 * The flags and the current snackbar are shared fields that subclasses can read.
 */
package com.selradex.eventowl.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;

import com.selradex.eventowl.R;
import com.selradex.eventowl.utils.AppConstants;

import java.util.Arrays;

public class AbstractActivity extends AppCompatActivity{

    /**
     * Holds the latest snackbar so its Dismiss action can reach it; each local broadcast
     * overwrites it.
     */
    protected Snackbar mSnackBar;
    /**
     * Last flags taken from the local broadcast; they start false and keep their values between
     * broadcasts.
     */
    protected boolean isConnectionAvailable,isConnectionSlow;
    protected View mView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Subclasses must call this before onResume so that every snackbar has a view to anchor to.
     */
    protected void setView(View mView){
        this.mView=mView;
    }

    BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is handled; the extras are read with false as the default, so a
            // missing extra counts as no connection.
            if(intent.getAction().equalsIgnoreCase("localNetwokReceiver")){
                isConnectionAvailable=intent.getBooleanExtra("isConnectionAvailable",false);
                isConnectionSlow=intent.getBooleanExtra("isConnectionSlow",false);

                // Slow only counts together with available: an EDGE connection, for example, gives
                // available=true and slow=true, which shows an orange snackbar that stays until
                // dismissed.
                if(isConnectionAvailable && isConnectionSlow){
                    mSnackBar=Snackbar.make(mView,"Poor Connection",Snackbar.LENGTH_INDEFINITE).setAction("Dismiss", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mSnackBar.dismiss();
                        }
                    });
                    mSnackBar.getView().setBackgroundColor(AbstractActivity.this.getResources().getColor(R.color.orange));
                    mSnackBar.show();
                }else if(isConnectionAvailable){
                    mSnackBar=Snackbar.make(mView,"Network Available",Snackbar.LENGTH_LONG);
                    mSnackBar.getView().setBackgroundColor(AbstractActivity.this.getResources().getColor(R.color.green));
                    mSnackBar.show();
                }else {
                    mSnackBar=Snackbar.make(mView, "Network Not Available", Snackbar.LENGTH_INDEFINITE).setAction("Dismiss", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mSnackBar.dismiss();
                        }
                    });
                    mSnackBar.getView().setBackgroundColor(AbstractActivity.this.getResources().getColor(R.color.dark_red));
                    mSnackBar.show();
                }
            }
        }
    };

    /**
     * Turns each connectivity change into the "localNetwokReceiver" broadcast; 2G mobile data counts as slow.
     */
    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A null active network means there is no network, and the null check short-circuits
            // the later getType and getSubtype calls.
            boolean available = info != null && info.isConnected();
            // The sticky connectivity broadcast replayed at registration is skipped, so resuming
            // the activity does not show a snackbar for a state that has not changed.
            if (!isInitialStickyBroadcast()) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(AppConstants.LOCAL_NETWORK_RECEIVER)
                        .putExtra(AppConstants.IS_CONNECTION_AVAILABLE, available)
                        .putExtra(AppConstants.IS_CONNECTION_SLOW, available && info.getType() == ConnectivityManager.TYPE_MOBILE
                                && Arrays.asList(TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
                                TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN).contains(info.getSubtype())));
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, new IntentFilter(AppConstants.LOCAL_NETWORK_RECEIVER));
        // Both receivers are registered here and removed in onPause, so snackbars appear only
        // while this activity is resumed.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        unregisterReceiver(networkReceiver);
        super.onPause();
    }
}
