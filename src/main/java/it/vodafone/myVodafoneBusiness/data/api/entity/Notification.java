/*
 * Holds one notification read by Gson and turns its raw fields into values for display. getAction
 * parses the action text into a Uri, and getFormattedSendDate rewrites sendDate as a
 * day/month/year string. The other methods read or replace single fields.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

import logging.Logger2;

import app.core.DateFormatter;

public class Notification {

	@SerializedName("action")
	private String action;

	@SerializedName("id")
	private String id;

	/**
	 * Unlike the other fields, this one has no SerializedName. It is filled only through
	 * setNotificationImage.
	 */
	private String notificationImage;

	@SerializedName("read")
	private boolean read;

	@SerializedName("sendDate")
	private String sendDate;

	@SerializedName("title")
	private String title;

	/**
	 * Returns null for a null or empty action instead of an empty Uri. Any other text is parsed
	 * with no validation.
	 */
	public Uri getAction() {
		if(!TextUtils.isEmpty(action))
			return Uri.parse(action);
		else
			return null;
	}

	/**
	 * Parses sendDate with a pattern that needs milliseconds and a numeric zone offset such as
	 * +0100, after first passing it through DateFormatter.reformat when reformat is true. It then
	 * prints the date as dd/MM/yyyy in the default time zone, so the printed day follows the
	 * device zone rather than the offset in the text. Any failure, including a null or unmatched
	 * sendDate, is logged and gives "-/-".
	 */
	public String getFormattedSendDate(boolean reformat) {
		String ret;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
			Date date = format.parse(reformat? DateFormatter.reformat(sendDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"): sendDate);
			format = new SimpleDateFormat("dd/MM/yyyy");
			ret = format.format(date);
		} catch (Throwable t) {
			Logger2.log(t.getLocalizedMessage());
			ret = "-/-";
		}
		return ret;
	}

	public String getId() {
		return id;
	}

	public String getNotificationImage() {return notificationImage;}

	public String getSendDate() {
		return sendDate;
	}

	public String getTitle() {
		return title;
	}

	public boolean isRead() {
		return read;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNotificationImage(String notificationImage) {
		this.notificationImage = notificationImage;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
