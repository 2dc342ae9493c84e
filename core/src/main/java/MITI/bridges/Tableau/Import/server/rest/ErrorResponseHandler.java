package MITI.bridges.Tableau.Import.server.rest;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads an error answer of the Tableau REST API: the error's code, summary and detail.
 */
public class ErrorResponseHandler extends DefaultHandler
{
    /** An error of the server. */
    public static class RestError
    {
        String code;
        String summary = "";
        String detail = "";
    }

    private RestError error;
    private StringBuilder text;

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        if ("error".equals(qName))
        {
            error = new RestError();
            error.code = attributes.getValue("code");
        }
        text = new StringBuilder();
    }

    @Override
    public void characters(char[] ch, int start, int length)
    {
        if (text != null)
        {
            text.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
    {
        if (error != null && "summary".equals(qName))
        {
            error.summary = text.toString().trim();
        }
        else if (error != null && "detail".equals(qName))
        {
            error.detail = text.toString().trim();
        }
    }

    /** The error, or null when the answer held none. */
    public RestError getResults()
    {
        return error;
    }
}
