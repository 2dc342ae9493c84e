/*
 * Pairs a source and a target object; operation stays null until a caller assigns it.
 */
package MITI.web.mm.models;

import MITI.web.common.models.UIMIRObject;

/**
 * Class to define MappedObject for json representation
 */

public class UIMappedObject {
    
    public static String[] keys = {"src", "tgt",  "operation"};
    
    public UIMIRObject src;
    public UIMIRObject tgt;
    public String operation;
    
    public UIMappedObject(UIMIRObject src, UIMIRObject tgt) {
        this.src = src;
        this.tgt = tgt;
    }
}
