// Stand-in for the ads SDK's initialization listener (the SDK is not served).
package b.d.b.a.a.u;

public interface c {
}
