/*
 * Supplies a default TagLengthParam and a default TimeoutParam, with one getter each.
 */
package core.comm.link.param;

public interface LinkDefaults {
    TagLengthParam getByteBlock();

    TimeoutParam getLongBlock();
}
