package MITI.sf.client.axis.gen;

/**
 * The answer to deleting a temporary directory.
 */
public class DeleteTemporaryDirectoryResponse {
}
