/*
 * Makes comment tags: add builds one with id 0 from the text, the user and the current time and
 * passes it to the inherited add, and createTag copies a comment onto a given id.
 */
package MITI.server.services.repository.impl.tag.user;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.Comment;
import MITI.server.services.repository.impl.database.RepositoryDataSource;

/**
 * Gives the comments (user tags of type -4) their ids.
 */
public class CommentCache extends UserTagCache<Comment> {

    public CommentCache(RepositoryDataSource ds) throws ServiceException {
        super(ds, -4);
    }

    /**
     * A new comment of a user, made now.
     */
    public Comment add(String text, ObjectIdentifier userId) throws ServiceException {
        Comment comment = new Comment(0);
        comment.setText(text);
        comment.setUserId(userId);
        comment.setCreationTime(System.currentTimeMillis());
        // Modification time starts equal to creation time, read back so that both hold the same
        // millisecond.
        comment.setModificationTime(comment.getCreationTime());
        // No object identifier is passed, unlike in ApprovalCache.addApproval.
        return add(comment, null);
    }

    @Override
    protected Comment createTag(int id, Comment tag) {
        Comment comment = new Comment(id);
        comment.setUserId(tag.getUserId());
        comment.setCreationTime(tag.getCreationTime());
        comment.setModificationTime(tag.getModificationTime());
        comment.setText(tag.getText());
        // Unlike the comment built in add, the copy also carries the entity of the given comment.
        comment.setEntity(tag.getEntity());
        return comment;
    }
}
