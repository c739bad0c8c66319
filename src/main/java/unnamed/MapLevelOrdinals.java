/*
 * Maps each MapLevel constant's ordinal to a fixed case number from 1 to 14: B7 through B1 first,
 * then F1 through F7. Callers get a number that does not depend on the enum's declaration order.
 * Reading the array by a level's ordinal gives its case number.
 */
package unnamed;

import com.prirelin.linktothemap.Objects.MapLevel;

public abstract class MapLevelOrdinals {
    // Switch case index for each MapLevel; constants missing at runtime are skipped
    public static final int[] $SwitchMap$com$ycorner$linktothemap$Objects$MapLevel = new int[MapLevel.values().length];

    static {
        // The numbers follow the order of this block, not the enum's order. So a lookup at
        // MapLevel.F1.ordinal() always yields 8, after the seven B levels, whatever F1's ordinal
        // is.
        try {
            $SwitchMap$com$ycorner$linktothemap$Objects$MapLevel[MapLevel.B7.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ycorner$linktothemap$Objects$MapLevel[MapLevel.B6.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ycorner$linktothemap$Objects$MapLevel[MapLevel.B5.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ycorner$linktothemap$Objects$MapLevel[MapLevel.B4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ycorner$linktothemap$Objects$MapLevel[MapLevel.B3.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ycorner$linktothemap$Objects$MapLevel[MapLevel.B2.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ycorner$linktothemap$Objects$MapLevel[MapLevel.B1.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ycorner$linktothemap$Objects$MapLevel[MapLevel.F1.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ycorner$linktothemap$Objects$MapLevel[MapLevel.F2.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ycorner$linktothemap$Objects$MapLevel[MapLevel.F3.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ycorner$linktothemap$Objects$MapLevel[MapLevel.F4.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ycorner$linktothemap$Objects$MapLevel[MapLevel.F5.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ycorner$linktothemap$Objects$MapLevel[MapLevel.F6.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ycorner$linktothemap$Objects$MapLevel[MapLevel.F7.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
    }
}
