package c.f.a.b.v;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

public class c_2 extends AnimatorListenerAdapter {

    public final c.f.a.b.n.d_2 b;

    public c_2( FabTransformationBehavior fabtransformationbehavior, c.f.a.b.n.d_2 revealWidget)
    {
        b = revealWidget;
    }

    /**
     * When the animation ends, sets c of the reveal info to Float.MAX_VALUE and hands it back
     * through setRevealInfo.
     */
    public void onAnimationEnd(Animator animator)
    {
        c.f.a.b.n.d_2.e_2 reveal = b.getRevealInfo();
        reveal.c = Float.MAX_VALUE;
        b.setRevealInfo(reveal);
    }
}
