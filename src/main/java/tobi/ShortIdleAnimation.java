/*
 * Four short idle animations, each pairing start and end marker names that
 * TobiLottieHelper.loadAnimation uses to bound playback within a composition.
 */
package tobi;

public enum ShortIdleAnimation implements TobiAnimation {
    IDLE1_SHORT(new LottieAnimationMarker("IdleShort1_2s_120f", "IdleShort1_End")),
    IDLE2_SHORT(new LottieAnimationMarker("IdleShort2_2s_120f", "IdleShort2_End")),
    IDLE3_SHORT(new LottieAnimationMarker("IdleShort3_2s_120f", "IdleShort3_End")),
    IDLE4_SHORT(new LottieAnimationMarker("IdleShort4_2s_120f", "IdleShort4_End"));

    private final LottieAnimationMarker marker;

    ShortIdleAnimation(LottieAnimationMarker marker) {
        this.marker = marker;
    }

    public LottieAnimationMarker getMarker() {
        return marker;
    }

}
