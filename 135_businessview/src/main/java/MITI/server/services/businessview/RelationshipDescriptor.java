/*
 * Describes one relationship between two entities: a source id and a destination id, each with an
 * int entity type code, plus an int relationship type code. The full constructor sets all five
 * fields. The no-arg constructor leaves the ids null and the codes 0, to be filled through
 * setters. Nothing checks that a type code matches its id or that the source and destination
 * differ.
 */
package MITI.server.services.businessview;

import MITI.server.services.common.mir.ObjectIdentifier;

public class RelationshipDescriptor
{
    private ObjectIdentifier sourceEntityId;
    private int sourceEntityType;
    private ObjectIdentifier destinationEntityId;
    private int destinationEntityType;
    private int relationshipType;

    /**
     * The arguments go source id, source type, destination id, destination type, relationship
     * type. Three of them are ints, so passing two in swapped order still compiles but stores the
     * wrong codes.
     */
    public RelationshipDescriptor(ObjectIdentifier sourceEntityId, int sourceEntityType, ObjectIdentifier destinationEntityId, int destinationEntityType, int relationshipType)
    {
        this.sourceEntityId = sourceEntityId;
        this.sourceEntityType = sourceEntityType;
        this.destinationEntityId = destinationEntityId;
        this.destinationEntityType = destinationEntityType;
        this.relationshipType = relationshipType;
    }

    public RelationshipDescriptor()
    {

    }

    public ObjectIdentifier getSourceEntityId() {
        return sourceEntityId;
    }

    public void setSourceEntityId(ObjectIdentifier sourceEntityId) {
        this.sourceEntityId = sourceEntityId;
    }

    public int getSourceEntityType() {
        return sourceEntityType;
    }

    public void setSourceEntityType(int sourceEntityType) {
        this.sourceEntityType = sourceEntityType;
    }

    public ObjectIdentifier getDestinationEntityId() {
        return destinationEntityId;
    }

    public void setDestinationEntityId(ObjectIdentifier destinationEntityId) {
        this.destinationEntityId = destinationEntityId;
    }

    public int getDestinationEntityType() {
        return destinationEntityType;
    }

    public void setDestinationEntityType(int destinationEntityType) {
        this.destinationEntityType = destinationEntityType;
    }

    public int getRelationshipType() {
        return relationshipType;
    }

    public void setRelationshipType(int relationshipType) {
        this.relationshipType = relationshipType;
    }
}
