package com.cydafen.stagebao.bean;

public class TuijianBean {
	/**
	 * The field starts with a capital I, while the accessors are getImageurl and setImageurl.
	 */
	private String Imageurl;

	/**
	 * @return the imageurl
	 */
	public String getImageurl() {
		return Imageurl;
	}

	/**
	 * @param imageurl
	 *            the imageurl to set
	 */
	public void setImageurl(String imageurl) {
		// The parameter differs in case from the field, so this assigns the field without needing
		// this.
		Imageurl = imageurl;
	}

}
