package c.f.a.b.v;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

/**
 * Declares only the constructors that code and layouts use; all behaviour comes from the
 * superclass.
 */
public class e_2 extends CircularRevealFrameLayout {

    public e_2(Context context) {
        super(context);
    }

    public e_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
