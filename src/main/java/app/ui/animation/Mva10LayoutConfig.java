package app.ui.animation;

import java.io.Serializable;

/**
 * Layout settings handed to a destination with its navigation: NavigationHelper puts it into the
 * destination's arguments under "mva10_layout_config_key".
 */
public final class Mva10LayoutConfig implements Serializable {
}
