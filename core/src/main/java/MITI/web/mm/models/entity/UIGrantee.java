/*
 * Holds a user or group that is either copied from a Grantee in one step or built empty and filled
 * field by field through the no-argument constructor and a setter for each field. The copy keeps
 * no link to the Grantee, so later changes to it are not seen here.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A user or group as the pages show it (a steward, an author, a worksheet's owner). It is also
 * read back from the JSON the pages keep.
 */
public class UIGrantee {
    private ObjectIdentifier id;
    private String name;
    private String description;
    private String email;
    private boolean steward;
    private int type;

    /**
     * Builds an empty grantee whose references stay null, whose steward flag stays false and whose
     * type stays 0 until set.
     */
    public UIGrantee() {
    }

    public UIGrantee(Grantee grantee) {
        this.id = grantee.getId();
        this.name = grantee.getName();
        this.description = grantee.getDescription();
        this.email = grantee.getEmail();
        // The steward flag reflects the Grantee at the moment of copying and is not refreshed
        // afterwards.
        this.steward = grantee.isSteward();
        // type is the grantee's numeric type exactly as Grantee.getType returns it.
        this.type = grantee.getType();
    }

    public ObjectIdentifier getId() {
        return id;
    }

    public void setId(ObjectIdentifier id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isSteward() {
        return steward;
    }

    public void setSteward(boolean steward) {
        this.steward = steward;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
