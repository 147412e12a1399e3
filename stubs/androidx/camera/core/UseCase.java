// Stand-in for CameraX (not served here; the machine has no camera): the base of what is bound to
// a camera, keeping its target rotation.
package androidx.camera.core;

public abstract class UseCase {

    private int targetRotation;

    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }
}
