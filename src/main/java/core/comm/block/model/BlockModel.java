/*
 * Marker interface with no methods; CompositeModel implements it.
 */
package core.comm.block.model;

public interface BlockModel {
}
