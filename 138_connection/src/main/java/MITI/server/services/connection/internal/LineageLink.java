/*
 * One cached lineage link, running from a source object to a destination object within a mapping
 * and tagged with a byte link type. Instances sort by mapping, then destination, then source, then
 * type. A sorted collection therefore groups links by mapping and, within each mapping, by target.
 */
package MITI.server.services.connection.internal;

import MITI.server.services.common.mir.ObjectIdentifier;

public class LineageLink implements Comparable<LineageLink> {
    private ObjectIdentifier srcId;
    private ObjectIdentifier dstId;
    private ObjectIdentifier mapId;
    private byte linkType;

    public LineageLink(ObjectIdentifier srcId, ObjectIdentifier dstId, ObjectIdentifier mapId, byte linkType) {
        this.srcId = srcId;
        this.dstId = dstId;
        this.mapId = mapId;
        this.linkType = linkType;
    }

    public ObjectIdentifier getSrcId() {
        return srcId;
    }

    public void setSrcId(ObjectIdentifier srcId) {
        this.srcId = srcId;
    }

    public ObjectIdentifier getDstId() {
        return dstId;
    }

    public void setDstId(ObjectIdentifier dstId) {
        this.dstId = dstId;
    }

    public ObjectIdentifier getMapId() {
        return mapId;
    }

    public void setMapId(ObjectIdentifier mapId) {
        this.mapId = mapId;
    }

    public byte getLinkType() {
        return linkType;
    }

    public void setLinkType(byte linkType) {
        this.linkType = linkType;
    }

    @Override
    public int compareTo(LineageLink link) {
        // Each level is compared only when every earlier level is equal. A null mapId, dstId or
        // srcId on this link throws NullPointerException once that level is reached. Changing a
        // field through a setter while the link sits in a sorted set breaks its position.
        int compareTo = mapId.compareTo(link.mapId);
        if (compareTo == 0) {
            compareTo = dstId.compareTo(link.dstId);
            if (compareTo == 0) {
                compareTo = srcId.compareTo(link.srcId);
                if (compareTo == 0) {
                    // Both bytes widen to int, so the difference lies in -255..255 and cannot
                    // overflow; for example, types 3 and 5 give -2, so this link sorts first.
                    compareTo = linkType - link.linkType;
                }
            }
        }
        return compareTo;
    }
}
