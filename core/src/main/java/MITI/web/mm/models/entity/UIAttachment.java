package MITI.web.mm.models.entity;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.Date;
import java.util.Locale;

/**
 * A file attached to a content: its name, file name, size and creation time. An image file can
 * be previewed.
 */
public class UIAttachment {
    private static final AttributeType FILE_NAME = new AttributeType(256);
    private static final AttributeType FILE_SIZE = new AttributeType(522);
    private static final AttributeType CREATION_TIME = new AttributeType(147);
    private static final String[] IMAGE_EXTENSIONS = { ".png", ".jpg", ".jpeg", ".gif", ".bmp" };

    private ObjectIdentifier attachmentId;
    private String name;
    private String fileName;
    private int size;
    private Date creationTime;

    public UIAttachment(Entity entity) {
        this.attachmentId = entity.getId();
        this.name = entity.getName();
        this.fileName = entity.getStringValue(FILE_NAME);
        this.size = entity.getIntValue(FILE_SIZE);
        this.creationTime = entity.getDateValue(CREATION_TIME);
    }

    public ObjectIdentifier getAttachmentId() {
        return attachmentId;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public int getSize() {
        return size;
    }

    public Date getCreationTime() {
        return creationTime;
    }

    /**
     * Whether the file is an image, by the extension of its file name (or of its name when the
     * file name is unknown).
     */
    public boolean isPreviewable() {
        String file = (fileName != null && !fileName.isEmpty() ? fileName : name);
        if (file == null)
            return false;
        file = file.toLowerCase(Locale.ROOT);
        for (String extension : IMAGE_EXTENSIONS) {
            if (file.endsWith(extension))
                return true;
        }
        return false;
    }
}
