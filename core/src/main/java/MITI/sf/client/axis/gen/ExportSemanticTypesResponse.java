package MITI.sf.client.axis.gen;

/**
 * The log of a semantic types export.
 */
public class ExportSemanticTypesResponse {

	private LogType log;

	public LogType getLog() {
		return log;
	}

	public void setLog(LogType log) {
		this.log = log;
	}

}
