package com.app.scratchtowin.common;

import android.app.Dialog;
import android.view.View;

import com.app.scratchtowin.scratchcardwin.ActyGame;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The result dialog's exit: credits the round's winnings, records the round in tbl_spin and
 * leaves the round as back does.
 */
public class DialogDismissListener implements View.OnClickListener {

    public ActyGame game;
    public Dialog dialog;

    public DialogDismissListener(ActyGame game, Dialog dialog) {
        this.game = game;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        game.coinManager.addCoins(game.winTotal);
        game.dbHelper.insertSpin("Scratch Balls", "" + game.winTotal,
                new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()),
                game.getIntent().getStringExtra("mode"), game.getIntent().getStringExtra("game_type"));
        game.onBackPressed();
    }
}
