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
	 * Protocol status 0 is a success and goes to processHttpResponse. Every other code is a failure
	 * and goes to processIfResponseFail.
	 */
	@Override
	public void after(int protocolStatusCode, String response) {
		switch (protocolStatusCode) {

		// SUCCESS PROCESS
		case 0:
			processHttpResponse(response);
			break;

		default:
			processIfResponseFail();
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

		if (response != null) {
			// manage response..
			try {
				// An exception from a subclass override, such as a parse failure, is printed and
				// handed to processIfResponseFail. A null response skips this call entirely.
				processIfResponseSuccess(response);
			} catch (Exception e) {
				e.printStackTrace();
				processIfResponseFail();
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
