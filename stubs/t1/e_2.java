// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package t1;

/** A result. */
public interface e_2 {
}
