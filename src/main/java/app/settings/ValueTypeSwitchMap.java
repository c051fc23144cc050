/*
 * Maps each PreferenceValue.ValueType constant to a fixed case number, so a switch over the type
 * picks its branch by this table rather than by the raw ordinal.
 */
package app.settings;

import app.preferences.PreferenceValue;

/* Ordinal lookup table used by switches over PreferenceValue.ValueType. */
public final class ValueTypeSwitchMap {
    /**
     * Sized to the enum's constant count; any constant not assigned below stays 0, which matches
     * no case. BOOLEAN gets 1 and VALUE_NOT_SET gets 8, with the other six numbered in the order
     * listed below.
     */
    public static final int[] $SwitchMap$app$preferences$PreferenceValue$ValueType = new int[PreferenceValue.ValueType.values().length];

    static {
        $SwitchMap$app$preferences$PreferenceValue$ValueType[PreferenceValue.ValueType.BOOLEAN.ordinal()] = 1;
        $SwitchMap$app$preferences$PreferenceValue$ValueType[PreferenceValue.ValueType.FLOAT.ordinal()] = 2;
        $SwitchMap$app$preferences$PreferenceValue$ValueType[PreferenceValue.ValueType.DOUBLE.ordinal()] = 3;
        $SwitchMap$app$preferences$PreferenceValue$ValueType[PreferenceValue.ValueType.INTEGER.ordinal()] = 4;
        $SwitchMap$app$preferences$PreferenceValue$ValueType[PreferenceValue.ValueType.LONG.ordinal()] = 5;
        $SwitchMap$app$preferences$PreferenceValue$ValueType[PreferenceValue.ValueType.STRING.ordinal()] = 6;
        $SwitchMap$app$preferences$PreferenceValue$ValueType[PreferenceValue.ValueType.STRING_SET.ordinal()] = 7;
        $SwitchMap$app$preferences$PreferenceValue$ValueType[PreferenceValue.ValueType.VALUE_NOT_SET.ordinal()] = 8;
    }
}
