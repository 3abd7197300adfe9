/*
 * Setting type without methods; extending Cloneable permits copies through Object.clone.
 */
package core.comm.block.setting;

public interface FourthSetting extends Cloneable {
}
