/*
 * Describes a mobile operator by source type, MCC, MNC, operator string, operator name and country
 * code. It is built with chained with-methods or from JSON. withOperator also splits a numeric
 * operator string into MCC and MNC, and getOperator and getPlmn rebuild that string from the codes
 * when none is stored. toJson and fromJson share the keys type, mcc, mnc, op, opName and cc;
 * because toJson writes op through getOperator, an empty operator comes back from fromJson as the
 * stored PLMN. equals and hashCode use the type and the three strings but not the codes.
 */
package db;

import com.ixnebex.util.Logger2;

import app.monitor.Monitor;

import org.json.JSONException;
import org.json.JSONObject;

public class OperatorIdentity {
    private String countryCode = "";
    /**
     * -1 means unknown; isValid needs mcc above 0 and mnc at 0 or above.
     */
    private int mcc = -1;
    private int mnc = -1;
    private String operator = "";
    private String operatorName = "";
    private OperatorSourceType type;

    public enum OperatorSourceType {
        UNKNOWN(-1),
        SIM(0),
        NETWORK(1);
        
        private final int value;

        private OperatorSourceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Any other value, including -1, maps to UNKNOWN.
         */
        public static OperatorSourceType fromValue(int value) {
            switch (value) {
                case 0:
                    return SIM;
                case 1:
                    return NETWORK;
                default:
                    return UNKNOWN;
            }
        }
    }

    public OperatorIdentity(OperatorSourceType type) {
        this.type = type;
    }

    public static OperatorIdentity fromJson(String jsonStr) {
        OperatorIdentity operator = new OperatorIdentity(OperatorSourceType.UNKNOWN);
        // Null or empty input gives an UNKNOWN instance with default fields. Malformed JSON fails
        // in the JSONObject constructor before any field is set, so it gives the same result.
        if (jsonStr != null && jsonStr.length() > 0) {
            try {
                JSONObject obj = new JSONObject(jsonStr);
                // Missing keys take the same defaults a new instance has.
                operator.type = OperatorSourceType.fromValue(obj.optInt("type", -1));
                operator.mcc = obj.optInt("mcc", -1);
                operator.mnc = obj.optInt("mnc", -1);
                operator.operator = obj.optString("op", "");
                operator.operatorName = obj.optString("opName", "");
                operator.countryCode = obj.optString("cc", "");
            } catch (JSONException e) {
                Monitor.logError(e);
            }
        }
        return operator;
    }

    private void parseNetworkCode(String operator) {
        try {
            // "310260" gives mcc 310 and mnc 260, while "26201" gives 262 and 1. A string shorter
            // than 4 characters changes nothing. For "310ab" the mcc is set to 310, the mnc parse
            // then fails and is logged, and the mnc keeps its old value.
            if (operator.length() >= 4) {
                this.mcc = Integer.parseInt(operator.substring(0, 3));
                this.mnc = Integer.parseInt(operator.substring(3));
            }
        } catch (Exception e) {
            Logger2.logException(OperatorIdentity.class, e);
        }
    }

    public OperatorIdentity withMcc(int mcc) {
        this.mcc = mcc;
        return this;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public int getMcc() {
        return this.mcc;
    }

    public OperatorIdentity withMnc(int mnc) {
        this.mnc = mnc;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Only the other object's validity is checked, and MCC and MNC are not compared, so
        // operators with the same type and strings but different codes are equal.
        OperatorIdentity operator = o instanceof OperatorIdentity ? (OperatorIdentity) o : null;
        return operator != null && operator.isValid() && operator.type.equals(this.type) && operator.operator.equals(this.operator) && operator.operatorName.equals(this.operatorName) && operator.countryCode.equals(this.countryCode);
    }

    public OperatorIdentity withCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public int getMnc() {
        return this.mnc;
    }

    public OperatorIdentity withOperator(String operator) {
        // A null operator is ignored and the previous value kept.
        if (operator != null) {
            this.operator = operator;
            parseNetworkCode(operator);
        }
        return this;
    }

    @Override
    public int hashCode() {
        // Built from the same four fields that equals compares, so equal objects get equal hashes.
        return ((((((this.operator.hashCode() + 2) * 3) + this.operatorName.hashCode()) * 5) + this.countryCode.hashCode()) * 7) + this.type.hashCode();
    }

    public OperatorIdentity withOperatorName(String operatorName) {
        // A null name is ignored and the previous value kept.
        if (operatorName != null) {
            this.operatorName = operatorName;
        }
        return this;
    }

    /**
     * Returns the stored string. When it is empty and mcc and mnc are valid, the PLMN built from
     * them is returned without being stored: 262 and 1 give "26201".
     */
    public String getOperator() {
        if (this.operator.length() == 0 && this.mcc > 0 && this.mnc >= 0) {
            return getPlmn();
        }
        return this.operator;
    }

    public String getOperatorName() {
        return this.operatorName;
    }

    public String getPlmn() {
        // Invalid codes give the empty string.
        if (this.mcc <= 0 || this.mnc < 0) {
            return "";
        }
        String result = String.valueOf(this.mcc);
        // An MNC below 10 is padded to two digits, so 262 and 1 give "26201". Larger values are
        // used as they are: 310 and 30 give "31030", and 310 and 260 give "310260".
        if (this.mnc < 10) {
            return result + "0" + this.mnc;
        }
        return result + String.valueOf(this.mnc);
    }

    public boolean isValid() {
        return this.mcc > 0 && this.mnc >= 0;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Written as its int value so fromValue can read it back.
            json.put("type", this.type.getValue());
            json.put("mcc", this.mcc);
            json.put("mnc", this.mnc);
            // Goes through getOperator, so an empty operator string is written as the PLMN.
            json.put("op", getOperator());
            json.put("opName", this.operatorName);
            json.put("cc", this.countryCode);
        } catch (JSONException e) {
            Monitor.logError(e);
        }
        return json;
    }
}
