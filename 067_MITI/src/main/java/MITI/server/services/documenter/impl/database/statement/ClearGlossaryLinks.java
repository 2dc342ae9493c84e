/*
 * Builds an UPDATE that sets to an empty string every attribute value of system type 20 or 21
 * under one model_id, the types ListGlossaryDocumentedObjects reads as term and domain ids.
 */
package MITI.server.services.documenter.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class ClearGlossaryLinks extends Update {
    private ObjectIdentifier objId = null;
    public ClearGlossaryLinks(ObjectIdentifier objId) {
        this.objId = objId;
    }
    @Override
    protected void buildSql() throws SQLException {
            setSql("UPDATE attribute SET val='' WHERE model_id=? AND system_type IN (20,21)");
            setInt(objId.getObjectId());
        }
    }
