package c.g.a.d;

import android.animation.ValueAnimator;

public class a_2 implements ValueAnimator.AnimatorUpdateListener {

    public final b_2 c;

    public final int b;

    /**
     * index selects which slot of c.i this listener writes.
     */
    public a_2(b_2 drawable, int index)
    {
        c = drawable;
        b = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator)
    {
        // Stores the current animated value in slot b, then requests a redraw.
        c.i [b] = (Float)valueanimator.getAnimatedValue();
        c.invalidateSelf();
    }
}
