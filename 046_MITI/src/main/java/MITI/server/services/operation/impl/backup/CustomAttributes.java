/*
 * Writes custom attribute definitions to system/ca.bkp under the backup folder and reads them
 * back. On restore, each saved definition is paired with the current one of the same name. Both
 * directions use CustomAttributeSerializer for each entry's XML, so the two must stay in step.
 */
package MITI.server.services.operation.impl.backup;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.repository.serialization.CustomAttributeSerializer;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class CustomAttributes {
    private static File getFile(File destination) {
        return new File(destination, "system/ca.bkp");
    }

    public static void backup(File destination, CustomAttribute[] results) throws AuthenticationException, AuthorizationException, ServiceException {
        // Fails with a ServiceException if the system subfolder does not exist, because
        // FileOutputStream does not create directories.
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(getFile(destination)), FileUtil.UTF8)) {
            out.write("<CustomAttributes>");
            out.write("\n");

            for (CustomAttribute ca : results)
                out.write(CustomAttributeSerializer.toXml(ca));
            out.write("</CustomAttributes>");
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    public static Map<CustomAttribute, CustomAttribute> restore(File destination, CustomAttribute[] results) {
        Map<String, CustomAttribute> names = new HashMap<>();
        for (CustomAttribute ca : results)
            names.put(ca.getName(), ca);

        Map<CustomAttribute, CustomAttribute> mappings = new TreeMap<>();
        // A saved attribute whose name matches no current attribute maps to null. If two current
        // attributes share a name, the last one in results wins.
        for (CustomAttribute ca : (Collection<CustomAttribute>) (Collection) CustomAttributeSerializer.fromXml(FileUtil.readContent(getFile(destination), FileUtil.UTF8)))
            mappings.put(ca, names.get(ca.getName()));

        return mappings;
    }
}
