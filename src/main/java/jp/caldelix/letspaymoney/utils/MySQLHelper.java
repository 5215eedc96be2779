package jp.caldelix.letspaymoney.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteOpenHelper 클래스. DB 생성.
 *
 */
public class MySQLHelper extends SQLiteOpenHelper {

	private static final String DB_NAME 	= "pay_money.db";	// DB 파일 이름
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases, which must then
	 * apply the schema change.
	 */
	private static final int DB_VERSION 	= 1; 				// DB 버전

    public static final String TABLE_NAME_RANKING = "RANKING"; // 게임 기록
	
	private static final String SQL_CREATE_TABLE_RANKING = 			// 게임 기록 테이블 생성
			"CREATE TABLE "+TABLE_NAME_RANKING+"( "
			+ "id INTEGER PRIMARY KEY AUTOINCREMENT, " 			// id(자동증가)
			+ " difficulty INTEGER, " 				// 난이도
			+ " user_name TEXT, " 					// 플레이어 이름
			+ " date_time TEXT, " 					// 플레이 일시
			+ " time_string TEXT, " 				// 클리어 시간(스트링). 				XX:XX.XX
			+ " time_int INTEGER " 					// 클리어 시간(정수)
			+ ")";
	
	public MySQLHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {

		// Runs only when the database file does not exist yet; edits to this statement never reach
		// existing files.
		db.execSQL(SQL_CREATE_TABLE_RANKING);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 나중에 버전이 업그레이드 될 때 쓰일 메소드.
	}

}
