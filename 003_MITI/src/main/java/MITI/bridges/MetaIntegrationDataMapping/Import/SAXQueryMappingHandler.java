/*
 * Builds a QueryMapping from query-mapping XML by reacting to start and end tags. Container
 * elements (srcTables, mapping, filter, groupings, ordering, join) point a cursor field at the
 * list or join that their nested ref and expr elements should fill. The matching end tag clears
 * that cursor. Elements must arrive in document order, because a ref or expr is kept only while
 * its container is open.
 */
package MITI.bridges.MetaIntegrationDataMapping.Import;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SAXQueryMappingHandler extends DefaultHandler {

    private QueryMapping result = new QueryMapping();
    /**
     * Target list for plain ref elements; it aliases a list inside result, so adding here fills
     * the result directly.
     */
    private List<MappingObjectId> currentRefs;
    private MappingJoin currentJoin;
    /**
     * Checked before currentRefs, so a ref inside an ordering always becomes an ordered column.
     */
    private List<MappingOrderedObjectId> currentOrdering;

    public QueryMapping getResult() {
        return result;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if ("tgtTable".equals(qName)) {
            result.setDstTable(getIdValue(attributes, ""));
        } else if ("srcTables".equals(qName)) {
            currentRefs = result.srcTables;
        } else if ("mapping".equals(qName)) {
            MappingObjectId dest = getIdValue(attributes, "");
            // A mapping without any name, pName or hash is dropped, and no new link receives its
            // nested refs.
            if (dest != null) {
                MappingLink mapping = new MappingLink(dest, attributes.getValue("desc"), attributes.getValue("expr"), getBooleanValue(attributes, "simple"));
                result.mappings.add(mapping);
                currentRefs = mapping.srcColumns;
            }
        } else if ("join".equals(qName)) {
            MappingJoin join = new MappingJoin();
            join.setLeftTable(getIdValue(attributes, "left"));
            join.setRightTable(getIdValue(attributes, "right"));
            // A missing or empty type attribute becomes 0; the int is then cast to byte, so values
            // outside -128..127 wrap.
            join.setType((byte)getIntValue(attributes, "type"));
            join.setExpression(attributes.getValue("expr"));
            result.joins.add(join);
            currentJoin = join;
        } else if ("groupings".equals(qName)) {
            MappingExpression groupings = new MappingExpression();
            groupings.setExpression(attributes.getValue("expr"));
            currentRefs = groupings.columns;
            result.setGroupings(groupings);
        } else if ("ordering".equals(qName)) {
            currentOrdering = result.ordering;
        } else if ("filter".equals(qName)) {
            MappingExpression filter = new MappingExpression();
            filter.setExpression(attributes.getValue("expr"));
            currentRefs = filter.columns;
            result.setFilter(filter);
        } else if ("ref".equals(qName)) {
            if (currentOrdering != null) {
                MappingObjectId id = getIdValue(attributes, "");
                // The ordered id copies the fields of the plain id and adds the ref's own type
                // attribute.
                MappingOrderedObjectId order = new MappingOrderedObjectId(id.getName(), id.getpName(), id.getId(), id.getConnId(), (byte)getIntValue(attributes, "type"));
                currentOrdering.add(order);
            } else if (currentRefs != null) {
                currentRefs.add(getIdValue(attributes, ""));
            }
        } else if ("expr".equals(qName)) {
            if (currentJoin != null) {
                MappingObjectId left = getIdValue(attributes, "left");
                MappingObjectId right = getIdValue(attributes, "right");
                // A join column pair is kept only when both sides have an identity; an expr with
                // only one side is skipped.
                if (left != null && right != null) {
                    currentJoin.columns.add(new MappingObjectId[]{left, right});
                }
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Clearing here stops later refs that sit outside any container from landing in the
        // previous list.
        if ("srcTables".equals(qName) || "mapping".equals(qName) || "filter".equals(qName) || "groupings".equals(qName)) {
            currentRefs = null;
        } else if ("join".equals(qName)) {
            currentJoin = null;
        } else if ("ordering".equals(qName)) {
            currentOrdering = null;
        }
    }

    private static boolean getBooleanValue(Attributes attributes, String name) {
        // Only a case-insensitive "true" yields true; a missing attribute yields false.
        return "true".equalsIgnoreCase(attributes.getValue(name));
    }

    private static int getIntValue(Attributes attributes, String name) {
        String value = attributes.getValue(name);
        if (value != null && !value.isEmpty()) {
            // A non-numeric value throws NumberFormatException, which propagates out of
            // startElement.
            Integer intValue = Integer.valueOf(value);
            return intValue != null ? intValue : 0;
        }
        return 0;
    }

    /**
     * The prefix selects attribute variants, so "left" reads leftname, leftpName, lefthash and
     * leftcId; null is returned when none of name, pName or hash is present.
     */
    private static MappingObjectId getIdValue(Attributes attributes, String prefix) {
        String name = attributes.getValue(prefix + "name");
        String pName = attributes.getValue(prefix + "pName");
        String hash = attributes.getValue(prefix + "hash");
        String connId = attributes.getValue(prefix + "cId");
        if (name != null || pName != null || hash != null) {
            return new MappingObjectId(name, pName, hash, connId);
        }
        return null;
    }
}
