package co.ralbevio.mobile.push.sdk.api.attribute;

/**
 * A user attribute: a name and its value.
 */
public abstract class Attribute {

    private final String key;

    protected Attribute(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public abstract Object getValue();
}
