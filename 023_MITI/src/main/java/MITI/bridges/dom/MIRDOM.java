package MITI.bridges.dom;

import MITI.MIRException;
import MITI.bridges.bridgelib.SAXErrorHandler;
import MITI.messages.MIR.MIRSDK;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashSet;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds a MIRDOMElement tree from SAX events. Each instance has one parser and one element stack,
 * so parses on the same instance must not overlap.
 */
public class MIRDOM extends DefaultHandler {

    private SAXParser             saxParser = null;
    private MIRDOMElement         root = null;
    private HashSet<String>       ignoredTags = new HashSet<String>(64);
    private Stack<MIRDOMElement>  objectStack = new Stack<MIRDOMElement>();
    /**
     * Depth inside ignored tags. While it is above zero, no elements are built and text is
     * dropped. Nested ignored tags each add one, so it returns to zero only at the outermost
     * ignored end tag.
     */
    private int                   ignoreCounter  = 0;
    private StringBuilder         value = new StringBuilder();

    public MIRDOM(MIRLogger log) throws MIRException {
        SAXParserFactory factories = null;

        try {
            factories = SAXParserFactory.newInstance();
            // do not resolve external entities
            factories.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factories.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            saxParser = factories.newSAXParser();
            SAXErrorHandler errorHandler = new SAXErrorHandler(log);
            saxParser.getXMLReader().setErrorHandler(errorHandler);
        }
        catch(ParserConfigurationException ex) {
            throw new MIRException(MIRSDK.XML_PARSER_INIT.getMessage(ex.getMessage()),ex);
        }
        catch(SAXException ex) {
            // Unwrap so that a MIRException raised during parser setup keeps its own type and
            // message.
            Exception ex2 = ex.getException();
            if(ex2 instanceof MIRException) {
                throw (MIRException) ex2;
            }
            throw new MIRException(ex);
        }
    }

    private void pushObject(MIRDOMElement obj) {
        objectStack.push(obj);
    }

    // n is an offset from the top of the stack (0 = top)
    private MIRDOMElement getObject(int n) {
        // On an empty stack the index is -1, so getObject(0) returns null. startElement reads that
        // null as "no parent".
        int index = objectStack.size()-1;
        if(index+n<0) {
            return null;
        }
        return objectStack.get(index+n);
    }

    private void popObject() {
        objectStack.pop();
    }

    public MIRDOMElement parseFile(File f) throws MIRException {
        try (FileInputStream stream = new FileInputStream(f)) {
            saxParser.parse(stream,this);
            // Reached only after a successful parse. The returned root stays usable because
            // elements hold their own parent and child links.
            clearInternalCollection();
            return root;
        }
        catch(SAXException ex) {
            throw new MIRException(ex.getMessage(),ex);
        }
        catch(IOException ex_) {
            throw new MIRException(ex_.getMessage(),ex_);
        }
    }

    public MIRDOMElement parseString(String s) throws MIRException {
        try {
            saxParser.parse(new InputSource(new StringReader(s)),this);
            clearInternalCollection();
            return root;
        }
        catch(SAXException ex) {
            throw new MIRException(ex.getMessage(),ex);
        }
        catch(IOException ex_) {
            throw new MIRException(ex_.getMessage(),ex_);
        }
    }

    public MIRDOMElement parseStream(InputStream s) throws MIRException {
        try {
            saxParser.parse(new InputSource(s),this);
            clearInternalCollection();
            return root;
        }
        catch(SAXException ex) {
            throw new MIRException(ex.getMessage(),ex);
        }
        catch(IOException ex_) {
            throw new MIRException(ex_.getMessage(),ex_);
        }
    }

    public void addIgnoredTag(String tag) {
        ignoredTags.add(tag);
    }

    public boolean isIgnoredTag(String tag) {
        return ignoredTags.contains(tag);
    }

    private void clearInternalCollection() {
        objectStack.clear();
    }

    private void setRoot(MIRDOMElement element_) {
        this.root = element_;
    }

    public MIRDOMElement getRoot() {
        return root;
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // Ignored tags are matched by qualified name. The whole subtree below one is skipped,
        // including tags that are not ignored themselves.
        if(isIgnoredTag(qName)) {
            ignoreCounter++;
        }
        else if(ignoreCounter==0) {
            MIRDOMElement  parent  = getObject(0);
            MIRDOMElement  element_ = new MIRDOMElement(qName,parent);
            pushObject(element_);
            // Only an element built while the stack is empty has no parent, so it becomes the
            // root.
            if(parent==null) {
                setRoot(element_);
            }
            for(int i = 0;i < attributes.getLength();i++) {
                element_.setAttribute(attributes.getQName(i),attributes.getValue(i));
            }
            value.setLength(0);
        }
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        if(ignoreCounter==0) {
            MIRDOMElement element = getObject(0);
            // SAX may split one text run over several calls, so each chunk is appended to the
            // current value. Text between child tags also goes to the parent, e.g. "a<b/>c" gives
            // the parent the value "ac".
            String obj = value.append(ch,start,length).toString();
            element.setValue(element.getValue().concat(obj));
            value.setLength(0);
        }
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Checked before ignoreCounter so that the end of an ignored tag always decrements the
        // count, even when it sits inside another ignored tag.
        if(isIgnoredTag(qName)) {
            ignoreCounter--;
        }
        else if(ignoreCounter==0) {
            // This pops exactly what startElement pushed, because both skip the same tags while
            // ignoreCounter is above zero.
            popObject();
            value.setLength(0);
        }
    }
}
