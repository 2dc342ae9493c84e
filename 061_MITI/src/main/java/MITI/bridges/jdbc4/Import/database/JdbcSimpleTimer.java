/*
 * Logs the progress of loader threads. watch registers a thread together with the collections it
 * fills. A scheduled task sums their sizes, logging when a total grows or a thread ends, and stop
 * closes the timer and runs the task once more.
 */
package MITI.bridges.jdbc4.Import.database;

import MITI.bridges.jdbc4.Import.database.objects.DbObject;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleTimer;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JdbcSimpleTimer {

    /**
     * Per-thread state. count holds the last total the task stored, and completed is set once the
     * thread has ended, after which the entry is never reported again.
     */
    private static class ProgressCounter {
        Collection<Collection<? extends DbObject>> collections;
        int count;
        boolean completed;

        public ProgressCounter(Collection<Collection<? extends DbObject>> collections) {
            this.collections = collections;
            this.count = 0;
            this.completed = false;
        }

        /**
         * Sums the current sizes of all the collections on each call, so the total includes
         * objects added since the last run.
         */
        public int getCount() {
            int result = 0;
            for(Collection<? extends DbObject> c : collections) {
                result += c.size();
            }

            return result;
        }
    }

    /**
     * A concurrent map lets watch add threads while the timer task iterates over the entries.
     */
    private ConcurrentHashMap<Thread, ProgressCounter> counters;
    private SimpleTimer timer;
    private SimpleTask task;

    public JdbcSimpleTimer(String name) {
        timer = new SimpleTimer(name);
        counters = new ConcurrentHashMap<Thread, ProgressCounter>();

        task = new SimpleTask() {
            @Override
            protected Boolean internalCall() throws Exception {
                for(Map.Entry<Thread, ProgressCounter> entry : counters.entrySet()) {
                    Thread t = entry.getKey();
                    ProgressCounter c = entry.getValue();

                    if ( !c.completed ) {
                        // A thread counts as done once it is no longer alive; its final total is
                        // then logged a single time.
                        c.completed = !t.isAlive();

                        int count = c.count;
                        int count1 = c.getCount();

                        if ( c.completed ) {
                            MBI_JDBC4.MSG_FINISHED_LOADING_OBJECTS.log(count1, t.getName());
                        }
                        else if ( count1 > count ) {
                            // Progress is logged only when the total has grown, for example 120
                            // after 80; an unchanged total logs nothing.
                            MBI_JDBC4.MSG_LOADING_OBJECTS.log(count1, t.getName());
                        }

                        c.count = count1;
                    }
                }
                return true;
            }
        };

        timer.schedule(task, 60);
    }

    /**
     * A null collections argument registers nothing and logs no start message.
     */
    public void watch(Thread t, Collection<Collection<? extends DbObject>> collections) {
        if ( collections != null ) {
            MBI_JDBC4.MSG_START_LOADING_OBJECTS.log(t.getName());
            counters.put(t, new ProgressCounter(collections));
        }
    }

    public void stop() {
        timer.close();
        // Runs the task once more after closing the timer, so threads that ended since the last
        // scheduled run still get their finished message.
        task.call();
    }
}
