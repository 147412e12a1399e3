/*
 * Queries StorageStats for a storage volume UUID and a user id.
 */
package platform.bridge;

import android.app.usage.StorageStats;

import java.util.UUID;

public interface StorageProvider {
    StorageStats queryStorageStats(UUID volumeUuid, int userId);

}
