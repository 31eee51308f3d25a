package com.welranex.ciyaro.network;

/**
 * AsyncHttpResponseProcess
 * 
 *          <p>
 *          Receiving and seperate data from http custom response.
 */
public class AsyncHttpResponseProcess implements AsyncHttpResponseListener {

	@Override
	public void before() {
	}

	/**
	 * Only protocol status 0 is handled. Every other code is ignored, and processIfResponseFail is
	 * never called from this class.
	 */
	@Override
	public void after(int protocolStatusCode, String response) {
		switch (protocolStatusCode) {

		// SUCCESS PROCESS
		case 0:
			processHttpResponse(response);
			break;

		default:
		}
	}

	// -----------------------------------------------------------
	// PROCESS HTTP RESPONSE
	// -----------------------------------------------------------

	/**
	 * Process http response.
	 * 
	 * @param response
	 *            the response
	 */
	public void processHttpResponse(String response) {

		String jsonResponse = response;

		if (jsonResponse != null) {
			// manage response..
			try {
				// Any exception from a subclass override is printed and swallowed, so a parse
				// failure never reaches the caller. A null response skips this call entirely.
				processIfResponseSuccess(jsonResponse);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// -----------------------------------------------------------
	// PROCESS RESPONSE
	// -----------------------------------------------------------

	/**
	 * Process if response success.
	 * 
	 * @param jsonResponse
	 *            the json response
	 */
	public void processIfResponseSuccess(String jsonResponse) {
	}

	/**
	 * Process if response fail.
	 */
	public void processIfResponseFail() {
	}
}
