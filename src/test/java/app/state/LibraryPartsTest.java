/*
 * Checks library listeners and a saved-state class under Robolectric by running real
 * ValueAnimators on the paused main looper, then inspecting views, drawables and parcels. Tests
 * share the redraws counter, which starts at zero in each test because JUnit makes a new instance
 * for every test method; the counter callback and the overriding view increase it on each
 * invalidation.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    final Context context = RuntimeEnvironment.getApplication();
    final FabTransformationSheetBehavior behavior = new FabTransformationSheetBehavior();
    int redraws;
    // Held here: a drawable keeps its callback only weakly.
    final Drawable.Callback counter = new Drawable.Callback() {
        public void invalidateDrawable(Drawable who) {
            redraws++;
        }

        public void scheduleDrawable(Drawable who, Runnable what, long when) {
        }

        public void unscheduleDrawable(Drawable who, Runnable what) {
        }
    };

    static Bundle bundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /**
     * Sets 100 ms and then idles the main looper for 200 ms of fake time, so every frame and the
     * end callbacks have run before the caller asserts.
     */
    void runToEnd(ValueAnimator animator) {
        animator.setDuration(100);
        animator.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void savedStateRoundTripsThroughParcel() {
        ExtendableSavedState state = new ExtendableSavedState(bundle("super", 1));
        state.d.put("first", bundle("a", 2));
        state.d.put("second", bundle("b", 3));
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);

        // Reads the same parcel twice, first through the plain creator and then through the
        // class-loader variant, rewinding to position 0 before each read because the previous read
        // left the cursor at the end.
        for (ClassLoader loader : new ClassLoader[] {null, getClass().getClassLoader()}) {
            parcel.setDataPosition(0);
            ExtendableSavedState read = loader == null
                    ? ExtendableSavedState.CREATOR.createFromParcel(parcel)
                    : ((Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR)
                            .createFromParcel(parcel, loader);
            assertEquals(2, read.d.size());
            assertEquals(2, read.d.get("first").getInt("a"));
            assertEquals(3, read.d.get("second").getInt("b"));
            // The super state went in as a Bundle and must come back as one that still holds super
            // = 1.
            assertEquals(1, ((Bundle) read.getSuperState()).getInt("super"));
        }
        parcel.recycle();
    }

    @Test
    public void updateListenerRedrawsViewOnEveryFrame() {
        View view = new View(context) {
            @Override
            public void invalidate() {
                redraws++;
            }
        };
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new c.f.a.b.v.a_2(behavior, view));
        runToEnd(animator);
        // More than two invalidations show the view was redrawn on several frames, not only at the
        // start or the end.
        assertTrue(redraws > 2);
    }

    @Test
    public void overlayIsSetDuringAnimationAndClearedAtEnd() {
        c.f.a.b.v.e_2 widget = new c.f.a.b.v.e_2(context);
        Drawable overlay = new ColorDrawable(0x80FF0000);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addListener(new c.f.a.b.v.b_2(behavior, widget, overlay));
        // Checked on every frame, so the overlay must already be set at the first update and stay
        // set throughout.
        animator.addUpdateListener(animation -> assertSame(overlay, widget.getCircularRevealOverlayDrawable()));
        runToEnd(animator);
        // Once the end callback has run, the overlay must be removed.
        assertNull(widget.getCircularRevealOverlayDrawable());
    }

    @Test
    public void revealIsFullyOpenAtEnd() {
        c.f.a.b.v.d_2 widget = new c.f.a.b.v.d_2(context);
        widget.setRevealInfo(new CircularRevealWidget.RevealInfo(10f, 20f, 5f));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addListener(new c.f.a.b.v.c_2(behavior, widget));
        runToEnd(animator);
        // Fully open: the widget reports the distance to its furthest corner as the radius.
        assertEquals(Math.hypot(10, 20), widget.getRevealInfo().radius, 0.01);
        // The centre stays where the reveal info put it.
        assertEquals(20f, widget.getRevealInfo().centerY, 0f);
    }

    @Test
    public void slotListenerWritesItsSlotAndRedraws() {
        c.g.a.d.b_2 dots = new c.g.a.d.b_2(3);
        // Routes the drawable's invalidateSelf calls into redraws.
        dots.setCallback(counter);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 0.5f);
        animator.addUpdateListener(new c.g.a.d.a_2(dots, 1));
        runToEnd(animator);
        // Slot 1 ends at the animator's final value of 0.5, and slot 0 keeps the zero that the new
        // array started with.
        assertEquals(0.5f, dots.i[1], 0f);
        assertEquals(0f, dots.i[0], 0f);
        assertTrue(redraws > 2);
    }
}
