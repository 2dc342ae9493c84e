package MITI.web.mm.models.entity;

/**
 * A kind of content: its element type and native type. Ordered by element type, then native
 * type, so a sorted set holds each kind once.
 */
public class UIContentType implements Comparable<UIContentType> {
    private int type;
    private String nativeType;

    public UIContentType(int type, String nativeType) {
        this.type = type;
        this.nativeType = nativeType == null ? "" : nativeType;
    }

    public int getType() {
        return type;
    }

    public String getNativeType() {
        return nativeType;
    }

    @Override
    public int compareTo(UIContentType other) {
        int c = Integer.compare(type, other.type);
        return c != 0 ? c : nativeType.compareTo(other.nativeType);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UIContentType && compareTo((UIContentType) o) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * type + nativeType.hashCode();
    }
}
