package app.report;

import org.json.JSONObject;

public class ReportItem {
    private String name;
    private String value;
    private JSONObject json;



    ReportItem() {
        this("", "");
    }

    public ReportItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public JSONObject getJson() {
        return this.json;
    }

    public boolean hasJson() {
        return json != null;
    }
}
