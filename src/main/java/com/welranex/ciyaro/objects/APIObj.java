package com.welranex.ciyaro.objects;

/**
 * One row of the Api table: the cache key of a request and the response stored under it.
 */
public class APIObj {

	private String mApi;
	private String mResult;

	public String getmApi() {
		return mApi;
	}

	public void setmApi(String mApi) {
		this.mApi = mApi;
	}

	public String getmResult() {
		return mResult;
	}

	public void setmResult(String mResult) {
		this.mResult = mResult;
	}

}
