package listeners;

/**
 * The tutorial screens' taps, which TutorialManagerFragment handles: showIntro moves from the intro
 * to the global tutorial, closeTutorial leaves the tutorial.
 */
public interface TutorialEventListener {
    void showIntro();

    void closeTutorial();
}
