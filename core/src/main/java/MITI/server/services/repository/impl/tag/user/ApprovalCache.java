package MITI.server.services.repository.impl.tag.user;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.Approval;
import MITI.server.services.common.tag.user.Certification;
import MITI.server.services.common.tag.user.Endorsement;
import MITI.server.services.common.tag.user.Warning;
import MITI.server.services.repository.impl.database.RepositoryDataSource;

/**
 * Gives the approvals (endorsements -7, warnings -8, certifications -9) their ids, from one
 * counter (that of the endorsements).
 */
public class ApprovalCache extends UserTagCache<Approval> {

    public ApprovalCache(RepositoryDataSource ds) throws ServiceException {
        super(ds, -7);
    }

    /**
     * A new approval of a type by a user on an object, made now; null when the user (any user,
     * for a certification) has one of that type on the object already.
     */
    public Approval addApproval(int type, String message, ObjectIdentifier userId, ObjectIdentifier objectId) throws ServiceException {
        Approval approval = build(0, type);
        approval.setText(message);
        approval.setUserId(userId);
        approval.setCreationTime(System.currentTimeMillis());
        approval.setModificationTime(approval.getCreationTime());
        return add(approval, objectId);
    }

    @Override
    protected Approval createTag(int id, Approval tag) {
        Approval approval = build(id, tag.getType());
        approval.setUserId(tag.getUserId());
        approval.setCreationTime(tag.getCreationTime());
        approval.setModificationTime(tag.getModificationTime());
        approval.setText(tag.getText());
        return approval;
    }

    private static Approval build(int id, int type) {
        switch (type) {
        case -7:
            return new Endorsement(id);
        case -8:
            return new Warning(id);
        case -9:
            return new Certification(id);
        default:
            return new Approval(id, type);
        }
    }
}
