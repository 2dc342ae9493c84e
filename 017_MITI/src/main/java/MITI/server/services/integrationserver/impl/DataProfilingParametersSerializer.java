/*
 * Converts DataProfilingParameters to and from a single XML element, DataProfiling, whose
 * attributes hold the enabled flag and the two row counts. Both directions go through
 * getDocumentRoot, a DOM parse that yields null on any parse failure.
 */
package MITI.server.services.integrationserver.impl;

import MITI.server.services.integrationserver.DataProfilingParameters;
import MITI.util.XmlUtil;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DataProfilingParametersSerializer {

    /**
     * Element and attribute names shared by toXml and fromXml, so the two directions stay
     * symmetric.
     */
    private static String DATA_PROFILING = "DataProfiling";
    private static String ENABLED = "enabled";
    private static String PROFILING_ROW_COUNT = "profilingRowCount";
    private static String SAMPLE_ROW_COUNT = "sampleRowCount";

    public static String toXml(DataProfilingParameters dataProfilingParameters) {
        // Parses a fixed empty element to get a DOM node on which the attributes can be set.
        Element root = getDocumentRoot("<" + DATA_PROFILING + "></" + DATA_PROFILING + ">");
        root.setAttribute(ENABLED, String.valueOf(dataProfilingParameters.isEnabled()));
        root.setAttribute(PROFILING_ROW_COUNT, String.valueOf(dataProfilingParameters.getProfilingRowCount()));
        root.setAttribute(SAMPLE_ROW_COUNT, String.valueOf(dataProfilingParameters.getSampleRowCount()));
        StringBuffer sb = new StringBuffer();
        // The false flag and the empty indent are passed through unchanged to XmlUtil.printXml.
        XmlUtil.printXml(root, sb, "", false);
        return sb.toString();
    }

    /**
     * For example, enabled="true" profilingRowCount="1000" sampleRowCount="10" yields parameters
     * (true, 1000, 10).
     */
    public static DataProfilingParameters fromXml(String xml) {
        Element root = getDocumentRoot(xml);
        // A missing attribute reads as an empty string, which parseBoolean turns into false but
        // which makes parseInt throw NumberFormatException.
        if (root != null) {
            return new DataProfilingParameters(
                    Boolean.parseBoolean(root.getAttribute(ENABLED)),
                    Integer.parseInt(root.getAttribute(PROFILING_ROW_COUNT)),
                    Integer.parseInt(root.getAttribute(SAMPLE_ROW_COUNT)));
        } else {
            // Malformed or rejected XML ends here, as a null result instead of an exception.
            return null;
        }
    }

    /**
     * Builds a fresh factory on each call and parses the string in memory.
     */
    private static Element getDocumentRoot(String xml) {
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder;
        try {
            // Reject DOCTYPE declarations so no external entities get resolved
            documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            documentBuilder = documentBuilderFactory.newDocumentBuilder();
            InputSource inputSource = new InputSource( new StringReader( xml ) ); 
            Document doc = documentBuilder.parse(inputSource);
            return doc.getDocumentElement();
        } catch (ParserConfigurationException | SAXException | IOException e) {
            return null;
        }
    }
}
