package MITI.sf.client.axis.gen;

/**
 * A request for a new log file.
 */
public class CreateLogFileRequest {
}
