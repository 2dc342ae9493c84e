package MITI.sf.client.axis.gen;

/**
 * The answer to a bridge run: its log, and the model imported (its XML) when there is one.
 */
public class RunMimbResponse {

	private LogType log;
	private org.w3c.dom.Element model;

	public LogType getLog() {
		return log;
	}

	public void setLog(LogType log) {
		this.log = log;
	}

	public org.w3c.dom.Element getModel() {
		return model;
	}

	public void setModel(org.w3c.dom.Element model) {
		this.model = model;
	}

}
