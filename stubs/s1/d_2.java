// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package s1;

/** Play services availability: c a constant the app reads, d the shared instance. */
public class d_2 {
    public static final Object c = new Object();
    public static final d_2 d = new d_2();
}
