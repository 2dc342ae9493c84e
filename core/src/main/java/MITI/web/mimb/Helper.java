package MITI.web.mimb;

/**
 * Shared names and small rules of the bridge web application.
 */
public class Helper {

    /** Name of the servlet context attribute that holds the MIMBApplication. */
    public static final String _APPLICATION_OBJECT = "_APPLICATION_OBJECT";

    /**
     * Whether a request's or facade's direction ("import" in any case) is the import direction.
     */
    public static boolean isDirectionImport(String direction) {
        return "import".equalsIgnoreCase(direction);
    }

    /**
     * Whether a request's or facade's direction ("export" in any case) is the export direction.
     */
    public static boolean isDirectionExport(String direction) {
        return "export".equalsIgnoreCase(direction);
    }

    /**
     * The folder the application writes its temporary files in: the JVM's temporary folder.
     */
    public static String getTempDirPath() {
        return System.getProperty("java.io.tmpdir");
    }
}
