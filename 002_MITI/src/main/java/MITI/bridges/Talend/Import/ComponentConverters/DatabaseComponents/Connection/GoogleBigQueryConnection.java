/*
 * Chooses BigQuery property names and the name mask once in the constructor, based on which
 * parameters the component node has, and afterwards returns that fixed map and mask.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class GoogleBigQueryConnection extends AbstractConnectionProperties
{
	PropertyMap map = new PropertyMap();
	int connectionMask = 0;

	public GoogleBigQueryConnection(AbstractComponentConverter loader)
	{
		super(loader);
		// Nodes with BIGQUERY_DATASET name the connection from the dataset alone; other nodes use
		// the credential source plus the project id.
		if (loader.getNode().isParameterExists("BIGQUERY_DATASET"))
		{
			map.Server = new Property("BIGQUERY_DATASET");
			map.Table = new Property("BIGQUERY_TABLE");
			this.connectionMask = SERVER;
		} else
		{
			// Service account mode uses the credentials file as the server part; any other
			// AUTH_MODE value uses CLIENT_ID.
			if ("SERVICEACCOUNT".equals(loader.getNode().getParameter("AUTH_MODE").getValue()))
			{
				map.Server = new Property("SERVICE_ACCOUNT_CREDENTIALS_FILE");
			} else {
				map.Server = new Property("CLIENT_ID");
			}
			map.Database = new Property("PROJECT_ID");

			if (loader.getNode().isParameterExists("DATASET"))
				map.Schema = new Property("DATASET");

			if (loader.getNode().isParameterExists("TABLE"))
				map.Table = new Property("TABLE");

			this.connectionMask = SERVER | DATABASE;
		}
	}

	@Override
	protected PropertyMap getPropertyMap()
	{
		return map;
	}

	@Override
	protected int getConnectionNameMask()
	{
		return this.connectionMask;
	}

	@Override
	public String getSystemType()
	{
		return "GOOGLE BIGQUERY"; //$NON-NLS-1$
	}
}
