package it.vodafone.myVodafoneBusiness.data.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A point on the map, as stores carry it and as the store search sends it.
 */
public class Position {
	@SerializedName("latitude")
	public double latitude;
	@SerializedName("longitude")
	public double longitude;

	public Position(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
