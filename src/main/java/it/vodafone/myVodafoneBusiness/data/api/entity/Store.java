/*
 * Describes one store from a store-locator response read by Gson, with nested Address and Position
 * values. Most getters return raw fields. getAddressForDetail and getAddressForInfoWindow build
 * text from the Address, and getDistance formats the distance for display.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity;

import com.google.gson.annotations.SerializedName;

public class Store {
	@SerializedName("address")
	private Address address;

	@SerializedName("assistance")
	private boolean assistance;

	@SerializedName("city")
	private String city;

	@SerializedName("distance")
	private float distance;

	@SerializedName("faxNumber")
	private String faxNumber;

	@SerializedName("icon_type")
	private int icon_type;

	@SerializedName("id")
	private String id;

	@SerializedName("info")
	private String info;

	@SerializedName("mail")
	private String mail;

	@SerializedName("name")
	private String name;

	@SerializedName("opening_time")
	private String opening_time;

	@SerializedName("phoneNumber")
	private String phoneNumber;

	@SerializedName("position")
	private Position position;

	@SerializedName("province")
	private String province;

	@SerializedName("zipcode")
	private String zipcode;

	/**
	 * Joins the parts as "line, city region". address must not be null, and any null part shows up
	 * as the text "null".
	 */
	public String getAddressForDetail() {
		return address.getLine() + ", " + address.getCity() + " " + address.getRegion();
	}

	public String getAddressForInfoWindow() {
		return address.getLine();
	}

	/**
	 * A distance of 0 means none and gives "". Below 10, one decimal is kept, so 2.46 gives " 2.5
	 * Km"; otherwise none is kept, so 12.6 gives " 13 Km". The leading space comes from the format
	 * string, and the decimal separator follows the default locale.
	 */
	public String getDistance() {
		if (distance == 0)
			return "";

		if (distance < 10f)
			return String.format(" %.1f", distance) + " Km";

		return String.format(" %.0f", distance) + " Km";
	}

	public String getFaxNumber() {
		return faxNumber;
	}

	public int getIcon_type() {
		return icon_type;
	}

	public String getMail() {
		return mail;
	}

	public String getName() {
		return name;
	}

	public String getOpening_time() {
		return opening_time;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public Position getPosition() {
		return position;
	}

	/**
	 * Returns the JSON info field.
	 */
	public String getShop_info() {
		return info;
	}

	public boolean isAssistance() {
		return assistance;
	}

	public void setPosition(Position position) {
		this.position = position;
	}

	public static class Address {
		@SerializedName("city")
		private String city;

		@SerializedName("line")
		private String line;

		@SerializedName("region")
		private String region;

		@SerializedName("zipCode")
		private String zipCode;

		public String getCity() {
			return city;
		}

		public String getLine() {
			return line;
		}

		public String getRegion() {
			return region;
		}

		public String getZipCode() {
			return zipCode;
		}
	}
}
