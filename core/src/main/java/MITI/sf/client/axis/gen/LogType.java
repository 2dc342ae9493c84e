package MITI.sf.client.axis.gen;

/**
 * A log sent by the bridge agent: its messages, and whether more follow.
 */
public class LogType {

	private MessageType[] message = new MessageType[0];
	private boolean hasMore;

	public MessageType[] getMessage() {
		return message;
	}

	public void setMessage(MessageType[] message) {
		this.message = message;
	}

	public boolean isHasMore() {
		return hasMore;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}
}
