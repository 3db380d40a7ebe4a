/*
 * A mutable holder for one day's hint. It carries a role, a day number, boy and girl weight and
 * height strings, and a fayu text. It also has three numbered bidu slots, each a title, a summary
 * and an article id, plus one game entry and one jibing entry. Every field sits next to a *_KEY
 * constant giving a string name for it, but nothing in the class reads those names. The accessors
 * only store and return values, with no checks, so any combination of set and unset fields is
 * possible.
 */
package com.bratetor.mama.learn.model;

public class WeekHintInfo {
    /**
     * These are the named role values, but nothing ties role to them: a new instance has role 0,
     * and setRole accepts any int.
     */
    public static final int ROLE_TYPE_1 = 1;
    public static final int ROLE_TYPE_2 = 2;
    public static final int ROLE_TYPE_3 = 3;

    public static final String ROLE_KEY = "role";
    /**
     * role is public as well as having accessors, so code can change it directly without going
     * through setRole.
     */
    public int role;
    public static final String DAY_KEY = "day";
    /**
     * day defaults to 0 until setDay is called, and no range is enforced.
     */
    private int day;
    public static final String BOY_WEIGHT_KEY = "boy_weight";
    /**
     * Weights and heights are kept as strings, so whatever format the source gives is stored
     * verbatim, and null means never set.
     */
    private String boyWeight;
    public static final String BOY_HEIGHT_KEY = "boy_height";
    private String boyHeight;
    public static final String GIRL_WEIGHT_KEY = "girl_weight";
    private String girlWeight;
    public static final String GIRL_HEIGHT_KEY = "girl_height";
    private String girlHeight;
    public static final String FAYU_KEY = "fayu";
    private String fayu;
    public static final String BIDU_TITLE1_KEY = "bidu_title1";
    /**
     * Slot 1 is biduTitle1, biduSummary1 and biduArticleId1, with matching BIDU_*1_KEY names;
     * slots 2 and 3 follow the same pattern.
     */
    private String biduTitle1;
    public static final String BIDU_SUMMARY1_KEY = "bidu_summary1";
    private String biduSummary1;
    public static final String BIDU_ARTICLE_ID1_KEY = "bidu_article_id1";
    /**
     * Long ids default to 0, so an unset id reads the same as an explicit 0.
     */
    private long biduArticleId1;
    public static final String BIDU_TITLE2_KEY = "bidu_title2";
    private String biduTitle2;
    public static final String BIDU_SUMMARY2_KEY = "bidu_summary2";
    private String biduSummary2;
    public static final String BIDU_ARTICLE_ID2_KEY = "bidu_article_id2";
    private long biduArticleId2;
    public static final String BIDU_TITLE3_KEY = "bidu_title3";
    private String biduTitle3;
    public static final String BIDU_SUMMARY3_KEY = "bidu_summary3";
    private String biduSummary3;
    public static final String BIDU_ARTICLE_ID3_KEY = "bidu_article_id3";
    private long biduArticleId3;
    public static final String GAME_TITLE_KEY = "game_title";
    private String gameTitle;
    public static final String GAME_ID_KEY = "game_id";
    /**
     * gameId follows the same default-0 rule, so a title without an id still returns 0 here.
     */
    private long gameId;
    public static final String JIBING_TITLE_KEY = "jibing_title";
    private String jibingTitle;
    public static final String JIBING_ARTICLE_ID_KEY = "jibing_article_id";
    /**
     * The jibing entry has a title and an article id but no summary field.
     */
    private long jibingArticleId;

    /**
     * setRole stores the value as given, with no check against the ROLE_TYPE constants.
     */
    public void setRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getBoyWeight() {
        return boyWeight;
    }

    public void setBoyWeight(String boyWeight) {
        this.boyWeight = boyWeight;
    }

    public String getBoyHeight() {
        return boyHeight;
    }

    public void setBoyHeight(String boyHeight) {
        this.boyHeight = boyHeight;
    }

    public String getGirlWeight() {
        return girlWeight;
    }

    public void setGirlWeight(String girlWeight) {
        this.girlWeight = girlWeight;
    }

    public String getGirlHeight() {
        return girlHeight;
    }

    public void setGirlHeight(String girlHeight) {
        this.girlHeight = girlHeight;
    }

    public String getFayu() {
        return fayu;
    }

    public void setFayu(String fayu) {
        this.fayu = fayu;
    }

    public String getBiduTitle1() {
        return biduTitle1;
    }

    public void setBiduTitle1(String biduTitle1) {
        this.biduTitle1 = biduTitle1;
    }

    /**
     * Returns 0 when the slot was never filled.
     */
    public long getBiduArticleId1() {
        return biduArticleId1;
    }

    public void setBiduArticleId1(long biduArticleId1) {
        this.biduArticleId1 = biduArticleId1;
    }

    public String getBiduTitle2() {
        return biduTitle2;
    }

    public void setBiduTitle2(String biduTitle2) {
        this.biduTitle2 = biduTitle2;
    }

    public long getBiduArticleId2() {
        return biduArticleId2;
    }

    public void setBiduArticleId2(long biduArticleId2) {
        this.biduArticleId2 = biduArticleId2;
    }

    public String getBiduTitle3() {
        return biduTitle3;
    }

    public void setBiduTitle3(String biduTitle3) {
        this.biduTitle3 = biduTitle3;
    }

    public long getBiduArticleId3() {
        return biduArticleId3;
    }

    public void setBiduArticleId3(long biduArticleId3) {
        this.biduArticleId3 = biduArticleId3;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getJibingTitle() {
        return jibingTitle;
    }

    public void setJibingTitle(String jibingTitle) {
        this.jibingTitle = jibingTitle;
    }

    public long getJibingArticleId() {
        return jibingArticleId;
    }

    public void setJibingArticleId(long jibingArticleId) {
        this.jibingArticleId = jibingArticleId;
    }

    /**
     * The summary accessors belong to the same three bidu slots as the title and id accessors
     * above.
     */
    public String getBiduSummary1() {
        return biduSummary1;
    }

    public void setBiduSummary1(String biduSummary1) {
        this.biduSummary1 = biduSummary1;
    }

    public String getBiduSummary2() {
        return biduSummary2;
    }

    public void setBiduSummary2(String biduSummary2) {
        this.biduSummary2 = biduSummary2;
    }

    public String getBiduSummary3() {
        return biduSummary3;
    }

    public void setBiduSummary3(String biduSummary3) {
        this.biduSummary3 = biduSummary3;
    }
}
