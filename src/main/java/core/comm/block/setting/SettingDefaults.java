/*
 * Source of one instance of each of the six setting types, with one getter per type.
 */
package core.comm.block.setting;

public interface SettingDefaults {
    FirstSetting getFirstSetting();

    SecondSetting getSecondSetting();

    ThirdSetting getThirdSetting();

    FourthSetting getFourthSetting();

    FifthSetting getFifthSetting();

    SixthSetting getSixthSetting();
}
