/*
 * Builds an in-memory tree of a project directory and indexes the items described by its
 * .properties files, so callers can look items up and export a browse structure. LoadStructure
 * records the root and calls loadFolderStructure, which walks subdirectories recursively, creates
 * a ProjectFolder for each loadable one, and has getProjectItems turn each properties file into a
 * ProjectItem. Every item goes through the shared ItemRepository, which keeps the highest version
 * per folder type and label. The inner classes read _physicalRootFolder to compute relative paths,
 * so they may only be constructed after LoadStructure sets it. getDirectoryStructureForBrowse
 * later turns the loaded tree into MIRFolder and content objects whose native ids come from those
 * relative paths.
 */
package MITI.bridges.Talend.Import;

import MITI.bridges.Talend.Common.Wrappers.ConnectionWrapper;
import MITI.bridges.Talend.Common.Wrappers.ContextTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.JobletProcessWrapper;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.DirectoryProcessor.TalendFolderType;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRStoreContent;
import MITI.util.XmlUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ProjectStructure
{
	/**
	 * Returned by getPath for the root folder, so every folder path starts with it, for example
	 * "Talend/A/B".
	 */
	private final static String TALEND_DIRECTORY_STRUCTURE = "Talend";

	/**
	 * Root of the folder tree; stays null until LoadStructure runs, and the browse export
	 * dereferences it.
	 */
	ProjectFolder _root;

	/**
	 * Prefix removed from folder and item paths to make relative paths. Both inner-class
	 * constructors read it, so it must be set before any ProjectFolder or ProjectItem exists.
	 */
	File _physicalRootFolder;

	/**
	 * Target of getFramework; None covers every framework string it does not recognise.
	 */
	public enum Framework
	{
		Spark, MapReduce, Storm, SparkStreaming, None
	}

	/**
	 * One repository item described by a properties file. Its XML item file is parsed lazily and
	 * cached.
	 */
	public class ProjectItem
	{
		private ProjectFolder _parentFolder;

		/**
		 * Cache filled by getDocument and dropped by close; getConnections does not use it.
		 */
		Document itemDocument = null;

		String _id;

		String _label;

		String _description;

		/**
		 * Stays 0 when the version string does not parse as a float.
		 */
		float _version = 0;

		MIRDate _creationDate = null;

		MIRDate _modificationDate = null;

		String creationDateString = null;

		String modificationDateString = null;

		String _itemFilePath;

		String _purpose;

		/**
		 * Item path relative to the root, with the 5-character extension and everything from the
		 * last "_" removed; encodeItemId builds the native id from it.
		 */
		String _relativeFilePath;

		/**
		 * getFramework and getFolderGroupType call methods on this value, so it must be non-null
		 * by then. getProjectItems passes "" when no framework key is present.
		 */
		String _framework;

		public ProjectItem(String id, String label, String description, String version, String creationDate, String modificationDate, String purpose, String itemFilePath, ProjectFolder parentFolder, String framework)
		{
			this(id, label, description, version, creationDate, modificationDate, purpose, itemFilePath, parentFolder);
			this._framework = framework;

		}

		/**
		 * Equality compares only _id, so two versions of the same id count as equal whatever their
		 * label or version.
		 */
		@Override
		public boolean equals(Object obj)
		{
			if (obj == null || !(obj instanceof ProjectItem))
				return false;
			return ((ProjectItem) obj)._id.equals(_id);
		}

		@Override
		public int hashCode()
		{
			return (_id + _label).hashCode();
		}

		/**
		 * Rebuilds the item from its stored strings, so the dates are parsed again and the
		 * relative path is recomputed against the current root. The version goes through
		 * Float.toString, so "1.10" comes back as 1.1.
		 */
		@Override
		protected Object clone() throws CloneNotSupportedException
		{
			return new ProjectItem(_id, _label, _description, Float.toString(_version), creationDateString, modificationDateString, _purpose, _itemFilePath, _parentFolder, _framework);
		}

		/**
		 * Does not copy _framework; the ten-argument constructor sets it afterwards.
		 */
		public ProjectItem(String id, String label, String description, String version, String creationDate, String modificationDate, String purpose, String itemFilePath, ProjectFolder parentFolder)
		{
			_id = id;
			_label = label;
			_description = description;
			// Any parse failure, including a null or empty string, leaves _version at 0.
			// ItemRepository.addProjectItem then never accepts the item, because 0 < 0 is false.
			try
			{
				_version = Float.parseFloat(version);
			}
			catch (Exception e)
			{
				// Do nothing
			}

			creationDateString = creationDate;
			// A MIRDate is built only for a non-null string. DOM getAttribute returns "" rather
			// than null for a missing attribute, so items from getProjectItems always reach this
			// constructor.
			if (creationDate != null)
				_creationDate = new MIRDate(creationDate);

			modificationDateString = modificationDate;
			if (modificationDate != null)
				_modificationDate = new MIRDate(modificationDate);

			_itemFilePath = itemFilePath;

			_purpose = purpose;
			_parentFolder = parentFolder;

			// get the file path relative to the Talend root folder
			_relativeFilePath = itemFilePath.replace(_physicalRootFolder.getPath(), "");
			// Trace: root "/p", item "/p/process/job_0.1.item" becomes "/process/job_0.1.item",
			// then "/process/job_0.1", then "/process/job". A path shorter than five characters,
			// or one with no "_", throws StringIndexOutOfBoundsException. getProjectItems catches
			// it and skips the file.
			_relativeFilePath = _relativeFilePath.substring(0, _relativeFilePath.length() - 5);
			_relativeFilePath = _relativeFilePath.substring(0, _relativeFilePath.lastIndexOf("_"));
		}

		/**
		 * Matches the exact strings in the cases; note that "Spark Streaming", with a space, maps
		 * to SparkStreaming.
		 */
		public Framework getFramework()
		{
			switch (this.getFrameworkString())
			{
				case "MapReduce":
					return Framework.MapReduce;
				case "Spark":
					return Framework.Spark;
				case "Spark Streaming":
					return Framework.SparkStreaming;
				case "Storm":
					return Framework.Storm;
				default:
					return Framework.None;
			}
		}

		public String getFrameworkString()
		{
			return _framework;

		}

		public String getRelativePath()
		{
			return _relativeFilePath;
		}

		public String getItemFilePath()
		{
			return _itemFilePath;
		}

		public MIRDate getCreationDate()
		{
			return _creationDate;
		}

		public String getCreationDateString()
		{
			return creationDateString;
		}

		public MIRDate getModificationDate()
		{
			return _modificationDate;
		}

		public String getModificationDateString()
		{
			return modificationDateString;
		}

		public float getVersion()
		{
			return _version;
		}

		public String getId()
		{
			return _id;
		}

		public String getName()
		{
			return _label;
		}

		public String getDescription()
		{
			return _description;
		}

		/**
		 * Wraps the first "context" element in document order. Returns null when the item file
		 * fails to parse or has no such element.
		 */
		public ContextTypeWrapper getContext()
		{
			// return null in case of error
			ContextTypeWrapper ret = null;

			Document doc = getDocument();
			if (doc != null)
			{
				NodeList list = doc.getElementsByTagName("context");
				if (list != null && list.getLength() >= 1)
				{
					Element p = (Element) list.item(0);
					ret = new ContextTypeWrapper(p);
				}
			}
			return ret;
		}

		/**
		 * Prefers the first ProcessType element. If there is none, it falls back to the first
		 * JobletProcess element and wraps it in the JobletProcessWrapper subtype. Returns null
		 * when neither exists or parsing failed.
		 */
		public ProcessTypeWrapper getProcess()
		{
			// return null in case of error
			ProcessTypeWrapper ret = null;

			Document doc = getDocument();
			if (doc != null)
			{
				NodeList list = doc.getElementsByTagName("talendfile:ProcessType");
				if (list != null && list.getLength() >= 1)
				{
					Element p = (Element) list.item(0);
					ret = new ProcessTypeWrapper(p);
				}
				else
				{
					list = doc.getElementsByTagName("model:JobletProcess");
					if (list != null && list.getLength() >= 1)
					{
						Element p = (Element) list.item(0);
						ret = new JobletProcessWrapper(p);
					}
				}
			}
			return ret;
		}
		
		/**
		 * Parses on first use and caches the result. A failed parse is logged and not cached, so
		 * each later call tries again until close or a successful parse.
		 */
		public Document getDocument()
		{
			if (itemDocument != null)
				return itemDocument;

			File file = new File(_itemFilePath);

			Document document = null;
			try
			{
				document = XmlUtil.getDocumentBuilder().parse(file);
				itemDocument = document;
			}
			catch (SAXException | IOException | ParserConfigurationException e)
			{
				MBI_TALEND.ERROR_READING_ITEM_FILE.log(e, getName());
			}

			return document;
		}

		/**
		 * Parses the item file again on every call, independently of the cache. Wrappers are
		 * collected type by type in the fixed order below, and within each type in document order.
		 * A parse failure yields an empty list.
		 */
		public Collection<ConnectionWrapper> getConnections()
		{
			List<ConnectionWrapper> connections = new ArrayList<ConnectionWrapper>();

			File file = new File(_itemFilePath);

			Document document = null;
			try
			{
				document = XmlUtil.getDocumentBuilder().parse(file);
			}
			catch (ParserConfigurationException e)
			{
				e.printStackTrace();
			}
			catch (SAXException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			if (document != null)
			{
				getConnection(connections, document, "TalendMetadata:DelimitedFileConnection");
				getConnection(connections, document, "TalendMetadata:DatabaseConnection");
				getConnection(connections, document, "TalendMetadata:GenericSchemaConnection");
				getConnection(connections, document, "TalendMetadata:PositionalFileConnection");
				getConnection(connections, document, "TalendMetadata:XmlFileConnection");
				getConnection(connections, document, "TalendMetadata:FileExcelConnection");
				getConnection(connections, document, "TalendMetadata:LdifFileConnection");
			}

			return connections;
		}

		/**
		 * Appends one ConnectionWrapper per element with the given tag name; tags that do not
		 * occur add nothing.
		 */
		private void getConnection(List<ConnectionWrapper> connections, Document document, String wrappedObject)
		{
			NodeList list = document.getElementsByTagName(wrappedObject);
			if (list != null)
			{
				for (int i = 0; i < list.getLength(); i++)
				{
					Element p = (Element) list.item(i);
					ConnectionWrapper connection = new ConnectionWrapper(p);
					connections.add(connection);
				}
			}

		}

		/**
		 * Strictly greater: with this version 1.2, "1.1" gives true and "1.2" gives false. An
		 * unparseable argument counts as 0.
		 */
		public boolean isNewest(String otherVersion)
		{
			float _otherVersion = 0;
			try
			{
				_otherVersion = Float.parseFloat(otherVersion);
			}
			catch (Exception e)
			{
				// do nothing
			}

			return (_version > _otherVersion);
		}

		public ProjectFolder getFolder()
		{
			return this._parentFolder;
		}

		/**
		 * Only releases the cached DOM; a later getDocument or getProcess parses the file again.
		 */
		public void close()
		{
			itemDocument = null;
		}

		/**
		 * Appends the lower-cased framework to the folder type name, so type X with "Spark
		 * Streaming" gives "X_spark streaming" and an empty framework gives just "X".
		 */
		public String getFolderGroupType()
		{
			String folderType = getFolder().getFolderType().getFolderName();
			if (!getFrameworkString().isEmpty())
				folderType += "_" + getFrameworkString().toLowerCase();
			return folderType;
		}

	}

	/**
	 * One loaded directory together with its type, the items read from it and its loadable
	 * subfolders.
	 */
	public class ProjectFolder
	{
		private ProjectFolder _parentFolder;

		private File _nativeFolder;

		String _relativeFilePath;

		/**
		 * Keyed by folder type name + "_" + label, as built in getProjectItems; replaced wholesale
		 * by setItems.
		 */
		private Map<String, ProjectItem> _items = new HashMap<String, ProjectItem>();

		/**
		 * ProjectFolder does not override equals, so entries are distinct by identity. HashSet
		 * iteration order is unspecified, which also sets the order of the browse output.
		 */
		private Set<ProjectFolder> _subFolders = new HashSet<ProjectFolder>();

		private TalendFolderType _groupType = TalendFolderType.Folder;

		public ProjectFolder(TalendFolderType groupType, ProjectFolder parentFolder, File nativeFolder)
		{
			_groupType = groupType;
			_parentFolder = parentFolder;
			_nativeFolder = nativeFolder;
			// For the root folder itself this yields "", which encodeFolderId turns into an empty
			// id.
			_relativeFilePath = _nativeFolder.getPath().replace(_physicalRootFolder.getPath(), "");
			// getPath walks up the parents, so the parent must already be fully constructed, as
			// loadFolderStructure ensures.
			MBI_TALEND.DBG.log("path =" + this.getPath());
		}

		public String getRelativePath()
		{
			return _relativeFilePath;
		}

		public String getNativeFolderName()
		{
			return _nativeFolder.getName();
		}

		public File getNativeFolder()
		{
			return _nativeFolder;
		}

		public TalendFolderType getFolderType()
		{
			return _groupType;
		}

		public void setItems(Map<String, ProjectItem> items)
		{
			this._items = items;
		}

		public void AddSubfolder(ProjectFolder subFolder)
		{
			_subFolders.add(subFolder);
		}

		public Set<ProjectFolder> getSubfolders()
		{
			return _subFolders;
		}

		public Map<String, ProjectItem> getFolderItems()
		{
			return this._items;
		}

		/**
		 * Derives the type from the native directory name rather than _groupType, and falls back
		 * to that name when the type has no display name.
		 */
		public String getDisplayName()
		{
			String folderName = _nativeFolder.getName();
			TalendFolderType folderType = TalendFolderType.getFolderType(folderName);
			return folderType.getDisplayName().isEmpty() ? folderName : folderType.getDisplayName();
		}

		/**
		 * Recursion ends at the root, whose name is fixed, so a folder two levels down reads
		 * "Talend/A/B", using display names.
		 */
		public String getPath()
		{
			if (_parentFolder != null)
				return _parentFolder.getPath() + "/" + this.getDisplayName();
			else
				return TALEND_DIRECTORY_STRUCTURE;
		}

		public ProjectFolder getParentFolder()
		{
			return _parentFolder;
		}
	}

	private static HashSet<String> _unsupportedFolders = null;

	static
	{
		_unsupportedFolders = new HashSet<String>();
		_unsupportedFolders.add(".svn");
		_unsupportedFolders.add(".svnlog");
		_unsupportedFolders.add("snippets");
		_unsupportedFolders.add("pigudf");
		_unsupportedFolders.add("jobscripts");
		_unsupportedFolders.add("beans");
		_unsupportedFolders.add("sqlPatterns");
		_unsupportedFolders.add("lib");
		_unsupportedFolders.add("Rules");
		_unsupportedFolders.add("Patterns");
		_unsupportedFolders.add("Indicators");
	}

	/**
	 * Accepts only regular files whose names end in ".properties"; getProjectItems uses it to find
	 * item descriptors.
	 */
	private static FileFilter PropertiesFileFilter = new FileFilter()
	{
		public boolean accept(File pathname)
		{
			if (pathname.isFile() && pathname.getName().endsWith(".properties"))
			{
				return true;
			}
			return false;
		}
	};

	/**
	 * Two indexes over all loaded items: per folder type by label, which keeps only the newest
	 * version, and globally by id.
	 */
	public static class ItemRepository
	{
		Map<TalendFolderType, Map<String, ProjectItem>> typedStore;

		Map<String, ProjectItem> byId;

		public ItemRepository()
		{
			typedStore = new HashMap<TalendFolderType, Map<String, ProjectItem>>();
			byId = new HashMap<String, ProjectItem>();
		}

		/**
		 * Replaces an entry only when the new version is strictly higher. Previous 0.1 and new 0.2
		 * replaces it; equal versions keep the first one seen and return false. byId entries are
		 * never removed, so a superseded item's id still resolves.
		 */
		public boolean addProjectItem(ProjectItem item)
		{
			boolean result = false;
			TalendFolderType talendFolderType = item.getFolder().getFolderType();
			Map<String, ProjectItem> typeStore = typedStore.get(talendFolderType);
			if (typeStore == null)
			{
				typeStore = new HashMap<String, ProjectItem>();
				typedStore.put(talendFolderType, typeStore);
			}
			String _label = item.getName();
			ProjectItem prevItem = typeStore.get(_label);

			float prevItemVersion = 0f;

			if (prevItem != null)
				prevItemVersion = prevItem.getVersion();
			if (prevItemVersion < item.getVersion())
			{
				typeStore.put(_label, item);
				byId.put(item.getId(), item);
				result = true;
			}

			return result;
		}

		/**
		 * Looks up by the plain label, which is the key addProjectItem stores under; the typed map
		 * is not the folder-prefixed key that ProjectFolder uses.
		 */
		public ProjectItem getProjectItem(TalendFolderType talendFolderType, String _label_folderGroup)
		{
			Map<String, ProjectItem> typeStore = typedStore.get(talendFolderType);
			if (typeStore == null)
				return null;
			return typeStore.get(_label_folderGroup);
		}

		public ProjectItem getProjectItemById(String _id)
		{
			return byId.get(_id);
		}

		/**
		 * Returns the live map for known types; for an unknown type it returns a fresh empty map
		 * that is not stored.
		 */
		public Map<String, ProjectItem> getProjectItemsByType(TalendFolderType talendFolderType)
		{
			Map<String, ProjectItem> result = typedStore.get(talendFolderType);
			if (result == null)
				result = new HashMap<String, ProjectItem>();
			return result;
		}
	}

	// A collection of parsed Items structured by name
	private ItemRepository itemRepository = new ItemRepository();

	/**
	 * Setting _physicalRootFolder must come first, because the ProjectFolder constructor below
	 * uses it. A second call reuses the same itemRepository, so items from an earlier load stay
	 * indexed.
	 */
	public void LoadStructure(File talendRootFolder)
	{
		_physicalRootFolder = talendRootFolder;

		_root = new ProjectFolder(TalendFolderType.getFolderType(_physicalRootFolder.getName()), null, _physicalRootFolder);

		loadFolderStructure(_physicalRootFolder, _root);
	}

	/**
	 * Searches the four job-like types in this order and returns the first match, so a JobDesign
	 * label hides a JobletDesign item with the same label.
	 */
	public ProjectItem getJobItem(String _labelindex)
	{
		ProjectItem projectItem = itemRepository.getProjectItem(TalendFolderType.JobDesign, _labelindex);
		if (projectItem == null)
			projectItem = itemRepository.getProjectItem(TalendFolderType.JobletDesign, _labelindex);
		if (projectItem == null)
			projectItem = itemRepository.getProjectItem(TalendFolderType.MapReduceJob, _labelindex);
		if (projectItem == null)
			projectItem = itemRepository.getProjectItem(TalendFolderType.StormJob, _labelindex);

		return projectItem;
	}

	public Map<String, ProjectItem> getProjectItemsByType(TalendFolderType talendFolderType)
	{
		return itemRepository.getProjectItemsByType(talendFolderType);
	}

	public ProjectItem getMetadataItem(String _labelindex, TalendFolderType talendFolderType)
	{
		return itemRepository.getProjectItem(talendFolderType, _labelindex);
	}

	public ProjectFolder getRootFolder()
	{
		return _root;
	}

	/* Recursively load the subfolders whose type supports loading; plain folders inherit the parent's type and are skipped under generic or Metadata folders */
	private void loadFolderStructure(File parentFolder, ProjectFolder parentNode)
	{
		// Only subdirectories are considered here; files are handled per folder by
		// getProjectItems.
		File[] initialFolders = parentFolder.listFiles(new FileFilter()
		{
			@Override
			public boolean accept(File pathname)
			{
				return pathname.isDirectory();
			}
		});

		for (File folder : initialFolders)
		{
			TalendFolderType groupType = TalendFolderType.getFolderType(folder.getName());

			// A plain folder takes its parent's type, so folders nested under a typed folder load
			// as that type. Plain or Metadata parents stop the descent.
			if (groupType == TalendFolderType.Folder)
			{
				groupType = parentNode.getFolderType();

				if (groupType == TalendFolderType.Folder)
					continue;

				if (groupType == TalendFolderType.Metadata)
					continue;
			}

			// Folders rejected here, and everything below them, are neither loaded nor descended
			// into.
			if (groupType.supportLevel.isLoad())
			{
				ProjectFolder childFolder = new ProjectFolder(groupType, parentNode, folder);

				// A folder's items are registered before its subfolders are visited. Because ties
				// are rejected, an equal-version item higher in the tree wins over one deeper
				// down.
				Map<String, ProjectItem> projectItems = getProjectItems(childFolder);

				childFolder.setItems(projectItems);

				parentNode.AddSubfolder(childFolder);

				loadFolderStructure(folder, childFolder);
			}
		}
	}

	/**
	 * Returns the first element with the tag in document order, or null when none exists.
	 */
	private static Element getElement(String containerName, Document aDoc)
	{
		Element container = null;
		NodeList elements = aDoc.getElementsByTagName(containerName);
		if (elements.getLength() > 0)
		{
			Node node = elements.item(0);
			if (node.getNodeType() == Node.ELEMENT_NODE)
			{
				container = (Element) node;
			}
		}
		return container;
	}

	/**
	 * Reads every properties file in the folder into a ProjectItem. Any failure is logged and
	 * skips only that file; items the repository rejects are left out of the returned map.
	 */
	private Map<String, ProjectItem> getProjectItems(ProjectFolder folder)
	{
		Map<String, ProjectItem> items = new HashMap<String, ProjectItem>();

		File rootDirectory = folder.getNativeFolder();
		File[] folderContent = rootDirectory.listFiles(PropertiesFileFilter);

		for (File propertiesFile : folderContent)
		{

			// External entities and external DTDs are switched off before parsing.
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			try
			{
				// do not resolve external entities or DTDs
				dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				dbFactory.setExpandEntityReferences(false);
				DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				Document doc = dBuilder.parse(propertiesFile);
				String id, label, description, version;
				// framework defaults to "", so items without a framework key get no suffix in
				// their native type.
				String creationDate, modificationDate, purpose, framework = "";
				id = label = description = version = "";

				// Get Property node's attributes
				Element propertyElement = getElement("TalendProperties:Property", doc);

				if (propertyElement == null)
				{
					// Throwing sends control to the catch below, which logs the file and moves on.
					throw new Exception("TalendProperties:Property not found");
				}

				id = propertyElement.getAttribute("id");
				label = propertyElement.getAttribute("label");
				description = propertyElement.getAttribute("description");

				// Item Deletion
				// When Talend Studio user removes a configuration item, the corresponding file does not get deleted immediately. 
				// Instead, a TalendProperties:ItemState XML element is added to the properties file, with an "deleted" attribute set to true.
				// If this attribute is present and set to "true", then considering the item as non-existing.
				// These items should not be added to the repository, and should be logged.
				Element fileStateElement = getElement("TalendProperties:ItemState", doc);
				if (fileStateElement != null)
				{
					String isDeleted = fileStateElement.getAttribute("deleted");
					if (isDeleted != null && isDeleted.equals("true"))
					{
						MBI_TALEND.INFO_SKIPPED_AS_DELETED.log(label);
						continue;
					}
				}

				creationDate = propertyElement.getAttribute("creationDate");
				modificationDate = propertyElement.getAttribute("modificationDate");
				version = propertyElement.getAttribute("version");
				purpose = propertyElement.getAttribute("purpose");

				// Additional properties override the attributes read above, and a later entry with
				// the same key wins. The framework key is matched without regard to case; the date
				// keys must match exactly.
				NodeList childNodes = propertyElement.getElementsByTagName("additionalProperties");
				for (int i = 0; i < childNodes.getLength(); i++)
				{
					Element properties = (Element) childNodes.item(i);

					String keyValue = properties.getAttribute("key");
					if (keyValue != null && keyValue.toUpperCase().equals("FRAMEWORK"))
						framework = properties.getAttribute("value");
					if (keyValue != null && keyValue.equals("modified_date"))
						modificationDate = properties.getAttribute("value");
					if (keyValue != null && keyValue.equals("created_date"))
						creationDate = properties.getAttribute("value");
				}
				BLIB.DBG_DEBUG.log("Properties file " + propertiesFile.getAbsolutePath());
				// getItemFileName returns "" when no href line matches. new File("") does not
				// exist, so that case also ends in the logged FileNotFoundException.
				String itemFileName = getItemFileName(propertiesFile, "");
				File itemFile = new File(itemFileName);
				if (!itemFile.exists())
				{
					throw new FileNotFoundException("Item file " + itemFileName + " not exists");
				}

				ProjectItem item = new ProjectItem(id, label, description, version, creationDate, modificationDate, purpose, itemFileName, folder, framework);
				String groupType = item.getFolder().getFolderType().getFolderName();
				// Example: type name X and label job1 give key "X_job1" in this folder's map.
				String _label_groupType = groupType + "_" + label;
				// Only accepted items enter the folder map. If a higher version later replaces an
				// item in the repository, the older item stays in the folder map it was added to.
				if (itemRepository.addProjectItem(item))
					items.put(_label_groupType, item);
			}
			catch (Exception e)
			{
				MBI_TALEND.ERROR_READING_PROPERTY_FILE.log(propertiesFile.getAbsolutePath(), e.getMessage());
			}
		}
		return items;
	}

	public ProjectItem getProjectItemById(String _id)
	{
		return itemRepository.getProjectItemById(_id);
	}

	/**
	 * Items from the browsable subfolders of a top-level Metadata folder become flat connection
	 * store contents. Every other browsable top folder becomes a MIRFolder, kept only when it or a
	 * descendant has items.
	 */
	public MIRDirectoryStructureModel getDirectoryStructureForBrowse()
	{
		MIRDirectoryStructureModel directoryStructure = DirectoryProcessor.getDirectoryStructure();

		Set<ProjectFolder> topFolders = _root.getSubfolders();

		for (ProjectFolder topFolder : topFolders)
		{
			if (topFolder.getFolderType().supportLevel.isBrowse())
			{
				if (topFolder.getFolderType() == TalendFolderType.Metadata)
				{
					for (ProjectFolder metadataFolder : topFolder.getSubfolders())
					{
						if (metadataFolder.getFolderType().supportLevel.isBrowse())
						{
							for (ProjectItem item : metadataFolder.getFolderItems().values())
							{
								MIRStoreContent topContent = (MIRStoreContent) createContent(item, new MIRStoreContent());
								directoryStructure.addConnectionStoreContent(topContent);
							}
						}
					}
				}
				else
				{
					MIRFolder topFolderContent = createFolder(topFolder);
					if (addProjectFolderContent(topFolder, topFolderContent))
					{
						directoryStructure.addFolderContent(topFolderContent);
					}
				}
			}
		}

		return directoryStructure;
	}

	/**
	 * The native id is the item's relative path, and the native type is built the same way as in
	 * getFolderGroupType.
	 */
	private MIRContent createContent(ProjectItem item, MIRContent returnContent)
	{
		String _label = item.getName();
		String _description = item.getDescription();

		returnContent.setName(_label);
		returnContent.setNativeId(encodeItemId(item));
		returnContent.setDescription(_description);

		String folderType = item.getFolder().getFolderType().getFolderName();
		if (!item.getFrameworkString().isEmpty())
			folderType += "_" + item.getFrameworkString().toLowerCase();
		returnContent.setNativeType(folderType);

		return returnContent;
	}

	/**
	 * Returns true when this folder or any browsable descendant holds items, so empty subtrees are
	 * left out. A folder rejected by the support check is not added, even though createFolder has
	 * already built it.
	 */
	private boolean addProjectFolderContent(ProjectFolder sourceFolder, MIRFolder targetFolder)
	{
		boolean added = false;

		if (sourceFolder.getFolderItems().size() > 0)
			added = true;

		for (ProjectItem item : sourceFolder.getFolderItems().values())
		{
			MIRContent topContent = createContent(item, new MIRDiDesignContent());
			targetFolder.addFolderContentUniqueName(topContent);
		}

		for (ProjectFolder folder : sourceFolder.getSubfolders())
		{
			MIRFolder topFolderContent = createFolder(folder);
			if (folder.getFolderType().supportLevel.isBrowse())
			{
				if (addProjectFolderContent(folder, topFolderContent))
				{
					targetFolder.addFolderContentUniqueName(topFolderContent);
					added = true;
				}
			}
		}

		return added;
	}

	private MIRFolder createFolder(ProjectFolder folder)
	{
		MIRFolder topFolderContent = new MIRFolder();

		topFolderContent.setName(folder.getDisplayName());
		topFolderContent.setNativeType(folder.getNativeFolderName());
		// encodeFolderId gives a trailing "/", which separates folder ids from item ids.
		topFolderContent.setNativeId(encodeFolderId(folder));

		return topFolderContent;
	}

	/**
	 * Reads the properties file line by line; the first line whose opening tag has an href ending
	 * in "item" followed by "#" wins. The greedy group runs to the last "item#" on that line.
	 * Example: "/p/process/job_0.1.properties" containing href="job_0.1.item#..." resolves to
	 * "/p/process/job_0.1.item". Read errors print a stack trace and give "".
	 */
	private String getItemFileName(File item, String suffix)
	{
		try
		{
			BufferedReader in = null;
			try
			{
				in = new BufferedReader(new FileReader(item));
				Pattern p = Pattern.compile("^\\s*<\\s*\\w+\\s*href\\s*=\\s*\\\"(.+item)#");
				String line = null;
				while ((line = in.readLine()) != null)
				{
					Matcher m = p.matcher(line);
					if (m.find())
					{
						String osIndependentMatchedString = m.group(1);
						String itemAbsolutePath = item.getAbsolutePath();
						String osDependentPropertiesDirectory = itemAbsolutePath.substring(0, itemAbsolutePath.lastIndexOf(File.separator));
						return osDependentPropertiesDirectory + File.separator + osIndependentMatchedString ;
					}
				}
			}
			finally
			{
				if (in != null)
					in.close();
			}
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return "";
	}

	@Deprecated
	private String getItemFileName(File item)
	{
		try
		{
			BufferedReader in = new BufferedReader(new FileReader(item));
			try
			{
				String line = null;
				while ((line = in.readLine()) != null)
				{
					String suffixRemoved = line.replaceFirst("^[\\s\\t]*<[\\s\\t]*(connection|context|process|jobletProcess|process_mr|process_storm|serverDef|wsRoutingRule)[\\s\\t]*href[\\s\\t]*=[\\s\\t]*\\\"", "");
					if (!suffixRemoved.equals(line))
					{
						String osIndependentMatchedString = suffixRemoved.replaceFirst("#.*", "");
						if (!osIndependentMatchedString.isEmpty())
						{
							String result = "";
							if (File.separator.equals("\\"))
							{
								result = item.getAbsolutePath().replaceFirst("\\\\[^\\\\]+.properties$", "/" + osIndependentMatchedString);
								result = result.replace("/", "\\");

							}
							else
							{
								String fileNameRegExp = File.separator + "[^" + File.separator + "]+.properties$";
								result = item.getAbsolutePath().replaceFirst(fileNameRegExp, File.separator + osIndependentMatchedString);
							}
							return result;
						}
					}
				}
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException e1)
		{
		}

		MBI_TALEND.DBG.log("Can't get .item file name from '" + item.getAbsolutePath() + "'");
		return "";
	}

	/**
	 * Trace: "\process\a" becomes "/process/a", then "/process/a/", then "process/a/". The root's
	 * "" becomes "/", then "". Dropping the first character assumes the relative path starts with
	 * a separator.
	 */
	private String encodeFolderId(ProjectFolder folder)
	{
		String result = folder.getRelativePath().replace("\\", "/");
		if (!result.endsWith("/"))
			result += "/";

		return result.substring(1);
	}

	/**
	 * Trace: "/process/job" becomes "process/job"; unlike folder ids, no trailing "/" is added.
	 */
	private String encodeItemId(ProjectItem item)
	{
		String result = item.getRelativePath().replace("\\", "/");

		return result.substring(1);
	}

}
