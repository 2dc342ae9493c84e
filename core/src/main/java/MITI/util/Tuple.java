package MITI.util;

import java.util.Objects;

/**
 * Two values that together form one key; equal when both values are equal, ordered by the first
 * value and then the second (both comparable when tuples are sorted).
 */
public class Tuple<A, B> implements Comparable<Tuple<A, B>> {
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
	@SuppressWarnings("unchecked")
	public int compareTo(Tuple<A, B> t) {
		int c = ((Comparable<A>) obj1).compareTo(t.obj1);
		return c != 0 ? c : ((Comparable<B>) obj2).compareTo(t.obj2);
	}

	@Override
	public String toString() {
		return "(" + obj1 + ", " + obj2 + ")";
	}
}
