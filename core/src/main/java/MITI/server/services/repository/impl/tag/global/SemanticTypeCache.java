package MITI.server.services.repository.impl.tag.global;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.common.tag.global.SemanticTypeSerializer;
import MITI.server.services.repository.impl.database.RepositoryDataSource;

/**
 * The semantic types (global tags of type -6), by id and by name; a semantic type's text is its
 * XML form.
 */
public class SemanticTypeCache extends GlobalTagCache<SemanticType> {

    public SemanticTypeCache(RepositoryDataSource ds) throws ServiceException {
        super(ds, -6);
    }

    /**
     * A text that is no semantic type gives none.
     */
    /**
     * The semantic type of the name a frequency list gives (its key).
     */
    public SemanticType get(Object name) {
        return get(String.valueOf(name));
    }

    @Override
    protected SemanticType createTag(int id, String text) {
        return SemanticTypeSerializer.fromXml(id, text);
    }

    @Override
    protected SemanticType createTag(int id, SemanticType tag) {
        return new SemanticType(id, tag);
    }

    @Override
    protected void updateTag(SemanticType oldTag, SemanticType newTag) {
        // nothing kept besides the tag
    }

    @Override
    protected void deleteTag(SemanticType tag) {
        // nothing kept besides the tag
    }
}
