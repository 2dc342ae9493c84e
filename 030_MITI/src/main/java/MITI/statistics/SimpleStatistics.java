/*
 * Keeps named counters in a sorted map, creating each one on first use, and logs them as a single
 * comma-separated summary through the STATISTICS message.
 */
package MITI.statistics;

import MITI.messages.MIRStatisticsUtil.STATISTICS;
import MITI.util.log.MIRLogger;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class SimpleStatistics {

    /**
     * TreeMap keeps names in natural String order, so print(logger) lists them alphabetically. A
     * null name throws NullPointerException.
     */
    protected Map<String, AtomicCounter> counters = new TreeMap<String, AtomicCounter>();

    public void increaseCounter(String name, int value){
        getCounter(name).increment(value);
    }

    public void decreaseCounter(String name, int value){
        getCounter(name).decrement(value);
    }

    /**
     * Creates missing counters on demand, so decreaseCounter on a new name also creates one.
     */
    private AtomicCounter getCounter(String name){
        AtomicCounter c = counters.get(name);
        if(c==null){
            c = new AtomicCounter();
            counters.put(name, c);
        }
        return c;
    }

    /**
     * Returns the live map, so changes made through it show up in later prints.
     */
    public Map<String, AtomicCounter> getCounters(){
        return counters;
    }


    public void print(MIRLogger logger){
        print(logger, counters.keySet());
    }

    /**
     * Keys without a counter are skipped. For example, counters Column 3 and Table 2 give "Column:
     * 3, Table: 2". An empty key set still logs the message, with an empty argument.
     */
    public void print(MIRLogger logger, Collection<String> keys){

        StringBuffer message = new StringBuffer();



        for(String item: keys){
            AtomicCounter counter = counters.get(item);
            if(counter!=null){
                if(message.length()>0)
                    message.append(", ");

                message.append(item);
                message.append(": ");
                message.append(counter.value());

            }
        }
        STATISTICS.SIMPLE_STATISTICS.log(logger, message.toString());
    }

}
