/*
 * A single shared store of six optional prototype settings, one for each setting kind. Each getter
 * returns a clone of the stored prototype, or a freshly built default block when none has been
 * set, so every caller gets its own copy to modify. Setters store the given object itself, not a
 * copy, so later changes the caller makes to that object reach every clone taken afterwards.
 */
package content.sports.west.green;

import core.comm.block.setting.FifthSetting;
import core.comm.block.setting.FirstSetting;
import core.comm.block.setting.FourthSetting;
import core.comm.block.setting.SecondSetting;
import core.comm.block.setting.SettingDefaults;
import core.comm.block.setting.SixthSetting;
import core.comm.block.setting.ThirdSetting;

public class ConfigHolder implements SettingDefaults {

    /**
     * Created at class load, so getInstance returns this same object every time.
     */
    private static ConfigHolder instance = new ConfigHolder();
    private FirstSettingBlock firstSetting;
    private SecondSettingBlock secondSetting;
    private ThirdSettingBlock thirdSetting;
    private CompositeBlock fourthSetting;
    private FifthSettingBlock fifthSetting;
    private SixthSettingBlock sixthSetting;

    public FirstSetting getFirstSetting() {
        return firstSetting != null ?
            (FirstSettingBlock)firstSetting.clone() :
                new FirstSettingBlock();
    }

    /**
     * Passing null restores the default behaviour: the getter then builds a new FirstSettingBlock
     * on each call.
     */
    public void setFirstSetting(FirstSettingBlock setting) {
        firstSetting = setting;
    }

    public SecondSetting getSecondSetting() {
        return secondSetting != null ?
            (SecondSettingBlock)secondSetting.clone() :
                new SecondSettingBlock();
    }

    public void setSecondSetting(SecondSettingBlock setting) {
        secondSetting = setting;
    }

    public ThirdSetting getThirdSetting() {
        return thirdSetting != null ?
            (ThirdSettingBlock)thirdSetting.clone() :
                new ThirdSettingBlock();
    }

    public void setThirdSetting(ThirdSettingBlock setting) {
        thirdSetting = setting;
    }

    /**
     * The fourth kind is a CompositeBlock, whose clone also clones its child, so the returned copy
     * does not share the child with the stored one.
     */
    public FourthSetting getFourthSetting() {
        return fourthSetting != null ?
            (CompositeBlock)fourthSetting.clone() :
                new CompositeBlock();
    }

    public void setFourthSetting(CompositeBlock setting) {
        fourthSetting = setting;
    }

    public FifthSetting getFifthSetting() {
        return fifthSetting != null ?
            (FifthSettingBlock)fifthSetting.clone() :
                new FifthSettingBlock();
    }

    public void setFifthSetting(FifthSettingBlock setting) {
        fifthSetting = setting;
    }

    public SixthSetting getSixthSetting() {
        return sixthSetting != null ?
            (SixthSettingBlock)sixthSetting.clone() :
                new SixthSettingBlock();
    }

    public void setSixthSetting(SixthSettingBlock setting) {
        sixthSetting = setting;
    }

    public static ConfigHolder getInstance() {
        return instance;
    }
}
