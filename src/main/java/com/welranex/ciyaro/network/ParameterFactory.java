package com.welranex.ciyaro.network;

import android.content.Context;

import com.welranex.ciyaro.configs.GlobalValue;
import com.welranex.ciyaro.utilities.PacketUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * ParameterFactory
 *
 */
public final class ParameterFactory {

    // Request parameter keys
    private static String KEY_CLUB_ID 			= "clubId";
    private static String KEY_ROUND_ID 			= "roundId";
    /**
     * The match id is sent under the plain key "id", not "matchId".
     */
    private static String KEY_MATCH_ID 			= "id";
    private static String KEY_GCM_ID 			= "gcm_id";
    /**
     * The "ime" key carries the value returned by PacketUtility.getImei.
     */
    private static String KEY_IMEI_ID 			= "ime";
    private static String KEY_DEVICE_TYPE 		= "type";
    /**
     * The "status" key is shared: registration always sends "1", while createNotificationParams
     * sends the caller's value.
     */
    private static String KEY_MANUAL_NOTIFICATION = "status";
    private static String KEY_LEAGUE_ID 		= "leagueId";

	//-----------------------------------------------------------
	// REQUEST PARAMETER CREATION
	//-----------------------------------------------------------
    
    /**
     * creates a list of parameters for the postRequest method
     * 
     * @param context the context
     * @param clubId the clubId
     * @return List<NameValuePair>
     */
    public static List<NameValuePair> createClubIdParams(Context context, String clubId) {

        // The context argument is not read here. Each call builds a new list, so the caller may
        // change it freely.
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair(KEY_CLUB_ID, clubId));
        // GlobalValue.leagueId is read when the list is built, so a later change to it does not
        // affect lists that already exist.
        parameters.add(new BasicNameValuePair(KEY_LEAGUE_ID, GlobalValue.leagueId));
        return parameters;
    }
    
    /**
     * creates a list of parameters for the postRequest method
     * 
     * @param context the context
     * @param roundId the roundId
     * @return List<NameValuePair>
     */
    public static List<NameValuePair> createRoundIdParams(Context context, String roundId) {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair(KEY_ROUND_ID, roundId));
        parameters.add(new BasicNameValuePair(KEY_LEAGUE_ID, GlobalValue.leagueId));
        return parameters;
    }
    
    /**
     * creates a list of parameters for the postRequest method
     * 
     * @param context the context
     * @param clubId the clubId
     * @param roundId the roundId
     * @return List<NameValuePair>
     */
    public static List<NameValuePair> createClubandRoundIdParams(Context context, String clubId, String roundId) {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair(KEY_CLUB_ID, clubId));
        parameters.add(new BasicNameValuePair(KEY_ROUND_ID, roundId));
        parameters.add(new BasicNameValuePair(KEY_LEAGUE_ID, GlobalValue.leagueId));
        return parameters;
    }
    
    /**
     * creates a list of parameters for the postRequest method
     * 
     * @param context the context
     * @param matchId the matchId
     * @return List<NameValuePair>
     */
    public static List<NameValuePair> createMatchIdParams(Context context, String matchId) {

        // Unlike the club and round builders, this one sends no league id.
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair(KEY_MATCH_ID, matchId));
        return parameters;
    }
    
    /**
     * creates a list of parameters for the postRequest method
     * 
     * @param context the context
     * @param registerId 
     * @return List<NameValuePair>
     */
    public static List<NameValuePair> createGCMIdParams(Context context, String registerId) {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair(KEY_GCM_ID, registerId));
        // Here the context is needed, because the device id is looked up through it.
        parameters.add(new BasicNameValuePair(KEY_IMEI_ID, PacketUtility.getImei(context)));
        // Device type and status are fixed at "1" for every registration.
        parameters.add(new BasicNameValuePair(KEY_DEVICE_TYPE, "1"));
        parameters.add(new BasicNameValuePair(KEY_MANUAL_NOTIFICATION, "1"));
        return parameters;
    }
    
    /**
     * creates a list of parameters for the postRequest method
     * 
     * @param context the context
     * @param getNotification 
     * @param clubsId 
     * @return List<NameValuePair>
     */
    public static List<NameValuePair> createNotificationParams(Context context, String getNotification, String clubsId) {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair(KEY_IMEI_ID, PacketUtility.getImei(context)));
        parameters.add(new BasicNameValuePair(KEY_MANUAL_NOTIFICATION, getNotification));
        parameters.add(new BasicNameValuePair(KEY_CLUB_ID, clubsId));
        return parameters;
    }
    
    /**
     * creates a list of parameters for the postRequest method
     * 
     * @return List<NameValuePair>
     */
    public static List<NameValuePair> createLeagueIdParams() {

        // Sends only the league id taken from GlobalValue at call time.
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair(KEY_LEAGUE_ID, GlobalValue.leagueId));
        return parameters;
    }
}
