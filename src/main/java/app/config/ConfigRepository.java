/*
 * Source of raw config bytes looked up by numeric config id.
 */
package app.config;

public interface ConfigRepository {
    byte[] fetchConfigBytes(long configId);
}
