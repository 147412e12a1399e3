/*
 * Callbacks for package added and removed broadcasts, each receiving the raw Intent.
 */
package telephony;

import android.content.Intent;

public interface PackageChangeListener {

  void onPackageAdded(Intent intent);

  void onPackageRemoved(Intent intent);

}
