package MITI.bridges.dom;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Tree node built by MIRDOM. Children are kept twice: in document order in elementsArray and
 * grouped by tag name in elements.
 */
public class MIRDOMElement {

    private MIRDOMElement                           parent = null;
    private String                                  tagName = "";
    private String                                  value = "";
    private TreeMap<String,String>                  attributes = new TreeMap<String,String>();
    private TreeMap<String,ArrayList<MIRDOMElement>> elements = new TreeMap<String,ArrayList<MIRDOMElement>>();
    private ArrayList<MIRDOMElement>                 elementsArray = new ArrayList<MIRDOMElement>();

    protected MIRDOMElement(String tagName_,MIRDOMElement parent_) {
        this.parent = parent_;
        this.tagName = tagName_;
        // The child is listed by its parent as soon as it is created. tagName must be set first
        // because appendChild files the child under it.
        if(this.parent!=null) this.parent.appendChild(this);
    }

    private void appendChild(MIRDOMElement ob) {
        ArrayList<MIRDOMElement> obs = elements.get(ob.tagName);
        if(obs==null) {
            obs = new ArrayList<MIRDOMElement>();
            elements.put(ob.tagName,obs);
        }
        obs.add(ob);
        elementsArray.add(ob);
    }

    public String getTagName() {
        return tagName;
    }

    public MIRDOMElement getParent() {
        return parent;
    }

    public String getAttribute(String name) {
        if(attributes.size()==0) return "";
        String a = attributes.get(name);
        return a==null?"":a;
    }
    public void setAttribute(String attrName,String attr) {
        String a = attributes.get(attrName);
        // The first value for a name is kept, and later values for the same name are ignored.
        if(a==null) attributes.put(attrName,attr);
    }

    public int getElementCount()                  { return getAllElements().size(); }
    /**
     * Returns the internal list, so changing it changes this element's children.
     */
    public ArrayList<MIRDOMElement> getAllElements()        { return elementsArray;                       }

    public MIRDOMElement getElement(int index) {
        ArrayList<MIRDOMElement> obs = getAllElements();
        if(obs.size()==0) return null;
        // An empty list gives null, but an out-of-range index on a non-empty list throws.
        return obs.get(index);
    }

    public int getElementCount(String elementTagName)    { return getElements(elementTagName).size(); }
    public MIRDOMElement getElement(String elementTagName,int index) {
        List<MIRDOMElement> obs = getElements(elementTagName);
        if(obs.size()==0) return null;
        return obs.get(index);
    }

    public String getFirstElementValue(String elementTagName) {
        List<MIRDOMElement> obs = getElements(elementTagName);
        if(obs.size()==0) return "";
        return obs.get(0).getValue();
    }

    public MIRDOMElement getFirstElement(String elementTagName) {
        List<MIRDOMElement> obs = getElements(elementTagName);
        if(obs.size()==0) return null;
        return obs.get(0);
    }

    public String getValue() { return value; }
    public void setValue(String val) { value = val; }

    public java.util.List<MIRDOMElement> getElements(String elementTagName) {
        ArrayList<MIRDOMElement> obs = elements.get(elementTagName);
        // A missing tag gives a new empty list that is not stored. An existing tag returns the
        // stored list itself.
        if(obs==null) obs = new ArrayList<MIRDOMElement>();
        return obs;
    }

    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append(tagName);
        for(String attr: attributes.keySet()) {
            String val = attributes.get(attr);
            // Entries with an empty name are skipped. Names come out sorted, e.g. b="2", a="1" on
            // tag col gives col a="1" b="2".
            if(attr==null || attr.length() <=0 ) continue;
                s.append(" ").append(attr).append("=\"").append(val).append("\"");
        }
        return s.toString();
    }
}
