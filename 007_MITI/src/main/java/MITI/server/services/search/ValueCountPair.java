/*
 * Immutable pair of a value string and its count.
 */
package MITI.server.services.search;

public class ValueCountPair {
	public ValueCountPair(String value, int occurences) {
		this.value = value;
		this.count = occurences;
	}
	
	public final String value;
	public final int count;
}
