package resources;

/**
 * Data-binding variable ids: the ids that the binding classes check in setVariable and notifyPropertyChanged.
 */
public abstract class BR {
	public static final int _all = 0;
	public static final int clickHandler = 12;
	public static final int firstValue = 33;
	public static final int item = 51;
	public static final int itemCallbacks = 52;
	public static final int itemModel = 54;
	public static final int model = 1;
	public static final int recordModelCv = 92;
	public static final int secondValue = 95;
	public static final int status = 104;
	public static final int subtitle = 73;
	public static final int timelineModel = 114;
	public static final int title = 66;
}
