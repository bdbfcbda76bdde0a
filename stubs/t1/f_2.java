// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package t1;

/** A result callback. */
public interface f_2 {
    void a(e_2 result);
}
