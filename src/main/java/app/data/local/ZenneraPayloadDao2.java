/*
 * Stores and reads PayloadRecord rows in zennera_payload for one owner user and company. insertAll
 * hands a list to an insertion adapter whose bind step maps each record onto the placeholders, and
 * deleteByOwner clears an owner's rows with a pooled compiled statement. getByOwner maps each row
 * of a live select back into a PayloadRecord. The row id travels through nullif on write and is
 * restored as a field after construction on read.
 */
package app.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.expense.model.PayloadRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for zennera_payload. Every write runs in its own transaction, and reads and deletes
 * match on the pair ownerUserId, ownerCompanyId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZenneraPayloadDao2 implements ZenneraPayloadDao {
	// All three members are tied to this database; the adapter and the delete statement are built
	// once in the constructor and reused.
	public final RoomDatabase database;

	public final EntityInsertionAdapter<PayloadRecord> insertionAdapter;

	public final SharedSQLiteStatement deleteQuery;

	public ZenneraPayloadDao2(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<PayloadRecord>(database) {
			@Override
			public String createQuery() {
				// With OR REPLACE, inserting a payload whose key already exists overwrites it;
				// nullif sends id 0 as NULL and id 4 as 4.
				return "INSERT OR REPLACE INTO `zennera_payload` (`payloadId`,`type`,`title`,`payloadValues`,`ownerUserId`,`ownerCompanyId`,`_id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
			}

			@Override
			public void bind(final SupportSQLiteStatement statement, final PayloadRecord entity) {
				// Bind positions 1 to 6 follow the column list above; null strings bind NULL
				// rather than failing.
				if (entity.payloadId == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, entity.payloadId);
				}
				// type is an int, widened to a long for binding and read back with getInt.
				statement.bindLong(2, entity.type);
				if (entity.title == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, entity.title);
				}
				if (entity.payloadValues == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.payloadValues);
				}
				if (entity.ownerUserId == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, entity.ownerUserId);
				}
				if (entity.ownerCompanyId == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, entity.ownerCompanyId);
				}
				statement.bindLong(7, entity.id);
			}
		};
		// Compiled once and shared; acquire and release bracket each use in deleteByOwner.
		this.deleteQuery = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String query = "DELETE FROM zennera_payload WHERE ownerUserId=? AND ownerCompanyId=?";
				return query;
			}
		};
	}

	@Override
	public void insertAll(final List<PayloadRecord> payloadRecordSet) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// A single transaction wraps the batch, so an exception from any record rolls back all
			// of them.
			this.insertionAdapter.insert(payloadRecordSet);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public void deleteByOwner(final String ownerUserId, final String ownerCompanyId) {
		this.database.assertNotSuspendingTransaction();
		final SupportSQLiteStatement statement = this.deleteQuery.acquire();
		int _argIndex = 1;
		// Both ids bind with bindString, so null ids are not accepted here.
		statement.bindString(_argIndex, ownerUserId);
		_argIndex = 2;
		statement.bindString(_argIndex, ownerCompanyId);
		this.database.beginTransaction();
		try {
			statement.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			// Returned to the pool after endTransaction, whether or not the delete succeeded.
			this.deleteQuery.release(statement);
		}
	}

	@Override
	public LiveData<List<PayloadRecord>> getByOwner(final String ownerUserId, final String ownerCompanyId) {
		// The pooled query is released in the callable's finalize rather than after one run,
		// because the LiveData reruns call() on every change to zennera_payload.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM zennera_payload WHERE ownerUserId=? AND ownerCompanyId=?", 2);
		int _argIndex = 1;
		_statement.bindString(_argIndex, ownerUserId);
		_argIndex = 2;
		_statement.bindString(_argIndex, ownerCompanyId);
		// Observers are refreshed when zennera_payload is written; the query runs outside a
		// transaction.
		return this.database.getInvalidationTracker().createLiveData(new String[] {"zennera_payload"}, false, new Callable<List<PayloadRecord>>() {

			@Override
			public void finalize() {
				_statement.release();
			}

			@Override
			public List<PayloadRecord> call() {
				// A new cursor on every run, closed in the finally below.
				final Cursor _cursor = DBUtil.query(ZenneraPayloadDao2.this.database, _statement, false, null);
				try {
					final int _cursorIndexOfPayloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadId");
					final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
					final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
					final int _cursorIndexOfPayloadValues = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadValues");
					final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
					final int _cursorIndexOfOwnerCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerCompanyId");
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
					// Sized from the row count; zero matches give an empty list.
					final List<PayloadRecord> _result = new ArrayList<PayloadRecord>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final String _tmpPayloadId;
						if (_cursor.isNull(_cursorIndexOfPayloadId)) {
							_tmpPayloadId = null;
						} else {
							_tmpPayloadId = _cursor.getString(_cursorIndexOfPayloadId);
						}
						final int _tmpType;
						_tmpType = _cursor.getInt(_cursorIndexOfType);
						final String _tmpTitle;
						if (_cursor.isNull(_cursorIndexOfTitle)) {
							_tmpTitle = null;
						} else {
							_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
						}
						final String _tmpPayloadValues;
						if (_cursor.isNull(_cursorIndexOfPayloadValues)) {
							_tmpPayloadValues = null;
						} else {
							_tmpPayloadValues = _cursor.getString(_cursorIndexOfPayloadValues);
						}
						final String _tmpOwnerUserId;
						if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
							_tmpOwnerUserId = null;
						} else {
							_tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
						}
						final String _tmpOwnerCompanyId;
						if (_cursor.isNull(_cursorIndexOfOwnerCompanyId)) {
							_tmpOwnerCompanyId = null;
						} else {
							_tmpOwnerCompanyId = _cursor.getString(_cursorIndexOfOwnerCompanyId);
						}
						final PayloadRecord _item;
						// The constructor's argument order differs from the column order: owner
						// ids come first, then payloadId, type, title and values.
						_item = new PayloadRecord(_tmpOwnerUserId, _tmpOwnerCompanyId, _tmpPayloadId, _tmpType, _tmpTitle, _tmpPayloadValues);
						final int _tmpId;
						// _id is read as an int and set on the record after construction.
						_tmpId = _cursor.getInt(_cursorIndexOfId);
						_item.id = _tmpId;
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}
		});
	}
}
