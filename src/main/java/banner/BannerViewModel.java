package banner;

import androidx.lifecycle.ViewModel;

/**
 * Base class for banner view models.
 */
public abstract class BannerViewModel extends ViewModel {
}
