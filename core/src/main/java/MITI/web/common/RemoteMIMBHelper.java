package MITI.web.common;

import MITI.sf.client.axis.AbstractMimbClient;
import MITI.sf.client.axis.MimbUtil;
import MITI.sf.client.axis.gen.AppendTemporaryFileType;
import MITI.sf.client.axis.gen.GenerateTemporaryDirectoryRequest;
import MITI.sf.client.axis.gen.GenerateTemporaryFileRequest;
import MITI.sf.client.axis.gen.ListTemporaryFilesRequest;
import MITI.sf.client.axis.gen.TemporaryFileType;
import MITI.web.common.models.BridgeFileParameterInfo;
import MITI.web.common.models.BridgeParameterInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Moves the files of the file parameters of a bridge run between this server and the bridge
 * agent that runs the bridges, which has files of its own: before the run, a file the bridge reads
 * is copied to a temporary file of the agent and a file or directory it writes becomes a temporary
 * one of the agent, the parameter then naming the agent's file (its local file is kept as its
 * original value); after the run, the files the bridge wrote are copied back.
 */
public class RemoteMIMBHelper {
	private static final int CHUNK_SIZE = 1024 * 1024;

	private RemoteMIMBHelper() {
	}

	public static void preProcessFileOptions(AbstractMimbClient client, List<? extends BridgeParameterInfo> options) throws IOException {
		if (options == null)
			return;
		for (BridgeParameterInfo option : options) {
			if (!(option instanceof BridgeFileParameterInfo) || !option.isTransferable || option.getValue() == null || option.getValue().isEmpty())
				continue;
			File local = new File(option.getValue());
			boolean directory = BridgeParameterInfo._DIRECTORY.equals(option.getType());
			String handle;
			if (directory) {
				handle = client.getFileaccess().generateTemporaryDirectory(new GenerateTemporaryDirectoryRequest()).getDirectoryHandle();
			} else {
				handle = client.getFileaccess().generateTemporaryFile(new GenerateTemporaryFileRequest(local.getName())).getFileHandle();
				if (option.isForReading && local.isFile())
					upload(client, local, handle);
			}
			option.originalValue = option.getValue();
			option.setValue(handle);
		}
	}

	private static void upload(AbstractMimbClient client, File local, String handle) throws IOException {
		byte[] buffer = new byte[CHUNK_SIZE];
		try (InputStream in = new FileInputStream(local)) {
			int n;
			while ((n = in.read(buffer)) > 0)
				client.getFileaccess().appendTemporaryFile(new AppendTemporaryFileType(handle, Arrays.copyOf(buffer, n), false));
		}
	}

	/**
	 * Copies the files the bridge wrote back: into the directory given, else to the local file of
	 * the parameter; the parameters name their local files again.
	 *
	 * @param written whether the files the bridge wrote are to be copied back (else only the
	 *            parameters name their local files again)
	 * @return the files copied, and whether the bridge wrote files or a directory
	 */
	public static DownloadFileStuff postProcessFileOptions(AbstractMimbClient client, List<? extends BridgeParameterInfo> options, String localDir, boolean written)
			throws IOException {
		DownloadFileStuff stuff = new DownloadFileStuff();
		List<String> files = new ArrayList<String>();
		if (options != null) {
			for (BridgeParameterInfo option : options) {
				if (!(option instanceof BridgeFileParameterInfo) || !option.isTransferable || option.originalValue == null || option.originalValue.isEmpty())
					continue;
				String handle = option.getValue();
				File local = new File(option.originalValue);
				option.setValue(option.originalValue);
				option.originalValue = null;
				if (!written || !option.isForWriting)
					continue;
				if (BridgeParameterInfo._DIRECTORY.equals(option.getType())) {
					File dir = localDir != null ? new File(localDir) : local;
					dir.mkdirs();
					TemporaryFileType[] remote = client.getFileaccess().listTemporaryFiles(new ListTemporaryFilesRequest(handle)).getFile();
					if (remote != null) {
						for (TemporaryFileType f : remote) {
							File target = new File(dir, f.getName());
							MimbUtil.downloadFile(client, target.getAbsolutePath(), f.getFileHandle(), false);
							files.add(target.getAbsolutePath());
						}
					}
					stuff.setDownloadType("DIRECTORY");
				} else {
					File target = localDir != null ? new File(localDir, local.getName()) : local;
					MimbUtil.downloadFile(client, target.getAbsolutePath(), handle, false);
					files.add(target.getAbsolutePath());
					stuff.setDownloadType("FILE");
				}
			}
		}
		stuff.setFileList(files);
		return stuff;
	}
}
