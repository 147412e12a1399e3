/*
 * Singleton accessor whose getDeviceRepo always throws IllegalStateException, with a message
 * telling the caller to supply the repo through DeviceBuilder.
 */
package app.device3;

import devicerepo.DeviceRepo;

public final class DeviceRepoProvider {
  public static final DeviceRepoProvider INSTANCE = new DeviceRepoProvider();

  private DeviceRepoProvider() {
  }

  public final DeviceRepo getDeviceRepo() {
    throw new IllegalStateException("Can not find DeviceRepo, Please provide DeviceRepo in the DeviceBuilder then call build method");
  }
}
