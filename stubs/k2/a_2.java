// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package k2;

/** Sign-in options; b the default. */
public class a_2 {
    public static final a_2 b = new a_2();
}
