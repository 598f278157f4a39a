/* Stand-in for the IM SDK (io.rong.common), which can't be had: null-safe Parcel helpers for message contents. */
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    public static void writeToParcel(Parcel out, String s) { out.writeString(s); }
    public static String readFromParcel(Parcel in) { return in.readString(); }
    public static <T extends Parcelable> void writeToParcel(Parcel out, T p) { out.writeParcelable(p, 0); }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return (T) in.readParcelable(cls.getClassLoader());
    }
}
