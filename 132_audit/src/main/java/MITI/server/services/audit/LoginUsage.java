/*
 * Carries login counts for a reporting period, as returned by Audit.getLoginUsage. It has a
 * no-argument constructor plus an all-fields constructor that routes through the setters.
 */
package MITI.server.services.audit;

public class LoginUsage
{
    private int namedUserLogins;
    private int floatingUserLogins;
    private int floatingUserDenials;
    private int totalFloatingDenials;
    
    /**
     * The no-argument form leaves every count at zero until the setters fill it in.
     */
    public LoginUsage()
    {
    }
    
    public LoginUsage(int namedUserLogins, int floatingUserLogins, int floatingUserDenials, int totalFloatingDenials)
    {
        setNamedUserLogins(namedUserLogins);
        setFloatingUserLogins(floatingUserLogins);
        setFloatingUserDenials(floatingUserDenials);
        // The constructor's totalFloatingDenials argument is stored through setTotalDenials, which
        // writes the totalFloatingDenials field.
        setTotalDenials(totalFloatingDenials);
    }

    public int getNamedUserLogins()
    {
        return namedUserLogins;
    }

    public void setNamedUserLogins(int namedUserLogins)
    {
        this.namedUserLogins = namedUserLogins;
    }

    public int getFloatingUserLogins()
    {
        return floatingUserLogins;
    }

    public void setFloatingUserLogins(int floatingUserLogins)
    {
        this.floatingUserLogins = floatingUserLogins;
    }

    /**
     * The getter name drops "Floating", but it returns the totalFloatingDenials field set by the
     * fourth constructor argument.
     */
    public int getTotalDenials()
    {
        return totalFloatingDenials;
    }

    public void setTotalDenials(int totalFloatingDenials)
    {
        this.totalFloatingDenials = totalFloatingDenials;
    }

    public int getFloatingUserDenials()
    {
        return floatingUserDenials;
    }

    public void setFloatingUserDenials(int floatingUserDenials)
    {
        this.floatingUserDenials = floatingUserDenials;
    }
}
