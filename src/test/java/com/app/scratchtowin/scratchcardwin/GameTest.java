/*
 * Drives the game screens end to end under Robolectric: the details screen, the offline dialog, a
 * full ten-ball round with one win, and leaving a round early. Each test starts with fresh
 * preferences and a fresh database, so any balance or history row seen here comes only from that
 * test, and the static back hook is cleared after each one.
 */
package com.app.scratchtowin.scratchcardwin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.scratchtowin.common.CoinManager;
import com.app.scratchtowin.common.ScratchBall;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    final ShadowLooper main = shadowOf(Looper.getMainLooper());
    int hooked;

    @After
    public void clearHook() {
        BackPressHook.action = null;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void detailsShowBalanceAndPlayOpensRound() {
        // Credits 7 coins before the screen opens, so the balance it shows must read 7.
        new CoinManager(RuntimeEnvironment.getApplication()).addCoins(7);
        ActyGameDet details = Robolectric.buildActivity(ActyGameDet.class,
                new Intent().putExtra("game_type", "balls")).setup().get();
        assertEquals("7", text(details.coinView));

        details.playCard.performClick();
        Intent round = shadowOf(details).getNextStartedActivity();
        assertEquals(ActyGame.class.getName(), round.getComponent().getClassName());
        assertEquals("1", round.getStringExtra("mode"));
        assertEquals("balls", round.getStringExtra("game_type"));
        assertTrue(details.isFinishing());

        // Built without extras, the screen must still open and then close from its back button.
        ActyGameDet other = Robolectric.buildActivity(ActyGameDet.class).setup().get();
        other.backButton.performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void offlineDialogTriesAgainUntilOnline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the screen treats the device as offline; the real info is saved
        // first so it can be restored later.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(ActyGameDet.class).setup();

        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertFalse(shadowOf(first).isCancelable());
        assertEquals("Please check your internet connection", text(first.findViewById(R.id.msg)));
        first.findViewById(R.id.savemoney).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        // While the device is offline, the retry button dismisses the dialog and opens a new one.
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        shadowOf(cm).setActiveNetworkInfo(online);
        second.findViewById(R.id.savemoney).performClick();
        assertFalse(second.isShowing());
        // Once the device is online, retry only dismisses, so the latest dialog is still the
        // second one.
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void roundCreditsWinningsToBalanceAndHistory() throws Exception {
        ActyGame game = Robolectric.buildActivity(ActyGame.class,
                new Intent().putExtra("mode", "1").putExtra("game_type", "balls")).setup().get();
        assertEquals("10", text(game.ballCountView));
        main.idleFor(Duration.ofSeconds(1));
        // One second into the countdown the view reads 4; four more seconds hide it and start the
        // round.
        assertEquals("4", text(game.countdownView));
        main.idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, game.countdownView.getVisibility());
        assertTrue(game.running);

        // Each main-looper task runs alone here: idling would also run every frame of a ball's
        // rise at once.
        long deadline = System.currentTimeMillis() + 30000;
        // The 30-second wall-clock deadline bounds both waiting loops, so a stalled round fails
        // its asserts instead of hanging.
        while (game.balls.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            if (!main.isIdle()) {
                main.runOneTask();
            }
        }
        ScratchBall ball = game.balls.get(0);
        float start = ball.getY();
        // Runs at most five tasks, stopping once the first animation frame has moved the ball up.
        for (int task = 0; task < 5 && ball.getY() == start; task++) {
            main.runOneTask();
        }
        assertTrue(ball.getY() < start);
        int left = game.ballsLeft;
        // A won ball of tag 1, so that the credit shows in the balance.
        ball.setTag(1);
        // A touch-down while the ball is rising reports a win, and the cancel then fires the end
        // callback; report has already set popped, so that callback's miss is dropped and the ball
        // counts only once.
        ball.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(1, game.winTotal);
        // Worked numbers for one won ball: winTotal becomes 1, the counter drops from left to left
        // minus 1, and the area's last child shows the ₹1 label.
        assertEquals("" + (left - 1), text(game.ballCountView));
        assertEquals("₹1", text(game.gameArea.getChildAt(game.gameArea.getChildCount() - 1)));

        while (game.ballsPopped < game.maxBalls && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            // Half-second steps let the nine remaining balls rise out of the top and report as
            // misses.
            main.idleFor(Duration.ofMillis(500));
        }
        assertEquals(9, game.missCount);
        assertEquals("0", text(game.ballCountView));
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("congratulations!!  You win 1 coin!!", text(result.findViewById(R.id.txt_title)));

        // Exit credits winTotal to the balance, writes a Scratch Balls row with amount "1" and
        // goes back, which opens the details screen.
        result.findViewById(R.id.txt_exit).performClick();
        assertFalse(result.isShowing());
        assertEquals(ActyGameDet.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());

        HisActy history = Robolectric.buildActivity(HisActy.class).setup().get();
        // The history screen reads back the 1 coin and the single tbl_spin row written on exit.
        assertEquals("1", text(history.totalCoinView));
        assertEquals(1, history.listView.getChildCount());
        View row = history.listView.getChildAt(0);
        assertEquals("Scratch Balls", text(row.findViewById(R.id.txt_title)));
        assertEquals("1", text(row.findViewById(R.id.txt_amount)));
    }

    @Test
    public void leavingRoundRunsHookCleansUpAndGoesBack() {
        BackPressHook.action = () -> hooked++;
        ActivityController<ActyGame> controller = Robolectric.buildActivity(ActyGame.class).setup();
        ActyGame game = controller.get();
        // Puts one ball on screen without waiting for the countdown.
        game.spawnBall(10);
        ScratchBall ball = game.balls.get(0);

        game.findViewById(R.id.back).performClick();
        assertEquals(1, hooked);
        assertEquals(ActyGameDet.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());

        // Destroying the activity must take every ball off its parent; ten idle seconds afterwards
        // must show no further countdown or spawning, with all 10 balls left and running false.
        controller.pause().stop().destroy();
        assertTrue(game.balls.isEmpty());
        assertNull(ball.getParent());
        main.idleFor(Duration.ofSeconds(10));
        assertEquals(10, game.ballsLeft);
        assertFalse(game.running);
    }
}
