// Stand-in for the app's api server, which cannot be had here: a small HTTP server on this machine
// answering every endpoint ModelManager calls from the data in stubs/sports-api.json. The app keeps
// its API_URL; the JVM's http.proxyHost/http.proxyPort point at this server, which answers the
// absolute request path.
package sportsapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SportsApiServer {
	private static SportsApiServer sInstance;

	private final JSONObject mData;
	// every request as endpoint and parameters, in order
	public final List<Map<String, String>> mRequests = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	// what deviceRegister and notificationStatus were sent
	public final List<Map<String, String>> mDevices = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	public final List<Map<String, String>> mNotifications = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	private SportsApiServer(String dataFile) throws IOException, JSONException {
		mData = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/**
	 * Starts the server once for this JVM and points the JVM's http proxy at it.
	 */
	public static synchronized SportsApiServer start() throws IOException, JSONException {
		if (sInstance == null) {
			sInstance = new SportsApiServer("stubs/sports-api.json");
		}
		return sInstance;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> params = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				String[] nameValue = pair.split("=", 2);
				params.put(URLDecoder.decode(nameValue[0], "UTF-8"),
						nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
			}
		}
		String endpoint = path.substring(path.lastIndexOf('/') + 1);
		Map<String, String> request = new HashMap<String, String>(params);
		request.put("endpoint", endpoint);
		mRequests.add(request);
		JSONArray data = null;
		if (path.startsWith("/index.php/api/")) {
			try {
				data = answer(endpoint, params);
			} catch (JSONException e) {
				data = null;
			}
		}
		byte[] body = data == null ? new byte[0]
				: ("{\"status\":\"success\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private JSONArray answer(String endpoint, Map<String, String> params) throws JSONException {
		String leagueId = params.get("leagueId");
		String clubId = params.get("clubId");
		String matchId = params.get("id");
		switch (endpoint) {
		case "showLeagueList":
			return mData.getJSONArray("leagues");
		case "showClubList":
			return select("clubs", "leagueId", leagueId, null, null);
		case "showTopScores":
			return select("topScores", "leagueId", leagueId, null, null);
		case "showRssByLeague":
			return select("news", "leagueId", leagueId, null, null);
		case "showMatchListByRound":
			return select("matches", "leagueId", leagueId, "round", roundOf(leagueId, params.get("roundId")));
		case "showMatchListByClub":
			return ofClub(select("matches", "leagueId", leagueId, null, null), clubId);
		case "showMatchListByClubAndRound":
			return ofClub(select("matches", "leagueId", leagueId, "round", params.get("roundId")), clubId);
		case "showMatchDetail":
			return select("matches", "id", matchId, null, null);
		case "showEvents":
			return select("events", "matchId", matchId, null, null);
		case "showLineup":
			return select("lineups", "matchId", matchId, null, null);
		case "showScorelink":
			return select("scoreLinks", "matchId", matchId, null, null);
		case "deviceRegister":
			mDevices.add(params);
			return new JSONArray();
		case "notificationStatus":
			mNotifications.add(params);
			return new JSONArray();
		default:
			return null;
		}
	}

	/**
	 * The rows of table whose key equals value, and key2 equals value2 when key2 is given.
	 */
	private JSONArray select(String table, String key, String value, String key2, String value2) throws JSONException {
		JSONArray rows = mData.getJSONArray(table);
		JSONArray result = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if (row.getString(key).equals(value) && (key2 == null || row.getString(key2).equals(value2))) {
				result.put(row);
			}
		}
		return result;
	}

	private JSONArray ofClub(JSONArray matches, String clubId) throws JSONException {
		JSONArray result = new JSONArray();
		for (int i = 0; i < matches.length(); i++) {
			JSONObject match = matches.getJSONObject(i);
			if (match.getString("home").equals(clubId) || match.getString("away").equals(clubId)) {
				result.put(match);
			}
		}
		return result;
	}

	/**
	 * Round "0" is the current round: the first with a match not finished, else the last.
	 */
	private String roundOf(String leagueId, String roundId) throws JSONException {
		if (!"0".equals(roundId)) {
			return roundId;
		}
		JSONArray matches = select("matches", "leagueId", leagueId, null, null);
		int current = Integer.MAX_VALUE;
		int last = 0;
		for (int i = 0; i < matches.length(); i++) {
			int round = Integer.parseInt(matches.getJSONObject(i).getString("round"));
			last = Math.max(last, round);
			if (!"2".equals(matches.getJSONObject(i).getString("status"))) {
				current = Math.min(current, round);
			}
		}
		return String.valueOf(current == Integer.MAX_VALUE ? last : current);
	}
}
