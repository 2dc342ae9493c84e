package MITI.bridges.Tableau.Import.server.rest;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a page of a list the Tableau REST API answers: its pagination element tells how many
 * items the whole list has (total); each item element is handed on with the ids of the project
 * and owner its child elements name.
 */
abstract class PagedResponseHandler extends DefaultHandler
{
    int total;

    private final String itemName;
    private Attributes item;
    private String projectId;
    private String ownerId;

    PagedResponseHandler(String itemName)
    {
        this.itemName = itemName;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        if ("pagination".equals(qName))
        {
            String totalAvailable = attributes.getValue("totalAvailable");
            total = totalAvailable == null ? 0 : Integer.parseInt(totalAvailable);
        }
        else if (item == null && itemName.equals(qName))
        {
            item = new AttributesImpl(attributes);
            projectId = null;
            ownerId = attributes.getValue("ownerId");
        }
        else if (item != null && "project".equals(qName))
        {
            projectId = attributes.getValue("id");
        }
        else if (item != null && "owner".equals(qName))
        {
            ownerId = attributes.getValue("id");
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
    {
        if (item != null && itemName.equals(qName))
        {
            add(item, projectId, ownerId);
            item = null;
        }
    }

    /** An item of the list, with the ids of its project and owner (null when not given). */
    abstract void add(Attributes item, String projectId, String ownerId);
}
