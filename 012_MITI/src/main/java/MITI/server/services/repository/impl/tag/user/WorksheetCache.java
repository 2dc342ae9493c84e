/*
 * Caches worksheets, the shareable tags whose stored type equals -11. buildTag uses the copy
 * constructor, and addWorksheet stores with no model id.
 */
package MITI.server.services.repository.impl.tag.user;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.tag.user.Worksheet;
import MITI.server.services.repository.impl.database.RepositoryDataSource;

public class WorksheetCache extends ShareableTagCache<Worksheet> {

    public WorksheetCache(RepositoryDataSource ds) throws ServiceException {
        super(ds, -11);
    }

    @Override
    protected Worksheet buildTag(int id, Worksheet tag) {
        return new Worksheet(id, tag);
    }

    public Worksheet addWorksheet(Worksheet worksheet) throws ServiceException {
        return add(worksheet, null);
    }
}
