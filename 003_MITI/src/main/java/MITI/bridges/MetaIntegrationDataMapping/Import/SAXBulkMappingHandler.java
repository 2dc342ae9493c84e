/*
 * Reads a bulk mapping document with SAX and records only the identities of its target and source
 * schemas; every other element is ignored.
 */
package MITI.bridges.MetaIntegrationDataMapping.Import;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SAXBulkMappingHandler extends DefaultHandler {

    private BulkMapping result = new BulkMapping();

    public BulkMapping getResult() {
        return result;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

        // If either element appears more than once, the last one wins, since each call overwrites
        // the schema.
        if ("target".equals(qName)) {
            result.setDstSchema(getIdValue(attributes, ""));
        } else if ("source".equals(qName)) {
            result.setSrcSchema(getIdValue(attributes, ""));
        }
    }

    private static MappingObjectId getIdValue(Attributes attributes, String prefix) {
        String name = attributes.getValue(prefix + "name");
        String pName = attributes.getValue(prefix + "pName");
        String hash = attributes.getValue(prefix + "hash");
        String connId = attributes.getValue(prefix + "cId");
        // A cId alone does not make an identity: without a name, pName or hash the result is null,
        // and that null is stored as the schema.
        if (name != null || pName != null || hash != null) {
            return new MappingObjectId(name, pName, hash, connId);
        }
        return null;
    }
}
