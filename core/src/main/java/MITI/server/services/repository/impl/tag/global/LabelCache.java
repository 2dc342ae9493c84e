package MITI.server.services.repository.impl.tag.global;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.repository.impl.database.RepositoryDataSource;

/**
 * The labels (global tags of type -3), by id and by name; a label's text is its name.
 */
public class LabelCache extends GlobalTagCache<Label> {

    public LabelCache(RepositoryDataSource ds) throws ServiceException {
        super(ds, -3);
    }

    @Override
    protected Label createTag(int id, String name) {
        return new Label(id, name);
    }

    @Override
    protected Label createTag(int id, Label tag) {
        return new Label(id, tag.getName());
    }

    @Override
    protected void updateTag(Label oldTag, Label newTag) {
        // nothing kept besides the tag
    }

    @Override
    protected void deleteTag(Label tag) {
        // nothing kept besides the tag
    }
}
