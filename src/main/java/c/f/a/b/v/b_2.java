/*
 * Shows an overlay drawable on a circular-reveal widget for exactly one animation run.
 * onAnimationStart installs the drawable given at construction, and onAnimationEnd clears it with
 * null, so the overlay is only visible while the animator runs.
 */
package c.f.a.b.v;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class b_2 extends AnimatorListenerAdapter {

    public final Drawable drawable;

    public final CircularRevealWidget revealWidget;

    public b_2(FabTransformationBehavior fabtransformationbehavior, CircularRevealWidget revealWidget, Drawable drawable)
    {
        this.revealWidget = revealWidget;
        this.drawable = drawable;
    }

    public void onAnimationEnd(Animator animator)
    {
        revealWidget.setCircularRevealOverlayDrawable(null);
    }

    public void onAnimationStart(Animator animator)
    {
        revealWidget.setCircularRevealOverlayDrawable(drawable);
    }
}
