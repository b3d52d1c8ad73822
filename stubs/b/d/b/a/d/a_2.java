// Stand-in for the Play services SDK's object wrapper interface (the SDK is not served).
package b.d.b.a.d;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    class a_3 {
        /** Turns a binder into a wrapper: its local one where it has it, null for null. */
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(a_2.class.getName());
            return local instanceof a_2 ? (a_2) local : () -> binder;
        }
    }
}
