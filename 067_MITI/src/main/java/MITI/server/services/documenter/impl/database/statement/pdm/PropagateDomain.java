/*
 * Builds an UPDATE that writes one attribute value onto every object a domain links to. Rows are
 * limited to the domain's model and to the attribute type of value. The objects are the
 * destinations of any relationship whose source is the domain, with no filter on relationship
 * type.
 */
package MITI.server.services.documenter.impl.database.statement.pdm;

import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class PropagateDomain extends Update
{

    private ObjectIdentifier domainId;
    private Attribute value;

    public PropagateDomain(ObjectIdentifier domainId, Attribute value)
    {
        this.domainId = domainId;
        this.value = value;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        StringBuilder sql = new StringBuilder();

        // Each setter call sits right after the clause holding its placeholder, so the bind order
        // matches the order of the text.
        sql.append("UPDATE attribute SET val=?"); setString(value.getValue());
        sql.append(" WHERE model_id=?"); setInt(domainId.getModelId());
        sql.append(" AND attribute_type=?"); setInt(value.getType().getId());
        sql.append(" AND object_id IN (SELECT dst_object_id FROM relationship WHERE src_model_id=?"); setInt(domainId.getModelId());
        sql.append(" AND src_object_id=?)"); setInt(domainId.getObjectId());

        setSql(sql.toString());
    }

}
