/*
 * Declares three constant int arrays of attribute ids, named for chips, buttons and cards. Each
 * array lists its values in ascending order, and several ids appear in more than one array.
 */
package app.ui.attrs;

public final class StyleAttributes {

  public static final int[] CHIP_ATTRS = {
    2130968901,
    2130968902,
    2130968903,
    2130968904,
    2130968905,
    2130968906,
    2130968909,
    2130969379,
    2130969423
  };

  public static final int[] BUTTON_ATTRS = {
    2130968874,
    2130968901,
    2130968902,
    2130968903,
    2130968905,
    2130968906,
    2130968907,
    2130968908,
    2130969485
  };

  public static final int[] CARD_ATTRS = {
    2130968901,
    2130968902,
    2130968903,
    2130968905,
    2130968906,
    2130968907,
    2130968908
  };
}
