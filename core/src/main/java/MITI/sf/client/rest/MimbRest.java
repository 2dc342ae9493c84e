/*
 * Turns the generated request beans of the MIMB service into namespaced XML request elements, and
 * fills the generated result beans from the XML answers. To send, createXmlRequest hands the bean
 * to createRequest, which picks the element by the bean's runtime type, fills it through the write
 * helpers, and prints it with MimbRestUtil.toXml. To read, parseXmlResponse picks the branch by
 * the type of the result object the caller passes. It runs MimbRestUtil.checkResponse first, so
 * faults and error responses are thrown before any field is set, and then sets the result in
 * place. Semantic types are handled by DataQualityRest in both directions, and no state is held
 * between calls.
 */
package MITI.sf.client.rest;

import MITI.providers.mimb.MimbServiceProvider;
import MITI.sf.client.axis.gen.BridgeListType;
import MITI.sf.client.axis.gen.BridgeParameterType;
import MITI.sf.client.axis.gen.BridgeParameterValue;
import MITI.sf.client.axis.gen.BridgeRunConfigurationType;
import MITI.sf.client.axis.gen.BridgeType;
import MITI.sf.client.axis.gen.BridgeTypeDisplayName;
import MITI.sf.client.axis.gen.BridgeTypeSpecification;
import MITI.sf.client.axis.gen.BrowseType;
import MITI.sf.client.axis.gen.CreateProcessRequest;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.ElementMappingType;
import MITI.sf.client.axis.gen.ExportSemanticTypesRequest;
import MITI.sf.client.axis.gen.ExportSemanticTypesResponse;
import MITI.sf.client.axis.gen.GetBridgeInformationRequest;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameterPossibleValue;
import MITI.sf.client.axis.gen.GetBridgeListResponse;
import MITI.sf.client.axis.gen.GetBridgeSpecsRequest;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponse;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridge;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeBridge;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeMethodology;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverage;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcess;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataIntegrationProcess;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataStore;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeTool;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeVendor;
import MITI.sf.client.axis.gen.GetMetamodelMappingRequest;
import MITI.sf.client.axis.gen.GetMetamodelMappingResponse;
import MITI.sf.client.axis.gen.GetMimbExecutionStatusRequest;
import MITI.sf.client.axis.gen.GetMimbExecutionStatusResponse;
import MITI.sf.client.axis.gen.MIRDesignPackageType;
import MITI.sf.client.axis.gen.MIRObjectType;
import MITI.sf.client.axis.gen.MappingSpecificationClass;
import MITI.sf.client.axis.gen.MappingSpecificationModel;
import MITI.sf.client.axis.gen.MimbExecutionStatusType;
import MITI.sf.client.axis.gen.OpenModeType;
import MITI.sf.client.axis.gen.RunMimbExtendedRequest;
import MITI.sf.client.axis.gen.RunMimbExtendedRequestSubsetMIRDesignPackage;
import MITI.sf.client.axis.gen.RunMimbResponse;
import MITI.sf.client.axis.gen.RunMimbType;
import MITI.sf.client.axis.gen.SaveBridgeParametersRequestType;
import MITI.sf.client.axis.gen.SaveBridgeParametersResponse;
import MITI.sf.client.axis.gen.StartBrowseRequest;
import MITI.sf.client.axis.gen.StartMimbExtendedRequest;
import MITI.sf.client.axis.gen.StartMimbRequest;
import MITI.sf.client.axis.gen.StartMimbResponse;
import MITI.sf.client.axis.gen.StartTestRequest;
import MITI.sf.client.axis.gen.StopMimbExecutionRequest;
import MITI.sf.client.axis.gen.StopMimbExecutionResponse;
import MITI.sf.client.axis.gen.TestType;
import MITI.sf.client.axis.gen.TypeType;
import MITI.util.XmlUtil;
import MITI.util.xml.SoapUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The requests of the MIMB service of a bridge agent as XML, and its answers read back: the forms
 * that MimbServiceProvider reads and writes. A request is an element named after the operation,
 * its values as attributes; the bridges of a run are its Import and Export elements, their
 * parameter values BridgeParameter elements (the value as text).
 */
public class MimbRest {

	/**
	 * The private constructor leaves only the static members usable.
	 */
	private MimbRest() {
	}

	/**
	 * The result is the printed text of the element from createRequest, so the same exceptions
	 * apply; a null request fails at request.getClass() in the last branch with a
	 * NullPointerException.
	 */
	public static String createXmlRequest(Object request) {
		return MimbRestUtil.toXml(createRequest(request));
	}

	/**
	 * The branches are tested in order, and the first instanceof that matches decides the element
	 * name and its attributes. Every attribute goes through MimbRestUtil.setAttribute, so a field
	 * left null adds no attribute rather than an empty one. Each element except the one from
	 * DataQualityRest is the root of a new document of its own.
	 */
	static Element createRequest(Object request) {
		String ns = SoapUtil.NS_MIMB;
		Element e;
		// The bridge list request keeps all four of its values as attributes and has no child
		// elements.
		if (request instanceof BridgeListType) {
			BridgeListType r = (BridgeListType) request;
			e = MimbRestUtil.newRequest(ns, MimbServiceProvider.GET_BRIDGE_LIST_REQUEST);
			MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_DIRECTION, r.getDirection());
			MimbRestUtil.setAttribute(e, "EnabledOnly", r.getEnabledOnly());
			MimbRestUtil.setAttribute(e, "UserIdentity", r.getUserIdentity());
			MimbRestUtil.setAttribute(e, "Language", r.getLanguage());
		} else if (request instanceof GetBridgeSpecsRequest) {
			GetBridgeSpecsRequest r = (GetBridgeSpecsRequest) request;
			e = MimbRestUtil.newRequest(ns, MimbServiceProvider.GET_BRIDGE_SPECS_REQUEST);
			MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_BRIDGE_IDENTIFIER, r.getBridgeIdentifier());
			MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_DIRECTION, r.getDirection());
		} else if (request instanceof GetBridgeInformationRequest) {
			GetBridgeInformationRequest r = (GetBridgeInformationRequest) request;
			e = MimbRestUtil.newRequest(ns, MimbServiceProvider.GET_BRIDGE_INFORMATION_REQUEST);
			MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_BRIDGE_IDENTIFIER, r.getBridgeIdentifier());
			MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_DIRECTION, r.getDirection());
			MimbRestUtil.setAttribute(e, "UserIdentity", r.getUserIdentity());
			MimbRestUtil.setAttribute(e, "Language", r.getLanguage());
			MimbRestUtil.setAttribute(e, "Country", r.getCountry());
		} else if (request instanceof GetMetamodelMappingRequest) {
			GetMetamodelMappingRequest r = (GetMetamodelMappingRequest) request;
			e = MimbRestUtil.newRequest(ns, "GetMetamodelMappingRequest");
			MimbRestUtil.setAttribute(e, "ImportBridgeIdentifier", r.getImportBridgeIdentifier());
			MimbRestUtil.setAttribute(e, "ExportBridgeIdentifier", r.getExportBridgeIdentifier());
			MimbRestUtil.setAttribute(e, "MappingType", r.getMappingType());
			MimbRestUtil.setAttribute(e, "Language", r.getLanguage());
			MimbRestUtil.setAttribute(e, "Country", r.getCountry());
			// The value is turned into text by String.valueOf, so a boolean is written as "true"
			// or "false".
			MimbRestUtil.setAttribute(e, "IncludeComments", r.isIncludeComments());
		} else if (request instanceof SaveBridgeParametersRequestType) {
			// None of the request's fields are read here; the answer is still checked under the
			// name SaveBridgeParametersResponse.
			e = MimbRestUtil.newRequest(ns, "SaveBridgeParametersRequest");
		} else if (request instanceof BrowseType) {
			BrowseType r = (BrowseType) request;
			e = MimbRestUtil.newRequest(ns, MimbServiceProvider.BROWSE_REQUEST);
			writeBrowse(e, r);
		} else if (request instanceof TestType) {
			TestType r = (TestType) request;
			e = MimbRestUtil.newRequest(ns, MimbServiceProvider.TEST_REQUEST);
			writeTest(e, r);
		} else if (request instanceof RunMimbType) {
			e = MimbRestUtil.newRequest(ns, MimbServiceProvider.RUN_MIMB_REQUEST);
			writeRun(e, (RunMimbType) request);
		} else if (request instanceof RunMimbExtendedRequest) {
			e = MimbRestUtil.newRequest(ns, "RunMimbExtendedRequest");
			writeRunExtended(e, (RunMimbExtendedRequest) request);
		} else if (request instanceof CreateProcessRequest) {
			// As with saving parameters, only the empty named element is sent.
			e = MimbRestUtil.newRequest(ns, MimbServiceProvider.CREATE_PROCESS_REQUEST);
		} else if (request instanceof StartMimbRequest) {
			StartMimbRequest r = (StartMimbRequest) request;
			e = MimbRestUtil.newRequest(ns, MimbServiceProvider.START_MIMB_REQUEST);
			MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_MIMB_PROCESS_ID, r.getMimbProcessId());
			// Each Start request carries its process id and wraps the plain request as a child
			// element of the same name, written by the same helper. A StartMimbRequest therefore
			// holds a RunMimbRequest child exactly like the one sent on its own.
			writeRun(XmlUtil.appendNewElement(e, ns, MimbServiceProvider.RUN_MIMB_REQUEST), r.getRunMimb());
		} else if (request instanceof StartTestRequest) {
			StartTestRequest r = (StartTestRequest) request;
			e = MimbRestUtil.newRequest(ns, MimbServiceProvider.START_TEST_REQUEST);
			MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_MIMB_PROCESS_ID, r.getMimbProcessId());
			writeTest(XmlUtil.appendNewElement(e, ns, MimbServiceProvider.TEST_REQUEST), r.getTest());
		} else if (request instanceof StartBrowseRequest) {
			StartBrowseRequest r = (StartBrowseRequest) request;
			e = MimbRestUtil.newRequest(ns, MimbServiceProvider.START_BROWSE_REQUEST);
			MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_MIMB_PROCESS_ID, r.getMimbProcessId());
			writeBrowse(XmlUtil.appendNewElement(e, ns, MimbServiceProvider.BROWSE_REQUEST), r.getBrowse());
		} else if (request instanceof StartMimbExtendedRequest) {
			StartMimbExtendedRequest r = (StartMimbExtendedRequest) request;
			e = MimbRestUtil.newRequest(ns, "StartMimbExtendedRequest");
			MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_MIMB_PROCESS_ID, r.getMimbProcessId());
			writeRunExtended(XmlUtil.appendNewElement(e, ns, "RunMimbExtendedRequest"), r.getRunMimbExtended());
		} else if (request instanceof GetMimbExecutionStatusRequest) {
			e = MimbRestUtil.newRequest(ns, MimbServiceProvider.GET_MIMB_EXECUTION_STATUS_REQUEST);
			MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_MIMB_PROCESS_ID, ((GetMimbExecutionStatusRequest) request).getMimbProcessId());
		} else if (request instanceof StopMimbExecutionRequest) {
			e = MimbRestUtil.newRequest(ns, MimbServiceProvider.STOP_MIMB_EXECUTION_REQUEST);
			MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_MIMB_PROCESS_ID, ((StopMimbExecutionRequest) request).getMimbProcessId());
		} else if (request instanceof ExportSemanticTypesRequest) {
			// The whole element, root included, is built by DataQualityRest and not by newRequest
			// here.
			e = DataQualityRest.createRequest(request);
		} else {
			// The message of the exception is the full class name of the unsupported request.
			throw new IllegalArgumentException(request.getClass().getName());
		}
		return e;
	}

	/**
	 * The attributes are set first and then one BridgeParameter child is appended for each
	 * parameter, so the parameters are the element's only children.
	 */
	private static void writeBrowse(Element e, BrowseType r) {
		MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_DIRECTION, r.getDirection());
		MimbRestUtil.setAttribute(e, "UserIdentity", r.getUserIdentity());
		MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_BRIDGE_IDENTIFIER, r.getBridgeIdentifier());
		MimbRestUtil.setAttribute(e, "BrowseParameterIdentifier", r.getBrowseParameterIdentifier());
		MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_FILE, r.getFile());
		MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_LOG_LEVEL, r.getLogLevel());
		writeParameters(e, r.getBridgeParameter());
	}

	/**
	 * This is the browse writer without the browse parameter and file attributes.
	 */
	private static void writeTest(Element e, TestType r) {
		MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_DIRECTION, r.getDirection());
		MimbRestUtil.setAttribute(e, "UserIdentity", r.getUserIdentity());
		MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_BRIDGE_IDENTIFIER, r.getBridgeIdentifier());
		MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_LOG_LEVEL, r.getLogLevel());
		writeParameters(e, r.getBridgeParameter());
	}

	/**
	 * Import is appended before Export, so that is the order of the children; a missing side
	 * simply has no element.
	 */
	private static void writeRun(Element e, RunMimbType r) {
		MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_LOG_LEVEL, r.getLogLevel());
		MimbRestUtil.setAttribute(e, "ValidationLevel", r.getValidationLevel());
		MimbRestUtil.setAttribute(e, "UserIdentity", r.getUserIdentity());
		writeBridge(e, "Import", r.get_import());
		writeBridge(e, "Export", r.getExport());
	}

	/**
	 * Unlike writeRun, this writes no log level. The Subset element, when present, comes after
	 * both bridge elements.
	 */
	private static void writeRunExtended(Element e, RunMimbExtendedRequest r) {
		MimbRestUtil.setAttribute(e, "ValidationLevel", r.getValidationLevel());
		MimbRestUtil.setAttribute(e, "UserIdentity", r.getUserIdentity());
		writeBridge(e, "Import", r.get_import());
		writeBridge(e, "Export", r.getExport());
		// A null subset means no Subset element at all, which is different from an empty Subset
		// element.
		if (r.getSubset() != null) {
			Element subset = XmlUtil.appendNewElement(e, SoapUtil.NS_MIMB, "Subset");
			for (RunMimbExtendedRequestSubsetMIRDesignPackage p : r.getSubset().getMIRDesignPackage())
				writeSubsetObject(subset, "MIRDesignPackage", p);
		}
	}

	/**
	 * This recurses through writeSubsetObjects, and design packages nest to any depth. For
	 * example, a MIRDesignPackageType named A that holds a package B and a class C gives
	 * MIRDesignPackage name=A with children MIRDesignPackage name=B, then MIRClass name=C. Child
	 * kinds always follow the fixed order of packages, classes, SQL view entities, dimensions,
	 * cubes, then diagrams. An object that is not a MIRDesignPackageType gets only its name.
	 */
	private static void writeSubsetObject(Element parent, String name, MIRObjectType object) {
		Element e = XmlUtil.appendNewElement(parent, SoapUtil.NS_MIMB, name);
		MimbRestUtil.setAttribute(e, "name", object.getName());
		if (object instanceof MIRDesignPackageType) {
			MIRDesignPackageType p = (MIRDesignPackageType) object;
			writeSubsetObjects(e, "MIRDesignPackage", p.getMIRDesignPackage());
			writeSubsetObjects(e, "MIRClass", p.getMIRClass());
			writeSubsetObjects(e, "MIRSQLViewEntity", p.getMIRSQLViewEntity());
			writeSubsetObjects(e, "MIRDimension", p.getMIRDimension());
			writeSubsetObjects(e, "MIRCube", p.getMIRCube());
			writeSubsetObjects(e, "MIRDiagram", p.getMIRDiagram());
		}
	}

	/**
	 * A null array adds no children, and neither does an empty one.
	 */
	private static void writeSubsetObjects(Element parent, String name, MIRObjectType[] objects) {
		if (objects != null)
			for (MIRObjectType o : objects)
				writeSubsetObject(parent, name, o);
	}

	/**
	 * A null configuration adds no element, so a run with only an import bridge sends no Export
	 * element.
	 */
	private static void writeBridge(Element parent, String name, BridgeRunConfigurationType bridge) {
		if (bridge == null)
			return;
		Element e = XmlUtil.appendNewElement(parent, SoapUtil.NS_MIMB, name);
		MimbRestUtil.setAttribute(e, MimbServiceProvider.ATTR_BRIDGE_IDENTIFIER, bridge.getBridgeIdentifier());
		MimbRestUtil.setAttribute(e, "BridgeDisplayName", bridge.getBridgeDisplayName());
		MimbRestUtil.setAttribute(e, "DisableLog", bridge.getDisableLog());
		writeParameters(e, bridge.getBridgeParameter());
	}

	/**
	 * The parameters are appended in array order, one element each, with their identifier and
	 * client text as attributes and the value as element text.
	 */
	private static void writeParameters(Element parent, BridgeParameterType[] parameters) {
		if (parameters == null)
			return;
		for (BridgeParameterType p : parameters) {
			Element e = XmlUtil.appendNewElement(parent, SoapUtil.NS_MIMB, MimbServiceProvider.ELM_BRIDGE_PARAMETER);
			MimbRestUtil.setAttribute(e, "BridgeParameterIdentifier", p.getBridgeParameterIdentifier());
			MimbRestUtil.setAttribute(e, "ClientSpecifiedText", p.getClientSpecifiedText());
			// A null value is passed on as the empty string.
			XmlUtil.setElementValue(e, p.get_value() == null ? "" : p.get_value());
		}
	}

	// ------------------------------------------------------------------ answers

	public static void parseXmlResponse(Element response, Object result) throws RemoteException {
		// The caller creates the result object and this method fills it. A result of a type not
		// listed here is left as it is, and the answer is then not checked.
		if (result instanceof GetBridgeListResponse) {
			MimbRestUtil.checkResponse(response, MimbServiceProvider.GET_BRIDGE_LIST_RESPONSE);
			List<BridgeType> bridges = new ArrayList<BridgeType>();
			// Each Bridge child of the answer becomes one BridgeType, in document order.
			for (Element b : XmlUtil.getChildElements(response, MimbServiceProvider.ELM_BRIDGE)) {
				BridgeType bridge = new BridgeType();
				bridge.setBridgeIdentifier(b.getAttribute(MimbServiceProvider.ATTR_BRIDGE_IDENTIFIER));
				BridgeTypeDisplayName name = new BridgeTypeDisplayName();
				Element n = XmlUtil.getFirstElement(b, null, "DisplayName");
				// A missing DisplayName element gives the empty name rather than null.
				name.setBridgeDisplayName(n == null ? "" : n.getAttribute("BridgeDisplayName"));
				bridge.setDisplayName(name);
				BridgeTypeSpecification spec = new BridgeTypeSpecification();
				Element s = XmlUtil.getFirstElement(b, null, "Specification");
				// Boolean.parseBoolean is true only for "true" in any case. So IsMultiModel="TRUE"
				// gives true, while "1", an empty value or a missing Specification element gives
				// false.
				spec.setIsMultiModel(s != null && Boolean.parseBoolean(s.getAttribute("IsMultiModel")));
				bridge.setSpecification(spec);
				bridges.add(bridge);
			}
			((GetBridgeListResponse) result).setBridge(bridges.toArray(new BridgeType[bridges.size()]));
		} else if (result instanceof GetBridgeSpecsResponse) {
			MimbRestUtil.checkResponse(response, MimbServiceProvider.GET_BRIDGE_SPECS_RESPONSE);
			List<GetBridgeSpecsResponseModelBridge> specs = new ArrayList<GetBridgeSpecsResponseModelBridge>();
			// Each ModelBridge child is read separately by readModelBridge, in the order of the
			// answer.
			for (Element mb : XmlUtil.getChildElements(response, MimbServiceProvider.ELM_MODEL_BRIDGE))
				specs.add(readModelBridge(mb));
			((GetBridgeSpecsResponse) result).setModelBridge(specs.toArray(new GetBridgeSpecsResponseModelBridge[specs.size()]));
		} else if (result instanceof GetBridgeInformationResponse) {
			MimbRestUtil.checkResponse(response, MimbServiceProvider.GET_BRIDGE_INFORMATION_RESPONSE);
			readBridgeInformation(response, (GetBridgeInformationResponse) result);
		} else if (result instanceof GetMetamodelMappingResponse) {
			MimbRestUtil.checkResponse(response, "GetMetamodelMappingResponse");
			// The answer nests models, their classes, then each class's attributes. Classes and
			// attributes are read by the same readElementMapping, so both take the same five name
			// and comment attributes.
			List<MappingSpecificationModel> models = new ArrayList<MappingSpecificationModel>();
			for (Element m : XmlUtil.getChildElements(response, "MappingSpecificationModel")) {
				MappingSpecificationModel model = new MappingSpecificationModel();
				List<MappingSpecificationClass> classes = new ArrayList<MappingSpecificationClass>();
				for (Element c : XmlUtil.getChildElements(m, "MappingSpecificationClass")) {
				MappingSpecificationClass mc = new MappingSpecificationClass();
				readElementMapping(c, mc);
				List<ElementMappingType> attributes = new ArrayList<ElementMappingType>();
				for (Element a : XmlUtil.getChildElements(c, "MappingSpecificationAttribute")) {
					ElementMappingType ma = new ElementMappingType();
					readElementMapping(a, ma);
					attributes.add(ma);
				}
				mc.setMappingSpecificationAttribute(attributes.toArray(new ElementMappingType[attributes.size()]));
				classes.add(mc);
				}
				model.setMappingSpecificationClass(classes.toArray(new MappingSpecificationClass[classes.size()]));
				models.add(model);
			}
			((GetMetamodelMappingResponse) result).setMappingSpecificationModel(models.toArray(new MappingSpecificationModel[models.size()]));
		} else if (result instanceof SaveBridgeParametersResponse) {
			// Past the check, this answer has no content to read and the result is left unchanged.
			MimbRestUtil.checkResponse(response, "SaveBridgeParametersResponse");
		} else if (result instanceof RunMimbResponse) {
			MimbRestUtil.checkResponse(response, MimbServiceProvider.RUN_MIMB_RESPONSE);
			RunMimbResponse r = (RunMimbResponse) result;
			// A missing Log element gives an empty LogType from parseLog, not null.
			r.setLog(MimbRestUtil.parseLog(XmlUtil.getFirstElement(response, null, "Log")));
			Element model = XmlUtil.getFirstElement(response, null, MimbServiceProvider.ELM_MODEL);
			// The model is the first child element of the Model element, and any further children
			// are ignored. The result is null when Model is missing or has no child element.
			r.setModel(model == null ? null : XmlUtil.getChildElements(model).isEmpty() ? null : XmlUtil.getChildElements(model).get(0));
		} else if (result instanceof StartMimbResponse) {
			MimbRestUtil.checkResponse(response, MimbServiceProvider.START_MIMB_RESPONSE);
			((StartMimbResponse) result).setMimbProcessId(response.getAttribute(MimbServiceProvider.ATTR_MIMB_PROCESS_ID));
		} else if (result instanceof GetMimbExecutionStatusResponse) {
			MimbRestUtil.checkResponse(response, MimbServiceProvider.GET_MIMB_EXECUTION_STATUS_RESPONSE);
			GetMimbExecutionStatusResponse r = (GetMimbExecutionStatusResponse) result;
			// The process id and status come from attributes on the response root itself.
			r.setMimbProcessId(response.getAttribute(MimbServiceProvider.ATTR_MIMB_PROCESS_ID));
			r.setStatus(MimbExecutionStatusType.fromValue(response.getAttribute(MimbServiceProvider.ATTR_STATUS)));
			r.setLog(MimbRestUtil.parseLog(XmlUtil.getFirstElement(response, null, "Log")));
		} else if (result instanceof StopMimbExecutionResponse) {
			MimbRestUtil.checkResponse(response, MimbServiceProvider.STOP_MIMB_EXECUTION_RESPONSE);
			StopMimbExecutionResponse r = (StopMimbExecutionResponse) result;
			r.setMimbProcessId(response.getAttribute(MimbServiceProvider.ATTR_MIMB_PROCESS_ID));
			r.setStatus(MimbExecutionStatusType.fromValue(response.getAttribute(MimbServiceProvider.ATTR_STATUS)));
		} else if (result instanceof ExportSemanticTypesResponse) {
			// Unlike the other branches, this one runs no checkResponse here and leaves the checks
			// to DataQualityRest.
			DataQualityRest.parseXmlResponse(response, result);
		}
	}

	/**
	 * Every section is looked up through element(), which never returns null, so a missing section
	 * gives default values instead of a NullPointerException. Bridge attributes and ToolCategory
	 * use getAttribute, which gives "" when absent. Vendor, tool and Summary values use
	 * MimbRestUtil.getAttribute, which gives null. For example, an answer with no Vendor element
	 * gives a vendor whose id, name and web are all null.
	 */
	private static GetBridgeSpecsResponseModelBridge readModelBridge(Element mb) {
		GetBridgeSpecsResponseModelBridge spec = new GetBridgeSpecsResponseModelBridge();
		// The direction goes through direction(), so an absent attribute becomes null rather than
		// going to DirectionType.fromValue.
		Element e = element(mb, MimbServiceProvider.ELM_BRIDGE);
		GetBridgeSpecsResponseModelBridgeBridge bridge = new GetBridgeSpecsResponseModelBridgeBridge();
		bridge.setId(e.getAttribute("Id"));
		bridge.setDisplayName(e.getAttribute("DisplayName"));
		bridge.setDirection(direction(e.getAttribute(MimbServiceProvider.ATTR_DIRECTION)));
		// Absent flags read as "", and parseBoolean turns that into false.
		bridge.setIsEnabled(Boolean.parseBoolean(e.getAttribute("IsEnabled")));
		bridge.setIsWindowsOnly(Boolean.parseBoolean(e.getAttribute("IsWindowsOnly")));
		bridge.setIsToolRequired(Boolean.parseBoolean(e.getAttribute("IsToolRequired")));
		bridge.setIsRepositoryBrowsable(Boolean.parseBoolean(e.getAttribute("IsRepositoryBrowsable")));
		bridge.setIsRepositoryMultiModel(Boolean.parseBoolean(e.getAttribute("IsRepositoryMultiModel")));
		bridge.setPartnershipLevel(e.getAttribute("PartnershipLevel"));
		bridge.setIsIncrementallyHarvestable(Boolean.parseBoolean(e.getAttribute("IsIncrementallyHarvestable")));
		bridge.setIsDataProfile(Boolean.parseBoolean(e.getAttribute("IsDataProfile")));
		spec.setBridge(bridge);
		e = element(mb, "Vendor");
		GetBridgeSpecsResponseModelBridgeVendor vendor = new GetBridgeSpecsResponseModelBridgeVendor();
		vendor.setId(MimbRestUtil.getAttribute(e, "Id"));
		vendor.setName(MimbRestUtil.getAttribute(e, "Name"));
		vendor.setWeb(MimbRestUtil.getAttribute(e, "Web"));
		spec.setVendor(vendor);
		e = element(mb, "Tool");
		GetBridgeSpecsResponseModelBridgeTool tool = new GetBridgeSpecsResponseModelBridgeTool();
		tool.setName(MimbRestUtil.getAttribute(e, "Name"));
		tool.setPreviousName(MimbRestUtil.getAttribute(e, "PreviousName"));
		tool.setVersions(MimbRestUtil.getAttribute(e, "Versions"));
		tool.setWeb(MimbRestUtil.getAttribute(e, "Web"));
		spec.setTool(tool);
		e = element(mb, "Methodology");
		GetBridgeSpecsResponseModelBridgeMethodology methodology = new GetBridgeSpecsResponseModelBridgeMethodology();
		methodology.setSummary(MimbRestUtil.getAttribute(e, "Summary"));
		methodology.setToolCategory(e.getAttribute("ToolCategory"));
		Element c = element(e, "MetadataCoverage");
		GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverage coverage = new GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverage();
		GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcess bi = new GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageBusinessIntelligenceProcess();
		bi.setType(element(c, "BusinessIntelligenceProcess").getAttribute("Type"));
		coverage.setBusinessIntelligenceProcess(bi);
		GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataIntegrationProcess di = new GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataIntegrationProcess();
		di.setType(element(c, "DataIntegrationProcess").getAttribute("Type"));
		coverage.setDataIntegrationProcess(di);
		Element s = element(c, "DataStore");
		GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataStore store = new GetBridgeSpecsResponseModelBridgeMethodologyMetadataCoverageDataStore();
		// Only the exact text "1" counts as covered, so "true", "yes" or an absent attribute all
		// give "0".
		store.setPhysicalDataModel(flag(s, "PhysicalDataModel"));
		store.setLogicalDataModel(flag(s, "LogicalDataModel"));
		store.setDimensionalModel(flag(s, "DimensionalModel"));
		store.setObjectModel(flag(s, "ObjectModel"));
		store.setRecordModel(flag(s, "RecordModel"));
		store.setXmlSchemas(flag(s, "XmlSchemas"));
		store.setHierarchicalModel(flag(s, "HierarchicalModel"));
		coverage.setDataStore(store);
		methodology.setMetadataCoverage(coverage);
		spec.setMethodology(methodology);
		return spec;
	}

	/** The child element of the name; an empty one when the answer has none. */
	private static Element element(Element parent, String name) {
		Element e = XmlUtil.getFirstElement(parent, null, name);
		// createElementNS only creates the element without attaching it, so the answer's tree is
		// not changed by the lookup.
		return e != null ? e : parent.getOwnerDocument().createElementNS(SoapUtil.NS_MIMB, name);
	}

	/** A coverage flag: "1" when covered, else "0". */
	private static String flag(Element e, String name) {
		return "1".equals(e.getAttribute(name)) ? "1" : "0";
	}

	/**
	 * The parameters are read in document order, and each one gathers its description, default,
	 * history, possible values and extensions from its own child elements.
	 */
	static void readBridgeInformation(Element response, GetBridgeInformationResponse info) {
		info.setBridgeIdentifier(response.getAttribute(MimbServiceProvider.ATTR_BRIDGE_IDENTIFIER));
		Element description = XmlUtil.getFirstElement(response, null, "Description");
		// A missing Description element leaves the description null, not empty.
		info.setDescription(description == null ? null : XmlUtil.getElementValue(description));
		List<GetBridgeInformationResponseBridgeParameter> parameters = new ArrayList<GetBridgeInformationResponseBridgeParameter>();
		for (Element p : XmlUtil.getChildElements(response, MimbServiceProvider.ELM_BRIDGE_PARAMETER)) {
			GetBridgeInformationResponseBridgeParameter parameter = new GetBridgeInformationResponseBridgeParameter();
			parameter.setBridgeParameterIdentifier(p.getAttribute("BridgeParameterIdentifier"));
			parameter.setDisplayName(p.getAttribute("DisplayName"));
			parameter.setType(TypeType.fromValue(p.getAttribute("Type")));
			parameter.setMandatory(Boolean.parseBoolean(p.getAttribute("Mandatory")));
			parameter.setTransferable(Boolean.parseBoolean(p.getAttribute("Transferable")));
			// An empty or absent OpenMode becomes OpenModeType.DEFAULT; any other text goes to
			// fromValue.
			parameter.setOpenMode(p.getAttribute("OpenMode").isEmpty() ? OpenModeType.DEFAULT : OpenModeType.fromValue(p.getAttribute("OpenMode")));
			Element d = XmlUtil.getFirstElement(p, null, "Description");
			parameter.setDescription(d == null ? null : XmlUtil.getElementValue(d));
			Element v = XmlUtil.getFirstElement(p, null, "DefaultValue");
			// The default value is never null: a missing DefaultValue element is wrapped as an
			// empty value.
			parameter.setDefaultValue(new BridgeParameterValue(v == null ? "" : XmlUtil.getElementValue(v)));
			List<BridgeParameterValue> history = new ArrayList<BridgeParameterValue>();
			for (Element h : XmlUtil.getChildElements(p, "HistoricalValue"))
				history.add(new BridgeParameterValue(XmlUtil.getElementValue(h)));
			// With no HistoricalValue children this sets an empty array; PossibleValue below
			// behaves the same way.
			parameter.setHistoricalValue(history.toArray(new BridgeParameterValue[history.size()]));
			List<GetBridgeInformationResponseBridgeParameterPossibleValue> values = new ArrayList<GetBridgeInformationResponseBridgeParameterPossibleValue>();
			for (Element pv : XmlUtil.getChildElements(p, "PossibleValue")) {
				GetBridgeInformationResponseBridgeParameterPossibleValue value = new GetBridgeInformationResponseBridgeParameterPossibleValue();
				value.setIdentifier(pv.getAttribute("Identifier"));
				value.set_value(XmlUtil.getElementValue(pv));
				values.add(value);
			}
			parameter.setPossibleValue(values.toArray(new GetBridgeInformationResponseBridgeParameterPossibleValue[values.size()]));
			List<String> extensions = new ArrayList<String>();
			for (Element x : XmlUtil.getChildElements(p, "FileExtension"))
				extensions.add(XmlUtil.getElementValue(x));
			// File extensions are the exception, since none gives null instead of an empty array.
			parameter.setFileExtension(extensions.isEmpty() ? null : extensions.toArray(new String[extensions.size()]));
			parameters.add(parameter);
		}
		info.setBridgeParameter(parameters.toArray(new GetBridgeInformationResponseBridgeParameter[parameters.size()]));
	}

	/**
	 * Absent attributes are set as "", since getAttribute is used here and not
	 * MimbRestUtil.getAttribute.
	 */
	private static void readElementMapping(Element e, ElementMappingType mapping) {
		mapping.setImportName(e.getAttribute("ImportName"));
		mapping.setImportComment(e.getAttribute("ImportComment"));
		mapping.setExportName(e.getAttribute("ExportName"));
		mapping.setExportComment(e.getAttribute("ExportComment"));
		mapping.setMirName(e.getAttribute("MirName"));
	}

	private static DirectionType direction(String value) {
		// An empty attribute, which is also what an absent one reads as, maps to null. Any other
		// text is left to DirectionType.fromValue.
		return value.isEmpty() ? null : DirectionType.fromValue(value);
	}
}
