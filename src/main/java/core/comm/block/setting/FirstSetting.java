/*
 * Marker setting with no methods; extending Cloneable lets Object.clone work on its
 * implementations.
 */
package core.comm.block.setting;

public interface FirstSetting extends Cloneable {
}
