// Stand-in for the ads SDK's ad request and its builder a_2 (the SDK is not served).
package b.d.b.a.a;

public class d {
    public static class a_2 {
        /** Builds the request. */
        public d a() {
            return new d();
        }
    }
}
