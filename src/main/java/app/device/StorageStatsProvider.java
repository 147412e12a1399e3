package app.device;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;

import java.io.IOException;
import java.util.UUID;

import platform.bridge.StorageProvider;

/**
 * Storage use of a volume for a uid, through the StorageStatsManager; null when it can't be read.
 */
public final class StorageStatsProvider implements StorageProvider {
    private final StorageStatsManager storageStatsManager;

    public StorageStatsProvider(Context context) {
        storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
    }

    @Override
    public StorageStats queryStorageStats(UUID volumeUuid, int uid) {
        try {
            return storageStatsManager.queryStatsForUid(volumeUuid, uid);
        } catch (IOException e) {
            return null;
        }
    }
}
