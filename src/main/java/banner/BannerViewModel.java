package banner;

import androidx.lifecycle.r0_2;

/**
 * Base class for banner view models.
 */
public abstract class BannerViewModel extends r0_2 {
}
