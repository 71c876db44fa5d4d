package c.f.a.b.n;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame-layout form of the circular-reveal widget.
 */
public class b_2 extends FrameLayout implements d_2 {

    public final c_2 reveal = new c_2(this);

    public b_2(Context context) {
        this(context, null);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        reveal.setOverlay(drawable);
    }

    @Override
    public e_2 getRevealInfo() {
        return reveal.getRevealInfo();
    }

    @Override
    public void setRevealInfo(e_2 revealInfo) {
        reveal.setRevealInfo(revealInfo);
    }

    @Override
    public void draw(Canvas canvas) {
        int count = reveal.beforeDraw(canvas);
        super.draw(canvas);
        reveal.afterDraw(canvas, count);
    }
}
