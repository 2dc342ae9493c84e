package MITI.util;

import java.util.Objects;

/**
 * Two values that together form one key; equal when both values are equal.
 */
public class Tuple<A, B> {
	public final A obj1;
	public final B obj2;

	public Tuple(A obj1, B obj2) {
		this.obj1 = obj1;
		this.obj2 = obj2;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Tuple))
			return false;
		Tuple<?, ?> t = (Tuple<?, ?>) o;
		return Objects.equals(obj1, t.obj1) && Objects.equals(obj2, t.obj2);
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
