package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.MIRException;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A DXP file: a zip archive of the document's parts, extracted into a directory.
 */
public class DXPArchive
{
  private File directory;

  /** Extracts every entry of the archive below the directory. */
  public void extract(File file, File directory) throws MIRException
  {
    this.directory = directory;
    Path root = directory.toPath().toAbsolutePath().normalize();
    try (ZipFile zip = new ZipFile(file))
    {
      Enumeration<? extends ZipEntry> entries = zip.entries();
      while (entries.hasMoreElements())
      {
        ZipEntry entry = entries.nextElement();
        Path target = root.resolve(entry.getName().replace('\\', '/')).normalize();
        // Entries naming a place outside the directory are not extracted.
        if (!target.startsWith(root))
          continue;
        if (entry.isDirectory())
        {
          Files.createDirectories(target);
          continue;
        }
        Files.createDirectories(target.getParent());
        try (InputStream in = zip.getInputStream(entry))
        {
          Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    catch (IOException e)
    {
      throw new MIRException(MBI_TISF.ERR_EXCEPTION_OPENING_FILE.getMessage(file.getPath()), e);
    }
  }

  /** The extracted file of the archive path, or null when the archive has no such entry. */
  public File getFile(String path)
  {
    if (directory == null)
      return null;
    File file = new File(directory, path.replace('\\', '/'));
    return file.isFile() ? file : null;
  }

  /** Deletes what was extracted (the directory itself stays). */
  public void cleanup()
  {
    if (directory == null)
      return;
    File[] children = directory.listFiles();
    if (children != null)
      for (File child : children)
        delete(child);
  }

  private static void delete(File file)
  {
    File[] children = file.listFiles();
    if (children != null)
      for (File child : children)
        delete(child);
    file.delete();
  }
}
