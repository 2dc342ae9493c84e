package MITI.web.mm.models.entity;

/**
 * A dashboard as the dashboard lists show it.
 */
public class UIDashboard {
    private String name;

    public String getName() {
        return name;
    }
}
