/*
 * Holds two public static int arrays: SwitchButton with one value and SwitchMultiButton with six.
 */
package com.ralvedor;

public final class R$styleable {
    public static final int[] SwitchButton = { 2130904018 };
    public static final int[] SwitchMultiButton = { 2130903085, 2130903086, 2130903087, 2130903088, 2130903089, 2130903090 };
}
