/*
 * Marker with no methods; extending Cloneable permits Object.clone in implementations.
 */
package core.comm.link.param;

public interface TagLengthParam extends Cloneable {
}
