package MITI.sf.client.axis.gen;

/**
 * The answer to deleting a temporary file.
 */
public class DeleteTemporaryFileResponse {
}
