/*
 * Describes a tutorial read by Gson: an id, a version and an ordered list of image URLs. The
 * constructor starts images as an empty list, so getImages returns a non-null list until setImages
 * or Gson assigns another value.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Tutorial {

	@SerializedName("id")
	private String id;

	@SerializedName("images")
	private ArrayList<TutorialImage> images;

	@SerializedName("version")
	private String version;

	public Tutorial(){
		images = new ArrayList<>();
	}

	public String getId() {
		return id;
	}

	public ArrayList<TutorialImage> getImages() {
		return images;
	}

	public String getVersion() {
		return version;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImages(ArrayList<TutorialImage> images) {
		this.images = images;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public static class TutorialImage {

		@SerializedName("imgUrl")
		private String imgUrl;

		public String getImgUrl() {
			return imgUrl;
		}

		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}
	}
}
