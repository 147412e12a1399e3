package app.media;

/** The video editorial that layout_video_editorial is bound to (its binding's model). */
public class EditorialData {
}
