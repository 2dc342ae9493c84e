/*
 * Helpers for the glossary CSV import and export. They convert entity paths to and from
 * slash-separated strings with backslash escaping, normalise such paths and resolve them against a
 * parent-to-children map, and choose which selected objects to export. They also check a file's
 * leading bytes and read CSV records while skipping comment and blank lines. Path strings start
 * with the separator, and a separator inside a name is escaped, so paths are split only at
 * unescaped separators.
 */
package MITI.server.services.glossary.impl.io;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.EscapedStringTokenizer;
import MITI.util.csv.CSVReader;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public abstract class CsvIOUtil
{
    public static final char ESCAPE_SYMBOL = '\\';
    public static final char PATH_SEPARATOR = '/';

    private static final String pattern_OfficeOpenXml[] = new String[] { "50", "4B", "03", "04", "14", "00", "06", "00" };
    private static final String pattern_Excel[] = new String[] { "09", "08", "10", "00", "00", "06", "05", "00" };
    
    private static final String UTF8_BOM = "\uFEFF";
    
    /**
     * Element 0 is skipped, and so are entries with system type -1. Each remaining name is escaped
     * and prefixed with the separator, so [m, A, B] gives "/A/B", while a null or one-element
     * array gives "".
     */
    static String convertPath(Entity[] path)
    {
        StringBuilder builder = new StringBuilder();

        if (path != null)
            for (int i = 1; i < path.length; i++)
            {
                Entity e = path[i];
                if (e.getEntityType().getSystemType() != -1)
                {
                    builder.append(PATH_SEPARATOR);
                    builder.append(EscapedStringTokenizer.escapeChar(e.getName(), PATH_SEPARATOR, ESCAPE_SYMBOL));
                }
            }

        return builder.toString();
    }

    /**
     * Returns the text before the last unescaped separator, or "" if there is none: "/A/B" gives
     * "/A", and "/A" gives "".
     */
    static String substring(String s, char separator)
    {
        for (int i = s.length() - 1; i >= 0; i--)
            if (s.charAt(i) == separator && (i == 0 || s.charAt(i - 1) != ESCAPE_SYMBOL))
                return s.substring(0, i);
        return "";
    }

    /**
     * Builds one path per identifier, each ending with the separator, and nulls entries so that
     * only the outermost of nested or repeated selections remain. The trailing separator keeps the
     * prefix tests to whole names: "/A/" is a prefix of "/A/B/" but not of "/AB/". Selecting
     * "/A/B" and then "/A" leaves only "/A/".
     */
    static String[] preprocessIds(SessionHandle session, Services services, ObjectIdentifier oids[]) throws ServiceException, AuthenticationException, AuthorizationException
    {
        ObjectIdentifier modelHandle = new ObjectIdentifier(oids[0].getModelId(), 1);
        String paths[] = new String[oids.length];
        
        /* check models and remove duplicates */
        nextObject: for (int i = 0; i < oids.length; i++)
        {
            ObjectIdentifier oid = oids[i];

            if (oid.getModelId() != modelHandle.getModelId())
                throw new ServiceException("Cannot export objects from multiple models");
               
            String path = convertPath(services.getRepository().getTechnicalEntityPath(session, oid)) + PATH_SEPARATOR;
            
            for (int j = 0; j < i; j++)
            	if (paths[j] != null)
                {
                    if (path.startsWith(paths[j]))
                        continue nextObject;

                    if (paths[j].startsWith(path))
                        paths[j] = null;
                }

            paths[i] = path;
        }
        
        return paths;
    }

    /**
     * Returns false when the stream matches either stored byte pattern, and true otherwise.
     */
    static boolean validateFile(String fileName) throws IOException
    {
        FileInputStream input = null;
        
        try
        {
            input = new FileInputStream(fileName);
            // Both checks read the same stream. The first reads 8 bytes at offset 0; the second
            // then skips 504 more, so it compares the 8 bytes starting at offset 512. The second
            // check runs only if the first one fails.
            if (validateFileHeader(input, pattern_OfficeOpenXml, 0) || validateFileHeader(input, pattern_Excel, 512 - pattern_OfficeOpenXml.length))
                return false;
            else
                return true;
        }
        finally
        {
            if (input != null)
                input.close();
        }
    }
    
    static boolean validateFileHeader(FileInputStream input, String pattern[], long skip) throws IOException
    {
        input.skip(skip);

        byte buf[] = new byte[pattern.length];
        input.read(buf);
        
        for (int i = 0; i < buf.length; i++)
            if (Integer.parseInt(pattern[i], 16) != buf[i])
                return false;

        return true;
    }
    
    /**
     * Fills result with the cells of the next meaningful record and returns how many records were
     * read to reach it, skipped ones included; for two comment lines followed by data, it returns
     * 3. At end of input it returns 0 and leaves result empty.
     */
    static int readNext(CSVReader reader, List<String> result) throws IOException
    {
        String nextLine[];
        result.clear();
        int readLines = 0;

        while ((nextLine = reader.readNext()) != null)
        {
            readLines++;
            
            // The byte order mark is stripped first so that a marked first line can still be
            // recognised as a comment.
            if (reader.getCurrentLineNo() == 1 && nextLine.length > 0 && nextLine[0].startsWith(UTF8_BOM))
                nextLine[0] = nextLine[0].substring(1);
            
            if (nextLine.length == 0 || nextLine[0].startsWith("*") || nextLine[0].startsWith("\"*"))
                continue;
            
            boolean filter = true;
            for (String s : nextLine)
                if (s != null && !s.isEmpty())
                {
                    filter = false;
                    break;
                }
            
            if (filter)
                continue;

            result.addAll(Arrays.asList(nextLine));
            return readLines;
        }
        
        return 0;
    }
    
    /**
     * Walks from id up through parentIds while the ids are found in entities, then writes the
     * names root-first, escaping each one. With entities {2:B, 3:C} and parentIds {3:2, 2:0}, id 3
     * gives "/B/C". An unknown id gives "/". Every id found in entities needs an entry in
     * parentIds.
     */
    static String getPath(int id, Map<Integer, Entity> entities, Map<Integer, Integer> parentIds)
    {
        /* if the branch is unlinked - return root */
        Stack<Entity> stack = new Stack<Entity>();
        Entity e;
        while ((e = entities.get(id)) != null)
        {
            stack.push(e);
            id = parentIds.get(id);
        }
        
        if (stack.isEmpty())
            return String.valueOf(PATH_SEPARATOR);
        
        StringBuilder result = new StringBuilder();
        
        while (!stack.isEmpty())
        {
            result.append(PATH_SEPARATOR);
            result.append(EscapedStringTokenizer.escapeChar(stack.pop().getName(), PATH_SEPARATOR, ESCAPE_SYMBOL));
        }
        
        return result.toString();
    }
    
    static int getObjectId(String path, Entity root, Map<Integer, List<Entity>> chidrenByObject)
    {
        Entity e = getEntity(path, root, chidrenByObject);
        
        if (e == null)
            return 0; 
        
        return e.getId().getObjectId();
    }

    /**
     * Resolves a path one name at a time, starting from root. "/" gives root itself, and the first
     * name that is not found ends the search with null. Among siblings with the same name, the
     * first one in the list is taken. The tokenizer's first token is dropped, because the path is
     * expected to begin with a separator.
     */
    static Entity getEntity(String path, Entity root, Map<Integer, List<Entity>> chidrenByObject)
    {
        Entity result = null;
        
        path = buildPath(path);

        if (String.valueOf(CsvIOUtil.PATH_SEPARATOR).equals(path))
            return root;
        
        EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(path, CsvIOUtil.PATH_SEPARATOR, ESCAPE_SYMBOL);
        tokenizer.getNextToken();
        List<Entity> list = chidrenByObject.get(root.getId().getObjectId());
        
        for (String token; (token = tokenizer.getNextToken()) != null;)
        {
            Entity e = null;

            if (list != null)
                for (Entity child : list)
                    if (token.equals(child.getName()))
                    {
                        e = child;
                        break;
                    }
            
            result = e;

            if (result == null)
                break;

            list = chidrenByObject.get(result.getId().getObjectId());
        }

        return result;
    }

    /**
     * Returns root followed by one entity for each non-empty name in the path. A name found among
     * the current children yields the stored entity; any other name yields a new Entity that holds
     * only the name.
     */
    static Entity[] getObjectIds(String path, Entity root, Map<Integer, List<Entity>> chidrenByObject) throws ServiceException
    {
        path = buildPath(path);

        if (String.valueOf(CsvIOUtil.PATH_SEPARATOR).equals(path))
            return new Entity[] { root };
        
        List<Entity> result = new LinkedList<Entity>();
        result.add(root);

        List<Entity> list = chidrenByObject.get(root.getId().getObjectId());
        EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(path, CsvIOUtil.PATH_SEPARATOR, ESCAPE_SYMBOL);
            
        for (String token; (token =tokenizer.getNextToken()) != null;)            
            if (!token.isEmpty())
            {
                Entity e = null;
        
                if (list != null)
                    for (Entity child : list)
                        if (token.equals(child.getName()))
                        {
                            e = child;
                            list = chidrenByObject.get(e.getId().getObjectId());
                            break;
                        }
                        
                if (e == null)
                {
                    e = new Entity();
                    e.setName(token);
                }

                result.add(e);
            }
        
        return result.toArray(new Entity[result.size()]);
    }
    
    static String buildPath(String parent, String name)
    {
        return buildPath(parent + PATH_SEPARATOR + EscapedStringTokenizer.escapeChar(name, PATH_SEPARATOR, ESCAPE_SYMBOL));
    }

    /**
     * Collapses runs of unescaped separators into one and drops a trailing unescaped separator
     * unless it is the only character. For example, "/A//B/" gives "/A/B", and "/" stays "/". Null
     * or empty input gives null.
     */
    static String buildPath(String path)
    {
        if (path == null || path.isEmpty())
            return null;
        
        // Starting both indexes at -2 means index 0 never counts as following a separator or an
        // escape.
        int escapeIndex = -2;
        int separatorIndex = -2;
        StringBuilder builder = new StringBuilder(path.length());
        
        for (int i = 0; i < path.length(); i++)
        {
            char c = path.charAt(i);
            
            if (c == ESCAPE_SYMBOL)
                escapeIndex = i;
            else
                if (c == PATH_SEPARATOR)
                {
                    if (separatorIndex == i - 1)
                    {
                        separatorIndex = i;
                        continue;
                    }
                    
                    // A separator is a real one only when the previous character isn't the escape
                    // symbol. An escaped separator is copied as it is and doesn't start a run.
                    if (escapeIndex < i - 1)
                        if (i > 0 && i == path.length() - 1)
                            break;
                        else
                            separatorIndex = i;
                }
            
            builder.append(c);
        }

        return builder.toString();
    }

    static Entity createEntity(String name, int type)
    {
        Entity result = new Entity();
        result.setName(name);
        
        EntityType et = new EntityType();
        et.setId(type);
        result.setEntityType(et);
        
        return result;
    }
}
