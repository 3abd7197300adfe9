/*
 * Marker setting type with no methods; extending Cloneable lets implementations use Object.clone.
 */
package core.comm.block.setting;

public interface FifthSetting extends Cloneable {
}
