/*
 * Defines string constants that name JSON fields and the coded values those fields carry. They
 * cover a status/data envelope with success and error markers, and field names for matches, match
 * details, leagues, clubs, news, news details, live-stream links, top scorers, timeline events,
 * line-ups and stadiums. A folder prefix for club info is included as well. Since these are
 * compile-time String constants, Java inlines them into each class that uses them, so changing a
 * value requires recompiling those classes too.
 */
package com.welranex.ciyaro.configs;

/**
 * Several groups reuse the same literals, such as "id", "home", "status" and "dateCreated", so
 * groups differ only by constant name. Codes are strings, not numbers: event types run from "1"
 * goal to "7" out, the score flag is "1" yes or "2" no, and match status is "0" not started, "1"
 * active or "2" finished. Compare values read from input with equals, not ==. JSON keys are
 * case-sensitive: the news detail key is lowercase "shortdescription", while the news key is
 * "shortDescription".
 */
public class JsonConfigs {
    //      ****************     Basic Configs   *******************
    // folder
    public static final String FOLDER_CLUBS_INFO = "clubsInfo/";

    // keys   *********** * Basic Configs   ***********

    //           ****************     Match Configs   *******************
    public static final String
            KEY_MATCH_ID = "id",
            KEY_MATCH_TIME = "time",
            KEY_MATCH_STADIUM = "stadium",
            KEY_MATCH_HOME = "home",
            KEY_MATCH_AWAY = "away",
            KEY_MATCH_STATUS = "status",
            KEY_MATCH_ROUND = "round",
            KEY_MATCH_HOME_SCORE = "homeScore",
            KEY_MATCH_AWAY_SCORE = "awayScore";
    // keys   *********** * Match Configs   ***********

    //           ****************     Match Detail Configs   *******************
    public static final String
            KEY_MATCH_DETAIL_ID = "id",
            KEY_MATCH_DETAIL_HOME = "home",
            KEY_MATCH_DETAIL_AWAY = "away",
            KEY_MATCH_DETAIL_STADIUM = "stadium",
            KEY_MATCH_DETAIL_STATUS = "status",
            KEY_MATCH_DETAIL_MINUTE = "minute",
            KEY_MATCH_DETAIL_HOMESCORE = "homeScore",
            KEY_MATCH_DETAIL_AWAYSCORE = "awayScore",
            KEY_MATCH_DETAIL_LIVE_STREAM = "stream",
            KEY_MATCH_DETAIL_TIME = "time";
    // keys   *********** Match Detail Configs   ***********

    //           ****************     League Configs   *******************
    public static final String
            KEY_LEAGUE_ID = "id",
            KEY_LEAGUE_NAME = "name",
            KEY_LEAGUE_LOGO = "image";
    // keys   *********** League Configs   ***********

    //           ****************     Clubs Configs   *******************
    public static final String
            KEY_CLUB_ID = "id",
            KEY_CLUB_INFO = "clubInfo",
            KEY_CLUB_NAME = "name",
            KEY_CLUB_IMAGE = "image",
            KEY_CLUB_PLAYED = "played",
            KEY_CLUB_WIN = "win",
            KEY_CLUB_DRAW = "draw",
            KEY_CLUB_LOSE = "lose",
            KEY_CLUB_MGFOR = "mgFor",
            KEY_CLUB_MGAGAINST = "mgAgainst",
            KEY_CLUB_GD = "gDiff",
            KEY_CLUB_PTS = "point",
            KEY_CLUB_URL = "clubUrl";

    // keys   *********** Clubs Configs   ***********

    //           ****************     NEWS Configs   *******************
    public static final String
            KEY_NEWS_ID = "id",
            KEY_NEWS_TITLE = "title",
            KEY_NEWS_AUTHOR = "author",
            KEY_NEWS_CONTENT = "content",
            KEY_NEWS_DESCRIPTION = "shortDescription",
            KEY_NEWS_IMAGE = "image",
            KEY_NEWS_TIME = "dateCreated";
    // keys   *********** NEWS Configs   ***********

    //           ****************     News Detail Configs   *******************
    public static final String
            KEY_NEWS_DETAIL_ID = "id",
            KEY_NEWS_DETAIL_NAME = "name",
            KEY_NEWS_DETAIL_SHORTDES = "shortdescription",
            KEY_NEWS_DETAIL_AUTHOR = "author",
            KEY_NEWS_DETAIL_IMAGE = "image",
            KEY_NEWS_DETAIL_CONTENT = "content",
            KEY_NEWS_DETAIL_TIME = "dateCreated";

    // keys   *********** News Detail Configs   ***********

    //           ****************     Match Live Stream Configs   *******************
    public static final String
            KEY_SCORE_LINK_CONTENT = "content",
            KEY_SCORE_LINK_TITLE = "title",
            KEY_SCORE_LINK_MATCH_ID = "matchId",
            KEY_SCORE_LINK_ID = "id",
            KEY_SCORE_LINK_CREATED = "dateCreated";
    // keys   *********** Match Live Stream Configs   ***********

    //           ****************   Top Score Config   *******************
    public static final String
            KEY_TOP_SCORER_ID = "id",
            KEY_TOP_SCORER_CLUB = "club",
            KEY_TOP_SCORER_PLAYER = "player",
            KEY_TOP_SCORER_GOAL = "goal";
    // keys   *********** Top Score Config   ***********

    //           ****************     Timeline Part  Configs   *******************
    public static final String
            EVENTS_TYPE_GOAL = "1",
            EVENTS_TYPE_RED_CARD = "2",
            EVENTS_TYPE_YELLOW_CARD = "3",
            EVENTS_TYPE_OWN_GOAL = "4",
            EVENTS_TYPE_PENALTY = "5",
            KEY_EVENT_ID = "id",
            KEY_EVENT_MATCH_ID = "matchId",
            KEY_EVENT_TYPE = "type",
            KEY_EVENT_IS_SCORE = "score",
            KEY_EVENT_CLUB_ID = "clubId",
            KEY_EVENT_MINUTE = "minute",
            KEY_EVENT_PLAYER = "player",
            EVENTS_TYPE_IN = "6",
            EVENTS_TYPE_OUT = "7",
            KEY_EVENT_SCORES = "currentScore",
            IS_SCORE = "1",
            NOT_IS_SCORE = "2";

    // keys   *********** Timeline Part   ***********

    //           ****************   Line Ups Configs *******************
    public static final String
            KEY_LINEUPS_ID = "id",
            KEY_LINEUPS_MATCH_ID = "matchId",
            KEY_LINEUPS_CLUB_ID = "clubId",
            KEY_LINEUPS_PLAYER_NAME = "name",
            KEY_LINEUPS_PLAYER_NUMBER = "number",
            KEY_LINEUPS_POSITION = "position";
    // keys   *********** Line Ups Configs   ***********

    public static final String
            KEY_JSON_STATUS = "status",
            KEY_JSON_DATA = "data",
            JSON_STATUS_ERROR = "error",
            JSON_STATUS_SUCCESS = "success",
            MATCH_STATUS_NOT_STARTED = "0",
            MATCH_STATUS_ACTIVE = "1",
            MATCH_STATUS_FINISHED = "2";
    //       ****************     Stadium Configs   *******************
    public static final String
            KEY_STADIUM_ID = "id",
            KEY_STADIUM_NAME = "name",
            KEY_STADIUM_IMAGE = "image",
            KEY_STADIUM_LOCATION = "location",
            KEY_STADIUM_OWNER = "club",
            KEY_STADIUM_CAPACTIY = "capacity";
    // keys   *********** Stadium Configs   ***********
}
