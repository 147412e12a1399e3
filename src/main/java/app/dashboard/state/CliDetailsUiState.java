/*
 * Holds the display data for a line's details and builds one formatted address string from the
 * optional Address, once, in the constructor. The constructor checks whether each address part is
 * non-null and non-empty and decides whether each of two separating commas appears. It then lays
 * the parts out in a fixed seven-slot array, trims them, drops the empty ones and joins the rest
 * with spaces. Equality, hashing and toString use only the three constructor arguments.
 */
package app.dashboard.state;

import kotlin.collections.CollectionsKt;

import it.vodafone.myVodafoneBusiness.data.api.entity.myproducts.Address;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.extensions.BooleanKt;
import kotlin.text.StringsKt;

public final class CliDetailsUiState {
    private final String ptDescription;
    private final String linkAccount;
    private final Address address;
    /**
     * Set only in the constructor and never reassigned; with a null address or all parts empty it
     * is the empty string.
     */
    private final String fullAddress;

    public CliDetailsUiState(String str, String str2, Address address) {
        this.ptDescription = str;
        this.linkAccount = str2;
        this.address = address;
        // True only when address and its street are both non-null and the street has at least one
        // character; BooleanKt.orFalse turns the null from a missing address or street into false.
        boolean zOrFalse = BooleanKt.orFalse(address != null && address.getStreet() != null ? Boolean.valueOf(address.getStreet().length() > 0) : null);
        String str4 = ",";
        // Virgola dopo via e civico solo se segue almeno una tra città, CAP e provincia
        String str5 = null;
        if (zOrFalse || BooleanKt.orFalse(address != null && address.getCivicNumber() != null ? Boolean.valueOf(address.getCivicNumber().length() > 0) : null)) {
            if (BooleanKt.orFalse(address != null && address.getCity() != null ? Boolean.valueOf(address.getCity().length() > 0) : null)
                    || BooleanKt.orFalse(address != null && address.getZipCode() != null ? Boolean.valueOf(address.getZipCode().length() > 0) : null)
                    || BooleanKt.orFalse(address != null && address.getProvince() != null ? Boolean.valueOf(address.getProvince().length() > 0) : null)) {
                str5 = ",";
            }
        }
        // Virgola prima della provincia solo se c'è anche città o CAP
        boolean zOrFalse5 = BooleanKt.orFalse(address != null && address.getCity() != null ? Boolean.valueOf(address.getCity().length() > 0) : null);
        if (!zOrFalse5) {
            boolean zOrFalse6 = BooleanKt.orFalse(address != null && address.getZipCode() != null ? Boolean.valueOf(address.getZipCode().length() > 0) : null);
            if (!zOrFalse6) {
                str4 = null;
            }
        }
        // This check runs after the city and zip test, so an empty province removes the comma even
        // when a city or zip code is present; the comma stays only if both conditions hold.
        boolean zOrFalse7 = BooleanKt.orFalse(address != null && address.getProvince() != null ? Boolean.valueOf(address.getProvince().length() > 0) : null);
        if (!zOrFalse7) {
            str4 = null;
        }
        // Slots in display order are street, civic number, first comma, city, zip code, second
        // comma, province; only the comma slots can be null, the others fall back to the empty
        // string.
        String[] strArr = new String[7];
        String street = address != null ? address.getStreet() : null;
        strArr[0] = street == null ? "" : street;
        String civicNumber = address != null ? address.getCivicNumber() : null;
        strArr[1] = civicNumber == null ? "" : civicNumber;
        strArr[2] = str5;
        String city = address != null ? address.getCity() : null;
        strArr[3] = city == null ? "" : city;
        String zipCode = address != null ? address.getZipCode() : null;
        strArr[4] = zipCode == null ? "" : zipCode;
        strArr[5] = str4;
        String province = address != null ? address.getProvince() : null;
        strArr[6] = province == null ? "" : province;
        // listOfNotNull removes the comma slots that were left null, so a suppressed comma leaves
        // no gap.
        Iterable iterable = (Iterable) CollectionsKt.listOfNotNull(strArr);
        ArrayList trimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Trimming comes first so that a part holding only spaces becomes empty and is removed by
        // the next loop.
        for (String part : (Iterable<String>) iterable) {
            trimmed.add(StringsKt.trim(part).toString());
        }
        // Dropping empty parts keeps missing fields from producing doubled spaces in the joined
        // text.
        Collection arrayList = new ArrayList();
        Iterator it = trimmed.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((String) next).length() > 0) {
                arrayList.add(next);
            }
        }
        // Joins with single spaces, no prefix or postfix, and limit -1, so nothing is truncated.
        // Example: Via Roma, 10, Milano, 20100, MI gives "Via Roma 10 , Milano 20100 , MI",
        // because each comma is its own part; province MI alone gives "MI".
        this.fullAddress = CollectionsKt.joinToString(arrayList, " ", "", "", -1, "...", null);
    }

    public final String getFullAddress() {
        return this.fullAddress;
    }

    public final String getLinkAccount() {
        return this.linkAccount;
    }

    public final String getPtDescription() {
        return this.ptDescription;
    }

    /**
     * Combines the three constructor fields with factor 31, counting null as 0; fullAddress is not
     * included.
     */
    public int hashCode() {
        String str = this.ptDescription;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.linkAccount;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Address address = this.address;
        return iHashCode2 + (address != null ? address.hashCode() : 0);
    }

    public String toString() {
        return "CliDetailsUiState(ptDescription=" + this.ptDescription + ", linkAccount=" + this.linkAccount + ", address=" + this.address + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CliDetailsUiState)) {
            return false;
        }
        CliDetailsUiState cliDetailsUiState = (CliDetailsUiState) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.ptDescription, cliDetailsUiState.ptDescription) && kotlin.jvm.internal.Intrinsics.areEqual(this.linkAccount, cliDetailsUiState.linkAccount) && kotlin.jvm.internal.Intrinsics.areEqual(this.address, cliDetailsUiState.address);
    }
}
