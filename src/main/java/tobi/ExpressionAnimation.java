/*
 * Lists the expression animations, each tied to a LottieAnimationMarker whose two names identify
 * marker segments inside a Lottie composition. TobiLottieHelper.loadAnimation takes such a marker
 * and plays from the start marker through the end marker. Each name here must therefore exist as a
 * marker in the composition it is loaded with.
 */
package tobi;

public enum ExpressionAnimation implements TobiAnimation {
    HAPPY(new LottieAnimationMarker("Surprise&Laugh_2.5s_150f", "Surprise&Laugh_End")),
    YES(new LottieAnimationMarker("Yes_2s_120f", "Yes_End")),
    LAUGH(new LottieAnimationMarker("Laugh_2.5s_150f", "Laugh_End")),
    BLUSH(new LottieAnimationMarker("Blush_4s_240f", "Blush_End")),
    BIG_LAUGH(new LottieAnimationMarker("BigLaugh_2.5s_150f", "BigLaugh_End")),
    LAUGH_TEARS(new LottieAnimationMarker("LaughTears_2.5s_150f", "LaughTears_End")),
    GRUMPY(new LottieAnimationMarker("Grumpy_4s_240f", "Grumpy_End")),
    WHISTLE(new LottieAnimationMarker("Whistle_4s_240f", "Whistle_End")),
    SURPRISE(new LottieAnimationMarker("Surprise_2s_120f", "Surprise_End")),
    WINK(new LottieAnimationMarker("Wink_2s_120f", "Wink_End")),
    NO(new LottieAnimationMarker("No_2s_120f", "No_End")),
    ANGRY(new LottieAnimationMarker("Angry_4s_240f", "Angry_End")),
    LAUGH_SWEAT(new LottieAnimationMarker("LaughSweat_2.5_150f", "LaughSweat_End")),
    INDIFFERENT(new LottieAnimationMarker("Indifferent_4s_240f", "Indifferent_End")),
    SMIRK(new LottieAnimationMarker("Smirk_4s_240f", "Smirk_End")),
    SMUG(new LottieAnimationMarker("Smug_4s_240f", "Smug_End")),
    SAD(new LottieAnimationMarker("Sad_4s_240f", "Sad_End")),
    BIRTHDAY(new LottieAnimationMarker("Birthday_4s_240f", "Birthday_End")),
    PRIDE(new LottieAnimationMarker("Pride_4s_240f", "Pride_End")),
    LOVE(new LottieAnimationMarker("Love_4s_240f", "Love_End"));

    private final LottieAnimationMarker marker;

    ExpressionAnimation(LottieAnimationMarker marker) {
        this.marker = marker;
    }

    /**
     * Lottie rejects a marker name that the loaded composition lacks, so changing a constant's
     * strings requires matching marker names in the animation file.
     */
    public LottieAnimationMarker getMarker() {
        return marker;
    }
}
