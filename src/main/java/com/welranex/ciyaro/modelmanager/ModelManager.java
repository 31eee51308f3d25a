/*
 * Sends requests to the sports api through AsyncHttpGet and hands each non-null response string to
 * a ModelManagerListener, calling onError when the response is null. Most list and match fetches
 * also keep a database row per request. Before sending, the method builds a key from API_URL, the
 * endpoint name and the league, club, round or match ids, and calls DatabaseUtility.insertApi with
 * an APIObj holding that key when checkExistsApi returns false. After a non-null response it
 * writes the response text under that key with updateResuft_Api. The news, feeds and score-link
 * calls skip the database, the device-registration and notification calls only log the reply, and
 * several keyed methods share three static id fields that they set before building their keys.
 */
package com.welranex.ciyaro.modelmanager;

import android.content.Context;
import android.util.Log;

import com.welranex.ciyaro.configs.GlobalValue;
import com.welranex.ciyaro.database.DatabaseUtility;
import com.welranex.ciyaro.network.AsyncHttpGet;
import com.welranex.ciyaro.network.AsyncHttpResponseProcess;
import com.welranex.ciyaro.network.ParameterFactory;
import com.welranex.ciyaro.objects.APIObj;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class ModelManager {
	/**
	 * Log tag used only by getNews, getFeeds and getScoreLink; the other methods log with an empty
	 * or ad hoc tag.
	 */
	private static String TAG = "ModelManager";

	// base address of the api, also used as prefix of the cached api keys
	public static final String API_URL = "http://sports-api.example/index.php/api/";
	
	/**
	 * Last round id passed to getMatchesByRound or getMatchesByClubAndRound; it is read back only
	 * to build that same call's check and insert keys, while the response callbacks use their own
	 * final parameters.
	 */
	private static String mRoundId = "";
	/**
	 * Last club id set by getMatchesByClub or getMatchesByClubAndRound, used the same way as
	 * mRoundId.
	 */
	private static String mClubId = "";
	/**
	 * Last match id set by getMatchById, getEventsByMatch or getLineUpsByMatch, used the same way
	 * as mRoundId.
	 */
	private static String mMatchId = "";
	
	/**
	 * Sends the league id params to showClubList and caches the reply under API_URL +
	 * "showClubList" + league id. The league id is copied into a final local first, so the
	 * callback, which runs only once the response arrives, writes to the key of the league this
	 * call was made for even if GlobalValue.leagueId changes meanwhile.
	 */
	public static void getClubs(final Context context, boolean isProgess, final ModelManagerListener listener) {
		final String leagueId = GlobalValue.leagueId;
		// create request params
		List<NameValuePair> params = ParameterFactory.createLeagueIdParams();
			// insertApi is called only when checkExistsApi returns false for this key; for league
			// "3" the key ends in "showClubList3".
			if(DatabaseUtility.checkExistsApi(context,(API_URL + "showClubList" + GlobalValue.leagueId))== false){
				APIObj api = new APIObj();
				Log.e("", "DATA chua co du lieu");
				api.setmApi(API_URL + "showClubList" + GlobalValue.leagueId);
				// A failed insert is only logged; the request below is still sent either way.
				if(DatabaseUtility.insertApi(context,api)== true){
					Log.e("", "INSERT thanh cong");
				}else{
					Log.e("", "INSERT khong  thanh cong");
				}
			}
			else{
				Log.e("", "DATAdata da co du lieu");
			}
			
		// create async connection
				AsyncHttpGet post = new AsyncHttpGet(context,
						new AsyncHttpResponseProcess() {

							@Override
							public void processIfResponseSuccess(String response) {
								// On a null response the listener gets onError and
								// updateResuft_Api is not called, so the stored row keeps whatever
								// it held before.
								if (response != null) {
									// The listener is told before the database write, so a failed
									// updateResuft_Api only logs and does not change what the
									// listener received.
									listener.onSuccess(response);
									// The key is rebuilt from the captured leagueId, so for league
									// "3" this updates the same "showClubList3" key that was
									// checked before sending.
									if(DatabaseUtility.updateResuft_Api(context, response, (API_URL + "showClubList" + leagueId))==true){
										Log.e("UPDATE", "Update thanh cong");
									}
									else{
										Log.e("UPDATE", "Update khong thanh cong");
									}
									Log.e("RESPONSE", "response " + response);
								} else {
									listener.onError();
								}

							}
						}, params, isProgess);

				// execute connection
				post.execute(API_URL + "showClubList");
		
			
	}

	/**
	 * Same flow as getClubs against the showTopScores endpoint, with a key of API_URL +
	 * "showTopScores" + league id.
	 */
	public static void getTopScorer(final Context context, boolean isProgess,
			final ModelManagerListener listener) {
		final String leagueId = GlobalValue.leagueId;
		// create request params
		List<NameValuePair> params = ParameterFactory.createLeagueIdParams();
		if(DatabaseUtility.checkExistsApi(context,(API_URL + "showTopScores" + GlobalValue.leagueId))== false){
			APIObj api = new APIObj();
			Log.e("", "DATA chua co du lieu");
			api.setmApi(API_URL + "showTopScores" + GlobalValue.leagueId);
			if(DatabaseUtility.insertApi(context,api)== true){
				Log.e("", "INSERT thanh cong");
			}else{
				Log.e("", "INSERT khong  thanh cong");
			}
		}
		else{
			Log.e("", "DATAdata da co du lieu");
		}
		
		// create async connection
		AsyncHttpGet post = new AsyncHttpGet(context,
				new AsyncHttpResponseProcess() {
					@Override
					public void processIfResponseSuccess(String response) {
						if (response != null) {
							listener.onSuccess(response);
							if(DatabaseUtility.updateResuft_Api(context, response, (API_URL + "showTopScores" + leagueId))==true){
								Log.e("UPDATE", "update update thanh cong");
							}
							else{
								Log.e("UPDATE", "update update khong thanh cong");
							}
							Log.e("RESPONSE", "response " + response);
						} else {
							listener.onError();
						}
					}
				}, params, isProgess);

		// execute connection
		post.execute(API_URL + "showTopScores");
	}

	/**
	 * The callback below stores the response under the key of this request's league and club id,
	 * even when another call has changed them before the response arrives.
	 */
	public static void getMatchesByClub(final Context context, final String clubId, boolean isProgess,
			final ModelManagerListener listener) {
		final String leagueId = GlobalValue.leagueId;
		// mClubId is set here and read on the next lines, so at call time the check and insert
		// keys equal the key the callback later updates from its own leagueId and clubId.
		mClubId = clubId;
		if(DatabaseUtility.checkExistsApi(context,(API_URL + "showMatchListByClub" + GlobalValue.leagueId + "_" + mClubId))== false){
			APIObj api = new APIObj();
			Log.e("", "DATA chua co du lieu");
			api.setmApi(API_URL + "showMatchListByClub" + GlobalValue.leagueId + "_" + mClubId);
			if(DatabaseUtility.insertApi(context,api)== true){
				Log.e("", "INSERT thanh cong");
			}else{
				Log.e("", "INSERT khong  thanh cong");
			}
		}
		else{
			Log.e("", "DATAdata da co du lieu");
		}
		
		// create request params
		List<NameValuePair> params = ParameterFactory.createClubIdParams(context,clubId);
		// create async connection
		AsyncHttpGet post = new AsyncHttpGet(context,
				new AsyncHttpResponseProcess() {
					@Override
					public void processIfResponseSuccess(String response) {
						if (response != null) {
							listener.onSuccess(response);
							
							// Example: leagueId "2" and clubId "15" give a key ending in
							// "showMatchListByClub2_15".
							if(DatabaseUtility.updateResuft_Api(context, response, (API_URL + "showMatchListByClub" + leagueId + "_" + clubId))==true){
								Log.e("UPDATE", "update update thanh cong");
							}
							else{
								Log.e("UPDATE", "update update khong thanh cong");
							}
							Log.e("RESPONSE", "response " + response);
						} else {
							listener.onError();
						}
					}
				}, params, isProgess);

		// execute connection
		post.execute(API_URL + "showMatchListByClub");
	}

	/**
	 * Same pattern as getMatchesByClub, keyed on the round id.
	 */
	public static void getMatchesByRound(final Context context, final String roundId, boolean isProgess,
			final ModelManagerListener listener) {
		final String leagueId = GlobalValue.leagueId;
		// create request params
		List<NameValuePair> params = ParameterFactory.createRoundIdParams(context,roundId);

		mRoundId = roundId;
		// The round key has no separator between league and round: league "2" with round "15"
		// gives a key ending in "showMatchListByRound215".
		if(DatabaseUtility.checkExistsApi(context,(API_URL + "showMatchListByRound" + GlobalValue.leagueId + mRoundId))== false){
			APIObj api = new APIObj();
			Log.e("", "DATA chua co du lieu");
			api.setmApi(API_URL + "showMatchListByRound" + GlobalValue.leagueId + mRoundId);
			if(DatabaseUtility.insertApi(context,api)== true){
				Log.e("", "INSERT thanh cong");
			}else{
				Log.e("", "INSERT khong  thanh cong");
			}
		}
		else{
			Log.e("", "DATAdata da co du lieu");
		}
		
		// create async connection
		AsyncHttpGet post = new AsyncHttpGet(context,
				new AsyncHttpResponseProcess() {
					@Override
					public void processIfResponseSuccess(String response) {
						if (response != null) {
							listener.onSuccess(response);
							
							if(DatabaseUtility.updateResuft_Api(context, response, (API_URL + "showMatchListByRound" + leagueId + roundId))==true){
								Log.e("UPDATE", "update update thanh cong");
							}
							else{
								Log.e("UPDATE", "update update khong thanh cong");
							}
							Log.e("RESPONSE", "response " + response);
						} else {
							listener.onError();
						}
					}
				}, params, isProgess);

		// execute connection
		post.execute(API_URL + "showMatchListByRound");
	}

	/**
	 * The key is API_URL + "showMatchListByClubAndRound" + leagueId + "_" + clubId + "_" +
	 * roundId, so club 1 in round 12 and club 11 in round 2 keep apart.
	 */
	public static void getMatchesByClubAndRound(final Context context,final String clubId, final String roundId,
			boolean isProgess, final ModelManagerListener listener) {
		final String leagueId = GlobalValue.leagueId;
		// create request params
		List<NameValuePair> params = ParameterFactory
				.createClubandRoundIdParams(context,clubId, roundId);
		mClubId = clubId;
		mRoundId = roundId;
		if(DatabaseUtility.checkExistsApi(context,(API_URL + "showMatchListByClubAndRound" + GlobalValue.leagueId + "_" + mClubId + "_" + mRoundId))== false){
			APIObj api = new APIObj();
			Log.e("", "DATA chua co du lieu");
			api.setmApi(API_URL + "showMatchListByClubAndRound" + GlobalValue.leagueId + "_" + mClubId + "_" + mRoundId);
			if(DatabaseUtility.insertApi(context,api)== true){
				// On a successful insert the key itself is logged rather than a fixed message.
				Log.e("", api.getmApi());
			}else{
				Log.e("", "INSERT khong  thanh cong");
			}
		}
		else{
			Log.e("", "DATAdata da co du lieu");
		}
		// create async connection
		AsyncHttpGet post = new AsyncHttpGet(context,
				new AsyncHttpResponseProcess() {
					@Override
					public void processIfResponseSuccess(String response) {
						if (response != null) {
							listener.onSuccess(response);

							if(DatabaseUtility.updateResuft_Api(context, response, (API_URL + "showMatchListByClubAndRound" + leagueId + "_" + clubId + "_" + roundId))==true){
								Log.e("UPDATE", "update update thanh cong");
							}
							else{
								Log.e("UPDATE", "update update khong thanh cong");
							}
							Log.e("RESPONSE", "response " + response);
						} else {
							listener.onError();
						}
					}
				}, params, isProgess);

		// execute connection
		post.execute(API_URL + "showMatchListByClubAndRound");
	}

	/**
	 * Sends the match id params to showMatchDetail and caches the reply per match.
	 */
	public static void getMatchById(final Context context, final String matchId, boolean isProgress,
			final ModelManagerListener listener) {
		// create request params
		List<NameValuePair> params = ParameterFactory.createMatchIdParams(context,matchId);
		
		mMatchId = matchId;
		// Match keys leave out the league id, so the same match id maps to one key whatever league
		// is selected; match "40" gives a key ending in "showMatchDetail40".
		if(DatabaseUtility.checkExistsApi(context,(API_URL + "showMatchDetail" + mMatchId))== false){
			APIObj api = new APIObj();
			Log.e("", "DATA chua co du lieu");
			api.setmApi(API_URL + "showMatchDetail" + mMatchId);
			if(DatabaseUtility.insertApi(context,api)== true){
				Log.e("", api.getmApi());
			}else{
				Log.e("", "INSERT khong  thanh cong");
			}
		}
		else{
			Log.e("", "DATAdata da co du lieu");
		}
		
		// create async connection
		AsyncHttpGet post = new AsyncHttpGet(context,
				new AsyncHttpResponseProcess() {
					@Override
					public void processIfResponseSuccess(String response) {
						if (response != null) {
							listener.onSuccess(response);
							
							// The callback keys on its own matchId parameter, not mMatchId, so a
							// later getMatchById, getEventsByMatch or getLineUpsByMatch call that
							// overwrites the field cannot redirect this write.
							if(DatabaseUtility.updateResuft_Api(context, response, (API_URL + "showMatchDetail" + matchId))==true){
								Log.e("UPDATE", "update update thanh cong");
							}
							else{
								Log.e("UPDATE", "update update khong thanh cong");
							}
							Log.e("RESPONSE", "response " + response);
						} else {
							listener.onError();
						}
					}
				}, params, isProgress);

		// execute connection
		post.execute(API_URL + "showMatchDetail");
	}

	/**
	 * Same cache flow as getMatchById, keyed on "showEvents" + match id.
	 */
	public static void getEventsByMatch(final Context context,final String matchId, boolean isProgess,
			final ModelManagerListener listener) {
		// create request params
		List<NameValuePair> params = ParameterFactory.createMatchIdParams(context,matchId);
		mMatchId = matchId;
		if(DatabaseUtility.checkExistsApi(context,(API_URL + "showEvents" + mMatchId))== false){
			APIObj api = new APIObj();
			Log.e("", "DATA chua co du lieu");
			api.setmApi(API_URL + "showEvents" + mMatchId);
			if(DatabaseUtility.insertApi(context,api)== true){
				Log.e("", api.getmApi());
			}else{
				Log.e("", "INSERT khong  thanh cong");
			}
		}
		else{
			Log.e("", "DATAdata da co du lieu");
		}
				
		// create async connection
		AsyncHttpGet post = new AsyncHttpGet(context,
				new AsyncHttpResponseProcess() {
					@Override
					public void processIfResponseSuccess(String response) {
						if (response != null) {
							listener.onSuccess(response);
							
							if(DatabaseUtility.updateResuft_Api(context, response, (API_URL + "showEvents" + matchId))==true){
								Log.e("UPDATE", "update update thanh cong");
							}
							else{
								Log.e("UPDATE", "update update khong thanh cong");
							}
							Log.e("RESPONSE", "response " + response);
						} else {
							listener.onError();
						}
					}
				}, params, isProgess);

		// execute connection
		post.execute(API_URL + "showEvents");
	}

	/**
	 * Same cache flow as getMatchById, keyed on "showLineup" + match id, with the match-id params
	 * sent to the showLineup endpoint.
	 */
	public static void getLineUpsByMatch(final Context context,final String matchId, boolean isProgess,
			final ModelManagerListener listener) {
		// create request params
		List<NameValuePair> params = ParameterFactory.createMatchIdParams(context,matchId);

		mMatchId = matchId;
		if(DatabaseUtility.checkExistsApi(context,API_URL + "showLineup" + mMatchId)== false){
			APIObj api = new APIObj();
			Log.e("", "DATA chua co du lieu");
			api.setmApi(API_URL + "showLineup" + mMatchId);
			if(DatabaseUtility.insertApi(context,api)== true){
				Log.e("", api.getmApi());
			}else{
				Log.e("", "INSERT khong  thanh cong");
			}
		}
		else{
			Log.e("", "DATAdata da co du lieu");
		}
		
		// create async connection
		AsyncHttpGet post = new AsyncHttpGet(context,
				new AsyncHttpResponseProcess() {
					@Override
					public void processIfResponseSuccess(String response) {
						if (response != null) {
							listener.onSuccess(response);
							
							if(DatabaseUtility.updateResuft_Api(context, response, (API_URL + "showLineup" + matchId))==true){
								Log.e("UPDATE", "update update thanh cong");
							}
							else{
								Log.e("UPDATE", "update update khong thanh cong");
							}
							Log.e("RESPONSE", "response " + response);
						} else {
							listener.onError();
						}
					}
				}, params, isProgess);

		// execute connection
		post.execute(API_URL + "showLineup");
	}

	/**
	 * Sends the params built by createGCMIdParams to deviceRegister with the progress flag off and
	 * no listener; the reply is only logged, so callers get no signal of success or failure.
	 */
	public static void postRegistratrionId(Context context,
			String registrationId) {
		String url = API_URL + "deviceRegister";
		List<NameValuePair> params = ParameterFactory.createGCMIdParams(context, registrationId);
		AsyncHttpGet post = new AsyncHttpGet(context,
				new AsyncHttpResponseProcess() {

					@Override
					public void processIfResponseSuccess(String response) {
						Log.e("Response GCM ID", response);
					}
				}, params, false);
		post.execute(url);

	}

	/**
	 * Sends the notification setting and club ids to notificationStatus; like postRegistratrionId
	 * it has no listener and only logs the reply.
	 */
	public static void registerNotification(Context context, String getNotification, String clubsId) {
		String url = API_URL + "notificationStatus";
		List<NameValuePair> params = ParameterFactory.createNotificationParams(context, getNotification, clubsId);
		AsyncHttpGet post = new AsyncHttpGet(context,new AsyncHttpResponseProcess() {
			
			@Override
			public void processIfResponseSuccess(String response) {
					Log.e("Get Notification", response);
			}
		}, params, false);
		post.execute(url);

	}
	
	/**
	 * Fetches the league list, which takes no league id, so the request carries an empty param
	 * list and the cache key is the fixed API_URL + "showLeagueList".
	 */
	public static void getLeagues(final Context context ,boolean isProgess, final  ModelManagerListener listener) {
			// Because the key never varies, every call checks and updates the same single key.
			if(DatabaseUtility.checkExistsApi(context,API_URL + "showLeagueList")== false){
				APIObj api = new APIObj();
				Log.e("", "DATA chua co du lieu");
				api.setmApi(API_URL + "showLeagueList");
				if(DatabaseUtility.insertApi(context,api)== true){
					Log.e("", api.getmApi());
				}else{
					Log.e("", "INSERT khong  thanh cong");
				}
			}
			else{
				Log.e("", "DATAdata da co du lieu");
			}
			
			// create async connection
	                                AsyncHttpGet post = new AsyncHttpGet(context,
										new AsyncHttpResponseProcess() {
											@Override
											public void processIfResponseSuccess(
													String response) {
												if (response != null) {
													listener.onSuccess(response);
													
													if(DatabaseUtility.updateResuft_Api(context, response, (API_URL + "showLeagueList"))==true){
														Log.e("UPDATE", "update update thanh cong");
													}
													else{
														Log.e("UPDATE", "update update khong thanh cong");
													}
												} else {
													listener.onError();
												}
											}
										}, new ArrayList<NameValuePair>(), isProgess);
	
	                                // execute connection
	                                post.execute(API_URL + "showLeagueList");
                }
	
	//================================================== news ========================
	
	public static void getNews(Context context ,String url,boolean isProgess, final  ModelManagerListener listener) {
	                                // Requests the caller-supplied url as is, with no params and
	                                // no database step, so news replies go only to the listener
	                                // and the log.
	                                AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
	                                     @Override
	                                     public void processIfResponseSuccess(String response) {
	                                          if (response != null) {
	                                               listener.onSuccess(response);
	                                               Log.e(TAG, "News response: " + response);
		                                      } else {
		                                               listener.onError();
		                                      }
	                                }
	                          }, new ArrayList<NameValuePair>(), isProgess);
	
	                          post.execute(url);
	                }

//	================================================== feeds ========================
	public static void getFeeds(Context context ,boolean isProgess,
              final  ModelManagerListener listener) {
        List<NameValuePair> params;
        params = ParameterFactory.createLeagueIdParams();
        // Sends the league id params to showRssByLeague and passes the reply on without caching;
        // the league travels only in the params, not in the URL.
        AsyncHttpGet post = new AsyncHttpGet(context, new  AsyncHttpResponseProcess() {
             @Override
             public void processIfResponseSuccess(String response) {
                  if (response!= null) {
                       listener.onSuccess(response);
                     Log.e(TAG, "Feeds response: " + response);
                 } else {
                       listener.onError();
                 }
            }
       }, params, isProgess);
        
        post.execute(API_URL + "showRssByLeague");
  }


	public static void getScoreLink(Context context, String matchId ,boolean isProgess, final  ModelManagerListener listener) {
        List<NameValuePair> params;
        params = ParameterFactory.createMatchIdParams(context,matchId);
        // Sends the match id params to showScorelink; like getFeeds it has no database step, so
        // each call depends on a live response.
        AsyncHttpGet post = new AsyncHttpGet(context, new  AsyncHttpResponseProcess() {
             @Override
             public void processIfResponseSuccess(String response) {
                  if (response!= null) {
                       listener.onSuccess(response);
                     Log.e(TAG, "Score link response: " + response);
                 } else {
                       listener.onError();
                 }
            }
       }, params, isProgess);
        
        post.execute(API_URL + "showScorelink");
  }
	


}
