// Stand-in for the ads SDK's ad size (the SDK is not served); f is the banner size.
package b.d.b.a.a;

public class e {
    public static final e f = new e();
}
