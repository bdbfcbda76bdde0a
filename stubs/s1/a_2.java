// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package s1;

/** A connection failure; b is its error code. */
public class a_2 {
    public int b;
}
