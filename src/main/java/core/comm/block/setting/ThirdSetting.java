/*
 * Methodless setting marker; extending Cloneable enables Object.clone for implementations.
 */
package core.comm.block.setting;

public interface ThirdSetting extends Cloneable {
}
