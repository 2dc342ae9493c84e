/*
 * Turns the ELT output components of a job into SQL query transformations in the model and
 * registers the tables they touch under the schema of their database connection. importELT picks
 * output nodes by component name, lets an EltTracer build one query per enabled output, and
 * records which nodes fed each query in node2Query for later lookup through getSqlQuery. The
 * connection is resolved from the traced connection node, by component name or, for the generic
 * map, through its linked connection component.
 */
package MITI.bridges.Talend.Import.Processor.elt;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.ConverterFactory;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.DBConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.GreenplumConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MSSQLConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MySqlConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.NetezzaConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.OracleConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.PostgresqlConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SAPConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SybaseConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.TeradataConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.tHiveConnection;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStepElement;
import MITI.sdk.MIRStoreConnection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class processes ELT Map components for transformation from database input
 * to output
 */

public class ELTImportEx {
	private MIRDiModel model;
	private ProjectStructure projectStructure;
	private ContextProcessor context;

	/**
	 * Maps each node id reached while tracing to the query built for that output; a node reached
	 * from several outputs keeps the query of the output traced last.
	 */
	Map<String, MIRSqlQuery> node2Query = new HashMap<>();

	/**
	 * Initializes new transformation import process
	 * 
	 * @param diModel          Transformation model.
	 * @param projectStructure Project structure
	 * @param context          Context processor
	 */
	public ELTImportEx(MIRDiModel diModel, ProjectStructure projectStructure, ContextProcessor context) {
		this.model = diModel;
		this.projectStructure = projectStructure;
		this.context = context;
	}

	/**
	 * Imports the ELT Map components of the specified job into the model.
	 * 
	 * @param process Job for processing
	 * @return an empty set
	 */

	public Set<ConnectionTypeWrapper> importELT(ProcessTypeWrapper process) {
		Set<INodeType> outputNodes = getELTOutputNodes(process);
		if (outputNodes.size() == 0)
			return new HashSet<ConnectionTypeWrapper>();
		for (INodeType outputNode : outputNodes) {
			if (!outputNode.isEnabled()) {
				continue;
			}
			// The processed nodes, connection node and classifier maps read below all come from
			// this output's own tracer.
			EltTracer tracer = new EltTracer(model, context);
			MIRSqlQuery step = tracer.traceSqlQuery(outputNode);
			// A null query means nothing is added or mapped for this output, yet its connection
			// and classifiers are still registered below.
			if (step!=null) {
				model.addTransformation(step);

				for (INodeType proccessedNode: tracer.getProcessedNodes()) {
					node2Query.put(proccessedNode.getId(), step);
				}
			}

			INodeType connectionNode = tracer.getConnectionNode();
			if (connectionNode != null) {
				AbstractConnectionProperties connection = getConnectionProperties(connectionNode);
				// Component names with no known connection type give null, and their classifiers
				// then stay unregistered.
				if (connection != null) {
					MIRStoreConnection storeConnection = connection.getStoreConnection(model);
					String schemaName = connection.getSchema();
					// Reuses the package named by the connection schema, creating and attaching it
					// on first use, so outputs on the same schema share one package.
					MIRConnectionPackage schema = storeConnection.getConnectionPackage(schemaName);
					if (schema == null) {
						schema = new MIRConnectionPackage();
						schema.setName(schemaName);
						storeConnection.addConnectionPackage(schema);
					}
					// Both the source and the target tables of the trace go into that schema
					// package.
					for (MIRClassifier source : tracer.getInputClassifierMap().keySet())
						schema.addClassifier(source);
					for (MIRClassifier target : tracer.getOutputClassifierMap().keySet())
						schema.addClassifier(target);
				}
			}

		}
		return new HashSet<ConnectionTypeWrapper>();
	}

	/**
	 * Chooses the connection type from the ELT map component's name. The exact MySQL name is
	 * tested first and the rest match substrings; the generic tELTMap is resolved through its
	 * linked connection component rather than by name.
	 */
	private AbstractConnectionProperties getConnectionProperties(INodeType node) {
		String componentName = node.getComponentName();
		if (componentName.equals("tELTMysqlMap")) {
			return new MySqlConnection(node, projectStructure, context);
		}
		if (componentName.contains("tELTMap"))
			return getDBConnection(node);
		if (componentName.contains("tELTGreenplumMap"))
			return new GreenplumConnection(node, projectStructure, context);
		if (componentName.contains("tELTHiveMap"))
			return new tHiveConnection(node, projectStructure, context);
		if (componentName.contains("tELTMSSqlMap"))
			return new MSSQLConnection(node, projectStructure, context);
		if (componentName.contains("tELTNetezzaMap"))
			return new NetezzaConnection(node, projectStructure, context);
		if (componentName.contains("tELTOracleMap"))
			return new OracleConnection(node, projectStructure, context);
		if (componentName.contains("tELTPostgresqlMap"))
			return new PostgresqlConnection(node, projectStructure, context);
		if (componentName.contains("tELTSAPMap"))
			return new SAPConnection(node, projectStructure, context);
		if (componentName.contains("tELTSybaseMap"))
			return new SybaseConnection(node, projectStructure, context);
		if (componentName.contains("tELTTeradataMap"))
			return new TeradataConnection(node, projectStructure, context);
		// Any other component name gives null, which importELT treats as having no connection.
		return null;
	}

	/**
	 * Finds the connection component the map refers to and asks ConverterFactory for its typed
	 * properties, falling back to a generic DBConnection when the factory returns null.
	 */
	private AbstractConnectionProperties getDBConnection(INodeType node) {
		INodeType connectionNode = AbstractConnectionProperties.getConnectionNode(node, projectStructure);
		AbstractConnectionProperties dbConnection = ConverterFactory.getConnection(connectionNode, projectStructure,
				context);
		if (dbConnection == null)
			dbConnection = new DBConnection(connectionNode, projectStructure, context);
		return dbConnection;
	}

	private Set<INodeType> getELTOutputNodes(ProcessTypeWrapper process) {
		Set<INodeType> result = new HashSet<INodeType>();
		for (INodeType node : process.getNodes()) {
			String componentName = node.getComponentName();
			// The whole name must start with tELT and have Output after non-space characters:
			// tELTOracleOutput matches, tELTOracleMap does not.
			if (componentName.matches("tELT\\S*Output.*")) {
				result.add(node);
			}
		}
		return result;
	}

	/**
	 * Returns the query whose trace processed the given node id, or null if no traced output
	 * reached it.
	 */
	public MIRStepElement getSqlQuery(String nodeId) {
		return node2Query.get(nodeId);
	}
}
