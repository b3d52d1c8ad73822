// Stand-in for the ads SDK's entry point (the SDK is not served): initializing does nothing.
package b.d.b.a.f.a;

import android.content.Context;

import b.d.b.a.a.u.c;

public class se2 {
    private static final se2 instance = new se2();

    /** The SDK instance. */
    public static se2 b() {
        return instance;
    }

    /** Initializes the SDK. */
    public void a(Context context, String appId, c listener) {
    }
}
