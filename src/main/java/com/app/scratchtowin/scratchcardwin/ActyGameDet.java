/*
 * Entry screen before a round. It first checks for a network connection. While offline, it shows a
 * non-cancelable dialog whose Try Again button dismisses that dialog and runs the check again,
 * opening a new dialog each time until a connection is found. setupViews then shows the coin
 * balance and reads the game_type extra. The play card launches ActyGame with mode "1" and the
 * same game_type, while the back icon just finishes.
 */
package com.app.scratchtowin.scratchcardwin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.app.scratchtowin.common.CoinManager;

public class ActyGameDet extends AppCompatActivity {
    public CardView playCard;
    public CoinManager coinManager;
    public String gameType;
    public ImageView backButton;
    public Intent intent;
    public TextView coinView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playdetacty);
        checkConnection();
        // This runs right after checkConnection whether or not the dialog is showing, so the
        // screen is populated behind the dialog.
        setupViews();
    }

    /**
     * No active network gives null and so false; a connection that is still being set up counts as
     * online.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public void checkConnection() {
        if (isOnline()) {
            return;
        } else {
            final Dialog dialog = new Dialog(ActyGameDet.this);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dcoinadd);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button tryAgainButton = dialog.findViewById(R.id.savemoney);
            tryAgainButton.setText("Try Again");
            TextView messageView = dialog.findViewById(R.id.msg);

            messageView.setText("Please check your internet connection");
            dialog.show();
            tryAgainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Recursion happens only on a click, so repeated offline retries just stack
                    // calls through user taps.
                    checkConnection();
                }
            });
        }
    }

    public void setupViews() {
        coinManager = new CoinManager(this);

        coinView = findViewById(R.id.coin);
        coinView.setText("" + coinManager.getCoins());

        intent = getIntent();
        gameType = intent.getStringExtra("game_type");

        playCard = findViewById(R.id.card_1);
        backButton = findViewById(R.id.img_back);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        playCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the intent field that held this activity's own Intent.
                intent = new Intent(ActyGameDet.this, ActyGame.class);
                intent.putExtra("mode", "1");
                intent.putExtra("game_type", gameType);
                startActivityForResult(intent, 1);
                // This screen finishes at once, and ActyGame's back handling opens a new instance
                // of it.
                finish();
            }

        });



    }


}
