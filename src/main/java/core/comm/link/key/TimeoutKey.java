/*
 * Key that wraps one long timeout. Two keys are equal when their timeouts match, and Long.hashCode
 * makes equal keys hash alike.
 */
package core.comm.link.key;

public class TimeoutKey implements LinkKey {
    private long timeout;

    public TimeoutKey(long timeout) {
        this.timeout = timeout;
    }

    /**
     * A null argument or an object of another class gives false; the second case goes through the
     * caught cast failure.
     */
    public boolean equals(Object o) {
        try {
            if(o == null)
                return false;
            TimeoutKey other = (TimeoutKey)o;
            return timeout == other.timeout;
        } catch (ClassCastException e) {
            return false;
        }
    }

    public int hashCode() {
        return Long.hashCode(timeout);
    }
}
