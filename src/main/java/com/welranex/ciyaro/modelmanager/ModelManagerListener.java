package com.welranex.ciyaro.modelmanager;

/**
* Listener use to declare callback for
* api request
*/
public interface ModelManagerListener {
	
	/**
	 * function trigger when
	 * call api successful
	 * @param response - response string of api
	 */
	public void onSuccess(Object response);
	
	/**
	 * functon trigger when
	 * call api error
	 */
	public void onError();
}
