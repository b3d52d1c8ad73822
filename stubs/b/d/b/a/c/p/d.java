// Stand-in for the Play services SDK's checks and logging (the SDK is not served).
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
