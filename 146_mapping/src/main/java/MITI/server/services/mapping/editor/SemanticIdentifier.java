/*
 * Identifies an object by a hash byte array, an integer content id and a HashId.HashType.
 * SemanticReportMappingObject carries one for each end of a link, and
 * SemanticMappingEditor.removeSemanticMapByHash takes a source and destination pair.
 */
package MITI.server.services.mapping.editor;

import MITI.server.services.common.ids.HashId;

public class SemanticIdentifier {
    private byte[] hash = null;
    private int contentId = 0;
    private HashId.HashType type = null;

    /**
     * The hash array is stored by reference, so changing its bytes later changes this identifier.
     */
    public SemanticIdentifier(byte[] hash, int contentId, HashId.HashType type) {
        this.hash = hash;
        this.contentId = contentId;
        this.type = type;
    }

    public byte[] getHash() {
        return hash;
    }

    public void setHash(byte[] hash) {
        this.hash = hash;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public HashId.HashType getType() {
        return type;
    }

    public void setType(HashId.HashType type) {
        this.type = type;
    }

    
}
