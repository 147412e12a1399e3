// Stand-in for CameraX (not served here; the machine has no camera): the handle of a bound camera.
package androidx.camera.core;

public interface Camera {
}
