package MITI.stitching;

/**
 * What a stitching runs for: the paths of the supplier and client contents and the name of the
 * connection stitched.
 */
public class StitchingContext
{
	private final String supplierPath;
	private final String clientPath;
	private final String connectionName;

	public StitchingContext(String supplierPath, String clientPath, String connectionName)
	{
		this.supplierPath = supplierPath;
		this.clientPath = clientPath;
		this.connectionName = connectionName;
	}

	public String getSupplierPath()
	{
		return supplierPath;
	}

	public String getClientPath()
	{
		return clientPath;
	}

	public String getConnectionName()
	{
		return connectionName;
	}
}
