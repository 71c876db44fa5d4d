package c.f.a.b.n;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The reveal state and drawing that both reveal widgets share: the reveal info and overlay
 * drawable they were given, the clip to the reveal circle and the overlay over the content.
 */
public class c_2 {

    public final View view;
    public d_2.e_2 revealInfo;
    public Drawable overlay;
    private final Path path = new Path();

    public c_2(View view) {
        this.view = view;
    }

    public d_2.e_2 getRevealInfo() {
        return revealInfo == null ? null : new d_2.e_2(revealInfo.a, revealInfo.b, revealInfo.c);
    }

    public void setRevealInfo(d_2.e_2 info) {
        revealInfo = info == null ? null : new d_2.e_2(info.a, info.b, info.c);
        view.invalidate();
    }

    public void setOverlay(Drawable drawable) {
        overlay = drawable;
        view.invalidate();
    }

    /** Clips to the reveal circle while it is not fully open; returns the count to restore. */
    public int beforeDraw(Canvas canvas) {
        int count = canvas.save();
        if (revealInfo != null && revealInfo.c < Float.MAX_VALUE) {
            path.rewind();
            path.addCircle(revealInfo.a, revealInfo.b, revealInfo.c, Path.Direction.CW);
            canvas.clipPath(path);
        }
        return count;
    }

    public void afterDraw(Canvas canvas, int count) {
        if (overlay != null) {
            overlay.setBounds(0, 0, view.getWidth(), view.getHeight());
            overlay.draw(canvas);
        }
        canvas.restoreToCount(count);
    }
}
