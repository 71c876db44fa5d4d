package com.app.scratchtowin.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * A ball that rises through the game area. Touched while moving it is won; leaving the top it is
 * missed. Either way it reports once to its listener, the activity that made it, unless popped.
 */
public class ScratchBall extends ImageView {

    public interface BallListener {
        void onBallResult(ScratchBall ball, boolean won);
    }

    public BallListener listener;
    public int size;
    public boolean popped;
    public ObjectAnimator animator;

    public ScratchBall(int imageResource, Context context, int size) {
        super(context);
        this.size = size;
        listener = (BallListener) context;
        setImageResource(imageResource);
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
    }

    /**
     * Moves the ball from where it stands up by areaHeight and its own size, out of the top.
     */
    public void release(int areaHeight, int duration) {
        animator = ObjectAnimator.ofFloat(this, "y", getY(), getY() - areaHeight - size);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                report(false);
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && animator != null && animator.isRunning()) {
            report(true);
            animator.cancel();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void report(boolean won) {
        if (!popped) {
            popped = true;
            listener.onBallResult(this, won);
        }
    }

    public void setPopped(boolean popped) {
        this.popped = popped;
    }
}
