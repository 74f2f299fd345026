package app.notes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.NoteItem;

import java.util.ArrayList;
import java.util.List;

//SQLite database holding notes
public class NotesDatabase extends SQLiteOpenHelper {

	private final static int DatabaseVersion = 1;  //Database version
	private final static String DatabaseName = "notes_db";  //Database name
	private final static String NotesTableName = "notes";   //Table name in database

	public NotesDatabase(Context context) {
		// Raising DatabaseVersion runs onUpgrade, which drops every stored note.
		super(context, DatabaseName, null, DatabaseVersion);
	}
	
	// Insert a note in database and return its row id
	public long insertNote(String note) {
		SQLiteDatabase notesdb = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("note", note);
		// insert returns -1 if the row could not be added.
		long id = notesdb.insert(NotesTableName, null, values);
		notesdb.close();
		return id;
	}

	// Get all notes from the database in form of NoteItem type
	public List<NoteItem> getNotes() {
		List<NoteItem> notes = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT  * FROM " + NotesTableName;
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				NoteItem item = new NoteItem();
				// Columns are looked up by name, so these must match "id" and "note" in onCreate.
				item.setId(cursor.getInt(cursor.getColumnIndex("id")));
				item.setNote(cursor.getString(cursor.getColumnIndex("note")));
				notes.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return notes;
	}
	// Clear the notes in the database
	public void clearNotes() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Removes every row; AUTOINCREMENT still keeps old ids from being reused.
		db.execSQL("DELETE FROM " + NotesTableName);
	}
	// Delete a specific note from the notes database
	public void deleteNote(String text) {
		SQLiteDatabase notesdb = this.getWritableDatabase();
		// Deletes every note whose text matches exactly, not just one of them.
		notesdb.delete(NotesTableName, "note = ?",
				new String[] { text });
		notesdb.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String CREATE_NOTES_TABLE = "CREATE TABLE " + NotesTableName + "(id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "note TEXT" + ")";
		db.execSQL(CREATE_NOTES_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade discards all notes and recreates an empty table.
		db.execSQL("DROP TABLE IF EXISTS " + NotesTableName);
		onCreate(db);
	}
}
