/*
 * Keeps a single integer balance under one key in a private preferences file, reading 0 until the
 * first credit.
 */
package com.app.scratchtowin.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The coin balance, kept in the app's SharedPreferences.
 */
public class CoinManager {

    public static final String PREFS = "coins", KEY_COINS = "coins";
    public SharedPreferences prefs;

    public CoinManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getCoins() {
        return prefs.getInt(KEY_COINS, 0);
    }

    public void addCoins(int coins) {
        // Read then write, with no floor: adding -3 to 5 stores 2.
        prefs.edit().putInt(KEY_COINS, getCoins() + coins).apply();
    }
}
