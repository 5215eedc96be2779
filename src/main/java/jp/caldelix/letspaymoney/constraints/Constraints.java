package jp.caldelix.letspaymoney.constraints;

public class Constraints {
	
	// 게임부분
	public static final int MAX_GAME_NO = 10;				// 게임화면 번호의 최대값
	
	// 랭킹 관계
	public static final String MAX_TIME_VALUE = "59:59.99";	// 결과화면으로 넘어가는 timeString 최대 값. 결과화면의 형식은	00:00.00
	
	// 설정 관련
	public static final String PREFERENCE_SETTINGS_NAME = "LetsPayMoneySettings";
	/**
	 * Keys inside the LetsPayMoneySettings preferences file; renaming one leaves values saved
	 * under the old key unread.
	 */
	public static final String PREF_KEY_SETTINGS_EFFECT = "effect";
	public static final String PREF_KEY_SETTINGS_MUSIC = "music";
	public static final String PREF_KEY_SETTINGS_VIBRATE = "vibrate";
	public static final String PREF_KEY_SETTINGS_DEFAULT_NAME = "deuaulf_name";
	
	// 인텐트 관련
	public static final String PARAM_KEY_DIFFICULTY = "difficulty";
	/**
	 * Intent extra keys; sender and receiving screen must use these same constants.
	 */
	public static final String PARAM_KEY_CLEAR_TIME = "clear_time";
	public static final String PARAM_KEY_MISS_COUNT = "miss_count";
	public static final String PARAM_KEY_DATE_TIME = "date_time";
	
	// 랭킹
	public static final int MAX_RANKING = 20;				// 랭킹 최대 건수

}
