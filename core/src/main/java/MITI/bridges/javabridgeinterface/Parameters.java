/*
 * Holds the parameters in one list that both add methods append to and the iterator walks; nothing
 * checks for duplicate names or nulls.
 */
package MITI.bridges.javabridgeinterface;

import MITI.util.text.BridgeOptionLiteral;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The parameters of a bridge, in the order they were added.
 */
public class Parameters implements Iterable<Parameter> {
	private final ArrayList<Parameter> parameters = new ArrayList<Parameter>();

	/**
	 * Builds the Parameter here because its constructor is package-private; a null open mode
	 * becomes DEFAULT.
	 */
	public void addParameter(BridgeOptionLiteral option, boolean required, String[] helpValues, Parameter.OpenMode openMode, boolean securePassword) {
		parameters.add(new Parameter(option, required, helpValues, openMode, securePassword));
	}

	public void addParameter(Parameter parameter) {
		parameters.add(parameter);
	}

	@Override
	public Iterator<Parameter> iterator() {
		// The list's own iterator, so remove() on it drops the parameter.
		return parameters.iterator();
	}
}
