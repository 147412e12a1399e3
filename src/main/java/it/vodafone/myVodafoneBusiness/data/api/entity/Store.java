package it.vodafone.myVodafoneBusiness.data.api.entity;

import serialization.JsonFieldName;

/**
 * Store entry with both a flat city and zipcode and a nested Address. The address getters read
 * only the nested one.
 */
public class Store {
	@JsonFieldName("address")
	private Address address;

	@JsonFieldName("assistance")
	private boolean assistance;

	@JsonFieldName("city")
	private String city;

	@JsonFieldName("distance")
	private float distance;

	@JsonFieldName("faxNumber")
	private String faxNumber;

	@JsonFieldName("icon_type")
	private int icon_type;

	@JsonFieldName("id")
	private String id;

	@JsonFieldName("info")
	private String info;

	@JsonFieldName("mail")
	private String mail;

	@JsonFieldName("name")
	private String name;

	@JsonFieldName("opening_time")
	private String opening_time;

	@JsonFieldName("phoneNumber")
	private String phoneNumber;

	@JsonFieldName("position")
	private Position position;

	@JsonFieldName("province")
	private String province;

	@JsonFieldName("zipcode")
	private String zipcode;

	/**
	 * address must be non-null. The result is "line, city region", with city and region taken from
	 * Address, not from this Store.
	 */
	public String getAddressForDetail() {
		return address.getLine() + ", " + address.getCity() + " " + address.getRegion();
	}

	public String getAddressForInfoWindow() {
		return address.getLine();
	}

	/**
	 * Zero means no distance and gives "". Below 10 there is one decimal, otherwise none: 3.46
	 * gives " 3.5 Km" and 12.6 gives " 13 Km". The default locale sets the decimal separator.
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
		@JsonFieldName("city")
		private String city;

		@JsonFieldName("line")
		private String line;

		@JsonFieldName("region")
		private String region;

		@JsonFieldName("zipCode")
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
