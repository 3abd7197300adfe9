/*
 * Setting without state. Object.clone returns a fresh copy, since ThirdSetting extends Cloneable.
 */
package content.sports.west.green;

import core.comm.block.setting.ThirdSetting;

public class ThirdSettingBlock implements ThirdSetting {
    public Object clone() {
        try {
            return super.clone();
        } catch(CloneNotSupportedException e) {
            return null;
        }
    }
}
