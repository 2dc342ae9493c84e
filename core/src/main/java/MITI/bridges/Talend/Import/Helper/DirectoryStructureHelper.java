package MITI.bridges.Talend.Import.Helper;

import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;

/**
 * The directory structure an import of Talend Data Preparation builds: its folders and the
 * preparations in them.
 */
public class DirectoryStructureHelper
{
	private static MIRDirectoryStructureModel directoryStructure;

	private DirectoryStructureHelper()
	{
	}

	/** Makes the directory structure of an import (an ETL structure with the name) and gives it. */
	public static MIRDirectoryStructureModel createDirectoryStructure(String name)
	{
		directoryStructure = new MIRDirectoryStructureModel();
		directoryStructure.setName(name);
		directoryStructure.setType((byte) 0);
		directoryStructure.setImportDate(MIRDate.getCurrentDate());
		return directoryStructure;
	}

	/** The directory structure of the running import. */
	public static MIRDirectoryStructureModel getDirectoryStructure()
	{
		return directoryStructure;
	}
}
