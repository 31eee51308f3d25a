/*
 * A news-item holder with four text fields: title, image uri, article link and publication date.
 * The four-argument constructor sets all of them at once. The empty constructor leaves them null
 * until the setters run.
 */
package com.welranex.ciyaro.objects;

/**
 * One item of a news feed.
 */
public class FeedsObj {

	private String mNewsTitle;
	private String mUriImg;
	private String mLinkNews;
	/**
	 * The raw date text as given, not parsed into a date.
	 */
	private String mPubDate;

	public FeedsObj() {
	}

	public FeedsObj(String newsTitle, String uriImg, String linkNews, String pubDate) {
		this.mNewsTitle = newsTitle;
		this.mUriImg = uriImg;
		this.mLinkNews = linkNews;
		this.mPubDate = pubDate;
	}

	public String getmNewsTitle() {
		return mNewsTitle;
	}

	public void setmNewsTitle(String mNewsTitle) {
		this.mNewsTitle = mNewsTitle;
	}

	public String getmUriImg() {
		return mUriImg;
	}

	public void setmUriImg(String mUriImg) {
		this.mUriImg = mUriImg;
	}

	public String getmLinkNews() {
		return mLinkNews;
	}

	public void setmLinkNews(String mLinkNews) {
		this.mLinkNews = mLinkNews;
	}

	public String getmPubDate() {
		return mPubDate;
	}

	public void setmPubDate(String mPubDate) {
		this.mPubDate = mPubDate;
	}

}
