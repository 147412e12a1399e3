package topup.bindings;

/** The status entry whose two texts layout_double_text_views is bound to. */
public class ViewModelEntry {
}
