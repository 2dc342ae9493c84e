package MITI.web.mm.models.entity;

/**
 * A message about an object and how serious it is.
 */
public class UIStatus {
    private UISeverity severity;
    private String message;

    public UIStatus(UISeverity severity, String message) {
        this.severity = severity;
        this.message = message;
    }

    public UISeverity getSeverity() {
        return severity;
    }

    public String getMessage() {
        return message;
    }
}
