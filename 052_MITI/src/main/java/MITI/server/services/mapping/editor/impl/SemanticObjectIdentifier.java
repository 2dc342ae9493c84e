/*
 * Bundles a content object id, a semantic hash id and a mapping entity in one mutable holder; the
 * constructor sets all three and each has a getter and setter.
 */
package MITI.server.services.mapping.editor.impl;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.MappingEntity;

public class SemanticObjectIdentifier {
    
    /**
     * These two fields have package access, so code in this package can read or change them
     * without the accessors.
     */
    ObjectIdentifier contentId;
    SemanticHashId id;
    private MappingEntity entity;

    public SemanticObjectIdentifier(ObjectIdentifier contentId, SemanticHashId id, MappingEntity entity) {
        this.contentId = contentId;
        this.id = id;
        this.entity = entity;
    }

    public ObjectIdentifier getContentId() {
        return contentId;
    }

    public void setContentId(ObjectIdentifier contentId) {
        this.contentId = contentId;
    }

    public SemanticHashId getId() {
        return id;
    }

    public void setId(SemanticHashId id) {
        this.id = id;
    }

    public MappingEntity getEntity() {
        return entity;
    }

    public void setEntity(MappingEntity entity) {
        this.entity = entity;
    }
   

}
