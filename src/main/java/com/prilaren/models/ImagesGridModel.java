/*
 * Carries one photo's id and its grid image URL as plain strings, each with a get and set pair.
 */
package com.prilaren.models;

public class ImagesGridModel{

	public String getGridImageUrl() {
		return gridImageUrl;
	}

	public void setGridImageUrl(String gridImageUrl) {
		this.gridImageUrl = gridImageUrl;
	}

	/**
	 * Stays null until setGridImageUrl runs, since no constructor sets it.
	 */
	private String gridImageUrl;

	public String getPhotoId() {
		return photoId;
	}

	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}

	private String photoId;





}
