/*
 * Mutable holder for one stitching link, of the kind returned in collections by getStitchings. It
 * pairs a client and a supplier object identifier with the stitching's own identifier, a name, a
 * matching-rule code and a StitchingRule. Object fields stay null and the short stays zero until
 * their setters run. No setter validates its argument.
 */
package MITI.server.services.connection;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.StitchingRule;

/**
 * Object describing a stitching link between two objects.
 */
public class Stitching {
    private ObjectIdentifier id;
    private ObjectIdentifier clientId;
    private ObjectIdentifier supplierId;
    private String name;
    /**
     * Raw short code with no range check; it reads 0 if setMatchingRule was never called.
     */
    private short matchingRule;
    private StitchingRule rules;

    public ObjectIdentifier getId() {
        return id;
    }

    public void setId(ObjectIdentifier id) {
        this.id = id;
    }

    public ObjectIdentifier getClientId() {
        return clientId;
    }

    public void setClientId(ObjectIdentifier clientId) {
        this.clientId = clientId;
    }

    public ObjectIdentifier getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(ObjectIdentifier supplierId) {
        this.supplierId = supplierId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public short getMatchingRule() {
        return matchingRule;
    }

    public void setMatchingRule(short matchingRule) {
        this.matchingRule = matchingRule;
    }

    public StitchingRule getRules() {
        return rules;
    }

    public void setRules(StitchingRule rules) {
        this.rules = rules;
    }
}
