/*
 * Plain record of size, container and codecs, serialized under short keys. The no-argument form
 * marks an unknown profile with width and height -1 and empty strings.
 */
package media.stream;

import app.json.JsonBuilder;
import app.json.JsonSerializable;

public class StreamProfile implements JsonSerializable {
    private String audioCodec;
    private String videoCodec;
    private String container;
    private int width;
    private int height;

    /**
     * Package-private, so profiles with real values are built only inside this package, as
     * ItagProfile's table does.
     */
    StreamProfile(int width, int height, String container,
            String audioCodec, String videoCodec) {
        super();
        this.width = width;
        this.height = height;
        this.container = container;
        this.audioCodec = audioCodec;
        this.videoCodec = videoCodec;
    }

    StreamProfile() {
        super();
        width = -1;
        height = -1;
        container = "";
        audioCodec = "";
        videoCodec = "";
    }

    @Override
    public void serialize(JsonBuilder jsonBuilder) {
        jsonBuilder.putInt("w", width)
                .putInt("h", height)
                .putString("con", container)
                .putString("vc", videoCodec)
                .putString("ac", audioCodec);
    }

    public String getAudioCodec() {
        return audioCodec;
    }

    public String getContainer() {
        return container;
    }

    public int getHeight() {
        return height;
    }

    public String getVideoCodec() {
        return videoCodec;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Takes width first and height second, the reverse of the order in which the two fields are
     * assigned.
     */
    public void setSize(int horizontal, int vertical) {
        this.height = vertical;
        this.width = horizontal;
    }
}
