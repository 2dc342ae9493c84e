/*
 * Reads a sign-in answer with SAX: the credentials element gives the session token, the site
 * element the site id and the user element the user id. getResults puts these together with the
 * user name passed in, which is not read from the answer.
 */
package MITI.bridges.Tableau.Import.server.rest;

import MITI.bridges.Tableau.Import.server.http.TableauUser;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the answer of a sign-in: the session's token, the site's id and the user's id.
 */
public class LoginResponseHandler extends DefaultHandler
{
    private final String user;
    private String token;
    private String siteId;
    private String userId;

    public LoginResponseHandler(String user)
    {
        this.user = user;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        if ("credentials".equals(qName))
        {
            // A later credentials element overwrites the token; an answer without one leaves it
            // null.
            token = attributes.getValue("token");
        }
        else if ("site".equals(qName))
        {
            siteId = attributes.getValue("id");
        }
        else if ("user".equals(qName))
        {
            userId = attributes.getValue("id");
        }
    }

    public String getToken()
    {
        return token;
    }

    public TableauUser getResults()
    {
        // Any id missing from the answer stays null in the returned user.
        return new TableauUser(userId, user, siteId);
    }
}
