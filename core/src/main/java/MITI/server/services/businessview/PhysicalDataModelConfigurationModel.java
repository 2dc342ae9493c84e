package MITI.server.services.businessview;

import MITI.server.services.documenter.pdm.Database;

/**
 * Configuration model for a physical data model: the database it is designed for (null when the
 * model names none).
 */
public class PhysicalDataModelConfigurationModel extends ConfigurationModel
{
    private Database database;

    public Database getDatabase()
    {
        return this.database;
    }

    public void setDatabase(Database database)
    {
        this.database = database;
    }
}
