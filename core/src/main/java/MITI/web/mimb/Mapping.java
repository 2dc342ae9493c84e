package MITI.web.mimb;

/**
 * One line of the metamodel mapping between an import and an export bridge: a class or one of
 * its attributes, named on the import side, in the intermediate model and on the export side.
 */
public class Mapping {
    public static String[] keys = { "importName", "importComments", "mirName", "exportName", "exportComments", "isClass" };

    public String importName;
    public String importComments;
    public String mirName;
    public String exportName;
    public String exportComments;
    public boolean isClass;

    public Mapping(String importName, String importComments, String mirName, String exportName, String exportComments, boolean isClass) {
        this.importName = importName;
        this.importComments = importComments;
        this.mirName = mirName;
        this.exportName = exportName;
        this.exportComments = exportComments;
        this.isClass = isClass;
    }
}
