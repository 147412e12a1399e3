/*
 * Holds one configurable action that Gson reads from JSON and that Android components pass to each
 * other as a Parcelable. CREATOR rebuilds each instance through the protected Parcel constructor,
 * which must read the twelve fields in the order writeToParcel writes them. The two booleans are
 * written differently: animated goes as a byte and biometrics as the text "true" or "false".
 * getNumber and isWebUrlEmpty derive their values from web_url, and the other methods read or
 * replace single fields.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable entity whose fields are bound to JSON keys through SerializedName. Parcel order is
 * fixed and shared by the Parcel constructor and writeToParcel.
 */
public class Action implements Parcelable {

	@SerializedName("id")
	private String id;
	@SerializedName("caption")
	private String caption;
	@SerializedName("type")
	private String type;
	@SerializedName("native_id")
	private String native_id;
	@SerializedName("web_url")
	private String web_url;
	@SerializedName("web_title")
	private String web_title;
	@SerializedName("help_page_url")
	private String help_page_url;
	@SerializedName("trackingAction")
	private String trackingAction;
	@SerializedName("backgroundColor")
	private String backgroundColor;
	@SerializedName("textColor")
	private String textColor;
	@SerializedName("animated")
	private boolean animated;
	@SerializedName("biometrics")
	private boolean biometrics;

	public Action() { }

	public String getWebUrl(){
		return web_url;
	}

	/**
	 * Each read must match the type and position of the matching write in writeToParcel. Moving,
	 * adding or dropping one read shifts every later field, so values land in the wrong fields or
	 * the types no longer match.
	 */
	protected Action(Parcel in) {
		id = in.readString();
		caption = in.readString();
		type = in.readString();
		native_id = in.readString();
		web_url = in.readString();
		web_title = in.readString();
		help_page_url = in.readString();
		trackingAction = in.readString();
		backgroundColor = in.readString();
		textColor = in.readString();
		// Any nonzero byte counts as true, and writeToParcel writes only 1 or 0.
		animated = in.readByte() != 0;
		// biometrics is read as text to match String.valueOf in writeToParcel. parseBoolean gives
		// true only for "true", ignoring case, so null or any other text gives false.
		biometrics = Boolean.parseBoolean(in.readString());
	}

	/**
	 * Both branches return the same web_url field, because the no-argument getWebUrl returns it
	 * unchanged.
	 */
	public String getWebUrl(boolean accessor_getter){
		if(accessor_getter)
			return getWebUrl();
		else
			return web_url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public String getCaption() {
		return caption;
	}

	public String getHelpPageUrl(){return help_page_url;}

	public String getId() {
		return id;
	}

	public String getNativeId() {
		return native_id;
	}

	/**
	 * Returns web_url only when it is made of ASCII digits alone, because matches must cover the
	 * whole string and + needs at least one digit. For example "190" gives "190", while "tel:190"
	 * or "" gives "". web_url must not be null here, since calling matches on null throws
	 * NullPointerException.
	 */
	public String getNumber() {
		return web_url.matches("[0-9]+")? web_url: "";
	}

	public String getTextColor() {
		return textColor;
	}

	public String getTrackingAction() {
		return trackingAction;
	}

	public String getType() {
		return type;
	}

	public String getWebTitle() {
		return web_title;
	}

	public boolean isAnimated() {
		return animated;
	}

	public boolean isBiometrics() {
		return biometrics;
	}

	/**
	 * TextUtils.isEmpty treats null and "" the same way, so both count as empty.
	 */
	public boolean isWebUrlEmpty(){ return TextUtils.isEmpty(web_url);}

	public void setAnimated(boolean animated) {
		this.animated = animated;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setBiometrics(boolean biometrics) {
		this.biometrics = biometrics;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setHelpPageUrl(String url){ help_page_url = url;}

	public void setId(String id) {
		this.id = id;
	}

	public void setNativeId(String native_id) {
		this.native_id = native_id;
	}

	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}

	public void setTrackingAction(String trackingAction) {
		this.trackingAction = trackingAction;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setWebTitle(String web_title) {
		this.web_title = web_title;
	}

	public void setWebUrl(String web_url) {
		this.web_url = web_url;
	}

	@Override
	public String toString() {
		return "Action{" +
				"caption='" + caption + '\'' +
				", id='" + id + '\'' +
				", type='" + type + '\'' +
				", native_id='" + native_id + '\'' +
				", web_url='" + web_url + '\'' +
				", web_title='" + web_title + '\'' +
				", help_page_url='" + help_page_url + '\'' +
				", trackingAction='" + trackingAction + '\'' +
				", backgroundColor='" + backgroundColor + '\'' +
				", textColor='" + textColor + '\'' +
				", animated='" + animated + '\'' +
				", biometrics='" + biometrics + '\'' +
				'}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(caption);
		dest.writeString(type);
		dest.writeString(native_id);
		dest.writeString(web_url);
		dest.writeString(web_title);
		dest.writeString(help_page_url);
		dest.writeString(trackingAction);
		dest.writeString(backgroundColor);
		dest.writeString(textColor);
		// Stored as a single byte, so the Parcel constructor must call readByte at this same
		// position.
		dest.writeByte((byte) (animated ? 1 : 0));
		// Sent as "true" or "false" text rather than a byte, so the reader must use readString and
		// then parseBoolean at this position.
		dest.writeString(String.valueOf(biometrics));
	}

	/**
	 * Android calls createFromParcel to rebuild single Action objects and newArray to make typed
	 * arrays, and createFromParcel uses the protected Parcel constructor.
	 */
	public static final Parcelable.Creator<Action> CREATOR = new Parcelable.Creator<Action>() {
		@Override
		public Action createFromParcel(Parcel in) {
			return new Action(in);
		}

		@Override
		public Action[] newArray(int size) {
			return new Action[size];
		}
	};
}
