/*
 * User-only consent record that adds nothing to the serialized report form.
 */
package app.ixnebex;

public class UserOnlyConsent extends ConsentRecord {
    public UserOnlyConsent() {
        this.type = ConsentType.USER_ONLY;
    }

    @Override
    protected final void appendDetails(StringBuilder targetString) {
    }
}
