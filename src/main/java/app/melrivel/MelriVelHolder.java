/*
 * Process-wide singleton that keeps the tab list and the selected tab index for the MelriVel
 * screens in static fields.
 */
package app.melrivel;

import java.util.ArrayList;

import theme.MelriVelUiModel;

public final class MelriVelHolder {

  private static ArrayList fixedTabsList;
  private static int selectedTab;

  public static final MelriVelHolder INSTANCE = new MelriVelHolder();

  private MelriVelHolder() {
  }

  public final int getSelectedTab() {
    return selectedTab;
  }

  /**
   * Fails fast with IllegalStateException while fixedTabsList is null instead of returning null.
   */
  public final ArrayList getFixedTabsList() {
    ArrayList value = fixedTabsList;
    if (value == null) {
      String message = "fixedTabsList was null. Please make sure you passed it to the MelriVelBuilder.".toString();
      throw new IllegalStateException(message);
    } else {
      return value;
    }
  }

  /**
   * Throws on every call, whatever state the holder is in.
   */
  public final MelriVelUiModel getMelriVelUiModel() {
    String message = "MelriVelUIModel was null. Please make sure you passed it to the MelriVelBuilder.".toString();
    throw new IllegalStateException(message);
  }
}
