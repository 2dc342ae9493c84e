/*
 * Rebuilds a ProfiledColumn from the root element of its XML, using the element and attribute
 * names defined in ProfiledColumnWriter. The data type frequency list and creation time go in
 * through the constructor first, because the suggested data type decides how histogram bounds are
 * read. Each list section is one child element whose item children carry key and value attributes.
 * Key profiling indicators are separate children whose type attribute picks the Java type of their
 * value.
 */
package MITI.dataquality;

import MITI.util.XmlUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Provide deserialization for profiling results
 */
final class ProfiledColumnReader {

	public static ProfiledColumn read(Element doc){
		if (doc == null){
			// A missing root gives null rather than an empty profile.
			return null;
		}
		ProfiledColumn p = new ProfiledColumn(deserializeDataTypeList(XmlUtil.getFirstElement(doc, ProfiledColumnWriter.DATATYPE_FREQUENCY)),
				DataProfilerUtil.getDateAttribute(doc, ProfiledColumnWriter.CREATION_DATETIME));
		p.setCountSemanticScans(DataProfilerUtil.getLongAttribute(doc, ProfiledColumnWriter.COUNT_SEMANTIC_SCANS));
		p.setCountAll(DataProfilerUtil.getLongAttribute(doc, ProfiledColumnWriter.COUNT_ALL));
		// Must come after the constructor call above, since getSuggestedDataType reads the data
		// type list set there.
		p.setHistogram(deserializeHistogramItems(XmlUtil.getFirstElement(doc, ProfiledColumnWriter.HISTOGRAM), p.getSuggestedDataType()));
		p.setInvalidValuesType(deserializeSet(XmlUtil.getFirstElement(doc, ProfiledColumnWriter.INVALID_VALUES_TYPE)));
		p.setInvalidSemanticValues(deserializeSet(XmlUtil.getFirstElement(doc, ProfiledColumnWriter.INVALID_VALUES_CATEGORY)));
		p.setSemanticTypeFrequency(deserializeStringList(XmlUtil.getFirstElement(doc, ProfiledColumnWriter.SEMANTICTYPE_FREQUENCY)));
		p.setPatternFrequency(deserializeStringList(XmlUtil.getFirstElement(doc, ProfiledColumnWriter.PATTERN_FREQUENCY)));
		p.setValueFrequency(deserializeStringList(XmlUtil.getFirstElement(doc, ProfiledColumnWriter.VALUE_FREQUENCY)));
		// The type tags match those chosen in ProfiledColumnWriter.write: "i" Integer, "l" Long,
		// "d" Double, "s" String; an element with any other tag is skipped.
		for (Element e : (ArrayList<Element>) (ArrayList) XmlUtil.getChildElements(doc, ProfiledColumnWriter.KEY_PROFILING_INDICATOR)){
			String type = e.getAttribute(ProfiledColumnWriter.TYPE);
			String value = e.getAttribute(ProfiledColumnWriter.VALUE);
			if ("i".equals(type)){
				p.addKeyProfilingIndicator(e.getAttribute(ProfiledColumnWriter.KEY), Integer.valueOf(value));
			}else if ("l".equals(type)){
				p.addKeyProfilingIndicator(e.getAttribute(ProfiledColumnWriter.KEY), Long.valueOf(value));
			}else if ("d".equals(type)){
				p.addKeyProfilingIndicator(e.getAttribute(ProfiledColumnWriter.KEY), Double.valueOf(value));
			}else if ("s".equals(type)){
				p.addKeyProfilingIndicator(e.getAttribute(ProfiledColumnWriter.KEY), String.valueOf(value));
			}
		}
		return p;
	}

	private static List<HistogramItem<?>> deserializeHistogramItems(Element element, ProfiledColumnDataType suggestedDataType) {
		List<HistogramItem<?>> list = new ArrayList<>();
		for (Element ee : (ArrayList<Element>) (ArrayList) XmlUtil.getChildElements(element)){
			// Bounds are parsed as dates only when the most frequent data type is DATE; every
			// other type, including STRING, reads them as doubles.
			if (suggestedDataType == ProfiledColumnDataType.DATE){
				list.add(new HistogramItem<Date>(DataProfilerUtil.getLongAttribute(ee, ProfiledColumnWriter.VALUE), DataProfilerUtil.getDateAttribute(ee, ProfiledColumnWriter.LOWER), DataProfilerUtil.getDateAttribute(ee, ProfiledColumnWriter.UPPER)));
			}else{
				list.add(new HistogramItem<Double>(DataProfilerUtil.getLongAttribute(ee, ProfiledColumnWriter.VALUE), Double.valueOf(DataProfilerUtil.getDoubleAttribute(ee, ProfiledColumnWriter.LOWER)), Double.valueOf(DataProfilerUtil.getDoubleAttribute(ee, ProfiledColumnWriter.UPPER))));
			}
		}
		return list;
	}

	private static Set<String> deserializeSet(Element element) {
		Set<String> set = new HashSet<String>();
		for (Element ee : (ArrayList<Element>) (ArrayList) XmlUtil.getChildElements(element)){
			// Only the key attribute is kept; repeated keys collapse into one entry.
			set.add(ee.getAttribute(ProfiledColumnWriter.KEY));
		}
		return set;
	}
	
	private static List<FrequencyListItem<String>> deserializeStringList(Element root) {
		List<FrequencyListItem<String>> list = new ArrayList<>();
		for (Element ee : (ArrayList<Element>) (ArrayList) XmlUtil.getChildElements(root)){
			// A pattern, semantic type or value string and its count; this serves the semantic
			// type, pattern and value lists alike.
			list.add(new FrequencyListItem<String>(ee.getAttribute(ProfiledColumnWriter.KEY), DataProfilerUtil.getLongAttribute(ee, ProfiledColumnWriter.VALUE)));
		}
		return list;
	}
	
	private static List<FrequencyListItem<ProfiledColumnDataType>> deserializeDataTypeList(Element element) {
		List<FrequencyListItem<ProfiledColumnDataType>> list = new ArrayList<>();
		for (Element ee : (ArrayList<Element>) (ArrayList) XmlUtil.getChildElements(element)){
			// Unknown type names become STRING through ProfiledColumnDataType.get rather than
			// failing.
			list.add(new FrequencyListItem<ProfiledColumnDataType>(ProfiledColumnDataType.get(ee.getAttribute(ProfiledColumnWriter.KEY)), DataProfilerUtil.getLongAttribute(ee, ProfiledColumnWriter.VALUE)));
		}
		return list;
	}
}
