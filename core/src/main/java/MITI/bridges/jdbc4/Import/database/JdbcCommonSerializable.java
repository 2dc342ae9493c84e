package MITI.bridges.jdbc4.Import.database;

import java.io.Serializable;

/**
 * Base of what an import keeps of a database (its environment, its metadata) so that it can be
 * saved to a metadata archive and read back without a connection.
 */
public abstract class JdbcCommonSerializable implements Serializable
{
	private static final long serialVersionUID = 4151532463540123770L;
}
