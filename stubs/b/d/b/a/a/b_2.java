// Stand-in for the ads SDK's ad listener (the SDK is not served).
package b.d.b.a.a;

public abstract class b_2 {
    /** Called when a shown ad is closed. */
    public void a() {
    }
}
