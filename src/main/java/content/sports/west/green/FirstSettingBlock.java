/*
 * Setting with no fields. Object.clone copies it, which the Cloneable super-interface of
 * FirstSetting allows.
 */
package content.sports.west.green;

import core.comm.block.setting.FirstSetting;

public class FirstSettingBlock implements FirstSetting {
    public Object clone() {
        try {
            return super.clone();
        } catch(CloneNotSupportedException e) {
            return null;
        }
    }
}
