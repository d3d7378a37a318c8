/*
 * Stores Severa case rows per user and company in severa_case. insertAll writes a batch, deleteFor
 * clears one owner pair, and observeFor returns a LiveData that re-reads that pair's rows whenever
 * the table changes. The constructor compiles the insert and delete statements once, and the write
 * methods reuse them. Replacing an owner's cases takes deleteFor and then insertAll as two
 * separate transactions, so an observer may be handed the emptied list between them.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.local.CaseAccess;
import app.expense.model.CaseRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for severa_case, in the form of the other generated DAOs. Every write runs in its own
 * transaction, and reads and deletes match on the pair ownerUserId, ownerCompanyId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CaseDao_Impl implements CaseAccess {
	public final RoomDatabase database;

	// This is made once in the constructor. Because the statement is INSERT OR REPLACE, a record
	// whose _id already exists overwrites that row instead of failing.
	public final EntityInsertionAdapter<CaseRecord> insertionAdapter;

	public final SharedSQLiteStatement deleteQuery;

	public CaseDao_Impl(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<CaseRecord>(database) {
			@Override
			public String createQuery() {
				// An id of 0 is written as NULL so the database picks the _id.
				return "INSERT OR REPLACE INTO `severa_case` (`guid`,`caseName`,`task`,`ownerUserId`,`ownerCompanyId`,`_id`) VALUES (?,?,?,?,?,nullif(?, 0))";
			}

			// Placeholders are 1-based and follow the column order of the query: guid, caseName,
			// task (from tasksJson), ownerUserId, ownerCompanyId, _id. Nullable strings get an
			// explicit bindNull because the statement is reused for each record of a batch, and
			// SQLite keeps an earlier binding until it is replaced.
			@Override
			public void bind(final SupportSQLiteStatement statement, final CaseRecord entity) {
				if (entity.guid == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, entity.guid);
				}
				if (entity.caseName == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.caseName);
				}
				if (entity.tasksJson == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, entity.tasksJson);
				}
				if (entity.ownerUserId == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.ownerUserId);
				}
				if (entity.ownerCompanyId == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, entity.ownerCompanyId);
				}
				// Any non-zero id targets that _id, so a record read back from observeFor and
				// inserted again replaces its own row.
				statement.bindLong(6, entity.id);
			}
		};
		this.deleteQuery = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String query = "DELETE FROM severa_case WHERE ownerUserId=? AND ownerCompanyId=?";
				return query;
			}
		};
	}

	@Override
	public void insertAll(final List<CaseRecord> records) {
		// Room's guard against running this blocking call on a coroutine context inherited from a
		// suspending transaction.
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// All records share one transaction. If any insert throws, setTransactionSuccessful is
			// skipped and endTransaction rolls the whole batch back.
			this.insertionAdapter.insert(records);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public void deleteFor(final String ownerUserId, final String ownerCompanyId) {
		this.database.assertNotSuspendingTransaction();
		final SupportSQLiteStatement statement = this.deleteQuery.acquire();
		int _argIndex = 1;
		// A null owner binds NULL, and a comparison with NULL is never true in SQL, so a null id
		// deletes no rows.
		if (ownerUserId == null) {
			statement.bindNull(_argIndex);
		} else {
			statement.bindString(_argIndex, ownerUserId);
		}
		_argIndex = 2;
		if (ownerCompanyId == null) {
			statement.bindNull(_argIndex);
		} else {
			statement.bindString(_argIndex, ownerCompanyId);
		}
		this.database.beginTransaction();
		try {
			statement.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			// The statement is released after the transaction ends, also when the delete throws,
			// so the shared statement is free for the next call.
			this.deleteQuery.release(statement);
		}
	}

	@Override
	public LiveData<List<CaseRecord>> observeFor(final String ownerUserId, final String ownerCompanyId) {
		// Released in the callable's finalize, because the LiveData reruns call() on every change
		// to severa_case.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM severa_case WHERE ownerUserId=? AND ownerCompanyId=?", 2);
		int _argIndex = 1;
		if (ownerUserId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, ownerUserId);
		}
		_argIndex = 2;
		if (ownerCompanyId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, ownerCompanyId);
		}
		// The table list tells Room's invalidation tracker to rerun call() after each committed
		// change to severa_case while the LiveData is active. False runs the query outside a
		// transaction. As in deleteFor, a null id matches no rows.
		return this.database.getInvalidationTracker().createLiveData(new String[] {"severa_case"}, false, new Callable<List<CaseRecord>>() {

			@Override
			public void finalize() {
				_statement.release();
			}

			@Override
			public List<CaseRecord> call() {
				final Cursor _cursor = DBUtil.query(CaseDao_Impl.this.database, _statement, false, null);
				try {
					// Columns are looked up by name, so their order in SELECT * does not matter,
					// and a missing column throws.
					final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
					final int _cursorIndexOfCaseName = CursorUtil.getColumnIndexOrThrow(_cursor, "caseName");
					final int _cursorIndexOfTasksJson = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
					final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
					final int _cursorIndexOfOwnerCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerCompanyId");
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
					// The list is sized to the row count, and an owner with no rows yields an
					// empty list, never null.
					final List<CaseRecord> _result = new ArrayList<CaseRecord>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final String _tmpGuid;
						if (_cursor.isNull(_cursorIndexOfGuid)) {
							_tmpGuid = null;
						} else {
							_tmpGuid = _cursor.getString(_cursorIndexOfGuid);
						}
						final String _tmpCaseName;
						if (_cursor.isNull(_cursorIndexOfCaseName)) {
							_tmpCaseName = null;
						} else {
							_tmpCaseName = _cursor.getString(_cursorIndexOfCaseName);
						}
						final String _tmpTasksJson;
						if (_cursor.isNull(_cursorIndexOfTasksJson)) {
							_tmpTasksJson = null;
						} else {
							_tmpTasksJson = _cursor.getString(_cursorIndexOfTasksJson);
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
						// The constructor takes the owner pair first and the case fields after it,
						// not in column order.
						final CaseRecord _item = new CaseRecord(_tmpOwnerUserId, _tmpOwnerCompanyId, _tmpGuid, _tmpCaseName, _tmpTasksJson);
						// _id is not a constructor argument, so it is set after construction and
						// read as an int.
						_item.id = _cursor.getInt(_cursorIndexOfId);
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
