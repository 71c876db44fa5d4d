/*
 * Splits the bounds into equal-width columns and centres one circle in each, sized by that slot's
 * entry in i; writing i changes nothing on screen until the drawable is invalidated.
 */
package c.g.a.d;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws one filled dot per slot, side by side across its bounds; i holds each slot's scale.
 */
public class b_2 extends Drawable {

    public final float[] i;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public b_2(int slots) {
        i = new float[slots];
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float slotWidth = bounds.width() / (float) i.length;
        // Half the smaller of slot width and height, so a full-scale dot fits its column; 300x60
        // bounds with 3 slots give width 100, radius 30, centres at left+50, 150 and 250, and a
        // scale of 0.5 draws radius 15.
        float radius = Math.min(slotWidth, bounds.height()) / 2f;
        for (int slot = 0; slot < i.length; slot++) {
            canvas.drawCircle(bounds.left + slotWidth * (slot + 0.5f), bounds.exactCenterY(),
                    radius * i[slot], paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
