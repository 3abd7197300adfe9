/*
 * Setting without state. clone gives a new SecondSettingBlock through Object.clone, which
 * Cloneable permits.
 */
package content.sports.west.green;

import core.comm.block.setting.SecondSetting;

public class SecondSettingBlock implements SecondSetting {
    public Object clone() {
        try {
            return super.clone();
        } catch(CloneNotSupportedException e) {
            return null;
        }
    }
}
