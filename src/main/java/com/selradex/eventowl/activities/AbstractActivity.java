package com.selradex.eventowl.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.selradex.eventowl.R;

public class AbstractActivity extends AppCompatActivity{

    protected Snackbar mSnackBar;
    protected boolean isConnectionAvailable,isConnectionSlow;
    protected View mView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Call this before any broadcast can arrive, because every Snackbar below is anchored to
     * mView.
     */
    protected void setView(View mView){
        this.mView=mView;
    }

    /**
     * Fires only for the action "localNetwokReceiver", compared ignoring case, so the sender must
     * use this exact spelling. It runs only while registered.
     */
    BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equalsIgnoreCase("localNetwokReceiver")){
                // A missing extra counts as false, so a bare broadcast is shown as "Network Not
                // Available".
                isConnectionAvailable=intent.getBooleanExtra("isConnectionAvailable",false);
                isConnectionSlow=intent.getBooleanExtra("isConnectionSlow",false);

                // The slow case must be checked first because it also has isConnectionAvailable
                // true. Otherwise it would show "Network Available".
                if(isConnectionAvailable && isConnectionSlow){
                    // Indefinite bars stay up until Dismiss is tapped. The listener dismisses
                    // whatever mSnackBar holds at tap time, which is the newest bar.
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
}
