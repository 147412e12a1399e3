/*
 * Bundles app status and user details under fixed JSON keys for Gson. Every value comes from the
 * constructor and can be replaced through the setters. No field is computed or checked, so nulls
 * pass through unchanged.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity;

import com.google.gson.annotations.SerializedName;

public class WebViewTaggingJson {

	@SerializedName("appStatus")
	private String appStatus;

	@SerializedName("msisdn")
	private String msisdn;

	@SerializedName("cardType")
	private String cardType;

	@SerializedName("simType")
	private String simType;

	@SerializedName("userType")
	private String userType;

	@SerializedName("userName")
	private String userName;

	/**
	 * All six arguments are positional Strings, so swapping two of them still compiles but sends
	 * those values under each other's keys.
	 */
	public WebViewTaggingJson(String appStatus, String msisdn, String cardType, String simType, String userType, String userName) {
		this.appStatus = appStatus;
		this.msisdn = msisdn;
		this.cardType = cardType;
		this.simType = simType;
		this.userType = userType;
		this.userName = userName;
	}

	public String getAppStatus() {
		return appStatus;
	}

	public String getCardType() {
		return cardType;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public String getSimType() {
		return simType;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserType() {
		return userType;
	}

	public void setAppStatus(String appStatus) {
		this.appStatus = appStatus;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public void setSimType(String simType) {
		this.simType = simType;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
}
