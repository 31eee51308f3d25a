/*
 * Defines English UI strings, tag names for screens, preference keys, per-league favourite and
 * first-dialog keys, and relative-day labels as compile-time constants.
 */
package com.welranex.ciyaro.configs;

/**
 * Each String declaration runs on through commas. The preference keys therefore belong to the same
 * declaration as the tags, and the first-dialog keys and day labels belong to the favourites
 * declaration. The inline comments only mark groups within them. Favourite and first-dialog keys
 * come in five parallel entries, one per league suffix, so a new league needs one of each.
 */
public class UIConfigs {
    //       ****************     Basic UI Configs   *******************
    public static final String
            STRING_LOADING = "Loading...",
            STRING_MATCH_FINAL = "Final",
            STRING_MATCH_LIVE = "Live",
            STRING_EXIT_APP = "Exit Application",
            STRING_BUTTON_OK = "OK",
            STRING_BUTTON_CANCEL = "Cancel",
            STRING_CONFIRM_EXIT_APP = "Do you want to exit?";

    //  Tag Bottom MENUS
    public static final String
            TAG_MATCHES = "Matches",
            TAG_FEEDS = "Feeds",
            TAG_INFO = "Info",
            TAG_SCHEDULE = "Schedule",
            TAG_NEWS = "News",
            TAG_RANK = "Rank",
            TAG_SETTINGS = "Settings",
            TAG_TOP_SCORE = "Top_Score",
            TAG_MATCH_INFO = "Match_Info",
            TAG_SCORE_LINK = "ScoreLink",
            TAG_TIME_LINE_STARTED = "Timeline_started",
            TAG_TIME_LINE_NOT_STARTED = "Timeline_not_started",
            TAG_LINE_UP = "Lineup",

    // preference keys
    KEY_UI_TEXT_MINUTE_REFRESH = "textMinuteRefresh",
            KEY_UI_AUTO_REFRESH = "autoRefresh",
            KEY_UI_GET_NOTIFICATION = "getNotification",
            KEY_UI_PROGRESS_VALUE = "progressValue",
            KEY_UI_CURRENT_ROUND = "currentRound",
            KEY_UI_FONT_SIZE = "fontSize",
            KEY_UI_LANG_AR = "isARLang";

    //        ****************     Favorite Status   *******************
    public final static String
            KEY_UI_FAVOURITE_TEAMS_EPL = "favTeamsEPL",
            KEY_UI_FAVOURITE_TEAMS_LIGUE_1 = "favTeamsLigue1",
            KEY_UI_FAVOURITE_TEAMS_LALIGA = "favTeamsLaliga",
            KEY_UI_FAVOURITE_TEAMS_BUNDESLIGA = "favTeamsBundesLiga",
            KEY_UI_FAVOURITE_TEAMS_SERIE_A = "favTeamsSerieA",

    KEY_UI_FIRST_OPEN_DIALOG_EPL = "firstDialogEPL",
            KEY_UI_FIRST_OPEN_DIALOG_LIGUE_1 = "firstDialogLigue1",
            KEY_UI_FIRST_OPEN_DIALOG_LALIGA = "firstDialogLaliga",
            KEY_UI_FIRST_OPEN_DIALOG_BUNDESLIGA = "firstDialogBundesliga",
            KEY_UI_FIRST_OPEN_DIALOG_SERIE_A = "firstDialogSerieA",

    // days
    STRING_TIME_TODAY = "Today",
            STRING_TIME_YESTERDAY = "Yesterday",
            STRING_TIME_2_DAYS_AGO = "2 days ago",
            STRING_TIME_3_DAYS_AGO = "3 days ago";
}
