/*
 * getMetaClass returns the runtime subclass's simple name, such as DiagramEdge.
 */
package MITI.server.services.configuration.diagram;

public abstract class ModelObject {

    public ModelObject() {
        
    }
    
    public final String getMetaClass() {
        return this.getClass().getSimpleName();
    }
    
}
