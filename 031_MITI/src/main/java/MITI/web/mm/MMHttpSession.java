/*
 * Tracks an expiry time for a session. The deadline starts at construction time plus the
 * inactivity interval. prolongSession moves it forward from the current time, but only while the
 * session is still valid, and invalidate sets it to now so later checks fail.
 */
package MITI.web.mm;

public class MMHttpSession {
    /**
     * Default inactivity interval in milliseconds
     */
    public static final long DEFAULT_INACTIVE_INVTERVAL = 60000;
    private final long createdAt, inactiveInterval;
    private long expiresIn;

    public MMHttpSession(long inactiveInterval) {
        createdAt = System.currentTimeMillis();
        this.inactiveInterval = inactiveInterval;
        expiresIn = createdAt + inactiveInterval;
    }

    public MMHttpSession() {
        this(DEFAULT_INACTIVE_INVTERVAL);
    }

    public final boolean isValid() {
        final long now = System.currentTimeMillis();

        // The test is strictly greater, so a session invalidated in the same millisecond already
        // reads as invalid.
        return expiresIn > now;
    }

    public final void invalidate() {
        expiresIn = System.currentTimeMillis();
    }

    public final boolean prolongSession() {
        if (isValid()) {
            expiresIn = System.currentTimeMillis() + inactiveInterval;
            return true;
        }
        return false;
    }
}
