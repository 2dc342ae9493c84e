/*
 * A free-standing diagram node with a text name, horizontal and vertical alignment, and a shape.
 * It inherits location, size and box style from DiagramNode. A new annotation is centered on both
 * axes, has the NOTE shape, and has a null name until setName is called.
 */
package MITI.server.services.configuration.diagram;

public class DiagramAnnotation extends DiagramNode {
    
    private String name;

    public enum HorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum VerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    /**
     * Both alignments stay CENTER until a setter changes them, and the setters accept any value,
     * including null, without checks.
     */
    private HorizontalAlignment horizontalAlignment = HorizontalAlignment.CENTER;
    private VerticalAlignment verticalAlignment = VerticalAlignment.CENTER;

    private AnnotationType annotationType = AnnotationType.NOTE;
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public VerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public AnnotationType getAnnotationType() {
        return annotationType;
    }

    public void setAnnotationType(AnnotationType annotationType) {
        this.annotationType = annotationType;
    }


}
