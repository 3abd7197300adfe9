/*
 * Setting without fields. clone makes a new instance with Object.clone, which SixthSetting's
 * Cloneable parent allows.
 */
package content.sports.west.green;

import core.comm.block.setting.SixthSetting;

public class SixthSettingBlock implements SixthSetting {
    public Object clone() {
        try {
            return super.clone();
        } catch(CloneNotSupportedException e) {
            return null;
        }
    }
}
