/*
 * Writes an ObjectIdentifier as the quoted string from RepositoryHelper.serializeObjectIdentifier,
 * the reverse of JsonObjectFactory. Other objects produce no output.
 */
package MITI.server.services.businessview.impl;

import MITI.server.services.common.mir.ObjectIdentifier;

import flexjson.transformer.AbstractTransformer;

public class JsonTransformer extends AbstractTransformer {
    public void transform(Object object) {
        if (object instanceof ObjectIdentifier) {
            ObjectIdentifier oid = (ObjectIdentifier) object;
            getContext().writeQuoted(RepositoryHelper.serializeObjectIdentifier(oid));
        }
    }
}
