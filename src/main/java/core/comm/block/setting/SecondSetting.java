/*
 * Setting marker with no methods; its Cloneable parent allows Object.clone in implementations.
 */
package core.comm.block.setting;

public interface SecondSetting extends Cloneable {
}
