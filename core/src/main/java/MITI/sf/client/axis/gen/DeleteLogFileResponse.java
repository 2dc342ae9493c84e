package MITI.sf.client.axis.gen;

/**
 * The answer to deleting a log file.
 */
public class DeleteLogFileResponse {
}
