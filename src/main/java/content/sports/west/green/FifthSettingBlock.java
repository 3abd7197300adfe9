/*
 * Setting with no state. clone returns a new instance through Object.clone, which works because
 * FifthSetting extends Cloneable.
 */
package content.sports.west.green;

import core.comm.block.setting.FifthSetting;

public class FifthSettingBlock implements FifthSetting {
    public Object clone() {
        try {
            return super.clone();
        } catch(CloneNotSupportedException e) {
            return null;
        }
    }
}
