package MITI.server.services.operation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The parameters given to a script operation, in the order added.
 */
public class OperationParameters {
	private final List<OperationParameter> parameters = new ArrayList<OperationParameter>();

	public void addParameters(Collection<OperationParameter> added) {
		parameters.addAll(added);
	}

	public OperationParameter[] getParameters() {
		return parameters.toArray(new OperationParameter[parameters.size()]);
	}
}
