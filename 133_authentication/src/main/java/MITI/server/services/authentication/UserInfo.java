/*
 * Holds one user's login, profile fields and role set, and turns the non-empty profile fields into
 * an array of attribute values, each tagged with a fixed short code. Roles are gathered through
 * addRole, which skips nulls.
 */
package MITI.server.services.authentication;

import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.HashSet;

public class UserInfo {

    public String login;
    public String name; // full name
    public String email;
    public String description;
    public String dn; // Distinguished name
    public UserInfo(String login) {
        this.login = login;
    }

    /**
     * Being a set, adding the same role twice keeps one entry, as decided by ObjectIdentifier's
     * equals and hashCode.
     */
    public HashSet<ObjectIdentifier> roles = new HashSet<ObjectIdentifier>();

    // Only non-empty fields become attribute values
    public AttributeValue[] getAttVals() {
        ArrayList<AttributeValue> vals = new ArrayList<AttributeValue>();
        if (name != null && name.length() > 0) {
            vals.add(new AttributeValue((short) 295, name));
        }
        if (email != null && email.length() > 0) {
            vals.add(new AttributeValue((short) 296, email));
        }
        if (description != null && description.length() > 0) {
            vals.add(new AttributeValue((short) 65, description));
        }
        if (dn != null && dn.length() > 0) {
            vals.add(new AttributeValue((short) 420, dn));
        }
        // The order is always name, email, description, dn. With only email and dn set, the result
        // has two elements, email first. With none set, it is an empty array, not null.
        return vals.toArray(new AttributeValue[vals.size()]);
    }

    public void addRole(ObjectIdentifier role) {
        if (role != null) {
            roles.add(role);
        }
    }
}
