package app.media;

/** The handler variable of layout_image_editorial's binding. */
public class TitlesHandler {
}
