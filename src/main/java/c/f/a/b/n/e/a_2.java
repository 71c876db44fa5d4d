package c.f.a.b.n.e;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import c.f.a.b.n.c_2;
import c.f.a.b.n.d_2;

/**
 * The card form of the circular-reveal widget.
 */
public class a_2 extends CardView implements d_2 {

    public final c_2 reveal = new c_2(this);

    public a_2(Context context) {
        this(context, null);
    }

    public a_2(Context context, AttributeSet attrs) {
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
