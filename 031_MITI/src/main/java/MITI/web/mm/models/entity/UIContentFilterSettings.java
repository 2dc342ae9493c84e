/*
 * Holds the choices offered when filtering content: content types, stewards and labels. Each list
 * starts empty and has no setter, so callers fill it by adding to the list its getter returns.
 */
package MITI.web.mm.models.entity;

import java.util.ArrayList;
import java.util.List;

public class UIContentFilterSettings {
    private List<UIContentType> availableContentTypes = new ArrayList<>();
    private List<UIGrantee> availableStewards = new ArrayList<>();
    private List<String> availableLabels = new ArrayList<>();
    
    public UIContentFilterSettings(){
        
    }

    public List<UIContentType> getAvailableContentTypes() {
        return availableContentTypes;
    }

    public List<UIGrantee> getAvailableStewards() {
        return availableStewards;
    }

    public List<String> getAvailableLabels() {
        return availableLabels;
    }        
}
