/*
 * Rebuilds search data as a process tagged with version 26.4. It resets one attribute on
 * repository-level objects, empties and refills search_entity_temp and search_entity from entity
 * and class metadata, starts a background index build, and drops two old tables. Each step asks
 * the data source for its own connection, and update() runs the steps in a fixed order.
 */
package MITI.tools.database.update.process;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.UpdateProcess;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRConnection;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * MigrateSearchData migrate all the data in search_attribute to search_entity (and others new tables).
 * 
 */
public class MigrateSearchData extends UpdateProcess
{
  /**
   * Create an MigrateSearchData.
   */
  public MigrateSearchData()
  {
    // Updater.runProcesses compares this version (26.4.0) with the starting database version to
    // decide whether the process runs.
    super(26, 4, "Migrate data from search attributes to search entities");
  }

  @Override
  protected void update() throws SQLException
  {
    // Order matters: both tables are truncated before they are refilled, and search_entity_temp is
    // filled before the index thread reads it. The thread is only started, not awaited, before the
    // later steps run.
    resetSearchReadyAttribute();
    prepareSearchEntityTables();
    insertSearchEntityTemp();
    populateSearchEntityIndex();
    insertSearchEntityForRepositoryObjects();
    dropOldTables();
  }

  /**
   * The script is used to reset the 'Search ready' attribute to False on the repository objects
   * @throws SQLException
   */
  private void resetSearchReadyAttribute() throws SQLException
  {
    @SuppressWarnings("null")
    PreparedStatement stmt = null;
    try
    {
      StringBuilder sb = new StringBuilder();
      sb.append("UPDATE mir_meta_attribute ");
      // Sets the CLOB value to the text False, only on model -1 rows for attribute definition 429
      // whose class_id appears as a model_id in entity.
      sb.append("SET val=util.toClob('False') ");
      sb.append("WHERE model_Id=-1 ");
      sb.append("AND attribute_definition_id=429 ");
      sb.append("AND class_id IN (SELECT DISTINCT model_id FROM entity)");

      stmt = getConnection().prepareStatement(sb.toString());
      stmt.execute();
    }
    finally
    {
      DbUtil.close(stmt);
    }
  }

  /**
   * Cleanup the search_entity and the search_entity_temp tables
   * @throws SQLException
   */
  private void prepareSearchEntityTables() throws SQLException
  {
    @SuppressWarnings("null")
    PreparedStatement stmt = null;
    try
    {
      // Truncating first means a rerun starts from empty tables instead of adding to old rows.
      String sql = "TRUNCATE TABLE search_entity";
      stmt = getConnection().prepareStatement(sql);
      stmt.execute();
      // The first statement is closed here because the finally block only sees the statement the
      // variable holds last.
      stmt.close();

      sql = "TRUNCATE TABLE search_entity_temp";
      stmt = getConnection().prepareStatement(sql);
      stmt.execute();
    }
    finally
    {
      DbUtil.close(stmt);
    }
  }

  /**
   * The script is used to populate the search_entity_temp table with objects.
   * @throws SQLException
   */
  private void insertSearchEntityTemp() throws SQLException
  {
    @SuppressWarnings("null")
    PreparedStatement stmt = null;
    try
    {
      StringBuilder sb = new StringBuilder();

      sb.append("INSERT INTO search_entity_temp (model_id, object_id) ");
      sb.append("	SELECT e.model_id, e.object_id ");
      sb.append("	FROM entity e ");
      // An entity is kept if it has a system type, a non-empty name, or a non-empty attribute of
      // system type 2 or 7. Entities of entity type 0 with no business type are always excluded.
      sb.append("	WHERE (e.system_type IS NOT NULL ");
      sb.append("		OR util.compare(e.object_name, '') != 0 ");
      // Attribute lookups use ABS(object_id), so an entity with object_id -5 matches the attribute
      // row whose object_id is 5.
      sb.append("		OR util.compare((SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=ABS(e.object_id) AND a.system_type=2), '') != 0");
      sb.append("		OR util.compare((SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=ABS(e.object_id) AND a.system_type=7), '') != 0)");
      sb.append("		AND NOT (e.entity_type = 0 AND e.business_type IS NULL)");

      stmt = getConnection().prepareStatement(sb.toString());
      stmt.execute();
    }

    finally
    {
      DbUtil.close(stmt);
    }

  }

  /**
   * Populate the search index of each model in a background thread using its own auto-commit connection
   */
  private void populateSearchEntityIndex()
  {
    // The thread uses its own connection with auto-commit on, so each populateSearchIndex call
    // commits by itself. update() does not wait for the thread, and SQL errors in it are logged,
    // not thrown, so they never fail the process.
    new Thread(new Runnable()
    {
      @Override
      public void run()
      {
        MIRConnection connection = null;
        try
        {
          connection = getConnection();
          connection.setAutoCommit(true);

          Statement stmt = connection.createStatement();
          // Only rows with object_id 1 are read, and DISTINCT lists each model once, so
          // populateSearchIndex runs once per model.
          ResultSet rs = stmt.executeQuery("SELECT DISTINCT(model_id) FROM search_entity_temp WHERE object_id=1");
          List<Integer> modelIds = new ArrayList<Integer>();
          while (rs.next())
            modelIds.add(rs.getInt(1));

          // One callable is reused for every model: only the first parameter changes, and the
          // second is always NULL.
          CallableStatement cs = connection.prepareCall("{ call search.populateSearchIndex(?, NULL) }");
          for (Integer modelId : modelIds)
          {
            cs.setInt(1, modelId);
            cs.execute();
          }
        }
        catch (SQLException e)
        {
          DBUTL.MSG_DB_UPDATE.log(e, e.getMessage());
        }
        finally
        {
          DbUtil.close(connection);
        }
      }
    }).start();

  }

  /**
   * The script is used to insert repository objects
   * @throws SQLException
   */
  private void insertSearchEntityForRepositoryObjects() throws SQLException
  {
    @SuppressWarnings("null")
    PreparedStatement stmt = null;
    try
    {
      StringBuilder sb = new StringBuilder();
      // Columns map by position: class_id fills object_id, class_definition_id fills entity_type,
      // and entity_type fills business_type.
      sb.append("INSERT INTO search_entity (model_id, object_id, entity_type, business_type, name, physicalName, description, udps, comments, others)");
      sb.append("	SELECT model_id, class_id, class_definition_id, entity_type, object_name,");
      // Physical name and description come from the attributes of system type 2 and 7, the same
      // pairing used for search_entity_temp.
      sb.append("		(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.system_type = 2) AS physicalName,");
      sb.append("		(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.system_type = 7) AS description,");
      sb.append("		search.getUdpsXML(c.model_id, c.class_id) AS udps,");
      sb.append("		search.getCommentsXml(c.model_id, c.class_id) AS comments,");
      sb.append("		NULL AS others");
      sb.append("	FROM (");
      sb.append("		SELECT c.model_id, c.class_id, c.class_definition_id, c.entity_type, object_name");
      sb.append("		FROM mir_meta_class c");
      // Every class outside model -1 is kept; inside model -1, a class passes the first two tests
      // only if its definition is not in the listed set.
      sb.append("		WHERE c.model_id != -1");
      sb.append("			OR c.class_definition_id NOT IN (7, 31, 69, 70, 71, 156, 311)");

      // keep the classes of definition 31 whose parent (association 395) is not of definition 311
      sb.append("			OR (c.class_definition_id = 31 AND (SELECT p.class_definition_id FROM mir_meta_class p INNER JOIN mir_meta_association l ON (p.model_id=l.from_model_id AND p.class_id=l.from_class_id) WHERE l.to_model_id=c.model_id AND l.to_class_id=c.class_id AND l.association_definition_id=395)!=311)");

      sb.append("	) c");

      stmt = getConnection().prepareStatement(sb.toString());
      stmt.execute();

    }

    finally
    {
      DbUtil.close(stmt);
    }

  }

  /**
   * Drop all tables that are obsolete
   * @throws SQLException
   */
  private void dropOldTables() throws SQLException
  {
    @SuppressWarnings("null")
    Statement stmt = null;
    try
    {
      // Both drops share one statement: if the first throws, the second is skipped and the finally
      // block still closes the statement.
      stmt = getConnection().createStatement();

      stmt.execute("DROP TABLE search_temp");
      stmt.execute("DROP TABLE search_attribute");
    }

    finally
    {
      DbUtil.close(stmt);
    }

  }
}
