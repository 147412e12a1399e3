/*
 * Builds a store search request from either free-text location or coordinates wrapped in a
 * Position, which Gson sends under the keys location and position. Each constructor fills only one
 * of the two and leaves the other null. setPosition replaces the coordinates without clearing
 * location.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;

public class StoreLocatorRequest {
	@SerializedName("location")
	public String location;

	@SerializedName("position")
	private Position position;

	public StoreLocatorRequest(double lat, double lon) {
		this.position = new Position(lat, lon);
	}

	public StoreLocatorRequest(String location) {
		this.location = location;
		this.position = null;
	}

	public StoreLocatorRequest(LatLng latlng) {
		this.position = new Position(latlng.latitude, latlng.longitude);
	}

	public String getLocation() {
		return location;
	}

	public Position getPosition() {
		return position;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setPosition(LatLng latlng) {
		this.position = new Position(latlng.latitude, latlng.longitude);
	}
}
