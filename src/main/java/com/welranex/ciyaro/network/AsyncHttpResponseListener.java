package com.welranex.ciyaro.network;

/**
 * AsyncHttpResponseListener
 *
 * Listener management for custom asyncHttpResponse
 */
public interface AsyncHttpResponseListener {

	/**
	 * On before http response.
	 */
	void before();

	/**
	 * Process after http response
	 *
	 * @param protocolStatusCode the protocol status code
	 * @param response the response
	 */
	void after(int protocolStatusCode, String response);

}
