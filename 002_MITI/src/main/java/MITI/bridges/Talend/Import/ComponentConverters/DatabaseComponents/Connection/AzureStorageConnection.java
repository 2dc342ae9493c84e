/*
 * Describes an Azure Storage component's connection, naming it from the server part only and
 * reporting the AzureStorage folder type as its native type. After the base constructor resolves
 * the connection node, setConnection picks the parameter block that holds the connection
 * PROPERTIES. That block is kept in the connection field.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class AzureStorageConnection  extends AbstractConnectionProperties
{
	/**
	 * Either the whole PROPERTIES block of the resolved connection node, or the component node's
	 * own PROPERTIES/connection block.
	 */
	INodeParameter connection = null;
	
	public AzureStorageConnection(AbstractComponentConverter loader)
	{
		super(loader);
		setConnection();
	}
	
	public AzureStorageConnection(INodeType node,ProjectStructure pStructure,ContextProcessor contextProcessor)
	{
		super(node,pStructure,contextProcessor);
		// Runs after super so that _connectionNode is already resolved when it is read.
		setConnection();
	}
	
	private void setConnection()
	{
		// A referenced connection component supplies all PROPERTIES; otherwise use the node's own connection block
		if(_node.isParameterExists("PROPERTIES/connection/referencedComponent/reference"))
		{
			connection = _connectionNode.getParameter("PROPERTIES");
		}
		else
		{
			connection = _node.getParameter("PROPERTIES/connection");
		}
	}
	

	@Override
	protected PropertyMap getPropertyMap()
	{
		return null;
	}

	@Override
	protected int getConnectionNameMask()
	{
		return SERVER;
	}

	@Override
	public String getSystemType()
	{
		return "MICROSOFT SQL AZURE";
	}

	@Override
	public String getNativeType()
	{
		return DirectoryProcessor.TalendFolderType.AzureStorage.toString();
	}
}
