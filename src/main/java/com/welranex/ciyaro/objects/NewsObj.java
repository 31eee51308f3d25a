package com.welranex.ciyaro.objects;

/**
 * Holds one news item. Every field, including the time, is kept as the string it was given;
 * nothing is parsed or validated here.
 */
public class NewsObj {

	/**
	 * Id tin tức
	 */
	private String mNewsId;
	
	/**
	 * Hình ảnh của tin tức
	 */
	private String mImgNews;
	
	/**
	 * Tiêu đề tin tức
	 */
	private String mNewsTitle;
	
	/**
	 * Thời gian cập nhật tin tức
	 */
	private String mNewsTime;
	
	/**
	 * Mô tả tin tức
	 */
	private String mDescription;
	
	/**
	 * Nội dung chính của tin tức
	 */
	private String mContent;
	
	/**
	 * The argument order is id, image, title, time, description, content. Callers passing values
	 * by position must match it.
	 */
	public NewsObj(String id, String imgNews, String newsTitle, String newsTime, String description, String content) {
		this.mNewsId = id;
		this.mImgNews = imgNews; 
		this.mNewsTitle = newsTitle;
		this.mNewsTime = newsTime;
		this.mDescription = description;
		this.mContent = content;
	}

	public String getmNewsId() {
		return mNewsId;
	}

	public void setmNewsId(String mNewsId) {
		this.mNewsId = mNewsId;
	}

	public String getmImgNews() {
		return mImgNews;
	}

	public void setmImgNews(String mImgNews) {
		this.mImgNews = mImgNews;
	}

	public String getmNewsTitle() {
		return mNewsTitle;
	}

	public void setmNewsTitle(String mNewsTitle) {
		this.mNewsTitle = mNewsTitle;
	}

	public String getmNewsTime() {
		return mNewsTime;
	}

	public void setmNewsTime(String mNewsTime) {
		this.mNewsTime = mNewsTime;
	}

	public String getmDescription() {
		return mDescription;
	}

	public void setmDescription(String mDescription) {
		this.mDescription = mDescription;
	}

	public String getmContent() {
		return mContent;
	}

	public void setmContent(String mContent) {
		this.mContent = mContent;
	}
	
	
}
