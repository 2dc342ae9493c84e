package MITI.sf.client.axis;

import MITI.sf.client.axis.gen.GetOemLicenseTokenRequest;
import MITI.sf.client.axis.gen.GetTemporaryFileContentRequest;
import MITI.sf.client.axis.gen.GetTemporaryFileContentType;
import MITI.sf.client.axis.gen.OEMLicenseToken;
import MITI.sf.client.axis.gen.RunMimbType;
import MITI.sf.client.rest.MimbRest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.rmi.RemoteException;

/**
 * Helpers of the clients of a bridge agent.
 */
public class MimbUtil {

	/** Bytes a file travels in at a time. */
	private static final int CHUNK_SIZE = 1024 * 1024;

	private MimbUtil() {
	}

	/**
	 * The OEM license token the agent gives the calling application, which the calls of that
	 * application then carry. The agent's license service gives it (this agent refuses it with a
	 * license fault, as it holds no license key).
	 */
	public static OEMLicenseToken getOemLicenseToken(AbstractMimbClient client, String callerId) throws RemoteException {
		return client.getLicense().getOemLicenseToken(new GetOemLicenseTokenRequest(callerId)).getOemLicenseToken();
	}

	/**
	 * Copies a temporary file of the agent (told by its handle) to the local path, in parts,
	 * compressed on the way when asked.
	 */
	public static void downloadFile(AbstractMimbClient client, String localPath, String fileHandle, boolean compress) throws IOException {
		File local = new File(localPath);
		if (local.getAbsoluteFile().getParentFile() != null)
			local.getAbsoluteFile().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(local)) {
			long offset = 0;
			while (true) {
				GetTemporaryFileContentType part = client.getFileaccess().getTemporaryFileContent(
						new GetTemporaryFileContentRequest(fileHandle, offset, CHUNK_SIZE, compress));
				out.write(part.getContent());
				offset += part.getContent().length;
				if (offset >= part.getFileLength() || part.getContent().length == 0)
					break;
			}
		}
	}

	/** The XML of the bridge run, as the agent's MIMB service and the bridge runner read it. */
	public static String generateRunMimbRequestXml(RunMimbType request) {
		return MimbRest.createXmlRequest(request);
	}
}
