/*
 * Describes the connection behind a Talend component node: it finds the node that holds the
 * connection settings, builds a connection name, and finds or creates a matching
 * MIRStoreConnection in a model. The constructors resolve _connectionNode through
 * getConnectionNode, which follows USE_EXISTING_CONNECTION and JSON component references,
 * including references into joblets. getStoreConnection calls getConnectionName. That method uses
 * a repository item's name when the node's property type is REPOSITORY and the item is found;
 * otherwise it builds the name from the subclass's bit mask and property map. Subclasses supply
 * getPropertyMap, getConnectionNameMask and getSystemType, and may override the name parts, native
 * type and store type.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapperJson;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRStoreConnection;

public abstract class AbstractConnectionProperties implements IConnectionProperties
{
	/**
	 * Node whose parameters supply Connection-scoped properties; the constructor replaces it with
	 * the resolved node, which may be _node itself.
	 */
	protected INodeType          _connectionNode;
	protected INodeType          _node;
	/**
	 * Per-instance flag so WARN_NO_REPOSITORY_CONNECTION is logged at most once, however often
	 * getConnectionName runs.
	 */
	private boolean warningPrinted = false;

	/**
	 * Bit flags combined into the value from getConnectionNameMask; for example SERVER | DATABASE
	 * is 0x03. Set bits are appended in the order server, port, database, schema, table, user,
	 * whatever their numeric values. CUSTOM_CALL replaces all the other parts.
	 */
	protected static final int SERVER = 0x01;
	protected static final int DATABASE = 0x02;
	protected static final int PORT = 0x04;
	protected static final int SCHEMA = 0x08;
	protected static final int TABLE = 0x10;
	protected static final int USER = 0x20;
	protected static final int CUSTOM_CALL = 0x40;

	/**
	 * Repository only when PROPERTY:PROPERTY_TYPE equals REPOSITORY; a missing parameter or any
	 * other value means BuiltIn.
	 */
	enum ConnectionType
	{
		BuiltIn,
		Repository
	}

	// Folder type represent nativeType
	private class Connection
	{
		/**
		 * Name is the expression string built by getConnectionName; folder type becomes the store
		 * connection's native type.
		 */
		private String _name;
		private String _folderType;

		public Connection(String name, String folderType)
		{
			this._name = name;
			this._folderType = folderType;
		}

		public String getName()
		{
			return _name;
		}

		public String getFolderType()
		{
			return _folderType;
		}
	}

	/**
	 * Pairs a parameter name with the node it is read from: Connection scope reads
	 * _connectionNode, Node scope reads _node.
	 */
	public static class Property
	{
		public enum Scope
		{
			Connection,
			Node,
		}

		private String  propertyName;
		private Scope   propertyScope;

		public Property(String pName, Scope scope)
		{
			this.propertyName = pName;
			this.propertyScope = scope;
		}

		/**
		 * One-argument form defaults to Connection scope.
		 */
		public Property(String pName)
		{
			this(pName, Scope.Connection);
		}
	}

	/**
	 * Any field left null makes the matching getter return null, which getConnectionName turns
	 * into a quoted Unknown part.
	 */
	public static class PropertyMap
	{
		public PropertyMap()
		{

		}

		public PropertyMap(Property server, Property database, Property port, Property user, Property schema,
				Property table)
		{
			this.Server = server;
			this.Database = database;
			this.Port = port;
			this.User = user;
			this.Schema = schema;
			this.Table = table;
		}

		public Property Server   = null;
		public Property Database = null;
		public Property Port     = null;
		public Property User     = null;
		public Property Schema   = null;
		public Property Table    = null;
	}

	protected ProjectStructure projectStructure = null;
	protected ContextProcessor contextProcessor = null;

	/**
	 * Called again by each property getter, so each lookup sees whatever map the subclass returns
	 * at that moment.
	 */
	protected abstract PropertyMap getPropertyMap();

	/**
	 * Fields are set before resolution because getConnectionNode starts from the passed connection
	 * node; subclass fields are not yet initialised while this runs.
	 */
	public AbstractConnectionProperties(INodeType node, INodeType connectionNode, ProjectStructure projectStructure,
			ContextProcessor contextProcessor)
	{
		this.warningPrinted = false;
		this._node = node;
		this._connectionNode = connectionNode;
		this.contextProcessor = contextProcessor;
		this.projectStructure = projectStructure;
		this._connectionNode = getConnectionNode(this._connectionNode, projectStructure);
	}

	/**
	 * Uses the component node both as the node and as the starting point for finding its
	 * connection.
	 */
	public AbstractConnectionProperties(INodeType node, ProjectStructure projectStructure,
			ContextProcessor contextProcessor)
	{
		this(node, node, projectStructure, contextProcessor);
	}

	public AbstractConnectionProperties(AbstractComponentConverter abstractComponentConverter)
	{
		this(abstractComponentConverter.getNode(), abstractComponentConverter.getProjectStructure(),
				abstractComponentConverter.getContextProcessor());
	}

	public int getLineageOption()
	{
		return 0;
	}

	/**
	 * Combination of the flag constants that selects which parts make up a built-in connection
	 * name.
	 */
	protected abstract int getConnectionNameMask();

	/**
	 * Two stages run in turn: first follow CONNECTION when USE_EXISTING_CONNECTION is true, then,
	 * if the result is JSON-wrapped, follow its referenced component id. A failed lookup at either
	 * stage logs a warning and falls back to the original node, so the result is never null for a
	 * non-null input.
	 */
	public static INodeType getConnectionNode(INodeType node, ProjectStructure projectStructure)
	{
		INodeType result = node;

		if (result.isParameterExists("USE_EXISTING_CONNECTION"))
			if (result.getParameter("USE_EXISTING_CONNECTION").asBool())
			{
				String connectionComponentId = result.getParameter("CONNECTION").getValue();
				result = getConnectionNode(result.getProcess(), connectionComponentId, projectStructure);

				if (result == null)
				{
					MBI_TALEND.WARN_UNABLE_TO_FIND_CONNECTION_NODE.log(connectionComponentId, node.getId());
					result = node;
				}
			}

		// The second stage applies to the node found by the first stage; a null stored value means
		// there is no reference, and the current result is kept.
		if (result instanceof NodeTypeWrapperJson)
		{
			String connectionComponentId = result
					.getParameter("PROPERTIES/connection/referencedComponent/componentInstanceId/storedValue")
					.getValue();

			if (connectionComponentId != null)
			{
				result = getConnectionNode(result.getProcess(), connectionComponentId, projectStructure);
				if (result == null)
				{
					MBI_TALEND.WARN_UNABLE_TO_FIND_CONNECTION_NODE.log(connectionComponentId, node.getId());
					result = node;
				}
			}
		}

		return result;
	}

	/**
	 * Tries the node id, then the alternate lookup, then a search inside a joblet; returns null if
	 * all of these fail.
	 */
	public static INodeType getConnectionNode(ProcessTypeWrapper process, String connectionComponentId,
			ProjectStructure projectStructure)
	{
		INodeType result = process.getNode(connectionComponentId);

		if (result != null)
			return result;

		result = process.getNodeAlternate(connectionComponentId);

		if (result != null)
			return result;

		// nodeid points to joblet node, but it is possible that joblet uses
		// only processor to write data.
		// so this case we find database connection inside joblet;
		String jobletName = "";
		String jobletId = "";

		// Check if this node belongs to joblet
		for (INodeType subNode : process.getNodes())
		{
			// The first joblet node whose id prefixes the target wins. For example, a joblet id
			// tJoblet_1 and a target tJoblet_1_tDBConnection_1 give the inner id tDBConnection_1,
			// because length + 1 also drops one separator character.
			if (subNode.isParameterExists("FAMILY"))
				if (subNode.getParameter("FAMILY").getValue().equals("Joblets"))
					if (connectionComponentId.startsWith(subNode.getId()))
					{
						jobletName = subNode.getComponentName();
						jobletId = connectionComponentId.substring(subNode.getId().length() + 1);
						break;
					}
		}

		// joblet usage found, so search inside joblet
		if (!jobletName.isEmpty())
		{
			// The joblet is looked up by component name; if no project item is found, the result
			// stays null.
			ProjectStructure.ProjectItem pi = projectStructure.getJobItem(jobletName);

			if (pi != null)
				result = pi.getProcess().getNode(jobletId);
		}

		return result;
	}

	/**
	 * Reuses a model connection with the same name, so components that produce identical names
	 * share one MIRStoreConnection; only a new one gets its system, store and native types from
	 * this instance.
	 */
	public MIRStoreConnection getStoreConnection(MIRDiModel model)
	{
		Connection connection = this.getConnectionName();

		MIRStoreConnection storeConnection = model.getStoreConnection(connection.getName());

		if (storeConnection == null)
		{
			storeConnection = new MIRStoreConnection();
			storeConnection.setName(connection.getName());
			storeConnection.setSystemType(getSystemType());
			storeConnection.setStoreType(this.getStoreType());
			storeConnection.setNativeType(connection.getFolderType().toString());
			model.addStoreConnection(storeConnection);
		}

		return storeConnection;
	}

	public abstract String getSystemType();

	/**
	 * Defaults to the system type; the prefixes FILE and TALEND are left out of built-in names.
	 */
	public String getConnectionTypePrefix()
	{
		return getSystemType();
	}

	/**
	 * Default store type 0; the file-based subclasses return 2.
	 */
	public byte getStoreType()
	{
		return 0;
	};

	public String getNativeType()
	{
		return DirectoryProcessor.TalendFolderType.DbConnection.toString();
	}

	private ConnectionType getConnectionType()
	{
		String propertyType = null;
		if (_connectionNode.isParameterExists("PROPERTY:PROPERTY_TYPE"))
			propertyType = _connectionNode.getParameter("PROPERTY:PROPERTY_TYPE").getValue();

		if (propertyType != null && propertyType.equals("REPOSITORY"))
			return ConnectionType.Repository;

		return ConnectionType.BuiltIn;
	}

	/**
	 * Builds a name that is an expression string: quoted literals and raw parameter values joined
	 * by +" "+. Repository lookups that fail fall through to the built-in branch below.
	 */
	private Connection getConnectionName()
	{
		String connectionName = "";
		String nativeType = getNativeType();
		ConnectionType connectionType = getConnectionType();

		if (connectionType == ConnectionType.Repository)
		{
			String connectionUuid = null;
			if (_connectionNode.isParameterExists("PROPERTY:REPOSITORY_PROPERTY_TYPE"))
				connectionUuid = _connectionNode.getParameter("PROPERTY:REPOSITORY_PROPERTY_TYPE").getValue();

			// A missing or empty repository id is handled as a built-in connection.
			if (connectionUuid == null || connectionUuid.isEmpty())
			{
				// treat as built in
				connectionType = ConnectionType.BuiltIn;
			} else
			{
				ProjectStructure.ProjectItem pi = projectStructure.getProjectItemById(connectionUuid);

				if (pi != null)
				{
					// The item's name is wrapped in quotes, and the native type comes from its
					// folder instead of getNativeType.
					connectionName = '"' + pi.getName() + '"';
					nativeType = pi.getFolder().getFolderType().toString();
				} else
				{
					connectionType = ConnectionType.BuiltIn;

					if (!warningPrinted)
					{
						MBI_TALEND.WARN_NO_REPOSITORY_CONNECTION.log(
								_connectionNode.getLabel(), _connectionNode.getId(),
								_node.getLabel(), _node.getId());
						warningPrinted = true;
					}
				}
			}
		}

		if (connectionType == ConnectionType.BuiltIn)
		{
			// Flags matching
			int mask = getConnectionNameMask();

			// Special method for CustomCall
			if ((mask & CUSTOM_CALL) == CUSTOM_CALL)
			{
				// The default customConnectionNameMethod returns null, so a mask with CUSTOM_CALL
				// throws unless a subclass overrides it.
				connectionName = customConnectionNameMethod();
				// Sanity check
				if (connectionName == null || connectionName.isEmpty())
					throw new UnsupportedOperationException("CUSTOM_CALL method should not return nullOrEmpty "
							+ this.getClass().getSimpleName() + " called from " + this._connectionNode.getId());
			} else
			{
				// Prefix for 'fullCall' method
				String connectionPrefix = getConnectionTypePrefix();
				// The prefix becomes a quoted literal. For Greenplum with SERVER | DATABASE,
				// server value s and database value d give "TALEND.GREENPLUM" +" "+ s +" "+ d.
				if (!(connectionPrefix.equals("FILE") || connectionPrefix.equals("TALEND")))
					connectionName = '"' + connectionPrefix + '"';

				if ((mask & SERVER) == SERVER)
				{
					String value = getServerName();
					// An absent part becomes a quoted Unknown, so the name keeps one slot per set
					// flag.
					if (value == null || value.isEmpty())
						value = '"' + "Unknown" + '"';
					connectionName = concat(connectionName, value);
				}

				if ((mask & PORT) == PORT)
				{
					String value = getPort();
					if (value == null || value.isEmpty())
						value = '"' + "Unknown" + '"';
					connectionName = concat(connectionName, value);
				}

				if ((mask & DATABASE) == DATABASE)
				{
					String value = getDatabaseName();
					if (value == null || value.isEmpty())
						value = '"' + "Unknown" + '"';
					connectionName = concat(connectionName, value);
				}

				if ((mask & SCHEMA) == SCHEMA)
				{
					String value = getSchema();
					if (value == null || value.isEmpty())
						value = '"' + "Unknown" + '"';
					connectionName = concat(connectionName, value);
				}

				if ((mask & TABLE) == TABLE)
				{
					String value = getTableName();
					if (value == null || value.isEmpty())
						value = '"' + "Unknown" + '"';
					connectionName = concat(connectionName, value);
				}

				if ((mask & USER) == USER)
				{
					String value = getUserName();
					if (value == null || value.isEmpty())
						value = '"' + "Unknown" + '"';
					connectionName = concat(connectionName, value);
				}
			}
		}

		// If connection type is Repository, but something missing (connection
		// uuid is wrong, or file not exists) we got Built-In result
		return new Connection(connectionName, nativeType);
	}

	/**
	 * Adds the separator +" "+ only after a non-empty target: concat("", "\"a\"") gives "a" in
	 * quotes, and concat("\"a\"", "b") gives "a" +" "+ b.
	 */
	protected String concat(String target, String appendedStr)
	{
		if (!target.isEmpty())
			target += " +\" \"+ ";

		String result = null;
		if (appendedStr.startsWith("\"") && appendedStr.endsWith("\""))
			result = target + appendedStr;
		else
			result = target + appendedStr;

		return result;
	}

	/**
	 * Returns null unless overridden.
	 */
	protected String customConnectionNameMethod()
	{
		return null;
	}

	protected String getServerName()
	{
		return getConnectionProperty(getPropertyMap().Server);
	}

	protected String getDatabaseName()
	{
		return getConnectionProperty(getPropertyMap().Database);
	}

	/**
	 * Returns an empty string when there is no property map; when the map exists but the property
	 * value is null, it logs ERROR_TABLE_NAME_PROPERTY and also returns an empty string.
	 */
	public String getTableName()
	{
		String value = "";
		if(getPropertyMap()!=null)
		{
			value = getConnectionProperty(getPropertyMap().Table);
			if (value == null)
			{
				MBI_TALEND.ERROR_TABLE_NAME_PROPERTY.log(this._node.getId());
				value = "";
			}

		}
		return value;
	}

	private String getPort()
	{
		String value = getConnectionProperty(getPropertyMap().Port);

		return value;
	}

	private String getUserName()
	{
		return getConnectionProperty(getPropertyMap().User);
	}

	public String getSchema()
	{
		String result = getConnectionProperty(getPropertyMap().Schema);

		return result;
	}

	protected String getEscapeSymbol()
	{
		return "\"";
	}

	/**
	 * Returns null for a null property, a null connection node or an absent parameter. The scope
	 * picks which node to read, with _connectionNode as the default.
	 */
	private String getConnectionProperty(Property property)
	{
		if (property == null)
			return null;

		if (_connectionNode == null)
			return null;

		INodeType connection = _connectionNode;

		if (property.propertyScope == Property.Scope.Connection)
			connection = _connectionNode;

		if (property.propertyScope == Property.Scope.Node)
			connection = _node;

		String propertyName = property.propertyName;
		if (connection.isParameterExists(propertyName))
		{
			return connection.getParameter(propertyName).getValue();
		}

		return null;
	}

}
