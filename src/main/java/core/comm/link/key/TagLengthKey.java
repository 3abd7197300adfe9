/*
 * Value key made of a tag and a length. Two keys are equal when both numbers match, and the hash
 * is 31*tag+length, so tag 5 with length 8 gives 163.
 */
package core.comm.link.key;

public class TagLengthKey implements LinkKey {
    private int tag,
                length;

    public TagLengthKey(int tag, int length) {
        this.tag = tag;
        this.length = length;
    }

    /**
     * An object of another class fails the cast and compares as unequal.
     */
    public boolean equals(Object o) {
        try {
            if(o == null)
                return false;
            TagLengthKey other = (TagLengthKey)o;
            return tag == other.tag && length == other.length;
        } catch (ClassCastException e) {
            return false;
        }
    }

    public int hashCode() {
        return 31 * tag + length;
    }
}
