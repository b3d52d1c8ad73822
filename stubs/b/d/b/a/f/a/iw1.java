// Stand-in for a value type of the Play services SDK (not served), kept in maps.
package b.d.b.a.f.a;

public class iw1 {
}
