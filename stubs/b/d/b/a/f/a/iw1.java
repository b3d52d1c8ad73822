// Stand-in for a Play services SDK value type kept in maps; its obfuscated name matches no public
// class of the served SDK.
package b.d.b.a.f.a;

public class iw1 {
}
