/*
 * Holds string constants shared by the tree package; the private constructor keeps it from being
 * instantiated.
 */
package MITI.code.astree;

public class NodeConstants {
    public static final String AS = "AS";

    private NodeConstants() {
        //hide contructor
    }
}
