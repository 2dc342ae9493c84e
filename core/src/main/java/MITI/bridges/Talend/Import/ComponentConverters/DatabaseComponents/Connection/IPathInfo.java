package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

/**
 * A connection to files: the path (an expression of the job) of the file or folder.
 */
public interface IPathInfo
{
	String getPathInfo();
}
