/*
 * Plain screen for the leaderacty layout. Both the back icon and system back go through
 * onBackPressed, which finishes the activity and then either reloads the shared interstitial after
 * a failed load or tries to show it.
 */
package com.app.scratchtowin.scratchcardwin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class ActyLeader extends AppCompatActivity {

    public ImageView backButton;


    @Override
    public void onBackPressed() {
        BackPressHook.onBack();
        finish();
        if (ActyInterads.getInstance().adFailed) {
            ActyInterads.getInstance().loadAd();
        } else {
            ActyInterads.getInstance().showAd();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leaderacty);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
}
