package app.report;

public class UploadConfig {
    public static enum Mode {

        DEFAULT(0);

        int code;

        private Mode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static Mode fromCode(int code) {
            for (Mode value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return DEFAULT;
        }
    }

    public static enum EventType {

        UNKNOWN(-1),

        DAILY(1),

        SPEEDTEST(2),

        AUTOSPEEDTEST(3),

        INCIDENTS(4),

        DEBUG(5),

        APP_UPDATE(6),

        OPT_IN(7),

        OPT_OUT(8),

        HEART_BEAT_ON(9),

        HEART_BEAT_ACTIVE(10),

        HEART_BEAT_OFF(11),

        ANONYMISATION_ON(12),

        ANONYMISATION_OFF(13),

        TAG_SERVICE_REQUEST(14),

        ANONYMISATION_UPDATE(15);

        private int code;

        private EventType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static EventType fromCode(int code) {
            switch (code) {
                case 1:
                    return DAILY;
                case 2:
                    return SPEEDTEST;
                case 3:
                    return AUTOSPEEDTEST;
                case 4:
                    return INCIDENTS;
                case 5:
                    return DEBUG;
                case 6:
                    return APP_UPDATE;
                case 7:
                    return OPT_IN;
                case 8:
                    return OPT_OUT;
                case 9:
                    return HEART_BEAT_ON;
                case 10:
                    return HEART_BEAT_ACTIVE;
                case 11:
                    return HEART_BEAT_OFF;
                case 12:
                    return ANONYMISATION_ON;
                case 13:
                    return ANONYMISATION_OFF;
                case 14:
                    return TAG_SERVICE_REQUEST;
                case 15:
                    return ANONYMISATION_UPDATE;
            }

            return UNKNOWN;
        }
    }

    EventType type;
    boolean enabled;
    private Mode mode;
    String path;
    int protocolVersion;
    boolean sendNow;
    UploadListener listener;
    boolean encrypt;
    int priority;
    String token;
    private String tag;
    private boolean silent;
    int limit;
    long delay;
    private TxFlags extras;

    public UploadConfig() {

        this(null);
    }

    public UploadConfig(UploadListener listener) {
        this.path = "";
        this.token = "";
        this.enabled = true;
        this.protocolVersion = 101;
        this.mode = UploadConfig.Mode.DEFAULT;
        this.type = EventType.DAILY;
        this.sendNow = false;
        this.listener = listener;
        this.encrypt = true;
        this.priority = 0;
        this.tag = null;
        this.silent = false;
        this.limit = 0;
        this.delay = 0;
        this.extras = new TxFlags();
    }

    public UploadConfig useIncidents() {
        this.protocolVersion = 102;
        this.mode = UploadConfig.Mode.DEFAULT;
        this.type = EventType.INCIDENTS;
        return this;
    }

    public UploadConfig optIn() {
        this.type = EventType.OPT_IN;
        this.mode = UploadConfig.Mode.DEFAULT;
        this.protocolVersion = 102;
        this.silent = true;
        return this;
    }

    public UploadConfig optOut() {
        this.type = EventType.OPT_OUT;
        this.mode = UploadConfig.Mode.DEFAULT;
        this.protocolVersion = 102;
        this.silent = true;
        return this;
    }

    public UploadConfig speedTest() {
        this.protocolVersion = 102;
        this.type = EventType.SPEEDTEST;
        return this;
    }

    public String getTag() {
        return this.tag;
    }

    public UploadConfig setPriority(int level) {
        this.priority = level;
        return this;
    }

    String dataName() {
        return "UploadData";
    }

    public UploadConfig setDelay(long millis) {
        this.delay = millis;
        return this;
    }

    public int getProtocolVersion() {
        return this.protocolVersion;
    }

    public UploadConfig setToken(String token) {
        this.token = token;
        return this;
    }

    public UploadConfig setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public UploadConfig setType(EventType type) {
        this.type = type;
        return this;
    }

    public UploadConfig setExtras(TxFlags extras) {
        this.extras = extras;
        return this;
    }

    public UploadConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Mode getMode() {
        return this.mode;
    }

    public UploadConfig setLimit(int level) {
        this.limit = level;
        return this;
    }

    public UploadConfig setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public UploadConfig setSendNow(boolean now) {
        this.sendNow = now;
        return this;
    }

    public int getModeCode() {
        return this.mode.getCode();
    }

    public UploadConfig setModeFromCode(int code) {
        this.mode = Mode.fromCode(code);
        return this;
    }

    public UploadConfig setPath(String path) {
        this.path = path;
        return this;
    }

    public UploadConfig setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
        return this;
    }

    public String getPath() {
        return this.path;
    }

    public UploadConfig setProtocolVersion(int version) {
        this.protocolVersion = version;
        return this;
    }

    public UploadConfig setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    public EventType getType() {
        return this.type;
    }

    public UploadListener getListener() {
        return this.listener;
    }

    public long getDelay() {
        return this.delay;
    }

	public TxFlags getExtras() {
		return extras;
	}

    public UploadConfig useDebug() {
        this.type = EventType.DEBUG;
        return this;
    }


}
