package MITI.bridges.Tableau.Objects;

import MITI.bridges.Tableau.Import.file.MIRTableauImport.TableauInputType;
import MITI.messages.MIRTableau.MBI_TABLEAU;
import MITI.util.rest.RestUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Files of the Tableau import: downloads kept under names of their own, and the workbook or data
 * source held in a packaged file (.twbx, .tdsx).
 */
public class TableauUtil
{
    private TableauUtil()
    {
    }

    /** A file of the name in the folder that does not exist yet (name, name_1, name_2 ...). */
    public static File getFileUniqueName(File folder, String name)
    {
        File file = new File(folder, name);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; file.exists(); i++)
        {
            file = new File(folder, base + "_" + i + extension);
        }
        return file;
    }

    /** Writes the answer's body to the file. */
    public static void persistResponse(InputStream in, File file) throws IOException
    {
        RestUtil.downloadFile(in, file);
    }

    /**
     * The workbook (.twb) or data source (.tds) file: the file itself, or the one a packaged file
     * holds, extracted into the folder. A package without one is refused.
     */
    public static File unpackFile(File folder, File file, TableauInputType type) throws IOException
    {
        String name = file.getName().toLowerCase();
        if (!name.endsWith("x"))
        {
            return file;
        }
        try (ZipFile zip = new ZipFile(file))
        {
            for (ZipEntry entry : java.util.Collections.list(zip.entries()))
            {
                if (!entry.isDirectory() && entry.getName().toLowerCase().endsWith(type.getExtension()) && entry.getName().indexOf('/') < 0)
                {
                    File unpacked = getFileUniqueName(folder, entry.getName());
                    persistResponse(zip.getInputStream(entry), unpacked);
                    return unpacked;
                }
            }
        }
        throw new IOException(MBI_TABLEAU.ERR_UNSUPPORTED_FILE_TYPE.getMessage(file.getPath()));
    }
}
