package MITI.bridges.Tableau.Import.server.http;

/**
 * An object of the Tableau server as its lists give it: id, name, the name in its URLs
 * (repository URL), the project holding it, its owner's name, description and last update; and
 * the file it was downloaded to.
 */
public abstract class TableauBrowseObjectBase
{
    private final String id;
    private final String name;
    private final String repositoryUrl;
    private final String projectId;
    private final String owner;
    private final String description;
    private final String updatedAt;
    private String file;

    protected TableauBrowseObjectBase(String id, String name, String repositoryUrl, String projectId, String owner, String description, String updatedAt)
    {
        this.id = id;
        this.name = name;
        this.repositoryUrl = repositoryUrl;
        this.projectId = projectId;
        this.owner = owner;
        this.description = description;
        this.updatedAt = updatedAt;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getRepositoryUrl()
    {
        return repositoryUrl;
    }

    public String getProjectId()
    {
        return projectId;
    }

    public String getOwner()
    {
        return owner;
    }

    public String getDescription()
    {
        return description;
    }

    public String getUpdatedAt()
    {
        return updatedAt;
    }

    public String getFile()
    {
        return file;
    }

    public void setFile(String file)
    {
        this.file = file;
    }

    /** A project; its parent project's id is its project id. */
    public static class TableauBrowseProject extends TableauBrowseObjectBase
    {
        public TableauBrowseProject(String id, String name, String parentProjectId, String owner, String description, String updatedAt)
        {
            super(id, name, name, parentProjectId, owner, description, updatedAt);
        }
    }

    /** A workbook; Vizportal knows it by a short id too. */
    public static class TableauBrowseWorkbook extends TableauBrowseObjectBase
    {
        private String shortId;

        public TableauBrowseWorkbook(String id, String name, String repositoryUrl, String projectId, String owner, String description, String updatedAt)
        {
            super(id, name, repositoryUrl, projectId, owner, description, updatedAt);
        }

        public String getShortId()
        {
            return shortId;
        }

        public void setShortId(String shortId)
        {
            this.shortId = shortId;
        }
    }

    /** A published data source, with the type of its connection. */
    public static class TableauBrowseDatasource extends TableauBrowseObjectBase
    {
        private final String type;

        public TableauBrowseDatasource(String id, String name, String repositoryUrl, String projectId, String owner, String description, String updatedAt,
            String type)
        {
            super(id, name, repositoryUrl, projectId, owner, description, updatedAt);
            this.type = type;
        }

        public String getType()
        {
            return type;
        }
    }
}
