package MITI.bridges.bridgelib.session;

/**
 * A session a bridge opens on a tool, given out by a {@link SessionPool} and closed with logout.
 */
public interface Session {
	void logout();
}
