// Stand-in for R8-renamed com.google.i18n.phonenumbers.PhoneNumberUtil; each member hands on to the
// served libphonenumber: h = getInstance, O = parse, Q = getNationalSignificantNumber,
// a = getLengthOfGeographicalAreaCode, a0 = getRegionCodesForCountryCode, T = getNumberType, b0 = isValidNumber,
// I = isValidNumberForRegion, X = getRegionCodeForCountryCode, c = getCountryCodeForRegion;
// c_2 is PhoneNumberType.
package bw;

import java.util.List;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public final class h_2 {
    private static final h_2 INSTANCE = new h_2(PhoneNumberUtil.getInstance());

    private final PhoneNumberUtil util;

    private h_2(PhoneNumberUtil util) {
        this.util = util;
    }

    public static h_2 h() {
        return INSTANCE;
    }

    public m O(CharSequence number, String defaultRegion) throws NumberParseException {
        m result = new m();
        result.mergeFrom(util.parse(number, defaultRegion));
        return result;
    }

    public String Q(m number) {
        return util.getNationalSignificantNumber(number);
    }

    public int a(m number) {
        return util.getLengthOfGeographicalAreaCode(number);
    }

    public List<String> a0(int countryCallingCode) {
        return util.getRegionCodesForCountryCode(countryCallingCode);
    }

    public c_2 T(m number) {
        return c_2.valueOf(util.getNumberType(number).name());
    }

    public boolean b0(m number) {
        return util.isValidNumber(number);
    }

    public boolean I(m number, String regionCode) {
        return util.isValidNumberForRegion(number, regionCode);
    }

    public String X(int countryCallingCode) {
        return util.getRegionCodeForCountryCode(countryCallingCode);
    }

    public int c(String regionCode) {
        return util.getCountryCodeForRegion(regionCode);
    }

    public enum c_2 {
        FIXED_LINE, MOBILE, FIXED_LINE_OR_MOBILE, TOLL_FREE, PREMIUM_RATE, SHARED_COST, VOIP,
        PERSONAL_NUMBER, PAGER, UAN, VOICEMAIL, UNKNOWN
    }
}
