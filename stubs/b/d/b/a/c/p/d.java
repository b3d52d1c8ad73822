// Stand-in for a Play services SDK class with a null check and an error log; its obfuscated name
// matches no public class of the served SDK.
package b.d.b.a.c.p;

import android.util.Log;

public class d {
    /** Throws NullPointerException with the message when ref is null. */
    public static void a(Object ref, Object message) {
        if (ref == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    /** Logs an error. */
    public static void c(String message, Throwable th) {
        Log.e("Ads", message, th);
    }
}
