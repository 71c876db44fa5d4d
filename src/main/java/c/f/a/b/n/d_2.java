package c.f.a.b.n;

import android.graphics.drawable.Drawable;

/**
 * A widget that can be revealed as a growing circle, with a drawable laid over it meanwhile.
 */
public interface d_2 {

    void setCircularRevealOverlayDrawable(Drawable drawable);

    e_2 getRevealInfo();

    void setRevealInfo(e_2 revealInfo);

    /**
     * The reveal circle: centre (a, b) and radius c; a radius of Float.MAX_VALUE is fully open.
     */
    class e_2 {
        public float a, b, c;

        public e_2(float centerX, float centerY, float radius) {
            a = centerX;
            b = centerY;
            c = radius;
        }
    }
}
