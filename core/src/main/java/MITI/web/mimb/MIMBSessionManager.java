package MITI.web.mimb;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The MIMB sessions of one HTTP session, one for each client id (one browser tab or window).
 */
public class MIMBSessionManager {
    private final Map<String, MIMBSession> sessions = Collections.synchronizedMap(new HashMap<String, MIMBSession>());

    /**
     * Null when no session is registered under the client id.
     */
    public MIMBSession getSession(String clientId) {
        return sessions.get(clientId);
    }

    public void addSession(String clientId, MIMBSession session) {
        sessions.put(clientId, session);
    }
}
