package c.g.a.d;

import android.animation.ValueAnimator;

public class a_2 implements ValueAnimator.AnimatorUpdateListener {

    public final b_2 drawable;

    public final int index;

    /**
     * index selects which slot of drawable.i this listener writes.
     */
    public a_2(b_2 drawable, int index)
    {
        this.drawable = drawable;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator)
    {
        // Stores the current animated value in slot index, then requests a redraw.
        drawable.i[index] = (Float) valueanimator.getAnimatedValue();
        drawable.invalidateSelf();
    }
}
