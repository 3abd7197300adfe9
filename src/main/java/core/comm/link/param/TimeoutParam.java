/*
 * Marker without methods; its Cloneable parent allows implementations to use Object.clone.
 */
package core.comm.link.param;

public interface TimeoutParam extends Cloneable {
}
