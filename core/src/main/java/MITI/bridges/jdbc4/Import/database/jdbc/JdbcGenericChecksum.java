package MITI.bridges.jdbc4.Import.database.jdbc;

import MITI.bridges.jdbc4.Import.database.JdbcChecksum;
import MITI.bridges.jdbc4.Import.options.DifferenceDetectionLevel;

/**
 * The checksum of a model the generic JDBC bridge imported: that of the JDBC import bridges, at
 * the difference detection level of the options.
 */
public class JdbcGenericChecksum extends JdbcChecksum
{
	public JdbcGenericChecksum(DifferenceDetectionLevel diffLevel)
	{
		super(diffLevel);
	}
}
