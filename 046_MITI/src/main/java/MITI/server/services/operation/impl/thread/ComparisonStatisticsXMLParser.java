/*
 * Reads a comparison statistics XML file with a SAX parser and returns one element per entity that
 * has a nonzero difference. parseDocument runs the parse with this object as the handler.
 * startElement creates the list when Statistics opens and appends entries for Entity elements, so
 * the list field is state filled during the parse. Each instance reads the one file given to its
 * constructor.
 */
package MITI.server.services.operation.impl.thread;

import MITI.MIRException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ComparisonStatisticsXMLParser extends DefaultHandler
{
    /**
     * These names are compared against qualified element names and attribute names exactly,
     * including case.
     */
    public static String STATISTICS = "Statistics";
    public static String ENTITY = "Entity";
    public static String ID = "id";
    public static String DISPLAYNAME = "displayName";
    public static String SOURCEONLY = "sourceOnly";
    public static String TARGETONLY = "targetOnly";
    public static String CHANGED = "changed";

    private File xmlFile = null;

    /**
     * This stays null until a Statistics element opens, so parseDocument returns null for a file
     * without one. Statistics must open before any Entity with differences. A second Statistics
     * element replaces the list and drops earlier entries.
     */
    private List<ComparisonStatisticsElement> differences = null;

    public ComparisonStatisticsXMLParser(File _xmlFile) throws MIRException, IOException
    {

        this.xmlFile = _xmlFile;
    }

    /**
     * Each parser failure becomes an MIRException with a fixed message; the original exception's
     * text is not carried over.
     */
    public List<ComparisonStatisticsElement> parseDocument() throws MIRException 
    {
        SAXParserFactory _factory = SAXParserFactory.newInstance();
        try
        {
            // Turning off external entities keeps the parse limited to the file's own content.
            _factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            _factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser _parser = _factory.newSAXParser();
            _parser.parse(xmlFile, this);
        }
        catch(ParserConfigurationException _e1)
        {
            throw new MIRException("ParserConfig error");
        }
        catch(SAXException _e2)
        {
            throw new MIRException("SAXException: xml not well formed");
        }
        catch(IOException _e3)
        {
            throw new MIRException("IO error");
        }
        return differences;
    }

    @Override
    public void startElement(String _namespaceURI, String _localName, String _qName, Attributes _attributes) throws SAXException
    {
        if(_qName.equals(STATISTICS)) 
        {
            differences = new ArrayList<ComparisonStatisticsElement>();
        }
        else if(_qName.equals(ENTITY)) 
        {
            String _displayName = _attributes.getValue(DISPLAYNAME);
            int _id = getIntAttributeValue(_attributes, ID);
            // sourceOnly counts as removed and targetOnly as added, which is why they are read
            // into swapped-looking names.
            int _removed = getIntAttributeValue(_attributes, SOURCEONLY);
            int _added = getIntAttributeValue(_attributes, TARGETONLY);
            int _changed = getIntAttributeValue(_attributes, CHANGED);
            // An entity is kept only when some count is positive. For example, counts 0, 0, 0 are
            // skipped, and 0, 0, 3 are kept as three changes. Negative counts alone do not
            // qualify.
            if(_added > 0 || _removed > 0 || _changed > 0)
            {
                ComparisonStatisticsElement _element = new ComparisonStatisticsElement(_displayName, _id, _added, _removed, _changed);
                differences.add(_element);
            }
        }
    }

    /**
     * A missing or empty attribute reads as 0. A non-numeric value throws NumberFormatException.
     */
    private int getIntAttributeValue(Attributes _attributes, String _name)
    {
        String _value = _attributes.getValue(_name);
        if (_value == null || _value.isEmpty())
        {
            return 0;
        }
        else
        {
            return Integer.parseInt(_value);
        }
    }
}
