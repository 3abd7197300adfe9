/*
 * Setting type with no methods; extending Cloneable makes Object.clone usable on implementations.
 */
package core.comm.block.setting;

public interface SixthSetting extends Cloneable {
}
