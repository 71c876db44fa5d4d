package c.f.a.b.v;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class c_2 extends AnimatorListenerAdapter {

    public final CircularRevealWidget revealWidget;

    public c_2( FabTransformationBehavior fabtransformationbehavior, CircularRevealWidget revealWidget)
    {
        this.revealWidget = revealWidget;
    }

    /**
     * When the animation ends, sets the radius of the reveal info to Float.MAX_VALUE and hands it
     * back through setRevealInfo.
     */
    public void onAnimationEnd(Animator animator)
    {
        CircularRevealWidget.RevealInfo reveal = revealWidget.getRevealInfo();
        reveal.radius = Float.MAX_VALUE;
        revealWidget.setRevealInfo(reveal);
    }
}
