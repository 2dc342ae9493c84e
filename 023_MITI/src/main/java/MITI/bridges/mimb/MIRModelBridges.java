package MITI.bridges.mimb;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.messages.MIR.MIRSDK;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.MachineInfo;
import MITI.util.VersionInfo;
import MITI.util.XmlUtil;
import MITI.util.file.FileCache;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralsCollection;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class MIRModelBridges {

	/**
	 * FileCache of MIRModelBridges instances
	 */
	private static FileCache<MIRModelBridges> cache = new FileCache<MIRModelBridges>();

	/**
	 * Loads list of MIRModelBridges from ModelBridgeList.xml
	 * 
	 * @param modelBridgeHome
	 *            Directory of modelbridge
	 * @return Formed MIRModelBridges
	 * @throws MIRException
	 *             Then some files are not exist and ect
	 */
	public static MIRModelBridges load(File modelBridgeHome) throws MIRException {
		MIRModelBridges instance = null;
		// if modelBridges home dir is correct
		if ((modelBridgeHome != null) && modelBridgeHome.exists() && modelBridgeHome.isDirectory()) {
			// get config file
			File configFile = new File(modelBridgeHome, "conf" + File.separator + "ModelBridgeList.xml");
			// check if it is already loaded
			instance = cache.get(configFile);
			// Instances are cached per config file path, so a home is read only once. The instance
			// built from literals is cached under the same key even though that file does not
			// exist.
			if (instance == null) {
				instance = new MIRModelBridges();
				if (configFile.exists() && configFile.isFile()) {
					instance.initialize(configFile);
				} else {
					// if xml config file does not exist in registry literals are used
					instance.initialize(null);
				}
				cache.add(configFile, instance);
			}
		} else {
			// A null, missing or non-directory home is rejected before any cache lookup.
			throw new MIRException(MBCM.ERR_WRONG_MIMB_HOME_DIR.getMessage());
		}
		return instance;
	}

	/**
	 * Sorted maps keyed by bridge id, so getBridges returns entries in id order.
	 */
	private TreeMap<String, BridgeLibrary> importBridges;
	private TreeMap<String, BridgeLibrary> exportBridges;

	/**
	 * Initializes lists of import and export bridges
	 */
	private MIRModelBridges() {
		this.importBridges = new TreeMap<String, BridgeLibrary>();
		this.exportBridges = new TreeMap<String, BridgeLibrary>();
	}

	/**
	 * Loads import and export bridges. If not exists tries to load from registry
	 * 
	 * @param modelBridgeList
	 *            configuration list file. May be null then looks for literals in Registry
	 * @throws MIRException
	 */
	private void initialize(File modelBridgeList) throws MIRException {
		try {
			if (modelBridgeList != null) {
				// Parse XML config file
				Document modelBridgeDoc = MIRBridgeLib.parseXmlFile(modelBridgeList, MIRLogger.getLogger());
				if (modelBridgeDoc != null) {
					Element rootElement = modelBridgeDoc.getDocumentElement();
					// Imports and exports fill separate maps, so the order of these two calls does
					// not change the result.
					loadBridges(rootElement, false);
					// load Export elements
					loadBridges(rootElement, true);
				}
			} else {
				// use literals
				// Load all literals with the corresponded prefix
				TextLiteralsCollection repositories = TextLiteralsCollection.getByPrefix(MBLST.prefix());
				if (repositories != null) {
					// Go through all texts
					for (TextLiteral textLiteral : repositories.getAllLiterals()) {
						// Every literal under this prefix is expected to be a
						// BridgeSpecificationLiteral; any other type fails the cast.
						BridgeSpecificationLiteral bridgeSpecLiteral = (BridgeSpecificationLiteral) textLiteral;
						addBridge(bridgeSpecLiteral, bridgeSpecLiteral.isBridge_IsEnabled());
					}
				}
			}
		} catch (IOException e) {
			throw new MIRException(MBCM.ERR_CANNOT_READ_CONFIG_FILE.getMessage(modelBridgeList.getAbsolutePath(), e.getMessage()), e);
		} catch (ParserConfigurationException e) {
			throw new MIRException(MIRSDK.XML_PARSER_INIT.getMessage(e.getMessage()), e);
		} catch (SAXException e) {
			throw new MIRException(MBCM.ERR_CANNOT_PARSE_CONFIG_FILE.getMessage(modelBridgeList.getAbsolutePath(), e.getMessage()), e);
		}
	}

	/**
	 * Create {@link BridgeLibrary} from {@link BridgeSpecificationLiteral} and inserts in correspond map. This method also add all bridge's aliases in result maps
	 * 
	 * @param bridgeSpecLiteral - {@link BridgeSpecificationLiteral} for converting in {@link BridgeLibrary}
	 * @param enabled
	 */
	private void addBridge(BridgeSpecificationLiteral bridgeSpecLiteral, boolean enabled) {
		// On a non-Windows machine a Windows-only bridge is skipped together with all its aliases.
		if (MachineInfo.isWindows() || !bridgeSpecLiteral.isBridge_IsWindowsOnly()) {
			BridgeLibrary library = new BridgeLibrary(bridgeSpecLiteral.getBridge_Id()
					, bridgeSpecLiteral.getBridge_DisplayName(), enabled, bridgeSpecLiteral.isBridge_IsWindowsOnly());
			// Any direction other than exactly "Import" lands in the export map. An id already
			// present is replaced.
			if (bridgeSpecLiteral.getBridge_Direction().equals("Import")) {
				this.importBridges.put(library.getBridgeId(), library);
			} else {
				this.exportBridges.put(library.getBridgeId(), library);
			}
			// Bridge aliases
			Map<String, BridgeSpecificationLiteral> aliases = bridgeSpecLiteral.getBridgeAliases();
			for (BridgeSpecificationLiteral alias : aliases.values()) {
				// An alias is enabled only when both its parent literal and the alias itself are
				// enabled. The recursion also adds aliases of aliases and applies the Windows
				// check to each alias on its own.
				addBridge(alias, bridgeSpecLiteral.isBridge_IsEnabled() && alias.isBridge_IsEnabled());
			}
		}
	}

	/**
	 * Read content Import/Export of xml file and insert them in correspond map
	 * 
	 * @param root
	 *            parent of Import/Export node
	 * @param isExport
	 *            is it Export or Import
	 */
	private void loadBridges(Element root, boolean isExport) {
		// get pointer to local Import/Export element
		Element listElement = XmlUtil.getFirstElement(root, isExport ? "Export" : "Import");
		if (listElement != null) {
			// get list of bridges
			ArrayList<Element> eBridges = XmlUtil.getChildElements(listElement, "Bridge");
			if (eBridges != null) {
				// extract bridge info
				for (Element eBridge : eBridges) {
					// DOM getAttribute returns an empty string for a missing attribute, so by
					// default a bridge is enabled and not Windows-only.
					boolean enabled = !eBridge.getAttribute("enabled").equalsIgnoreCase("false");
					boolean windows = eBridge.getAttribute("windowsOnly").equalsIgnoreCase("true");
					if (!windows || MachineInfo.isWindows()) {
						String bridgeId = eBridge.getAttribute("id");
						if (!bridgeId.isEmpty()) {
							// get list of bridge display names
							ArrayList<Element> eDisplayNames = XmlUtil.getChildElements(eBridge, "DisplayName");
							if (eDisplayNames != null) {
								// extract display name
								for (Element eDisplayName : eDisplayNames) {
									boolean displayNameEnabled = !eDisplayName.getAttribute("enabled").equalsIgnoreCase("false");
									String displayNameId = eDisplayName.getAttribute("id");
									// A display name without its own id is keyed by the bridge id,
									// so a second such display name under the same bridge replaces
									// the first.
									if (displayNameId.isEmpty()) {
										displayNameId = bridgeId;
									}
									String displayNameText = XmlUtil.getElementValue(eDisplayName);
									// The entry is enabled only when both the bridge and this
									// display name are enabled.
									BridgeLibrary bridge = new BridgeLibrary(displayNameId, displayNameText, enabled && displayNameEnabled, windows);
									if (isExport) {
										this.exportBridges.put(displayNameId, bridge);
									} else {
										this.importBridges.put(displayNameId, bridge);
									}
								}
							}
						} else {
							// log a message about missing bridge id in the ModelBridgeList.xml file
							MBCM.MODEL_BRIDGE_CONFIGURATION_FILE_INVALID.log();
						}
					}
				}
			}
		}
	}

	/**
	 * Return bridge by key
	 * 
	 * @param key Bridge id
	 * @param isExport Is bridge is export or import
	 * @return Formed BridgeLibrary
	 */
	public BridgeLibrary loadBridgeLibrary(String key, boolean isExport) {
		BridgeLibrary library = null;
		if (isExport) {
			library = this.exportBridges.get(key);
		} else {
			library = this.importBridges.get(key);
		}
		return library;
	}

	/**
	 * return Collection of BridgeLibrary objects
	 * 
	 * @param isExport
	 *            if true - returns export bridges collection, false - returns import bridges collection
	 * @return collection of BridgeLibrary objects
	 */
	public Collection<BridgeLibrary> getBridges(boolean isExport) {
		return (isExport ? this.exportBridges.values() : this.importBridges.values());
	}

	/**
	 * Return bridge Specification from name
	 * 
	 * @param bridgeName
	 *            bridge name
	 * @param isExport
	 *            is this bridge export
	 * @return found BridgeSpecificationLiteral or null
	 */
	public static BridgeSpecificationLiteral getBridgeSpecificationLiteral(String bridgeName, boolean isExport) {
		BridgeSpecificationLiteral result = null;
		// Load all literals with the corresponded prefix
		TextLiteralsCollection bridgeSpecLiterals = TextLiteralsCollection.getByPrefix(MBLST.prefix());
		if (bridgeSpecLiterals != null) {
			// Go through all texts
			for (TextLiteral textLiteral : bridgeSpecLiterals.getAllLiterals()) {
				BridgeSpecificationLiteral spec = (BridgeSpecificationLiteral) textLiteral;
				// Matches literals whose direction is not the opposite one: an export lookup
				// accepts any direction except "Import", an import lookup any except "Export". The
				// first literal with the id wins.
				if ((isExport || !spec.getBridge_Direction().equals("Export")) && !(isExport && spec.getBridge_Direction().equals("Import"))) {
					if (spec.getBridge_Id().equals(bridgeName)) {
						result = spec;
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Returns literal object if it is found by its id
	 * 
	 * @param prefix
	 *            string literal code prefix
	 * @param literalId
	 *            literal string id
	 * @return Formed text literal
	 */
	private static TextLiteral getLiteral(String prefix, String literalId) {
		TextLiteral result = null;
		TextLiteralsCollection literals = TextLiteralsCollection.getByPrefix(prefix);
		if (literals != null) {
			result = literals.getLiteral(literalId);
		}
		return result;
	}

	/**
	 * Prepare {@link BridgeSpecification} instance. If no literal is found for the bridge then <b>fallback</b> is used instead.
	 * 
	 * @param bridgeID
	 *            ID of bridge the specification instance is built for (used to select the corresponding {@link BridgeSpecificationLiteral} literal)
	 * @param isExport
	 *            indication of "export" bridge (used to select the corresponding bridgeSpecLiteral)
	 * @param fallback
	 *            literal used when none is found for the bridge
	 * @param textLiteralPrefix
	 *            prefix of the literal holding the bridge description
	 * @param bridgeInstanceClass
	 *            class of the bridge - is used for getting its driver version
	 * @return instance of the specification class
	 */
	public static BridgeSpecification buildSpecification(String bridgeID, boolean isExport, BridgeSpecificationLiteral fallback, String textLiteralPrefix,
			Class<? extends BridgeInterface> bridgeInstanceClass) throws MIRException {
		BridgeSpecificationLiteral bridgeSpecLiteral = getBridgeSpecificationLiteral(bridgeID, isExport);
		if (bridgeSpecLiteral == null) {
			// The fallback must be non-null when no literal matches, since its description id is
			// read next.
			bridgeSpecLiteral = fallback;
		}
		TextLiteral textLiteral = getLiteral(textLiteralPrefix, bridgeSpecLiteral.getInternalCode_DescriptionLiteralId());
		String bridgeDescription = null;
		if (textLiteral != null) {
			bridgeDescription = textLiteral.getText();
		} else {
			// A missing description literal gives a visible placeholder, "*** " followed by the
			// literal id, instead of failing.
			bridgeDescription = "*** " + bridgeSpecLiteral.getInternalCode_DescriptionLiteralId();
		}

		// get driver version
		String version = "";
		VersionInfo versionInfo = VersionInfo.loadMitiJar(bridgeInstanceClass);
		if (versionInfo != null) {
			// Without version info the version stays empty; otherwise it reads as the version
			// string, " - ", then the date.
			version = versionInfo.getVersionString() + " - " + versionInfo.getDate();
		}
		return new BridgeSpecification(bridgeSpecLiteral.getTool_Web(), bridgeSpecLiteral.getVendor_Name(), bridgeSpecLiteral.getTool_Name(),
				bridgeSpecLiteral.getTool_Versions(), bridgeSpecLiteral.getMethodology_Summary(), bridgeSpecLiteral.getId(), version, bridgeDescription,
				bridgeSpecLiteral.isBridge_IsRepositoryMultiModel(), bridgeSpecLiteral.isBridge_IsDriverLiveDownloadEnabled());
	}
}
