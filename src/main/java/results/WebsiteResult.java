package results;

/** The website step: how long the page took to load, in ms. */
public class WebsiteResult extends TaskResult {

    private int duration;

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
