/*
 * Writes semantic types to system/st.bkp inside a SemanticTypes wrapper, each serialized by
 * SemanticTypeSerializer. On restore, every saved type is mapped to the current type that shares
 * its name. Writing and reading both go through the serializer, so its format decides what
 * survives a round trip.
 */
package MITI.server.services.operation.impl.backup;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.common.tag.global.SemanticTypeSerializer;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class SemanticTypes {
    private static File getFile(File destination) {
        return new File(destination, "system/st.bkp");
    }

    public static void backup(File destination, Collection<SemanticType> results) throws AuthenticationException, AuthorizationException, ServiceException {
        // An I/O failure, including a missing system folder, is rethrown as a ServiceException
        // with the same message.
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(getFile(destination)), FileUtil.UTF8)) {
            out.write("<SemanticTypes>");
            out.write("\n");

            for (SemanticType st : results)
                out.write(SemanticTypeSerializer.toXml(st));
            out.write("</SemanticTypes>");
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    public static Map<SemanticType, SemanticType> restore(File destination, Collection<SemanticType> results) {
        Map<String, SemanticType> names = new HashMap<>();
        for (SemanticType st : results)
            names.put(st.getName(), st);

        Map<SemanticType, SemanticType> mappings = new TreeMap<>();
        // The cast only relabels the serializer's collection. A saved type with no matching
        // current name maps to null.
        for (SemanticType st : (Collection<SemanticType>) (Collection) SemanticTypeSerializer.fromXml(FileUtil.readContent(getFile(destination), FileUtil.UTF8)))
            mappings.put(st, names.get(st.getName()));

        return mappings;
    }
}
