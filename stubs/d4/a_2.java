// Stand-in for R8-renamed com.bumptech.glide.load.DataSource: the same constants.
package d4;

public enum a_2 {
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE
}
