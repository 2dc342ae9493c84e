/*
 * Names the three predefined CSV columns. The LinkedHashSet keeps them in type, path, id order,
 * and both the writer's header layout and its row layout depend on that order.
 */
package MITI.server.services.glossary.impl.io;

import java.util.LinkedHashSet;

public abstract class CsvEntityBase
{
    static final String ATTR_OBJECT_PATH = "_Parent Path_";
    static final String ATTR_OBJECT_TYPE = "_Type_";
    static final String ATTR_OBJECT_ID = "_Id_";
    
    static final LinkedHashSet<String> predefinedEntityAttributes = new LinkedHashSet<String>();
    static
    {
        predefinedEntityAttributes.add(ATTR_OBJECT_TYPE);
        predefinedEntityAttributes.add(ATTR_OBJECT_PATH);
        predefinedEntityAttributes.add(ATTR_OBJECT_ID);
    }
}
