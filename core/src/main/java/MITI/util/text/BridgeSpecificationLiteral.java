/*
 * Holds one bridge's specification as read-only values on top of TextLiteral's id, key and text,
 * and links alias entries to their parent bridge. The constructor stores a subset of its many
 * positional arguments, and each getter returns one stored field. When a parent is passed, the new
 * entry adds itself to the parent's alias map under its own id. The parent must therefore be built
 * before its aliases, and its alias map grows as each alias is constructed.
 */
package MITI.util.text;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The specification of a bridge: identity, direction, flags, vendor, tool, methodology and
 * interface. An entry built with a parent is an alias of that parent and is listed in its
 * aliases.
 */
public class BridgeSpecificationLiteral extends TextLiteral {
	/**
	 * Keyed by alias id and written only by alias constructors. LinkedHashMap keeps aliases in
	 * construction order; a later alias with an equal id replaces the earlier value but keeps its
	 * position.
	 */
	private final Map<String, BridgeSpecificationLiteral> aliases = new LinkedHashMap<String, BridgeSpecificationLiteral>();
	private final String displayName;
	private final String direction;
	private final boolean isEnabled;
	private final boolean isWindowsOnly;
	private final boolean isRepositoryMultiModel;
	private final boolean isDriverLiveDownloadEnabled;
	private final String vendorName;
	private final String toolName;
	private final String toolVersions;
	private final String toolWeb;
	private final String methodologySummary;
	private final String methodologyCategory;
	private final boolean coversReportStructure;
	private final String descriptionLiteralId;

	/**
	 * The arguments are positional and many share a type, so a shifted boolean or string still
	 * compiles and silently lands in the wrong field.
	 */
	public BridgeSpecificationLiteral(String id, String code, String defaultText, BridgeSpecificationLiteral parent,
			String displayName, String direction, String name, boolean isEnabled, boolean isAlias, boolean isWindowsOnly,
			boolean flag10, boolean isRepositoryMultiModel, boolean flag12, boolean flag13, boolean flag14,
			boolean isDriverLiveDownloadEnabled, boolean flag16, String text17, String licenseType, String vendorName,
			String vendorShortName, String vendorWeb, String toolName, String toolHistory, String toolVersions,
			String toolWeb, String methodologySummary, String methodologyCategory, String methodologyFeatures,
			boolean flag29, boolean flag30, boolean flag31, boolean flag32, boolean flag33, boolean flag34,
			boolean flag35, boolean flag36, boolean flag37, boolean flag38, String text39, boolean flag40,
			boolean flag41, boolean flag42, boolean flag43, String text44, boolean flag45, boolean flag46,
			boolean flag47, boolean flag48, boolean flag49, boolean flag50, boolean flag51, boolean flag52,
			boolean flag53, boolean flag54, boolean flag55, String interfaceSummary, String interfaceApi,
			String interfaceFileTypes, String descriptionLiteralId, String constantName) {
		super(id, code, defaultText);
		this.displayName = displayName;
		this.direction = direction;
		this.isEnabled = isEnabled;
		this.isWindowsOnly = isWindowsOnly;
		this.isRepositoryMultiModel = isRepositoryMultiModel;
		this.isDriverLiveDownloadEnabled = isDriverLiveDownloadEnabled;
		this.vendorName = vendorName;
		this.toolName = toolName;
		this.toolVersions = toolVersions;
		this.toolWeb = toolWeb;
		this.methodologySummary = methodologySummary;
		this.methodologyCategory = methodologyCategory;
		// The report-structure coverage getter reads this value, so it depends on flag54 staying
		// at its position in the argument list.
		this.coversReportStructure = flag54;
		this.descriptionLiteralId = descriptionLiteralId;
		// Registration comes after every field is assigned, so the parent's map never holds an
		// alias with unset fields.
		if (parent != null) {
			parent.aliases.put(id, this);
		}
	}

	/**
	 * Gives the same value as getId and getName.
	 */
	public String getBridge_Id() {
		return getId();
	}

	public String getBridge_DisplayName() {
		return displayName;
	}

	public String getBridge_Direction() {
		return direction;
	}

	public boolean isBridge_IsEnabled() {
		return isEnabled;
	}

	public boolean isBridge_IsWindowsOnly() {
		return isWindowsOnly;
	}

	public boolean isBridge_IsRepositoryMultiModel() {
		return isRepositoryMultiModel;
	}

	public boolean isBridge_IsDriverLiveDownloadEnabled() {
		return isDriverLiveDownloadEnabled;
	}

	public String getVendor_Name() {
		return vendorName;
	}

	public String getTool_Name() {
		return toolName;
	}

	public String getTool_Versions() {
		return toolVersions;
	}

	public String getTool_Web() {
		return toolWeb;
	}

	public String getMethodology_Summary() {
		return methodologySummary;
	}

	/** The tool category, such as "Data Integration" or "Business Intelligence". */
	public String getMethodology_ToolCategory() {
		return methodologyCategory;
	}

	/** Whether the bridge imports the structure of BI reports. */
	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ReportStructure() {
		return coversReportStructure;
	}

	public String getInternalCode_DescriptionLiteralId() {
		return descriptionLiteralId;
	}

	/**
	 * Returns the live map rather than a copy, so changes made by a caller change this bridge's
	 * alias list.
	 */
	public Map<String, BridgeSpecificationLiteral> getBridgeAliases() {
		return aliases;
	}
}
