package MITI.bridges.jdbc4.Import.database;

import MITI.messages.MIRModelBridge.BLIB;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * The metadata archive of an import: a zip file holding the metadata an importer read (the
 * importer saved as a Java object), from which an import can be run again without a connection.
 * The metadata is saved to, and read back from, a file beside the archive before it is zipped or
 * once it is unzipped.
 */
public class MetadataProxy
{
	static final String ENTRY = "metadata.bin";

	private final File archive;
	private final File metadata;
	private final DatabaseImporter db;

	public MetadataProxy(String archivePath, DatabaseImporter db)
	{
		this.archive = new File(archivePath);
		this.metadata = new File(archive.getAbsoluteFile().getParentFile(), archive.getName() + "." + ENTRY);
		this.db = db;
	}

	/**
	 * Writes the importer's metadata to the metadata file.
	 */
	public void save() throws IOException
	{
		try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(metadata))))
		{
			out.writeObject(db);
		}
		BLIB.DBG_DEBUG.log("Saved metadata to '" + metadata + "'");
	}

	/**
	 * Zips the metadata file into the archive, and deletes the file.
	 */
	public void zip() throws IOException
	{
		try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(archive))))
		{
			out.putNextEntry(new ZipEntry(ENTRY));
			Files.copy(metadata.toPath(), out);
			out.closeEntry();
		}
		Files.delete(metadata.toPath());
		BLIB.DBG_DEBUG.log("Saved metadata archive '" + archive + "'");
	}

	/**
	 * Unzips the metadata file from the archive; false when the archive is no zip file or holds no
	 * metadata.
	 */
	public boolean unzip() throws IOException
	{
		try (ZipFile zip = new ZipFile(archive))
		{
			ZipEntry entry = zip.getEntry(ENTRY);
			if (entry == null)
			{
				return false;
			}
			try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(metadata))
			{
				in.transferTo(out);
			}
			return true;
		}
		catch (ZipException e)
		{
			return false;
		}
	}

	/**
	 * The importer read back from the metadata file (which is deleted).
	 */
	public DatabaseImporter load() throws IOException
	{
		try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(metadata))))
		{
			// only the program's own classes and those of the Java platform are read back
			in.setObjectInputFilter(info -> {
				Class<?> type = info.serialClass();
				while (type != null && type.isArray())
					type = type.getComponentType();
				if (type == null || type.isPrimitive())
					return ObjectInputFilter.Status.UNDECIDED;
				String name = type.getName();
				return name.startsWith("MITI.") || name.startsWith("java.") ? ObjectInputFilter.Status.ALLOWED : ObjectInputFilter.Status.REJECTED;
			});
			return (DatabaseImporter) in.readObject();
		}
		catch (ClassNotFoundException | ClassCastException e)
		{
			throw new IOException("Wrong metadata archive '" + archive + "': " + e.getMessage(), e);
		}
		finally
		{
			metadata.delete();
		}
	}
}
