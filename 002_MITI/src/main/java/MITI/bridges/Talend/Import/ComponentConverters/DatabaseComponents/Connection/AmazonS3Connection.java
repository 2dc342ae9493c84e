/*
 * Treats an Amazon S3 component as a file connection whose path info is an HTTP URL expression
 * built from the default or regional endpoint.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class AmazonS3Connection  extends FileConnection 
{
	public AmazonS3Connection(AbstractComponentConverter loader)
	{
		super(loader);
	}

	@Override
	public String getNativeType()
	{
		return "AmazonS3";
	}

	@Override
	public String getPathInfo()
	{
		String endPoint = "\"s3.amazonaws.com\"";

		if (_connectionNode.isParameterExists("USE_REGION_ENDPOINT"))
			if (_connectionNode.getParameter("USE_REGION_ENDPOINT").asBool())
			{
				endPoint = _connectionNode.getParameter("REGION_ENDPOING").getValue();
			}

		return "\"http://\"+"+endPoint+"+\"/\"";
	}
}
