/*
 * Keeps temporary documents as blobs in temp_document. insert writes one document,
 * deleteByContentType removes every row of a type, and findById returns the first row whose
 * contentType equals its argument. The lookup is a one-shot read that releases its query at once,
 * unlike the LiveData reads of the owner-scoped tables.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.local.TempDocumentDao;
import app.expense.model.DocumentContent;

/**
 * Room access for temp_document, in the form of the other generated DAOs. The rows have no owner
 * columns; a document is found by its `_id` and replaced by its content type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TempDocumentDao_Impl implements TempDocumentDao {
	public final RoomDatabase database;

	public final EntityInsertionAdapter<DocumentContent> insertionAdapter;

	public final SharedSQLiteStatement deleteQuery;

	public TempDocumentDao_Impl(final RoomDatabase database) {
		this.database = database;
		// INSERT OR REPLACE means a document whose revision matches an existing _id overwrites
		// that row.
		this.insertionAdapter = new EntityInsertionAdapter<DocumentContent>(database) {
			@Override
			public String createQuery() {
				// An id of 0 is written as NULL so the database picks the _id.
				return "INSERT OR REPLACE INTO `temp_document` (`document`,`contentType`,`_id`) VALUES (?,?,nullif(?, 0))";
			}

			// Positions are 1 document as a blob, 2 contentType, and 3 revision, which is the
			// field written to _id.
			@Override
			public void bind(final SupportSQLiteStatement statement, final DocumentContent entity) {
				if (entity.document == null) {
					statement.bindNull(1);
				} else {
					statement.bindBlob(1, entity.document);
				}
				if (entity.contentType == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.contentType);
				}
				statement.bindLong(3, entity.revision);
			}
		};
		this.deleteQuery = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// This deletes every row of the content type, however many there are. A null type
				// binds NULL and matches none.
				final String query = "DELETE FROM temp_document WHERE contentType = ?";
				return query;
			}
		};
	}

	@Override
	public void insert(final DocumentContent document) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// A single document goes in its own transaction, so a throwing insert rolls back.
			this.insertionAdapter.insert(document);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public void deleteByContentType(final String contentType) {
		this.database.assertNotSuspendingTransaction();
		final SupportSQLiteStatement statement = this.deleteQuery.acquire();
		int _argIndex = 1;
		if (contentType == null) {
			statement.bindNull(_argIndex);
		} else {
			statement.bindString(_argIndex, contentType);
		}
		this.database.beginTransaction();
		try {
			statement.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			this.deleteQuery.release(statement);
		}
	}

	@Override
	public DocumentContent findById(final String id) {
		// The argument is bound to the contentType placeholder. The query has no ORDER BY, so when
		// several rows share a type it does not fix which one moveToFirst returns.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM temp_document WHERE contentType = ?", 1);
		int _argIndex = 1;
		if (id == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, id);
		}
		this.database.assertNotSuspendingTransaction();
		DocumentContent _result = null;
		final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
		try {
			final int _cursorIndexOfDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "document");
			final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
			// No matching row returns null.
			if (_cursor.moveToFirst()) {
				final byte[] _tmpDocument;
				if (_cursor.isNull(_cursorIndexOfDocument)) {
					_tmpDocument = null;
				} else {
					_tmpDocument = _cursor.getBlob(_cursorIndexOfDocument);
				}
				final String _tmpContentType;
				if (_cursor.isNull(_cursorIndexOfContentType)) {
					_tmpContentType = null;
				} else {
					_tmpContentType = _cursor.getString(_cursorIndexOfContentType);
				}
				_result = new DocumentContent(_tmpDocument, _tmpContentType);
				// _id comes back into revision, so inserting this object again replaces the same
				// row.
				_result.revision = _cursor.getInt(_cursorIndexOfId);
			}
			return _result;
		} finally {
			_cursor.close();
			// The statement is released right after the read, since this query is not kept for
			// later reruns.
			_statement.release();
		}
	}
}
