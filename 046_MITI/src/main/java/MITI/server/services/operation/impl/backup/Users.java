/*
 * Writes user accounts to a UTF-8 backup file and reads them back, pairing each restored user with
 * a current user that has the same login name. backup serializes each user through toXml, either
 * with full details or with personal fields blanked. restore parses the file through fromXml and
 * builds the map against the users it is given. Parsing goes through getDocumentRoot, which
 * disables external entities and returns null on failure.
 */
package MITI.server.services.operation.impl.backup;

import MITI.server.services.authorization.User;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.util.XmlUtil;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Users
{
    /**
     * Resolves to system/user.bkp under the given directory. The system subdirectory must already
     * exist before backup opens the stream.
     */
    private static final File getFile(File _directory)
    {
        return new File(_directory, "system/" + "user" + ".bkp");
    }

    public static void backup(File _directory, User[] _users, boolean _exportAll) throws ServiceException
    {
        try(OutputStreamWriter _writer = new OutputStreamWriter(new FileOutputStream(getFile(_directory)), FileUtil.UTF8))
        {
            _writer.write("<Users>");
            _writer.write("\n");

            for(User _user : _users)
            {
                // Details are kept when _exportAll is set or the user's object id is negative. For
                // example, with _exportAll false, id 42 is written as name User_42 with empty
                // personal fields, while id -1 is written in full.
                _writer.write(toXml(_user, _exportAll || _user.getId().getObjectId() < 0));
            }

            _writer.write("</Users>");
        }
        catch(IOException _e)
        {
            throw new ServiceException(_e.getMessage(), _e);
        }
    }

    /**
     * Each restored user maps to the current user of the same name, or to null when none matches.
     * An anonymized name such as User_42 matches only a current user with exactly that name.
     */
    public static Map<User, User> restore(File _directory, User[] _users)
    {
        Map<String, User> _usersByName = new HashMap<String, User>();

        for(User _user : _users)
        {
            // If two current users share a name, the later one in the array wins the index entry.
            _usersByName.put(_user.getName(), _user);
        }

        // The TreeMap orders keys by the users' own comparison. Restored users that compare equal
        // collapse into a single entry, and the last one put wins.
        Map<User, User> _mappedUsers = new TreeMap<User, User>();

        for(User _user : fromXml(FileUtil.readContent(getFile(_directory), FileUtil.UTF8)))
        {
            _mappedUsers.put(_user, _usersByName.get(_user.getName()));
        }

        return _mappedUsers;
    }

    private static String USER = "User";

    private static String ID = "id";
    private static String NAME = "name";
    private static String FULL_NAME = "fullName";
    private static String EMAIL = "email";
    private static String DESCRIPTION = "description";
    private static String DISTINGUISHED_NAME = "dn";

    private static String IS_NAMED = "named";
    private static String IS_NATIVE = "native";
    private static String IS_STEWARD = "steward";

    /**
     * _full only decides the name and the personal text fields. The id and the named, native and
     * steward flags are written in every case.
     */
    private static String toXml(User _user, boolean _full)
    {
        Element _element = getDocumentRoot("<" + USER + ">" + "</" + USER + ">");

        _element.setAttribute(ID, String.valueOf(_user.getId().getObjectId()));
        // The placeholder name is built from the object id, so it stays unique per user within one
        // model.
        _element.setAttribute(NAME, _full ? _user.getName() : "User_" + _user.getId().getObjectId());
        _element.setAttribute(FULL_NAME, _full ? _user.getFullName() : "");
        _element.setAttribute(EMAIL, _full ? _user.getEmail() : "");
        _element.setAttribute(DESCRIPTION, _full ? _user.getDescription() : "");
        _element.setAttribute(DISTINGUISHED_NAME, _full ? _user.getDistinguishedName() : "");

        _element.setAttribute(IS_NAMED, String.valueOf(_user.isNamedUser()));
        _element.setAttribute(IS_NATIVE, String.valueOf(_user.isNativeUser()));
        _element.setAttribute(IS_STEWARD, String.valueOf(_user.isSteward()));

        StringBuffer _xml = new StringBuffer();

        XmlUtil.printXml(_element, _xml, null, false);

        return _xml.toString();
    }

    private static Collection<User> fromXml(String _xml)
    {
        Collection<User> _users = new ArrayList<User>();
        Element _documentElement = getDocumentRoot(_xml);

        if(_documentElement != null)
        {
            // Users whose id does not parse come back null and are skipped. By contrast, UserTags
            // lets a bad type propagate.
            for(Element _element : XmlUtil.getChildElements(_documentElement, USER))
            {
                User _user = fromXml(_element);

                if(_user != null)
                {
                    _users.add(_user);
                }
            }
        }

        return _users;
    }

    /**
     * The id is parsed before the User is created, so a missing or non-numeric id returns null
     * instead of a partly filled user.
     */
    private static User fromXml(Element _element)
    {
        User _user = null;

        if(_element != null)
        {
            try
            {
                ObjectIdentifier _id = new ObjectIdentifier(Repository.ROOT.getModelId(), Integer.parseInt(_element.getAttribute(ID)));

                _user = new User();

                _user.setId(_id);
                // Missing string attributes read as empty strings, so blanked fields from an
                // anonymized backup restore as empty.
                _user.setName(_element.getAttribute(NAME));
                _user.setFullName(_element.getAttribute(FULL_NAME));
                _user.setEmail(_element.getAttribute(EMAIL));
                _user.setDescription(_element.getAttribute(DESCRIPTION));
                _user.setDistinguishedName(_element.getAttribute(DISTINGUISHED_NAME));

                // Boolean.parseBoolean yields true only for "true", ignoring case; anything else,
                // including an empty value, gives false.
                _user.setNamedUser(Boolean.parseBoolean(_element.getAttribute(IS_NAMED)));
                _user.setNativeUser(Boolean.parseBoolean(_element.getAttribute(IS_NATIVE)));
                _user.setSteward(Boolean.parseBoolean(_element.getAttribute(IS_STEWARD)));
            }
            catch(NumberFormatException _ignore) { }
        }

        return _user;
    }

    /**
     * Same contract as in UserTags: null input or any parser failure gives null, and external
     * entities are disabled.
     */
    private static Element getDocumentRoot(String _xml)
    {
        if(_xml != null)
        {
            try
            {
                DocumentBuilderFactory _factory = DocumentBuilderFactory.newInstance();
                _factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                _factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                DocumentBuilder _builder = _factory.newDocumentBuilder();
                Document _document = _builder.parse(new InputSource(new StringReader(_xml)));

                return _document.getDocumentElement();
            }
            catch(ParserConfigurationException _e)
            {
                return null;
            }
            catch(SAXException _e)
            {
                return null;
            }
            catch(IOException _e)
            {
                return null;
            }
        }

        return null;
    }
}
