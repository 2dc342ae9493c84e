/*
 * Static helpers acting on Sequence atoms as Python list operations: count writes a match total
 * into a caller-supplied return atom, and subscriptOperator returns one element of the sequence.
 * Both compare or parse atom values as strings.
 */
package MITI.code.interpreter.python;

import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.analyzer.Sequence;

import java.util.List;

class ListInterpreter {
    /**
     * A non-Sequence instance returns at once and leaves returnValue untouched; otherwise the
     * result is always written, and it is 0 when the first parameter is missing, null or not one
     * of the built-in primitive types.
     */
    static void count(List<? extends ExecutionAtom> parameters, ExecutionAtom instance, ExecutionAtom returnValue) {
        if (!(instance instanceof Sequence)) return;
        Sequence li = (Sequence)instance;
        int count = 0;
        ExecutionAtom param1;
        if (!parameters.isEmpty() && (param1 = parameters.get(0)) != null && PythonInterpreter.BUILTIN_PRIMITIVES.contains(param1.getOriginalType())) {
            String strToCount = param1.getValue();            
            // Matching is by string value only, element types are not checked: values
            // ["1","2","1"] with parameter "1" give "2".
            for (ExecutionAtom value : li.getValues()) {
                if (strToCount.equals(value.getValue())) count++;
            }
        }
        returnValue.setValue(String.valueOf(count));
        returnValue.setType(ExecutionAtomType.NUMBER);
        returnValue.setOriginalType("int");
    }

    /**
     * The index comes from the first parameter only if it is a non-empty NUMBER; text that does
     * not parse as an int leaves the index at 0.
     */
    static ExecutionAtom subscriptOperator(List<? extends ExecutionAtom> parameters, ExecutionAtom instance) {
        if (instance instanceof Sequence) {
            Sequence li = (Sequence)instance;
            int index = 0;
            ExecutionAtom indexParameter;
            if (parameters.size() > 0 && (indexParameter = parameters.get(0)) != null && indexParameter.getType() == ExecutionAtomType.NUMBER && indexParameter.getValue() != null && !indexParameter.getValue().isEmpty()) {
                try {
                    index = Integer.valueOf(indexParameter.getValue());
                }
                catch(NumberFormatException e) {
                    // a non-integer index falls back to the first element
                }
            }            
            // An index that is negative or past the end falls back to element 0, so with 3 values
            // both 5 and -1 return the first; an empty sequence or a non-Sequence gives null.
            if (index >= 0 && li.getValueCount() > index) return li.getValues().get(index);
            else if (li.getValueCount() > 0) return li.getValues().get(0);
        }
        return null;
    }    
    
}
