/*
 * A yes-or-no test on any object, left to each implementation.
 */
package app.util;

public interface Predicate {
	boolean test( Object obj );
}
