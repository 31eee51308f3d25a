/*
 * onPreExecute runs on the main thread, calls before and may show a blocking dialog.
 * doInBackground builds the url, sends the request and reads the whole body as UTF-8.
 * onPostExecute closes the dialog and reports the result. Any status other than 200, and any
 * IOException, becomes a null body, which is what marks a failure.
 */
package com.welranex.ciyaro.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.welranex.ciyaro.configs.UIConfigs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Sends a GET to the url given to execute, with the params URL-encoded in its query, off the main
 * thread. The listener gets after(0, body) on success and after(1, null) on any failure.
 */
public class AsyncHttpGet extends AsyncTask<String, Void, String> {

	private Context mContext;
	private AsyncHttpResponseListener mListener;
	private List<NameValuePair> mParams;
	private boolean mShowProgress;
	private ProgressDialog mProgressDialog;

	public AsyncHttpGet(Context context, AsyncHttpResponseListener listener, List<NameValuePair> params,
			boolean showProgress) {
		this.mContext = context;
		this.mListener = listener;
		this.mParams = params;
		this.mShowProgress = showProgress;
	}

	@Override
	protected void onPreExecute() {
		// before runs on the main thread ahead of the dialog and ahead of any network work.
		mListener.before();
		if (mShowProgress) {
			mProgressDialog = ProgressDialog.show(mContext, "", UIConfigs.STRING_LOADING);
		}
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			StringBuilder url = new StringBuilder(urls[0]);
			// Pairs are appended in list order. For example, [(id, 7), (q, a b)] on base u gives
			// u?id=7&q=a+b. A null value is sent as an empty one. The base url must not carry a
			// query of its own, because the first pair always opens with ?.
			for (int i = 0; i < mParams.size(); i++) {
				String value = mParams.get(i).getValue();
				url.append(i == 0 ? "?" : "&").append(URLEncoder.encode(mParams.get(i).getName(), "UTF-8"))
						.append("=").append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
			try {
				// Redirects and all other codes count as failure. getResponseCode is also the call
				// that performs the request.
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// Reads in 4 KB chunks until the end of the stream, so the whole body is buffered
				// in memory.
				for (int n; (n = in.read(buffer)) != -1;) {
					body.write(buffer, 0, n);
				}
				in.close();
				return body.toString("UTF-8");
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			// Covers connection, read and encoding errors. Other exceptions are not caught here.
			return null;
		}
	}

	@Override
	protected void onPostExecute(String body) {
		// isShowing avoids dismissing a dialog that is already gone.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		// An empty body "" still counts as success; only null maps to code 1.
		mListener.after(body != null ? 0 : 1, body);
	}
}
