package app.ui;

import androidx.constraintlayout.motion.widget.MotionLayout;

import rp.Intrinsics;

/**
 * Base listener whose a and b bodies are empty, so subclasses override only what they use.
 */
public abstract class MotionTransitionListener implements MotionLayout.j_2 {

    @Override
    public void a(MotionLayout motionLayout, int startId, int endId, float progress) {
        Intrinsics.g(motionLayout, "motionLayout");
    }

    @Override
    public void b(MotionLayout motionLayout, int startId, int endId) {
        Intrinsics.g(motionLayout, "motionLayout");
    }
}
