package MITI.server.services.integrationserver;

/**
 * An instance of Bridge provides information about installed bridges on server.
 * For each bridge the instance contains identifiers like bridge id and display name.
 * It contains also information about support of bridge features.
 * 
 */
public class Bridge
{
	//--
	// Instance variables
	//--
	
	private String id;
	
	private String displayName;

	/**
	 * No setter exists and only the constructor assigns these flags, so a Bridge describes the
	 * bridge's features as they were when the object was built.
	 */
	private boolean multiModel;

	private boolean incrementalHarvesting;

	private boolean dataProfiling;
	
	private boolean glossary;
	
	private boolean mapping;
	
	private boolean pdm;

	//--
	// Constructors
	//--
	
	/**
	 * Creates a new bridge representation
	 */
	public Bridge(
			String id, 
			String displayName, 
			boolean multiModel,
			boolean incrementalHarvesting, 
			boolean dataProfiling, 
			boolean glossary, 
			boolean mapping, 
			boolean pdm)
	{
		super();
		// Arguments are stored as given without any check, so a null id or displayName is kept and
		// returned by the getters.
		this.id = id;
		this.displayName = displayName;
		// The six flags follow the constructor's parameter order; all are boolean, so passing two
		// of them in swapped positions still compiles and silently flips their meaning.
		this.multiModel = multiModel;
		this.incrementalHarvesting = incrementalHarvesting;
		this.dataProfiling = dataProfiling;
		this.glossary = glossary;
		this.mapping = mapping;
		this.pdm = pdm;
	}

	//--
	// Instance methods
	//--
	
	/**
	 * @return identifier (id) of the bridge 
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * @return display name of the bridge
	 */
	public String getDisplayName()
	{
		return displayName;
	}

	/**
	 * @return true if bridge supports multiple models, false if not
	 */
	public boolean isMultiModel()
	{
		return multiModel;
	}

	/**
	 * @return true if bridge supports incremental harvesting, false if not
	 */
	public boolean supportsIncrementalHarvesting()
	{
		return incrementalHarvesting;
	}

	/**
	 * @return true if bridge supports data profiling, false if not
	 */
	public boolean supportsDataProfiling()
	{
		return dataProfiling;
	}
	
	/**
	 * @return true if bridge used for glossary, false if not
	 */
	public boolean useForGlossary()
	{
		return glossary;
	}
	
	/**
	 * @return true if bridge used for mapping, false if not
	 */
	public boolean useForMapping()
	{
		return mapping;
	}
	
	/**
	 * @return true if bridge used for PDM, false if not
	 */
	public boolean useForPdm()
	{
		return pdm;
	}
}
