/*
 * Imports an SAP table input node as a generic database reader using an SAPConnection, and
 * rebuilds its query from the FILTER and TABLE parameters.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap;

import MITI.bridges.Talend.Common.Wrappers.IColumn;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SAPConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

public class tSAPTableInput extends GenericDatabaseReader {

	@Override
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
		return new SAPConnection(converter);
	}

	@Override
	protected String getQuery(INodeType node) {
		// With an empty resolved filter the query is just a pair of double quotes; otherwise the
		// generated select plus the filter is wrapped in quotes, so columns A, B of table T with
		// filter X=1 give Select A, B FROM T WHERE X=1 inside double quotes.
		String filter = contextProcessor.parseContextEntries(node, node.getParameter("FILTER").getValue());
		String query = "\"\"";
		if (!filter.isEmpty()) {
			query = "\"" + generateQuery(node) + " WHERE " + filter + "\"";
		}

		return query;
	}

	private String generateQuery(INodeType node) {
		IMetadata output = node.getOutputMetadataType(this.getConnectorName());
		String query = "Select ";
		for (IColumn col : output.getColumns()) {
			String col_name = col.getName();
			query += col_name + ", ";
		}
		// Cuts the text at the last comma to drop the trailing separator, turning Select A, B,
		// into Select A, B before the FROM clause is added.
		query = query.substring(0, query.lastIndexOf(","));
		query += " FROM " + node.getParameter("TABLE").getValue();
		return query;
	}
}
