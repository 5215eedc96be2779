package jp.caldelix.letspaymoney.settings;

public class Settings {
	
	// 초기화 시 값은 이 곳에서 변경됩니다.
	
	public static boolean isEnableEffect		= false;
	public static boolean isEnableSound 		= false;
	public static boolean isEnableVibrate 		= false;
	
	public static String defaultName = "";

}
