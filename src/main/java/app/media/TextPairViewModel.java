package app.media;

/** The title and subtitle pair that layout_titles_editorial is bound to (its binding's model). */
public class TextPairViewModel {
}
