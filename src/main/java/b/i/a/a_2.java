package b.i.a;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * AbsSavedState under its short name; b_4 is the super state.
 */
public class a_2 extends AbsSavedState {

    public final Parcelable b_4;

    public a_2(Parcelable superState) {
        super(superState);
        b_4 = getSuperState();
    }

    public a_2(Parcel source, ClassLoader loader) {
        super(source, loader);
        b_4 = getSuperState();
    }
}
