/*
 * Carries a JavaScript function name and its string parameters to Gson under the keys jsFunc and
 * jsParams. The constructor and the setter store the caller's map object itself, so later changes
 * to that map show up here.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class JsBridgeData {

    @SerializedName("jsFunc")
    String jsFunc;
    @SerializedName("jsParams")
    HashMap<String, String> jsParams;

    public JsBridgeData(String jsFunc, HashMap<String, String> jsParams) {
        this.jsFunc = jsFunc;
        this.jsParams = jsParams;
    }

    public String getJsFunc() {
        return jsFunc;
    }

    public HashMap<String, String> getJsParams() {
        return jsParams;
    }

    public void setJsFunc(String jsFunc) {
        this.jsFunc = jsFunc;
    }

    public void setJsParams(HashMap<String, String> jsParams) {
        this.jsParams = jsParams;
    }
}
