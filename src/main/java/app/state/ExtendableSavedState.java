/*
 * Saves a view's parent saved state together with a map of string keys to Bundles, and restores
 * both from a Parcel. writeToParcel writes the parent state, then the entry count, then all keys,
 * then all Bundles, in the map's index order. The Parcel constructor reads them back in that same
 * order and rebuilds the map. Both CREATOR methods route to that constructor, so any change to the
 * write order must be matched in the read order.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {

    /**
     * Maps each key to its Bundle; it starts empty when built from a parent state and is filled
     * from the Parcel otherwise.
     */
    public final SimpleArrayMap<String, Bundle> d;

    public ExtendableSavedState(Parcel source, ClassLoader loader){
        super(source,loader);
        // The count written by writeToParcel sizes both arrays, so key i and bundle i pair up
        // again.
        int size = source.readInt();
        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] bundles = new Bundle[size];
        source.readTypedArray(bundles, Bundle.CREATOR);
        d = new SimpleArrayMap<>(size);
        for(int i=0;i<size;++i){
            d.put(keys[i],bundles[i]);
        }
    }

    public void writeToParcel(Parcel dest, int flags){
        // The parent state goes first because the AbsSavedState Parcel constructor reads it before
        // anything else.
        dest.writeParcelable(getSuperState(),flags);
        int size = d.size();
        dest.writeInt(size);
        String[] keys = new String[size];
        Bundle[] bundles = new Bundle[size];
        for(int i=0;i<size;++i){
            keys[i]=d.keyAt(i);
            bundles[i]=d.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(bundles, 0);
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        d = new SimpleArrayMap<>();
    }

    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + d + "}";
    }


    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        public ExtendableSavedState createFromParcel(
                Parcel in) {
            // Without a loader argument, null is passed on to the parent state read.
            return new ExtendableSavedState(in,
                    null);
        }

        public ExtendableSavedState createFromParcel(
                Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

}
