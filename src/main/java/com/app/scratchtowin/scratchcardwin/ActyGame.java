/*
 * Runs one timed round: a five-second countdown, then a background task that spawns up to maxBalls
 * ScratchBall views at random x positions along the bottom of the game area. Each ball reports
 * back through onBallResult. That method updates the counters, floats an amount label for won
 * balls, and calls endGame once ballsPopped reaches maxBalls. The running and idle flags and the
 * balls list are shared by the spawn task, the result callback and the two cleanup paths. Spawning
 * needs areaWidth and areaHeight, which only the first layout pass sets.
 */
package com.app.scratchtowin.scratchcardwin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.scratchtowin.common.CoinManager;
import com.app.scratchtowin.common.DbHelper;
import com.app.scratchtowin.common.DialogDismissListener;
import com.app.scratchtowin.common.ScratchBall;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ActyGame extends AppCompatActivity implements ScratchBall.BallListener {

    public TextView countdownView, coinView, ballCountView;
    public CountDownTimer startTimer;
    public ViewGroup gameArea;
    /**
     * countdown is shown and then decremented on each timer tick. areaWidth and areaHeight stay 0
     * until the global layout listener runs. ballsLeft feeds the on-screen counter.
     */
    public int countdown = 5, areaWidth, areaHeight, ballsLeft = 0;
    public SpawnTask spawnTask;
    public List<ScratchBall> balls = new ArrayList<>();

    /**
     * maxBalls both caps how many balls SpawnTask spawns and sets how many results end the round.
     */
    public int missCount, ballsPopped, maxBalls = 10,winTotal,level;
    /**
     * All values are milliseconds. Flight time is startDuration minus level times 1000, floored at
     * minDuration. The spawn gap comes from startInterval reduced by 500 per level above 1.
     */
    public int startInterval = 1500, startDuration = 8000,
            minInterval = 500, minDuration = 1000;

    /** Are the spawn and ball movement tasks running? */
    public boolean running,idle=true;
    public CoinManager coinManager;
    public Context context;
    public int elapsed = 0;
    public DbHelper dbHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playacty);
        context=this;
        coinManager = new CoinManager(context);
        dbHelper=new DbHelper(this);
        ballsLeft=maxBalls;

        countdownView = findViewById(R.id.txt_down);
        coinView = findViewById(R.id.txt_coin);
        ballCountView = findViewById(R.id.txt_ballone);
        ballCountView.setText(""+ballsLeft);
        coinView.setText(""+coinManager.getCoins());
        gameArea = findViewById(R.id.activity_main);

        ViewTreeObserver vto = gameArea.getViewTreeObserver();
        // The observer can only be used while it is alive
        if ( vto.isAlive() )
        {
            vto.addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {

                    // Disable the global layout listener
                    gameArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Set the game area size
                    areaHeight = gameArea.getHeight();
                    areaWidth = gameArea.getWidth();

                }
            } );
        }


        gameArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 5000 ms total with 1000 ms ticks. The first tick shows 5, and each later tick shows one
        // less.
        startTimer = new CountDownTimer(5000, 1000) {

            @SuppressLint("WrongConstant")
            @Override
            public void onTick(long millisUntilFinished) {

                countdownView.setText(String.valueOf(countdown));
                countdown--;

            }

            @Override
            public void onFinish() {
                countdownView.setText("GO");
                countdownView.setVisibility(View.GONE);

                // onStop also sets idle to true, but it finishes the activity, and onDestroy
                // cancels this timer.
                if (idle) {

                    startGame();

                }
            }

        }.start();

        ImageView backButton = findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

    }

    public void spawnBall(int x) {

        // Each call builds a fresh ball view; nothing reuses views.
        ScratchBall scratchBall = new ScratchBall(R.drawable.rupicoin, this, 90);

        // The tag is 0 or 1, and onBallResult credits it as the coin amount when the ball is won.
        scratchBall.setTag(new Random().nextInt(2));

        balls.add(scratchBall);
        scratchBall.setX(x);
        // A view that has not been laid out has height 0, so the ball starts at y = areaHeight,
        // the bottom edge of the area.
        scratchBall.setY(scratchBall.getHeight() + areaHeight);

        gameArea.addView(scratchBall);
        gameArea.invalidate();
        // level is 2 during a round, so the flight time is max(1000, 8000 - 2000) = 6000 ms.
        scratchBall.release(areaHeight, Math.max(minDuration, startDuration - level
                * 1000));
    }

    /**
     * Instead of the default back behaviour, this opens ActyGameDet and finishes the round.
     */
    public void onBackPressed() {
        BackPressHook.onBack();

        Intent returnIntent = new Intent(ActyGame.this, ActyGameDet.class);
        startActivity(returnIntent);
        finish();

    }

    public void endGame() {
        // Balls are detached from the layout and flagged as popped before the list is cleared.
        for (ScratchBall b : balls) {
            gameArea.removeView(b);
            b.setPopped(true);
        }
        balls.clear();
        running = false;
        idle = true;
        if (spawnTask != null) {
            // cancel(true) interrupts the sleeping spawn thread. The loop then sees running is
            // false and exits.
            spawnTask.cancel(true);
            spawnTask = null;
        }

        final Dialog dialog = new Dialog(ActyGame.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through its exit button.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dpaymntsuc);

        TextView title = dialog.findViewById(R.id.txt_title);
        TextView exitButton = dialog.findViewById(R.id.txt_exit);
        title.setText("congratulations!!  You win " +winTotal+ " coin!!");
        exitButton.setOnClickListener(new DialogDismissListener(ActyGame.this, dialog));
        dialog.show();
    }

    /**
     * Resets the round state and starts spawning. level is set to 1 and then incremented, so
     * SpawnTask always receives 2.
     */
    public void startGame() {
        winTotal=0;
        level=1;
        missCount=0;
        idle = false;

        level++;
        running=true;
        spawnTask = new SpawnTask();
        spawnTask.execute(level);

        // Ball results arrive through runOnUiThread, and spawns arrive through onProgressUpdate on
        // the main thread. Both come after this method returns, so this reset precedes any result.
        ballsPopped=0;

    }

    @Override
    public void onBallResult(final ScratchBall ball, final boolean won) {
        // View and list changes are posted to the main thread, wherever the callback comes from.
        runOnUiThread(new Runnable() {
            public void run() {

                decrementBallsLeft();
                ballsPopped++;
                balls.remove(ball);
                gameArea.removeView(ball);
                if (won) {

                    TextView textView = new TextView(getApplicationContext());
                    // The tag is an Integer boxed from spawnBall's nextInt(2), so a win adds 0 or
                    // 1 to winTotal.
                    winTotal=((Integer)ball.getTag())+winTotal;
                    textView.setText("₹"+((Integer)ball.getTag()));

                    // A nonzero amount is shown in blue and zero in red.
                    if (((Integer)ball.getTag()) != 0){
                        textView.setTextColor(Color.BLUE);
                    } else {
                        textView.setTextColor(Color.RED);
                    }
                    textView.setGravity(Gravity.CENTER);

                    textView.setTextSize(15);
                    // A fixed 70 by 70 pixel box, placed at the ball's last position.
                    textView.setLayoutParams(new RelativeLayout.LayoutParams(70, 70));
                    textView.setX(ball.getX());
                    textView.setY(ball.getY());
                    gameArea.addView(textView);

                    Handler handler = new Handler();
                    // Fade out and remove the amount label after half a second
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);
                            animator.setDuration(500);
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    gameArea.removeView(textView);
                                }
                            });
                            animator.start();
                        }
                    }, 500);

                    // This runs alongside the delayed fade: 0 to 1 over 500 ms, then reversed
                    // once.
                    AlphaAnimation fadeIn = new AlphaAnimation( 0.0f, 1.0f );
                    fadeIn.setDuration( 500 );
                    fadeIn.setRepeatCount( 1);
                    fadeIn.setRepeatMode( Animation.REVERSE);
                    textView.startAnimation(fadeIn);

                } else {
                    missCount++;

                }

                // Won and lost balls both count, so the round ends on the maxBalls-th result of
                // either kind.
                if (ballsPopped == maxBalls) {
                    endGame();
                }
            }
        });

    }

    public void decrementBallsLeft() {
        ballsLeft--;

        ballCountView.setText("" + ballsLeft);
    }

    /**
     * Same cleanup as endGame but without the dialog, and the activity finishes, so leaving the
     * screen abandons the round.
     */
    @Override
    public void onStop() {
        super.onStop();
        for (ScratchBall b : balls) {
            gameArea.removeView(b);
            b.setPopped(true);
        }
        balls.clear();
        running = false;
        idle = true;
        if (spawnTask != null) {
            spawnTask.cancel(true);
            spawnTask = null;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from calling startGame after the activity is gone.
        if(startTimer != null) {
            startTimer.cancel();
            startTimer = null;
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Async task that handles spawning balls on the screen.
     */
    public class SpawnTask extends AsyncTask<Integer, Integer, Void> {
        @Override
        protected Void doInBackground(Integer... level) {
            // startGame always passes exactly one value, the level.
            if (level.length != 1) {
                throw new AssertionError("Expected 1 param for current level");
            }

            // With level 2: max(500, 1500 - 500) = 1000, halved to 500. The local minInterval
            // shadows the field and equals that result, so each sleep lasts 500 to 999 ms.
            int maxInterval = Math.max(minInterval, startInterval - (level[0] - 1) * 500) / 2;
            int minInterval = maxInterval;

            int balls = 0;

            while (running && balls < maxBalls) {
                Random r = new Random();
                // x is drawn from [0, areaWidth - 200). publishProgress hands it to
                // onProgressUpdate on the main thread, which adds the view.
                publishProgress(r.nextInt(areaWidth - 200));
                balls++;

                try {
                    Thread.sleep(r.nextInt(maxInterval) + minInterval);
                } catch (InterruptedException e) {
                    // An interrupt from cancel(true) lands here, and the loop condition is checked
                    // again.
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... xPOs) {
            super.onProgressUpdate(xPOs);
            spawnBall(xPOs[0]);
        }
    }
}
