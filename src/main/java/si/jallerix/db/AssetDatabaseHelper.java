/*
 * Builds a local SQLite database from a bundled raw SQL script the first time it is opened, then
 * reads and writes quiz results, challenge completion flags and a player list. Each read method
 * accepts an optional SQL string that replaces its default query. Rows are mapped by column
 * position, so a replacement query must return columns in the same order as the default. Write
 * methods open the writable database and close it before returning. Read methods leave the
 * connection open until closeDB is called.
 */
package si.jallerix.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import si.jallerix.R;
import si.jallerix.entity.Challenge;
import si.jallerix.entity.QuizStats;

public class AssetDatabaseHelper extends SQLiteOpenHelper {

	private String dbName;
	/**
	 * Kept so onCreate can open the raw script resource.
	 */
	private Context context;

	public AssetDatabaseHelper(Context context, String _dbName) {
		// Schema version 1 with the default cursor factory; since onUpgrade is empty, raising this
		// number would not alter any existing tables.
		super(context, _dbName, null, 1);
		this.context = context;
		dbName = _dbName;
	}

	/**
	 * SQLiteOpenHelper calls this only when the database file does not exist yet, so the script
	 * runs once per install.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each line of the bundled script is executed as one SQL statement
		InputStream insertsStream;
		try {
			insertsStream = context.getResources().openRawResource(
					R.raw.jallerix);
			BufferedReader insertReader = new BufferedReader(
					new InputStreamReader(insertsStream));
			while (insertReader.ready()) {
				// The try is per line, so a statement that fails is logged and skipped while the
				// following lines still run.
				try {
					String insertStmt = insertReader.readLine();
					db.execSQL(insertStmt.trim());
				} catch (SQLException e) {
					Log.e("Error db", e.getMessage());
				}
			}
			insertReader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Returns the number of rows updated, which is 0 when no challenge has that number.
	 */
	public int updateChallenges(int number) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("done", 1);

		int ret = db.update("challenge", values, "number" + " = ?",
				new String[] { String.valueOf(number) });

		db.close(); // Closing database connection
		return ret;
	}

	public void deleteAllQuizzesData() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("quizStats", null, null);
		db.close(); // Closing database connection
	}

	/**
	 * Clears the done flag on every challenge instead of deleting the rows, so the challenge list
	 * itself is kept.
	 */
	public void deleteAllChallenges() {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("done", 0);

		db.update("challenge", values, null, null);
		db.close(); // Closing database connection
	}

	/**
	 * Null or empty sql falls back to the default, which returns at most 50 players in random
	 * order.
	 */
	public List<EntityPlayer> getAllJalleRixPlayers(String sql) {
		List<EntityPlayer> ret = new ArrayList<EntityPlayer>();
		String query = "SELECT name,country FROM jallerix_player order by random() limit 50";

		if (sql != null) {
			if (!"".equals(sql)) {
				query = sql;
			}
		}

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);

		if (cursor.moveToFirst()) {
			do {
				EntityPlayer c = new EntityPlayer();

				c.name = cursor.getString(0);
				// The second column, the country in the default query, is stored in the team
				// field.
				c.team = cursor.getString(1);

				ret.add(c);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return ret;
	}

	public List<QuizStats> getAllQuizes(String sql) {
		List<QuizStats> ret = new ArrayList<QuizStats>();

		String query = "SELECT * FROM quizStats";

		if (sql != null) {
			if (!"".equals(sql)) {
				query = sql;
			}
		}

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);

		if (cursor.moveToFirst()) {
			do {
				QuizStats c = new QuizStats();

				// Mapping starts at column 1, so column 0 of the quizStats table is not read.
				c.setCorrect(cursor.getInt(1));
				c.setInCorrect(cursor.getInt(2));
				c.setInARow(cursor.getInt(3));
				c.setLevel(cursor.getString(4));
				c.setDate(cursor.getString(5));
				c.setBonus(cursor.getInt(6));

				ret.add(c);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return ret;
	}

	public List<Challenge> getAllChallenges(String sql) {
		List<Challenge> ret = new ArrayList<Challenge>();

		String query = "SELECT * FROM challenge";

		if (sql != null) {
			if (!"".equals(sql)) {
				query = sql;
			}
		}

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);

		if (cursor.moveToFirst()) {
			do {
				Challenge c = new Challenge();

				c.setText(cursor.getString(1));
				c.setNumber(cursor.getInt(2));
				c.setType(cursor.getInt(3));
				// Any stored value above 0 counts as done.
				c.setDone(cursor.getInt(4) > 0);

				ret.add(c);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return ret;
	}

	public void addNewQuizzStats(int numbOfCorrects, int numberOfIncorrects,
			int inARow, String level, int bonus) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("correct", numbOfCorrects);
		values.put("incorrect", numberOfIncorrects);
		values.put("inarow", inARow);
		values.put("level", level);
		values.put("bonus", bonus);

		// Today's date is stored as yyyy-MM-dd text; if formatting throws, the date column is
		// inserted as null.
		String date_ = null;
		try {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			date_ = df.format(new Date());

		} catch (Exception e) {
		}

		values.put("date", date_);

		db.insert("quizStats", null, values);

		db.close(); // Closing database connection
	}

	/**
	 * Returns the first column of the first row, so the query must yield a single number such as a
	 * COUNT(*) result.
	 */
	public int countQueryResult(String sql) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor mCount = db.rawQuery(sql, null);

		mCount.moveToFirst();
		int count = mCount.getInt(0);
		mCount.close();
		return count;
	}

	public void closeDB() {
		this.close();
	}
}
