/*
 * Mutable holder for one dependency between two pieces of content: a source and a target, a
 * reference type given as free text, and two flags. It declares no constructor, so a new instance
 * starts with both contents and the reference type null and both flags false until the setters
 * fill them.
 */
package MITI.web.mm.models.entity;

public class UIDependency {
    private UIDependencyContent sourceContent;
    private UIDependencyContent targetContent;
    private String referenceType;
    private boolean reverse;
    private boolean preventsDelete;

    public UIDependencyContent getSourceContent() {
        return sourceContent;
    }

    public void setSourceContent(UIDependencyContent sourceContent) {
        this.sourceContent = sourceContent;
    }

    public UIDependencyContent getTargetContent() {
        return targetContent;
    }

    public void setTargetContent(UIDependencyContent targetContent) {
        this.targetContent = targetContent;
    }

    public String getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(String referenceType) {
        this.referenceType = referenceType;
    }

    public boolean isReverse() {
        return reverse;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public boolean isPreventsDelete() {
        return preventsDelete;
    }

    public void setPreventsDelete(boolean preventsDelete) {
        this.preventsDelete = preventsDelete;
    }
}
