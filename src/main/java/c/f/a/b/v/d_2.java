package c.f.a.b.v;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

/**
 * Declares only the constructors that code and layouts use; all behaviour comes from the
 * superclass.
 */
public class d_2 extends CircularRevealCardView {

    public d_2(Context context) {
        super(context);
    }

    public d_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
