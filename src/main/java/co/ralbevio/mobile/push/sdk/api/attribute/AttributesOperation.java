package co.ralbevio.mobile.push.sdk.api.attribute;

import java.util.List;

/**
 * An attributes change the SDK reports: its type ("update") and the attributes.
 */
public class AttributesOperation {

    private final String type;
    private final List<Attribute> attributes;

    public AttributesOperation(String type, List<Attribute> attributes) {
        this.type = type;
        this.attributes = attributes;
    }

    public String getType() {
        return type;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }
}
