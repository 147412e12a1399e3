/*
 * Holds one postal address as five strings, with value equality and a one-line display form.
 * equals and hashCode both cover all five fields in the same order, so instances built from equal
 * strings compare equal and hash alike.
 */
package address;

import kotlin.jvm.internal.Intrinsics;

public final class Address2 {

    private String postcode;

    private String houseNumber;

    private String streetName;

    private String city;

    private String country;

    public Address2(
        String postcode,
        String houseNumber,
        String streetName,
        String city,
        String country
    ) {
        this.postcode = postcode;
        this.houseNumber = houseNumber;
        this.streetName = streetName;
        this.city = city;
        this.country = country;
    }

    public final String getCity() {
        return city;
    }

    public final String getCountry() {
        return country;
    }

    public final String getHouseNumber() {
        return houseNumber;
    }

    public final String getPostcode() {
        return postcode;
    }

    public final String getStreetName() {
        return streetName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        // Rejects null and any other type before the field-by-field comparison, which uses the
        // null-tolerant areEqual.
        if (!(other instanceof Address2)) return false;

        Address2 address2 = (Address2) other;
        if (!Intrinsics.areEqual(postcode, address2.postcode)) return false;

        if (!Intrinsics.areEqual(houseNumber, address2.houseNumber)) return false;

        if (!Intrinsics.areEqual(streetName, address2.streetName)) return false;

        if (!Intrinsics.areEqual(city, address2.city)) return false;

        return Intrinsics.areEqual(country, address2.country);
    }

    @Override
    public int hashCode() {
        // A null postcode contributes 0, so the hash then starts from the postcode slot as zero
        // before the house number is mixed in.
        int res = postcode == null ? 0 : postcode.hashCode();
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // field order matters: swapping the city and country values changes the result.
        res = res * 31 + houseNumber.hashCode();
        res = res * 31 + streetName.hashCode();
        res = res * 31 + city.hashCode();
        return res * 31 + country.hashCode();
    }

    @Override
    public String toString() {
        // Orders the parts as house number, street, city, postcode and country; for the values h,
        // s, c, p and k it yields "h s, c p, k", and string concatenation prints any null field as
        // the text null.
        return houseNumber + " " + streetName + ", " + city + " " + postcode + ", " + country;
    }
}
