package MITI.server.services.repository.impl.tag;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.tag.Tag;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * The tags of one type: the data source they are kept in, their type and the id the next new tag
 * takes (kept in tag_cache, 1 when the type has no row there yet).
 */
public abstract class TagCache<T extends Tag> {

    protected RepositoryDataSource ds;
    protected int type;
    protected int count;

    protected TagCache(RepositoryDataSource ds, int type) throws ServiceException {
        this.ds = ds;
        this.type = type;

        GetCount statement = new GetCount(type);
        ds.executeStatement(statement);
        count = statement.count;
    }

    private static class GetCount extends Query<Integer> {
        private int type;
        private int count = 1;

        GetCount(int type) {
            this.type = type;
        }

        private static final RowDef ROW = new RowDef(ColumnDef.INT);

        @Override
        protected RowDef getRowDefinition() {
            return ROW;
        }

        @Override
        protected Integer processRow(Row row) throws SQLException {
            count = Math.max(1, row.getInt(0));
            return null;
        }

        @Override
        protected void buildSql() throws SQLException {
            setSql("SELECT count FROM tag_cache WHERE type=?");
            setInt(type);
        }
    }
}
