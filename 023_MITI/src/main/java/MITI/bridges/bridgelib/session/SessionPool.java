/*
 * Hands out registered sessions to calling threads and remembers each binding, so repeated calls
 * from the same thread get the same session. Sessions become both known and free through
 * addSession. getSession moves one from the free set into the thread map under a lock on that map.
 * unbindSessions returns them all to the free set at once, and CloseAll logs out every registered
 * session.
 */
package MITI.bridges.bridgelib.session;

import MITI.messages.MIRModelBridge.BLIB;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SessionPool<T extends Session> {
    private Set<T> allSessions;
    private Set<T> freeSessions;
    private Map<Thread, T> threadSessionMap;

    public SessionPool() {
        allSessions = new HashSet<>();
        freeSessions = new HashSet<>();
        threadSessionMap = new HashMap<>();
    }

    public void addSession(T session) {
            allSessions.add(session);
            freeSessions.add(session);
    }

    public void CloseAll() {
            for (Session session: allSessions)
                session.logout();
    }

    public T getSession() {
        T currentThreadSession;
        Thread currentThread = Thread.currentThread();
        synchronized(threadSessionMap) {
            currentThreadSession = threadSessionMap.get(currentThread);
            if (currentThreadSession == null) {
                // When every session is already bound to some other thread, a warning is logged
                // and null is returned, so callers must handle a null session.
                if (freeSessions.isEmpty() == false) {
                    currentThreadSession = freeSessions.iterator().next();
                    freeSessions.remove(currentThreadSession);
                    threadSessionMap.put(currentThread, currentThreadSession);
                }
                else
                    BLIB.DBG_DEBUG.log("We ran out of sessions!");
            }
        }
        return currentThreadSession;
    }

    public void unbindSessions() {
        // Releases every binding at once, not just the caller's, so a thread that calls getSession
        // afterwards may receive a different session than before.
        freeSessions.addAll(allSessions);
        threadSessionMap.clear();
    }
}
