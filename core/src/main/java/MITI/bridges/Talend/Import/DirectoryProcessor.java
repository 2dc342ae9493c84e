package MITI.bridges.Talend.Import;

import MITI.bridges.Talend.Import.ProjectStructure.ProjectItem;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;

/**
 * The directory structure of an import of a Talend project: the folders of its jobs, the contents
 * and models made for its items, and the folder referencing the jobs the user chose to run.
 */
public class DirectoryProcessor
{
	/** The name of the folder referencing the jobs imported as executable. */
	static final String RUN_JOB_FOLDER = "Run Jobs";

	/** What of a kind of folder the import reads. */
	public enum SupportLevel
	{
		None, Load, LoadAndBrowse;

		public boolean isLoad()
		{
			return this != None;
		}

		public boolean isBrowse()
		{
			return this == LoadAndBrowse;
		}
	}

	/**
	 * The kinds of folders of a Talend project, by the name of the folder holding their items: job
	 * designs (process ...), joblets, code, and the kinds of metadata (under the metadata folder).
	 * A folder of no known name is a plain Folder, of the kind of the folder it is in.
	 */
	public enum TalendFolderType
	{
		Folder("", "", null, SupportLevel.None),
		JobDesign("process", "Job Designs", null, SupportLevel.LoadAndBrowse),
		MapReduceJob("process_mr", "Big Data Batch", null, SupportLevel.LoadAndBrowse),
		StormJob("process_storm", "Big Data Streaming", null, SupportLevel.LoadAndBrowse),
		JobletDesign("joblets", "Joblet Designs", null, SupportLevel.LoadAndBrowse),
		Code("code", "Code", null, SupportLevel.Load),
		Routines("routines", "Routines", Code, SupportLevel.Load),
		Metadata("metadata", "Metadata", null, SupportLevel.LoadAndBrowse),
		DbConnection("connections", "Db Connections", Metadata, SupportLevel.LoadAndBrowse),
		FileDelimited("fileDelimited", "File Delimited", Metadata, SupportLevel.LoadAndBrowse),
		FilePositional("filePositional", "File Positional", Metadata, SupportLevel.LoadAndBrowse),
		FileExcel("fileExcel", "File Excel", Metadata, SupportLevel.LoadAndBrowse),
		FileXml("fileXml", "File XML", Metadata, SupportLevel.LoadAndBrowse),
		Sap("sapconnections", "SAP Connections", Metadata, SupportLevel.LoadAndBrowse),
		Salesforce("SalesforceSchema", "Salesforce", Metadata, SupportLevel.LoadAndBrowse),
		MDMConnection("MDMconnections", "Talend MDM", Metadata, SupportLevel.LoadAndBrowse),
		Snowflake("snowflake", "Snowflake", Metadata, SupportLevel.LoadAndBrowse),
		AzureStorage("azurestorage", "Azure Storage", Metadata, SupportLevel.LoadAndBrowse),
		HadoopCluster("hadoop", "Hadoop Cluster", Metadata, SupportLevel.Load),
		HadoopClusterConnection("hadoopcluster", "Hadoop Cluster", Metadata, SupportLevel.Load),
		HDFS("hdfs", "HDFS", Metadata, SupportLevel.Load);

		private final String folderName;
		private final String displayName;
		private final TalendFolderType parentGroupType;
		public final SupportLevel supportLevel;

		TalendFolderType(String folderName, String displayName, TalendFolderType parentGroupType, SupportLevel supportLevel)
		{
			this.folderName = folderName;
			this.displayName = displayName;
			this.parentGroupType = parentGroupType;
			this.supportLevel = supportLevel;
		}

		/** The name of the project folder of the kind. */
		public String getFolderName()
		{
			return folderName;
		}

		/** The name the kind of folder is shown with, empty for a plain folder. */
		public String getDisplayName()
		{
			return displayName;
		}

		/** The kind of folder the kind of folder is in (Metadata for the kinds of metadata). */
		public TalendFolderType getParentGroupType()
		{
			return parentGroupType;
		}

		/** The kind of a folder of the name; Folder for a name of no kind. */
		public static TalendFolderType getFolderType(String folderName)
		{
			for (TalendFolderType type : values())
				if (type != Folder && type.folderName.equals(folderName))
					return type;
			return Folder;
		}
	}

	private static MIRDirectoryStructureModel directoryStructure;
	private static MIRFolder runJobActivityFolder;

	private DirectoryProcessor()
	{
	}

	/** Starts the directory structure of an import (an ETL structure with the name). */
	public static MIRDirectoryStructureModel createDirectoryStructure(String name)
	{
		directoryStructure = new MIRDirectoryStructureModel();
		directoryStructure.setName(name);
		directoryStructure.setType((byte) 0);
		directoryStructure.setImportDate(MIRDate.getCurrentDate());
		runJobActivityFolder = null;
		return directoryStructure;
	}

	public static MIRDirectoryStructureModel getDirectoryStructure()
	{
		return directoryStructure;
	}

	/** The folder referencing the jobs run by the user, made on first use. */
	public static MIRFolder getRunJobActivityFolder()
	{
		if (runJobActivityFolder == null)
		{
			runJobActivityFolder = new MIRFolder();
			runJobActivityFolder.setName(RUN_JOB_FOLDER);
			directoryStructure.addFolderContentUniqueName(runJobActivityFolder);
		}
		return runJobActivityFolder;
	}

	/**
	 * The content of a job item: named after the item, with its path in the project as native id,
	 * its kind of folder (and framework) as native type, and its modification time.
	 */
	public static MIRDiDesignContent createDiContent(ProjectItem item)
	{
		MIRDiDesignContent content = new MIRDiDesignContent();
		content.setName(item.getName());
		content.setNativeId(getNativeId(item));
		content.setNativeType(item.getFolderGroupType());
		content.setDescription(item.getDescription());
		content.setLastModificationTime(getModificationTime(item));
		return content;
	}

	/** The model of a job item, with the item's author dates and the origin of the import. */
	public static MIRDiModel createDiModel(ProjectItem item)
	{
		MIRDiModel model = new MIRDiModel();
		model.setName(item.getName());
		model.setNativeId(getNativeId(item));
		model.setNativeType(item.getFolderGroupType());
		model.setDescription(item.getDescription());
		if (item.getCreationDate() != null && !item.getCreationDate().isNull())
			model.setCreationTime(item.getCreationDate());
		model.setModificationTime(getModificationTime(item));
		model.addMetadataOrigin(MIRTalendImport.createMetadataOrigin());
		return model;
	}

	/** The path of the item in the project, with "/" separators and no leading one. */
	static String getNativeId(ProjectItem item)
	{
		String path = item.getRelativePath().replace('\\', '/');
		return path.startsWith("/") ? path.substring(1) : path;
	}

	private static MIRDate getModificationTime(ProjectItem item)
	{
		if (item.getModificationDate() != null && !item.getModificationDate().isNull())
			return item.getModificationDate();
		return item.getCreationDate() != null ? item.getCreationDate() : new MIRDate();
	}
}
