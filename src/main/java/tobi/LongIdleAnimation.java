/*
 * Four long idle animations, each pairing start and end marker names that
 * TobiLottieHelper.loadAnimation uses to bound playback within a composition.
 */
package tobi;

public enum LongIdleAnimation implements TobiAnimation {
    IDLE1_LONG(new LottieAnimationMarker("IdleLong1_4s_240f", "IdleLong1_End")),
    IDLE2_LONG(new LottieAnimationMarker("IdleLong2_4s_240f", "IdleLong2_End")),
    IDLE3_LONG(new LottieAnimationMarker("IdleLong3_4s_240f", "IdleLong3_End")),
    IDLE4_LONG(new LottieAnimationMarker("IdleLong4_4s_240f", "IdleLong4_End"));

    private final LottieAnimationMarker marker;

    LongIdleAnimation(LottieAnimationMarker marker) {
        this.marker = marker;
    }

    public LottieAnimationMarker getMarker() {
        return marker;
    }

}
