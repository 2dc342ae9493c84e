/*
 * Provides helpers for an import that builds a metadata model from report XML. These are DOM
 * lookups by tag and attribute, lineage built from classifier maps and feature maps, and finding
 * or creating types in the model. The two traversal operations run over model objects. One gives
 * untyped features a fallback "undefined" base type and blanks their physical names. The other
 * turns a feature map's operation text into source-feature links by matching column physical
 * names. The DOM helpers report no match as an empty string, an empty list or null.
 */
package MITI.bridges.MicrosoftSqlServerRs.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.MIR_Object;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.SortedSet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Util {
	
	/**
	 * traverse returns true, so every object is visited; pre_process acts only on objects passing
	 * the type-code 77 check, which it casts to MIRFeature.
	 */
	static class TypeSetter implements MIR_Object.MIRTraversalOperation{
		@Override
		public boolean traverse(MIRObject object) throws MIRException {
			return true;
		}

		@Override
		public void pre_process(MIRObject object, boolean flag)  {
			if (object.isInstanceOf((short) 77)){
				MIRFeature feature = (MIRFeature)object;
				if (feature.getType()==null){
					// Untyped features share the model's single "undefined" base type, which
					// getUndefinedBaseType creates on first use and finds by name afterwards.
					feature.addType(
					Util.getUndefinedBaseType(feature.getRootModel()));
				}
				// The physical name is cleared for every matching feature, whether or not it
				// already had a type.
				feature.setPhysicalName("");
			}
		}

		@Override
		public void post_process(MIRObject object) {		}
		
	}
	/**
	 * Adds source features to feature maps that carry operation text but no sources yet, searching
	 * the classifiers given at construction.
	 */
	static class FeatureMapParser implements MIR_Object.MIRTraversalOperation{
	    private ArrayList<MIRClassifier> sourceDataSets;
		FeatureMapParser(MIRStoreModel storeModel, ArrayList<MIRClassifier> dataSets){
			// Keeps the caller's list itself, so classifiers added to it before the traversal are
			// still searched.
			sourceDataSets = dataSets;
	    
		}
		@Override
		public boolean traverse(MIRObject obj) throws MIRException {
			return true;
		}

		@Override
		public void pre_process(MIRObject object, boolean flag) throws MIRException {
			if (object.isInstanceOf((short) 77)){
				MIRFeature colFeature= (MIRFeature)object;
				// Only maps with a non-empty operation and zero source features are handled, so a
				// map that already has sources is left alone.
				if (colFeature.getDestinationOfFeatureMap()!=null &&
						!colFeature.getDestinationOfFeatureMap().getOperation().isEmpty() && 
							   colFeature.getDestinationOfFeatureMap().getSourceFeatureCount() == 0){
					String operation = 
					colFeature.getDestinationOfFeatureMap().getOperation();
					for (MIRClassifier dstSetStm : sourceDataSets) {							
						// A "Fields" classifier is scanned only when it is already a source
						// classifier of this map or is the feature's own classifier; any other one
						// is skipped.
						if (dstSetStm.getNativeType().equals("Fields")){
							// in case of calculated field which get values from other fields
							// we should create mapping to all fields from the calculated 
							// classifier
							if (! colFeature.getDestinationOfFeatureMap().
								  getClassifierMap().containsSourceClassifier(dstSetStm)){
								if (dstSetStm!= colFeature.getClassifier()){
									continue;// avoid calculated fields which used in this calculated field 
								}
							}
							
						}
						for (MIRFeature sourceFeature : (SortedSet<MIRFeature>) (SortedSet) dstSetStm.getFeatures()){
							// Matching is plain substring containment on the operation text; for
							// example "Sum(Amount)" links features whose physical names are
							// "Amount" or "Sum".
							if (operation.contains(sourceFeature.getPhysicalName())){
								MIRBridgeLib.addSourceFeature(MIRBridgeLib.
											getDestinationOfFeatureMap(colFeature,true),sourceFeature );
							}
						}
					}
				}
			}
		}

		@Override
		public void post_process(MIRObject obj) {}	
	}
	/**
	 * If the feature is already a map destination, only its operation is overwritten and that map
	 * is returned. Otherwise a new map with the operation and no sources is added to the
	 * classifier's destination classifier map, which is created and attached when absent.
	 */
	public static MIRFeatureMap setAttributeOperation(MIRFeature feature, String operation){
		MIRClassifier dstSet = feature.getClassifier();
		MIRFeatureMap fMap = feature.getDestinationOfFeatureMap();
		if (fMap!=null){
			fMap.setOperation(operation);
			return fMap;
		}
		MIRClassifierMap csMap = dstSet.getDestinationOfClassifierMap(); 
		if (csMap ==null){
			csMap = new MIRClassifierMap();
			csMap.addDestinationClassifier(dstSet);
			dstSet.addClassifierMap(csMap);
		} 		 
		fMap = new MIRFeatureMap();
		fMap.setOperation(operation);
		fMap.addDestinationFeature(feature);
		 
		csMap.addFeatureMap(fMap);		
		
		return fMap;
	}
	/**
	 * When the destination already has a map, that map is returned unchanged and the source
	 * argument is not added to it.
	 */
	public static MIRFeatureMap linkAttributes(MIRFeature source, MIRFeature destination) {
		MIRClassifier dstSet = destination.getClassifier();
		MIRFeatureMap fMap = destination.getDestinationOfFeatureMap();
		if (fMap!=null){ 		
				return fMap;
		}
		
		MIRClassifierMap csMap = dstSet.getDestinationOfClassifierMap(); 
		if (csMap ==null){
			csMap = new MIRClassifierMap();
			csMap.addDestinationClassifier(dstSet);
			dstSet.addClassifierMap(csMap);
		} 
		
		fMap = new MIRFeatureMap();
		fMap.addSourceFeature(source);
		fMap.addDestinationFeature(destination);
		csMap.addFeatureMap(fMap);		
		
		return fMap;
	}
	/**
	 * Looks the type up by the name "undefined"; the assert, checked only when assertions are
	 * enabled, expects type code 4. Otherwise it builds a base type with "undefined" as name,
	 * physical name and data type, and registers it so later calls find it.
	 */
	public static MIRType getUndefinedBaseType(MIRModel model){
		MIRType type = model.getType("undefined");
		if (type!=null){
			assert(type.isInstanceOf((short) 4));
			return type;
		}		 
			MIRBaseType undefined =new MIRBaseType();
			undefined.setName("undefined");
			undefined.setPhysicalName("undefined");
			undefined.setDataType("undefined");
			model.addType(undefined);
			return undefined;
	}

	/**
	 * Converts a source data type, size and precision through a converter for "MICROSOFT SSAS
	 * API". It adds the result to the model and derives it from the base type matching its data
	 * type's logical name.
	 */
	public static MIRDerivedType getType(MIRModel model,
			String storeVersion, String dataType, int byteSize,
			int decimalDigits) {
			MIRDerivedType ntype=null;
			MIRDataTypeConverter dc=null;
			// The store version is uppercased, so any casing selects the same version; an empty
			// one defaults to the tabular variant, always with version 1.0.0.
			String lStoreVersion = storeVersion.isEmpty() ? "MICROSOFT SSAS API.TABULAR".toUpperCase() : storeVersion.toUpperCase();
			MIRDataStoreVersion dsv = 
						new MIRDataStoreVersion(lStoreVersion,1,0,0); 
			try{
				dc = new  MIRDataTypeConverter(dsv, "MICROSOFT SSAS API");
			} catch(RuntimeException ex1){
				// When the converter rejects the requested version, the message is logged at level
				// 3 and the default version is tried; if that also fails the method returns null.
				LogEvent le = new LogEvent(ex1.getMessage(), 3,  "", ""); 
				MIRLogger.getLogger().log(le);				
				lStoreVersion = "MICROSOFT SSAS API.TABULAR".toUpperCase();
				try{
				 dsv = new MIRDataStoreVersion(lStoreVersion,1,0,0);
				 dc = new  MIRDataTypeConverter(dsv, "MICROSOFT SSAS API");          		      
				}  catch(RuntimeException ex2){					
					return null;
				}
			}			
			ntype = dc.getImportType(dataType, byteSize, decimalDigits,dataType);
			assert (ntype!=null);
		
			model.addType(ntype);
			ntype.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(ntype.getDataType())));			
			return ntype;
	}

	static MIRDesignPackage getDesignPackage(MIRStoreModel model,
			String path) {		
		// Uses the whole path as one package name with an empty native type; the path is not
		// split.
		return getDesignPackage(model, path,"");
	}
	// The parent must be a store model or a design package; the package is created when missing.
	static MIRDesignPackage getDesignPackage(MIRElement parent,
			String name, String nativeType) {
		if (!parent.isInstanceOf((short) 2) && !parent.isInstanceOf((short) 9)){
			throw new InvalidParameterException();
		}
		// Finds by name among the store model's design packages or the package's namespace
		// elements; an existing package is returned as found, whatever its native type.
		MIRDesignPackage mirdp = (MIRDesignPackage) (parent.isInstanceOf((short) 2)
				? ((MIRStoreModel) parent).getDesignPackage(name) : ((MIRDesignPackage) parent).getNamespaceElement(name));
		if (mirdp==null){
			mirdp=new MIRDesignPackage();
			mirdp.setName(name);
			mirdp.setNativeType(nativeType);
			if (parent.isInstanceOf((short) 2)){
				((MIRStoreModel) parent).addDesignPackage(mirdp);
			} else {
				((MIRDesignPackage) parent).addNamespaceElement(mirdp);
			}
		}
		return mirdp;
	}
	static MIRDimension getDimmension(MIRStoreModel model, String name){
		// The same name serves as both package name and element name, and the package is created
		// if missing. A found element that is not a MIRDimension makes the cast throw
		// ClassCastException.
		MIRDesignPackage designPackage = getDesignPackage(model, name);
		if (designPackage != null){
			return (MIRDimension) designPackage.getNamespaceElement(name);
		}
		return null;
	}
	static int getInt(String strSize){
		// Null or empty gives 0; other text goes to Integer.parseInt, so a value such as "10pt"
		// throws NumberFormatException.
		if (strSize != null && !strSize.isEmpty()){
			return Integer.parseInt(strSize);
		}
		return 0;
	}
 
 	public static MIRPropertyValue CreateUdp(MIRElement element,String name, String value,String metaclassName){
		// Fetches the property type for the element's root model and element type under the group
		// "SSRS" with the given metaclass name, then sets the value on the element.
		return MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(element.getRootModel(),element.getElementType(), name, (byte) 2, "SSRS","",metaclassName, true), value, element);	 
	}
public static void setNamesAndDescriptions(
		org.w3c.dom.Element xPathElement, MIRElement mirElement) {
	// getAttribute returns an empty string for a missing attribute, so the element's name may be
	// set to "".
	String name = xPathElement.getAttribute("Name");
	// Prefers a DTS:Property child named "Description" and falls back to a plain Description
	// attribute. An empty result leaves any existing description unchanged.
	String description = getSSRSPropertyValue(xPathElement, "Description");
	if (description.isEmpty())
		description = xPathElement.
				getAttribute("Description");
	
	mirElement.setName(name);
	if (!description.isEmpty()) mirElement.setDescription(description);
	
}
public static List<Element> getElements(Element xElement,String tag){
	return getElements(xElement, tag, false);
}
/**
 * Scanning stops at the first direct child with the tag; null when there is none.
 */
public static Element getElementsFirst(Element xElement,String tag){
	List<Element> children = getElements(xElement, tag, true);
	return children.size() > 0 ? children.get(0)  :null;
}
public static int getElementsSize(Element xElement,String tag){
	return getElements(xElement, tag).size();
}
public static String getElementsValue(Element xElement,String tag){
	Element child = getElementsFirst(xElement, tag);
	// getTextContent includes the text of all descendants, not only the child's own text node.
	return child != null ? child.getTextContent() : "";
}

public static List<Element> getChildElements(Element xElement,String parent,String tag){
	// Two-level lookup: the first direct child named parent, then its direct children named tag;
	// an empty list when that parent is absent.
	Element nested = getElementsFirst(xElement, parent);
	if (nested != null){
		return getElements(nested, tag);
	}else
	return new ArrayList<>();
}
public static Element getChildElementsFirst(Element xElement,String parent,String tag){
	List<Element> children = getChildElements(xElement, parent, tag);
	return children != null && children.size()>0 ? children.get(0) : null;

}
public static String getChildElementsFirstValue(Element xElement,String parent,String tag){
	Element child = getChildElementsFirst(xElement, parent, tag);
	return child != null ? child.getTextContent() : "";
}

public static String getSSRSPropertyValue(Element element, String name, String alternativeName) {

	String propertyValue = findElementValue(element, "DTS:Property","DTS:Name", name);
	// Falls back to an attribute when no DTS:Property child has a matching DTS:Name. With no
	// alternative, name "Description" reads attribute "DTS:Description".
	if (propertyValue=="") return element.getAttribute(alternativeName!=null ? alternativeName :"DTS" + ":"+name);
	return propertyValue;
}
public static String getSSRSPropertyValue(Element element, String name) {
	return getSSRSPropertyValue(element, name,null);
}
public static String findElementValue(Element element,String xTagName, String xAttributeName, String atrributeValue){
	Element child = findElement(element, xTagName, xAttributeName, atrributeValue);
	return child != null ? child.getTextContent() : "";
}
public static HashMap<String,Element> getElementsMap(Element xParent, String xTagName, String xAttributeName){
	HashMap<String, Element> map = new HashMap<>();
	for (org.w3c.dom.Node Xnode = xParent.getFirstChild(); Xnode != null; Xnode = Xnode.getNextSibling()) {
		if (Xnode.getNodeType() == Node.ELEMENT_NODE  && xTagName.equals(Xnode.getNodeName())){
			// Keys are attribute values over direct children only; duplicates keep the last
			// element, and children without the attribute share the key "".
			map.put(((Element)Xnode).getAttribute(xAttributeName), (Element)Xnode);
		}
	}
	return map;

}
public static List<Element> getElements(Element element){
	// An empty tag matches every direct child element.
	return getElements(element, "");
}
public static List<Element> getElementsRecursively(Element xParent, String xTagName) {
	return getElementsRecursively(xParent, xTagName,false);
}
/**
 * Unlike getElements, this searches all descendants in document order through
 * getElementsByTagName; firstMatchOnly stops after the first item.
 */
public static List<Element> getElementsRecursively(Element xElement, String xTagName,boolean firstMatchOnly) {
	List<Element> list = new ArrayList<>();
	
	NodeList result = xElement.getElementsByTagName(xTagName);
	for(int i = 0; i < result.getLength() ; i++){
		Node element = result.item(i);
		if (element.getNodeType()==Node.ELEMENT_NODE){
			list.add((Element) element);
 		}
		if (firstMatchOnly){
			break;
		}
	}
	
	return list;
}
public static List<Element> getElements(Element element,String name, boolean firstMatchOnly){
	List<Element> elements = new ArrayList<>();
	// Only direct children are scanned, and non-element nodes such as text and comments are
	// skipped.
	for (org.w3c.dom.Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
		if (node.getNodeType() == Node.ELEMENT_NODE){
			if (name.isEmpty() || name.equals(node.getNodeName())){
				elements.add((Element) node);
				if (firstMatchOnly){
					return elements;
				}
			}
		}
	}
	return elements;
}
 
public static Element findElement(Element xParent,String xTagName, String xAttributeName, String atrributeValue){
	for (org.w3c.dom.Node Xnode = xParent.getFirstChild(); Xnode != null; Xnode = Xnode.getNextSibling()) {
		// An empty tag matches any child element. A null attributeValue accepts any non-empty
		// value of the attribute; otherwise the value must be equal. The first match in child
		// order is returned.
		if (Xnode.getNodeType() == Node.ELEMENT_NODE  && (xTagName.isEmpty() || xTagName.equals(Xnode.getNodeName()))){
			if (atrributeValue==null){
				if (!((Element) Xnode).getAttribute(xAttributeName).isEmpty()){
					return (Element) Xnode;	
				}
			} else 
			if (((Element) Xnode).getAttribute(xAttributeName).equals(atrributeValue)){
				return (Element) Xnode;
			}
	
		}
	}
	return null;
}
public static String getFeatureName(String columnName) {
	// Strips a trailing bracketed part: "Sales[Amount]" gives "Amount", and "A[b][c]" gives "c".
	// "[Amount]" is returned unchanged because the bracket must sit after position 0.
	if (columnName.endsWith("]")){
		int p = columnName.lastIndexOf("[");                        	
		if (p>0) {
			columnName = columnName.substring(p+1,columnName.length()-1);
		}
	}
	return columnName; 
}

}
