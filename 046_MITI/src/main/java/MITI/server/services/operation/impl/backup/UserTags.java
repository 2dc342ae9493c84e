/*
 * Writes a collection of user tags to a UTF-8 backup file under a given directory and reads them
 * back. backup writes a root element and then one serialized element per tag, each built by toXml.
 * restore reads the whole file, and fromXml rebuilds each tag from its attributes. Both directions
 * share the attribute-name constants and getDocumentRoot, which parses a string with external
 * entities turned off and returns null on any parse failure.
 */
package MITI.server.services.operation.impl.backup;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.Approval;
import MITI.server.services.common.tag.user.Comment;
import MITI.server.services.common.tag.user.FavoriteUserTag;
import MITI.server.services.common.tag.user.UserCollection;
import MITI.server.services.common.tag.user.UserTag;
import MITI.server.services.common.tag.user.Worksheet;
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

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class UserTags
{
    /**
     * Resolves to system/tag.bkp under the given directory. The system subdirectory is not created
     * here, so it must already exist, or opening the stream in backup fails.
     */
    private static final File getFile(File _directory)
    {
        return new File(_directory, "system/" + "tag" + ".bkp");
    }

    public static void backup(File _directory, Collection<UserTag> _userTags) throws ServiceException
    {
        // The writer is closed whether or not a write fails. Any IOException, including failure to
        // open the file, is rethrown as a ServiceException carrying the same message.
        try(OutputStreamWriter _writer = new OutputStreamWriter(new FileOutputStream(getFile(_directory)), FileUtil.UTF8))
        {
            _writer.write("<UserTags>");
            _writer.write("\n");

            // Each tag becomes one element string. An empty collection yields a root element
            // holding only the newline.
            for(UserTag _userTag : _userTags)
            {
                _writer.write(toXml(_userTag));
            }

            _writer.write("</UserTags>");
        }
        catch(IOException _e)
        {
            throw new ServiceException(_e.getMessage(), _e);
        }
    }

    /**
     * Declares no checked exception. When the content does not parse, getDocumentRoot gives null
     * and the result is an empty collection.
     */
    public static Collection<UserTag> restore(File _directory)
    {
        return fromXml(FileUtil.readContent(getFile(_directory), FileUtil.UTF8));
    }

    private static String USER_TAG = "UserTag";

    private static String ID = "id";
    private static String TYPE = "type";
    private static String USER_ID = "userId";
    private static String CREATION_TIME = "creationTime";
    private static String MODIFICATION_TIME = "modificationTime";
    private static String TEXT = "text";

    private static String toXml(UserTag _userTag)
    {
        // The element is created by parsing a literal empty UserTag element, so it has a Document
        // to belong to before attributes are set.
        Element _element = getDocumentRoot("<" + USER_TAG + ">" + "</" + USER_TAG + ">");

        _element.setAttribute(ID, String.valueOf(_userTag.getId()));
        _element.setAttribute(TYPE, String.valueOf(_userTag.getType()));
        // Only the object id of the owner is stored, not its model id; fromXml rebuilds the owner
        // under the root model.
        _element.setAttribute(USER_ID, String.valueOf(_userTag.getUserId().getObjectId()));
        _element.setAttribute(CREATION_TIME, String.valueOf(_userTag.getCreationTime()));
        _element.setAttribute(MODIFICATION_TIME, String.valueOf(_userTag.getModificationTime()));
        _element.setAttribute(TEXT, _userTag.getText());

        StringBuffer _xml = new StringBuffer();

        XmlUtil.printXml(_element, _xml, null, false);

        return _xml.toString();
    }

    private static Collection<UserTag> fromXml(String _xml)
    {
        Collection<UserTag> _userTags = new ArrayList<UserTag>();
        Element _documentElement = getDocumentRoot(_xml);

        if(_documentElement != null)
        {
            // Only direct children named UserTag are read. Passing offset 0 makes each tag keep
            // the id stored in the file.
            for(Element _element : XmlUtil.getChildElements(_documentElement, USER_TAG))
            {
                _userTags.add(fromXml(0, _element));
            }
        }

        return _userTags;
    }

    /**
     * A nonzero _offset becomes the id, and the file's id is ignored. With 0, the id attribute is
     * parsed instead. For example, offset 0 and id="17" gives 17, while a missing or non-numeric
     * id leaves the id at 0.
     */
    private static UserTag fromXml(int _offset, Element _element)
    {
        UserTag _userTag = null;

        if(_element != null)
        {
            int _id = _offset;

            if(_id == 0)
            {
                try
                {
                    _id = Integer.parseInt(_element.getAttribute(ID));
                }
                catch(NumberFormatException _ignore) { }
            }

            // Unlike the id, type and userId are parsed without a catch. A missing attribute reads
            // as an empty string, so parseInt throws NumberFormatException out of restore.
            int _type = Integer.parseInt(_element.getAttribute(TYPE));
            int _userId = Integer.parseInt(_element.getAttribute(USER_ID));

            // any type id not listed below is an approval level
            if(_type == -4)
            {
                _userTag = new Comment(_id);
            }
            else if(_type == -10)
            {
                _userTag = new UserCollection(_id);
            }
            else if(_type == -11)
            {
                _userTag = new Worksheet(_id);
            }
            else if(_type == -12)
            {
                // Favorite tags are built by factory methods that also take the owner id; the
                // other kinds take only the id.
                _userTag = FavoriteUserTag.buildCollection(_id, _userId);
            }
            else if(_type == -13)
            {
                _userTag = FavoriteUserTag.buildWorksheet(_id, _userId);
            }
            else
            {
                // The raw type number is passed through unchanged, including positive values, so
                // type 2 gives Approval(id, 2).
                _userTag = new Approval(_id, _type);
            }

            // Pairs with toXml, which stored only the object id: every restored owner is placed in
            // the root model.
            _userTag.setUserId(new ObjectIdentifier(Repository.ROOT.getModelId(), _userId));

            // Times are parsed as longs with no catch, so a missing or malformed value throws just
            // as type does.
            _userTag.setCreationTime(Long.parseLong(_element.getAttribute(CREATION_TIME)));
            _userTag.setModificationTime(Long.parseLong(_element.getAttribute(MODIFICATION_TIME)));
            _userTag.setText(_element.getAttribute(TEXT));
        }

        return _userTag;
    }

    /**
     * Returns null for null input and for any configuration, parse or read error, so callers treat
     * unreadable input as empty. Disabling external general and parameter entities keeps the
     * parser from loading entity content from outside the string.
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
