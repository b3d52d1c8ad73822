/*
 * Static helpers for building strings, logging a RemoteException, filling a map and reading a
 * binder from a Parcel. In the builder methods that take a leading int, that int is only the
 * StringBuilder's starting capacity and never appears in the result.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import b.d.b.a.c.p.d;
import b.d.b.a.f.a.iw1;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class Utils {
    /**
     * Multiplies before dividing, and the division truncates toward zero: (5, 3, 2, 1) gives 15 /
     * 2 = 7, plus 1 = 8. A divisor of zero throws ArithmeticException, and multiplier * value can
     * overflow int.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return ((multiplier * value) / divisor) + offset;
    }

    /**
     * concatFourStrings(16, "a", "b", "c", "d") returns "abcd"; the 16 only sizes the buffer.
     */
    public static String concatFourStrings(int i, String str, String str2, String str3, String str4) {
        StringBuilder builder = new StringBuilder(i).append(str);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        return builder.toString();
    }

    /**
     * The second int is appended in decimal: concatWithInt(8, "id=", 42) gives "id=42".
     */
    public static String concatWithInt(int i, String str, int i2) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    /**
     * The exception is returned, not thrown, and carries neither str nor th, so the caller must
     * throw it.
     */
    public static RemoteException remoteError(String str, Throwable th) {
        d.c(str, th);
        return new RemoteException();
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    /**
     * Changes the caller's sb in place and also returns its whole text. A missing adapter or
     * layout manager prints as null.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
                + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    /**
     * String.valueOf turns null into "null", so lengthWithOffset(null, 2) is 6.
     */
    public static int lengthWithOffset(String str, int i) {
        return String.valueOf(str).length() + i;
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static String concatThreeStrings(int i, String str, String str2, String str3) {
        StringBuilder builder = new StringBuilder(i).append(str);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }

    public static String concatTwoStrings(int i, String str, String str2) {
        return new StringBuilder(i).append(str).append(str2).toString();
    }

    /**
     * Like appendExceptionLabel, this changes sb in place before returning its text.
     */
    public static String appendMessageToBuilder(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * Returns the builder itself so the caller can keep appending.
     */
    public static StringBuilder builderFour(int i, String str, String str2, String str3, String str4) {
        StringBuilder builder = new StringBuilder(i).append(str);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        return builder;
    }

    public static String concatMixed(int i, String str, int i2, String str2, int i3) {
        StringBuilder builder = new StringBuilder(i).append(str);
        builder.append(i2);
        builder.append(str2);
        builder.append(i3);
        return builder.toString();
    }

    /**
     * Both d.a calls run before the put, so if either throws, the map is left as it was. checked
     * is passed to d.a but never stored.
     */
    public static void putValidated(String str, String str2, iw1 checked, String str3, LinkedHashMap linkedHashMap, String str4, iw1 value) {
        d.a(str, str2);
        d.a(checked, str3);
        linkedHashMap.put(str4, value);
    }

    /**
     * The parcel is recycled right after its binder is read, so the caller must not use it
     * afterwards.
     */
    public static IObjectWrapper readInterface(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static String concatStrings(String str, String str2) {
        return str + str2;
    }
}
