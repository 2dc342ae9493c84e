/*
 * Holds two public, changeable values compared by both, so changing either value while the pair is
 * a key in a hash map or set breaks its lookup.
 */
package MITI.util;

import java.util.Objects;

/**
 * Two values kept together; equal when both values are equal.
 */
public class Pair<A, B> {
	public A obj1;
	public B obj2;

	public Pair(A obj1, B obj2) {
		this.obj1 = obj1;
		this.obj2 = obj2;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Pair))
			return false;
		Pair<?, ?> p = (Pair<?, ?>) o;
		// Objects.equals lets nulls match, so (null, "a") equals another (null, "a").
		return Objects.equals(obj1, p.obj1) && Objects.equals(obj2, p.obj2);
	}

	@Override
	public int hashCode() {
		return Objects.hash(obj1, obj2);
	}

	@Override
	public String toString() {
		return "(" + obj1 + ", " + obj2 + ")";
	}
}
