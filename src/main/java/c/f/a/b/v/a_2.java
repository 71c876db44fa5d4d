/*
 * Animator update listener that invalidates the held view on every animation frame, so the view
 * redraws with the current animated values.
 */
package c.f.a.b.v;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class a_2 implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public a_2(FabTransformationBehavior fabtransformationbehavior, View view)
    {
        this.view = view;
    }

    public void onAnimationUpdate(ValueAnimator valueanimator)
    {
        view.invalidate();
    }
}
