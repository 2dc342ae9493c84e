/*
 * Maps the seven temporary file and directory requests to XML elements in the file access
 * namespace, and copies the answer's attributes and content into the matching result objects. File
 * content is the only payload: appended data is optionally gzip-compressed and then base64-encoded
 * as the element's text, and fetched content is decoded the reverse way. createXmlRequest
 * dispatches on the request's class and parseXmlResponse on the result's class. Each branch of
 * parseXmlResponse passes the expected response name to checkResponse before reading anything, and
 * neither method keeps state between calls.
 */
package MITI.sf.client.rest;

import MITI.providers.fileaccess.FileAccessServiceProvider;
import MITI.sf.client.axis.gen.AppendTemporaryFileResponse;
import MITI.sf.client.axis.gen.AppendTemporaryFileType;
import MITI.sf.client.axis.gen.DeleteTemporaryDirectoryRequest;
import MITI.sf.client.axis.gen.DeleteTemporaryDirectoryResponse;
import MITI.sf.client.axis.gen.DeleteTemporaryFileRequest;
import MITI.sf.client.axis.gen.DeleteTemporaryFileResponse;
import MITI.sf.client.axis.gen.GenerateTemporaryDirectoryRequest;
import MITI.sf.client.axis.gen.GenerateTemporaryDirectoryResponse;
import MITI.sf.client.axis.gen.GenerateTemporaryFileRequest;
import MITI.sf.client.axis.gen.GenerateTemporaryFileResponse;
import MITI.sf.client.axis.gen.GetTemporaryFileContentRequest;
import MITI.sf.client.axis.gen.GetTemporaryFileContentType;
import MITI.sf.client.axis.gen.ListTemporaryFilesRequest;
import MITI.sf.client.axis.gen.ListTemporaryFilesResponse;
import MITI.sf.client.axis.gen.TemporaryFileType;
import MITI.util.XmlUtil;
import MITI.util.xml.SoapUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.w3c.dom.Element;

/**
 * The requests of the file access service of a bridge agent as XML, and its answers read back
 * (see FileAccessServiceProvider): file content travels in base64, gzip compressed when asked.
 */
public class FileAccessRest {

	private FileAccessRest() {
	}

	/**
	 * IOException can only come from compressing append content. A null request throws
	 * NullPointerException at getClass(), and an unlisted type throws IllegalArgumentException.
	 */
	public static String createXmlRequest(Object request) throws IOException {
		String ns = SoapUtil.NS_FILEACCESS;
		Element e;
		if (request instanceof GenerateTemporaryFileRequest) {
			e = MimbRestUtil.newRequest(ns, FileAccessServiceProvider.GENERATE_TEMPORARY_FILE_REQUEST);
			MimbRestUtil.setAttribute(e, FileAccessServiceProvider.ATTR_FILE_NAME, ((GenerateTemporaryFileRequest) request).getFileName());
		} else if (request instanceof GenerateTemporaryDirectoryRequest) {
			e = MimbRestUtil.newRequest(ns, FileAccessServiceProvider.GENERATE_TEMPORARY_DIRECTORY_REQUEST);
		} else if (request instanceof DeleteTemporaryFileRequest) {
			e = MimbRestUtil.newRequest(ns, FileAccessServiceProvider.DELETE_TEMPORARY_FILE_REQUEST);
			MimbRestUtil.setAttribute(e, FileAccessServiceProvider.ATTR_FILE_HANDLE, ((DeleteTemporaryFileRequest) request).getFileHandle());
		} else if (request instanceof DeleteTemporaryDirectoryRequest) {
			e = MimbRestUtil.newRequest(ns, FileAccessServiceProvider.DELETE_TEMPORARY_DIRECTORY_REQUEST);
			MimbRestUtil.setAttribute(e, FileAccessServiceProvider.ATTR_DIRECTORY_HANDLE, ((DeleteTemporaryDirectoryRequest) request).getDirectoryHandle());
		} else if (request instanceof AppendTemporaryFileType) {
			AppendTemporaryFileType r = (AppendTemporaryFileType) request;
			e = MimbRestUtil.newRequest(ns, FileAccessServiceProvider.APPEND_TEMPORARY_FILE_REQUEST);
			MimbRestUtil.setAttribute(e, FileAccessServiceProvider.ATTR_FILE_HANDLE, r.getFileHandle());
			// The flag is written before the content is transformed, and the content below is
			// gzipped only when the flag is true, so the attribute and the encoding always agree.
			MimbRestUtil.setAttribute(e, FileAccessServiceProvider.ATTR_COMPRESSED, r.isCompressed());
			byte[] data = r.getContent();
			if (r.isCompressed()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// The gzip stream must be closed before out.toByteArray(), because
				// GZIPOutputStream writes its trailer on close; reading the buffer inside the try
				// block would yield a truncated gzip stream.
				try (OutputStream gz = new GZIPOutputStream(out)) {
					gz.write(data);
				}
				data = out.toByteArray();
			}
			// The base64 text becomes the element's value; for example, the 3 bytes of "abc", sent
			// uncompressed, travel as "YWJj".
			XmlUtil.setElementValue(e, Base64.getEncoder().encodeToString(data));
		} else if (request instanceof GetTemporaryFileContentRequest) {
			GetTemporaryFileContentRequest r = (GetTemporaryFileContentRequest) request;
			e = MimbRestUtil.newRequest(ns, FileAccessServiceProvider.GET_TEMPORARY_FILE_CONTENT_REQUEST);
			MimbRestUtil.setAttribute(e, FileAccessServiceProvider.ATTR_FILE_HANDLE, r.getFileHandle());
			MimbRestUtil.setAttribute(e, FileAccessServiceProvider.ATTR_OFFSET, r.getOffset());
			// A negative length leaves the Length attribute out, so -1 sends only handle, offset
			// and compression; zero or more is sent as given.
			if (r.getLength() >= 0)
				MimbRestUtil.setAttribute(e, FileAccessServiceProvider.ATTR_LENGTH, r.getLength());
			MimbRestUtil.setAttribute(e, FileAccessServiceProvider.ATTR_COMPRESSED, r.isCompressed());
		} else if (request instanceof ListTemporaryFilesRequest) {
			e = MimbRestUtil.newRequest(ns, FileAccessServiceProvider.LIST_TEMPORARY_FILES_REQUEST);
			MimbRestUtil.setAttribute(e, FileAccessServiceProvider.ATTR_DIRECTORY_HANDLE, ((ListTemporaryFilesRequest) request).getDirectoryHandle());
		} else {
			throw new IllegalArgumentException(request.getClass().getName());
		}
		return MimbRestUtil.toXml(e);
	}

	/**
	 * Numeric attributes go through Long.parseLong. An absent attribute, which DOM getAttribute
	 * returns as an empty string, therefore throws NumberFormatException, while an absent boolean
	 * reads as false. Unlisted result types are ignored.
	 */
	public static void parseXmlResponse(Element response, Object result) throws IOException {
		if (result instanceof GenerateTemporaryFileResponse) {
			MimbRestUtil.checkResponse(response, FileAccessServiceProvider.GENERATE_TEMPORARY_FILE_RESPONSE);
			((GenerateTemporaryFileResponse) result).setFileHandle(response.getAttribute(FileAccessServiceProvider.ATTR_FILE_HANDLE));
		} else if (result instanceof GenerateTemporaryDirectoryResponse) {
			MimbRestUtil.checkResponse(response, FileAccessServiceProvider.GENERATE_TEMPORARY_DIRECTORY_RESPONSE);
			((GenerateTemporaryDirectoryResponse) result).setDirectoryHandle(response.getAttribute(FileAccessServiceProvider.ATTR_DIRECTORY_HANDLE));
		} else if (result instanceof DeleteTemporaryFileResponse) {
			MimbRestUtil.checkResponse(response, FileAccessServiceProvider.DELETE_TEMPORARY_FILE_RESPONSE);
		} else if (result instanceof DeleteTemporaryDirectoryResponse) {
			MimbRestUtil.checkResponse(response, FileAccessServiceProvider.DELETE_TEMPORARY_DIRECTORY_RESPONSE);
		} else if (result instanceof AppendTemporaryFileResponse) {
			MimbRestUtil.checkResponse(response, FileAccessServiceProvider.APPEND_TEMPORARY_FILE_RESPONSE);
			((AppendTemporaryFileResponse) result).setFileHandle(response.getAttribute(FileAccessServiceProvider.ATTR_FILE_HANDLE));
			((AppendTemporaryFileResponse) result).setFileLength(Long.parseLong(response.getAttribute(FileAccessServiceProvider.ATTR_FILE_LENGTH)));
		} else if (result instanceof GetTemporaryFileContentType) {
			MimbRestUtil.checkResponse(response, FileAccessServiceProvider.GET_TEMPORARY_FILE_CONTENT_RESPONSE);
			GetTemporaryFileContentType r = (GetTemporaryFileContentType) result;
			r.setFileHandle(response.getAttribute(FileAccessServiceProvider.ATTR_FILE_HANDLE));
			r.setOffset(Long.parseLong(response.getAttribute(FileAccessServiceProvider.ATTR_OFFSET)));
			r.setFileLength(Long.parseLong(response.getAttribute(FileAccessServiceProvider.ATTR_FILE_LENGTH)));
			// The MIME decoder ignores line breaks and other characters outside the base64
			// alphabet, so wrapped text decodes too.
			byte[] data = Base64.getMimeDecoder().decode(XmlUtil.getElementValue(response));
			// Decompression follows the Compressed attribute of the response itself, not the flag
			// of the request that asked for the content.
			if (Boolean.parseBoolean(response.getAttribute(FileAccessServiceProvider.ATTR_COMPRESSED))) {
				try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
					data = in.readAllBytes();
				}
			}
			r.setContent(data);
		} else if (result instanceof ListTemporaryFilesResponse) {
			MimbRestUtil.checkResponse(response, FileAccessServiceProvider.LIST_TEMPORARY_FILES_RESPONSE);
			ListTemporaryFilesResponse r = (ListTemporaryFilesResponse) result;
			r.setDirectoryHandle(response.getAttribute(FileAccessServiceProvider.ATTR_DIRECTORY_HANDLE));
			// Each File child becomes one TemporaryFileType, in document order; with no children
			// the result gets an empty array, not null.
			List<TemporaryFileType> files = new ArrayList<TemporaryFileType>();
			for (Element f : XmlUtil.getChildElements(response, FileAccessServiceProvider.ELM_FILE)) {
				TemporaryFileType file = new TemporaryFileType();
				file.setFileHandle(f.getAttribute(FileAccessServiceProvider.ATTR_FILE_HANDLE));
				file.setName(f.getAttribute(FileAccessServiceProvider.ATTR_NAME));
				file.setIsDirectory(Boolean.parseBoolean(f.getAttribute(FileAccessServiceProvider.ATTR_IS_DIRECTORY)));
				file.setLength(Long.parseLong(f.getAttribute(FileAccessServiceProvider.ATTR_LENGTH)));
				files.add(file);
			}
			r.setFile(files.toArray(new TemporaryFileType[files.size()]));
		}
	}
}
