package MITI.bridges.Talend.Import.Processor;

import MITI.MIRException;
import MITI.bridges.Talend.Common.Wrappers.ConnectionWrapper;
import MITI.bridges.Talend.Common.Wrappers.ConnectionWrapper.TableWrapper;
import MITI.bridges.Talend.Common.Wrappers.IColumn;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.ProjectStructure.ProjectItem;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

import java.util.Collection;
import java.util.Locale;

/**
 * Imports a connection of the metadata of a Talend project (a database connection, a file
 * description ...) as the model of a data store: its tables and columns, in the packages of their
 * schemas.
 */
public class ConnectionProcessor
{
	/** The system types of the data stores of database connections, by a word of their database type. */
	private static final String[][] SYSTEM_TYPES = {
			{ "ORACLE", "ORACLE" }, { "MYSQL", "MYSQL" }, { "SQL SERVER", "MICROSOFT SQL SERVER" }, { "MSSQL", "MICROSOFT SQL SERVER" },
			{ "REDSHIFT", "POSTGRESQL" }, { "POSTGRE", "POSTGRESQL" }, { "GREENPLUM", "TALEND.GREENPLUM" }, { "TERADATA", "TERADATA" },
			{ "SYBASE", "SYBASE AS ENTERPRISE" }, { "DB2", "DB2 UDB" }, { "NETEZZA", "NETEZZA" }, { "VERTICA", "HP VERTICA" }, { "HIVE", "HIVE" },
			{ "HANA", "SAP_BW" }, { "SNOWFLAKE", "SNOWFLAKE" }, { "INFORMIX", "INFORMIX" }, { "AS400", "AS/400" }, { "ACCESS", "MICROSOFT ACCESS" },
			{ "VECTORWISE", "TALEND.VECTORWISE" }, { "SQLITE", "ORACLE" } };

	/**
	 * Makes the store content and model of each connection of the metadata item in the directory
	 * structure of the import, saves the model and lets it go. An item with no connection is only
	 * logged.
	 */
	public void processCWModel(ProjectItem item)
	{
		Collection<ConnectionWrapper> connections = item.getConnections();
		if (connections.isEmpty())
		{
			MBI_TALEND.WARN_UNSUPPORTED_METADATA_ITEM.log(item.getName(), item.getRelativePath());
			return;
		}
		MIRDirectoryStructureModel directory = DirectoryProcessor.getDirectoryStructure();
		for (ConnectionWrapper connection : connections)
		{
			String name = item.getName();
			if (directory.getConnectionStoreContent(name) != null)
				continue;
			MIRStoreContent content = new MIRStoreContent();
			content.setName(name);
			content.setNativeId(item.getRelativePath().replace('\\', '/').replaceFirst("^/", ""));
			content.setNativeType(item.getFolder().getFolderType().toString());
			content.setDescription(item.getDescription());
			content.setLastModificationTime(item.getModificationDate() != null && !item.getModificationDate().isNull() ? item.getModificationDate() : MIRDate.getCurrentDate());

			MIRStoreModel model = createStoreModel(name, connection, content.getNativeType());
			content.addModel(model);
			directory.addConnectionStoreContent(content);
			try
			{
				if (MIRTalendImport._mixManager != null)
				{
					MIRTalendImport._mixManager.savePartialModel(content);
					content.removeModel();
				}
			}
			catch (MIRException e)
			{
				MBI_TALEND.ERR_FAILED_TO_IMPORT.log(name, e.getMessage());
			}
		}
	}

	/** The model of the data store the connection describes. */
	static MIRStoreModel createStoreModel(String name, ConnectionWrapper connection, String nativeType)
	{
		boolean database = connection.getType().equals("DatabaseConnection");
		MIRStoreModel model = new MIRStoreModel();
		model.setName(name);
		model.setNativeType(nativeType);
		model.setStoreType(database ? (byte) 0 : (byte) 2);
		model.setSystemType(database ? getSystemType(connection.getAttribute("DatabaseType")) : "FILE");
		MIRTalendImport.createMetadataOrigin(model);

		for (TableWrapper table : connection.getTables())
		{
			String schema = table.getSchema().isEmpty() ? connection.getAttribute("UiSchema") : table.getSchema();
			MIRDesignPackage designPackage = model.getDesignPackage(schema);
			if (designPackage == null)
			{
				designPackage = new MIRDesignPackage();
				designPackage.setName(schema);
				model.addDesignPackage(designPackage);
			}
			MIRDataPackage dataPackage = model.getDataPackage(schema);
			if (dataPackage == null)
			{
				dataPackage = database ? new MIRDatabaseSchema() : new MIRFileDirectory();
				dataPackage.setName(schema);
				model.addDataPackage(dataPackage);
			}
			MIRClass mirClass = new MIRClass();
			mirClass.setName(table.getName());
			mirClass.setNativeType(table.isView() ? "View" : "Table");
			if (!table.getComment().isEmpty())
				mirClass.setComment(table.getComment());
			mirClass.setCppClassType((byte) 0);
			mirClass.setCppPersistent(true);
			designPackage.addNamespaceElementUniqueName(mirClass);
			dataPackage.addImportedNamespaceElement(mirClass);

			short position = 1;
			for (IColumn column : table.getColumns())
			{
				MIRAttribute attribute = new MIRAttribute();
				attribute.setName(column.getName());
				attribute.setPosition(position++);
				if (!column.getComment().isEmpty())
					attribute.setComment(column.getComment());
				String typeName = !column.getSourceType().isEmpty() ? column.getSourceType() : column.getType();
				MIRType type = TypeImporter.importType(MIRTalendImport.mirTypeConverter, model, typeName, column.getLength(), column.getPrecision(), column.getPattern());
				if (type != null)
					attribute.addType(type);
				mirClass.addFeatureUniqueName(attribute);
			}
		}
		return model;
	}

	/** The system type of the data store of a database type of Talend; ODBC for one not known. */
	static String getSystemType(String databaseType)
	{
		String type = databaseType == null ? "" : databaseType.toUpperCase(Locale.ROOT);
		for (String[] systemType : SYSTEM_TYPES)
			if (type.contains(systemType[0]))
				return systemType[1];
		return "ODBC";
	}
}
