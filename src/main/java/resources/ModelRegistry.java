package resources;

/**
 * Attribute array and indexes of RelativeTimeTextView.
 */
public abstract class ModelRegistry {
	public static final int[] RelativeTimeTextView = R.styleable.RelativeTimeTextView;
	public static final int enableRefresh = R.styleable.RelativeTimeTextView_enableRefresh;
	public static final int justUpdatedLabel = R.styleable.RelativeTimeTextView_justUpdatedLabel;
	public static final int lastUpdatedMinuteLabel = R.styleable.RelativeTimeTextView_lastUpdatedMinuteLabel;
	public static final int lastUpdatedMinutesLabel = R.styleable.RelativeTimeTextView_lastUpdatedMinutesLabel;
	public static final int lastUpdatedTimestampLabel = R.styleable.RelativeTimeTextView_lastUpdatedTimestampLabel;
	public static final int referenceTime = R.styleable.RelativeTimeTextView_referenceTime;
}
