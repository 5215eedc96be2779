package jp.caldelix.letspaymoney.settings;

public class RankingBean {

	public int no 					= 0;	// 번호
	public String datetime 			= ""; 	// 플레이 일시
	public String username			= "";	// 플레이어 이름
	public String timestring 		= "";	// 클리어 시간(문자열)
	/**
	 * Sort rankings on this; timestring is only for display.
	 */
	public int timesint				= 0;	// 클리어 시간(소팅용)
}
