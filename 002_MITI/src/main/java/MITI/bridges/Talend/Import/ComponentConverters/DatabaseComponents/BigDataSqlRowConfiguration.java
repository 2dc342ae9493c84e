/*
 * Resolves connection properties for a component in a big-data job by looking for a companion
 * configuration node in the same job and serving that node's property map, connection-name mask
 * and system type to the base class. The constructor does the lookup only for Big_Data_Batch and
 * Big_Data_Streaming jobs, and when no configuration node is found it uses a default JDBC
 * configuration that maps only UNIQUE_NAME. The three overridden getters read
 * currentConfiguration, so they rely on the constructor having set it.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;

import java.util.HashMap;
import java.util.Map;

public class BigDataSqlRowConfiguration extends AbstractConnectionProperties
{
  /**
   * Bundles the property map, connection-name mask and system type that belong to one kind of
   * configuration component.
   */
  private static class Configuration
  {
    PropertyMap map;
    int _connectionNameMask;
    String _systemType;

    Configuration(PropertyMap map, int connectionNameMask, String systemType)
    {
      this.map = map;
      _connectionNameMask = connectionNameMask;
      _systemType = systemType;
    }

    public static Configuration createDefaultConfiguration(){
      Configuration result = new Configuration(
              new PropertyMap(new Property("UNIQUE_NAME"),null,null,null,null,null),
              1,
              "JDBC"
      );
      return result;
    }
  }

  /**
   * Registry keyed by exact component name, filled once by the static block below and only read
   * afterwards.
   */
  static Map<String, Configuration> configurations = new HashMap<>();
  private Configuration currentConfiguration  = null;

  static
  {
    PropertyMap hiveMap = new PropertyMap();
    hiveMap.Server = new Property("HOST");
    hiveMap.Port = new Property("PORT");
    // Database and table names are marked with Node scope, unlike the host, port and user
    // properties.
    hiveMap.Database = new Property("HIVE_DATABASE_NAME",Property.Scope.Node);
    hiveMap.User = new Property("USER");
    hiveMap.Table = new Property("HIVE_TABLE_NAME", Property.Scope.Node);

    configurations.put("tHiveConfiguration", new Configuration(hiveMap, 39, "HIVE"));

    PropertyMap hdfsMap = new PropertyMap();
    hdfsMap.Server = new Property("FS_DEFAULT_NAME");

    configurations.put("tHDFSConfiguration", new Configuration(hdfsMap, 1, "FILE"));

    PropertyMap s3Map = new PropertyMap();
    s3Map.Server = new Property("BUCKET_NAME");

    configurations.put("tS3Configuration", new Configuration(s3Map, 1, "FILE"));
  }

  public BigDataSqlRowConfiguration(AbstractComponentConverter converter)
  {
    super(converter);
    ProcessTypeWrapper.JobType type = _node.getProcess().getJobType();
    if (type == ProcessTypeWrapper.JobType.Big_Data_Batch ||
        type == ProcessTypeWrapper.JobType.Big_Data_Streaming) {
      currentConfiguration = getConfiguration();
      if (currentConfiguration == null){
        currentConfiguration = Configuration.createDefaultConfiguration();
      }
    }
  }

  /**
   * Walks the job's nodes in the order getNodes returns them, so the first node with a registered
   * component name wins. As a side effect it stores that node in _connectionNode, which is why the
   * result and the node always come from the same match. It returns null when no node matches, and
   * the constructor then falls back to the default configuration.
   */
  private Configuration getConfiguration()
  {
    for (INodeType nt : _node.getProcess().getNodes())
    {
      String componentName = nt.getComponentName();
      if (configurations.containsKey(componentName))
      {
        _connectionNode = nt;
        return configurations.get(componentName);
      }
    }

    return null;
  }

  @Override
  protected PropertyMap getPropertyMap()
  {
    return currentConfiguration.map;
  }

  @Override
  protected int getConnectionNameMask()
  {
    return currentConfiguration._connectionNameMask;
  }

  @Override
  public String getSystemType()
  {
    return currentConfiguration._systemType;
  }
}
