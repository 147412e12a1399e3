/*
 * Maps the first six hex digits of a MAC address to a router vendor, storing each prefix as a key
 * padded with six zeros to twelve characters. The single instance loads its table from two
 * '#'-separated preference strings. If the first string is empty, it loads a built-in list instead
 * and saves that list back. rememberMac adds prefixes that are not yet known and then saves.
 */
package jalbelia;

import device.telemetry.AppPreferences;

import java.util.HashMap;
import java.util.Map;

public class RouterVendorRegistry {
    public enum RouterVendor {
        FRITZBOX, EASYBOX, UNKNOWN, NOT_SUPPORTED
    }

    /**
     * Created on the first getInstance call and kept here afterwards.
     */
    private static RouterVendorRegistry instance;
    private HashMap<String, RouterVendor> vendorByPrefix;

    private RouterVendorRegistry() {
        vendorByPrefix = new HashMap<String, RouterVendor>();
        loadIfEmpty();
    }

    public static RouterVendorRegistry getInstance() {
        if (instance == null) {
            instance = new RouterVendorRegistry();
        }
        return instance;
    }

    private void addPrefixes(String prefixList, RouterVendor vendor) {
        if (prefixList == null || prefixList.length() <= 0) {
            return;
        }
        // For example, "A#B##" splits into "A" and "B". Empty tokens and prefixes already present
        // are skipped, so the first vendor to claim a prefix keeps it.
        String[] tokens = prefixList.split("#");
        if (tokens.length <= 0) {
            return;
        }
        for (String token : tokens) {
            if (token.length() <= 0 || vendorByPrefix.containsKey(token)) {
                continue;
            }
            vendorByPrefix.put(token, vendor);
        }
    }

    private void loadIfEmpty() {
        if (vendorByPrefix == null || vendorByPrefix.isEmpty()) {
            loadDefaults();
        }
    }

    private void loadDefaults() {
        if (vendorByPrefix == null) {
            vendorByPrefix = new HashMap<String, RouterVendor>();
        }

        // An empty first preference string triggers the built-in table, which is then saved; in
        // that case the second string is not read.
        if (AppPreferences.getOuiEasybox().length() == 0) {
            vendorByPrefix.put("002308000000", RouterVendor.EASYBOX);
            vendorByPrefix.put("8A252C000000", RouterVendor.EASYBOX);
            vendorByPrefix.put("944A0C000000", RouterVendor.EASYBOX);
            vendorByPrefix.put("507E5D000000", RouterVendor.EASYBOX);
            vendorByPrefix.put("00264D000000", RouterVendor.EASYBOX);

            vendorByPrefix.put("00040E000000", RouterVendor.FRITZBOX);
            vendorByPrefix.put("00150C000000", RouterVendor.FRITZBOX);
            vendorByPrefix.put("001A4F000000", RouterVendor.FRITZBOX);
            vendorByPrefix.put("001C4A000000", RouterVendor.FRITZBOX);
            vendorByPrefix.put("001F3F000000", RouterVendor.FRITZBOX);
            vendorByPrefix.put("0024FE000000", RouterVendor.FRITZBOX);
            vendorByPrefix.put("0896D7000000", RouterVendor.FRITZBOX);
            vendorByPrefix.put("246511000000", RouterVendor.FRITZBOX);
            vendorByPrefix.put("3431C4000000", RouterVendor.FRITZBOX);
            vendorByPrefix.put("3481C4000000", RouterVendor.FRITZBOX);
            vendorByPrefix.put("5C4979000000", RouterVendor.FRITZBOX);
            vendorByPrefix.put("9CC7A6000000", RouterVendor.FRITZBOX);
            vendorByPrefix.put("BC0543000000", RouterVendor.FRITZBOX);
            vendorByPrefix.put("C02506000000", RouterVendor.FRITZBOX);
            vendorByPrefix.put("C80E14000000", RouterVendor.FRITZBOX);
            saveToPreferences();
            return;
        }

        // The first string is applied first, so a prefix listed in both strings stays with its
        // vendor.
        addPrefixes(AppPreferences.getOuiEasybox(), RouterVendor.EASYBOX);
        addPrefixes(AppPreferences.getOuiFritzbox(), RouterVendor.FRITZBOX);
    }

    private void saveToPreferences() {
        if (vendorByPrefix == null || vendorByPrefix.isEmpty()) {
            return;
        }

        // Each vendor's saved list is capped at 100 prefixes, each followed by "#". HashMap
        // iteration order decides which prefixes survive the cap.
        int fbCount = 0;
        int ebCount = 0;
        StringBuilder fbPrefixes = new StringBuilder(256);
        StringBuilder ebPrefixes = new StringBuilder(256);

        for (Map.Entry<String, RouterVendor> entry : vendorByPrefix.entrySet()) {
            if (entry.getValue() == RouterVendor.EASYBOX && ebCount < 100) {
                String key = entry.getKey();
                ebPrefixes.append(key).append("#");
                ebCount++;
            } else if (entry.getValue() == RouterVendor.FRITZBOX && fbCount < 100) {
                String key = entry.getKey();
                fbPrefixes.append(key).append("#");
                fbCount++;
            }
        }

        AppPreferences.setOuiEasybox(ebPrefixes.toString());
        AppPreferences.setOuiFritzbox(fbPrefixes.toString());
    }

    public RouterVendor lookupVendor(String normalizedMacAddress) {
        if (null == normalizedMacAddress) {
            return RouterVendor.UNKNOWN;
        }

        // Colons are stripped, so "AA:BB:CC:DD:EE:FF" gives the key "AABBCC000000". Any other
        // length returns UNKNOWN, and the key lookup is case-sensitive.
        normalizedMacAddress = normalizedMacAddress.trim().replace(":", "");
        if (normalizedMacAddress.length() != 12) {
            return RouterVendor.UNKNOWN;
        }

        // OUI (first 6 hex digits) padded to the 12-digit key format
        String prefix = normalizedMacAddress.substring(0, 6) + "000000";
        if (vendorByPrefix.containsKey(prefix)) {
            return vendorByPrefix.get(prefix);
        }

        return RouterVendor.UNKNOWN;
    }

    public void rememberMac(String normalizedMacAddress, RouterVendor vendor) {
        // Null and this one fixed literal are ignored before any normalization.
        if (null == normalizedMacAddress || normalizedMacAddress.equals("02:00:00:00:00:00")) {
            return;
        }

        normalizedMacAddress = normalizedMacAddress.trim().replace(":", "");
        if (normalizedMacAddress.length() != 12) {
            return;
        }

        String prefix = normalizedMacAddress.substring(0, 6) + "000000";
        // An existing prefix keeps its vendor. The preferences are saved on every call that
        // reaches this point, even when nothing was added.
        if (prefix != null && vendorByPrefix != null && !vendorByPrefix.containsKey(prefix)) {
            vendorByPrefix.put(prefix, vendor);
        }
        saveToPreferences();
    }
}
