/*
 * Room access for last_sync_timestamp, where rows are looked up by ownerUserId, ownerCompanyId and
 * an integer typeOfSync. findByKey reads one row for that triple, insert and update write a single
 * ExpenseUsageStats, and deleteByKey removes rows by the same triple. Every write runs in its own
 * transaction. Reads here are one-shot and blocking, so the pooled query is released as soon as
 * the read finishes.
 */
package app.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.expense.model.ExpenseUsageStats;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LastSyncTimestampDao2 implements LastSyncTimestampDao {
	public final RoomDatabase database;

	public final EntityInsertionAdapter<ExpenseUsageStats> insertionAdapter;

	public final EntityDeletionOrUpdateAdapter<ExpenseUsageStats> updateAdapter;

	public final SharedSQLiteStatement deleteQuery;

	public LastSyncTimestampDao2(final RoomDatabase database) {
		this.database = database;
		// The insert replaces a colliding row; id 0 becomes NULL through nullif, so it is not
		// stored as 0.
		this.insertionAdapter = new EntityInsertionAdapter<ExpenseUsageStats>(database) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `last_sync_timestamp` (`typeOfSync`,`timestamp`,`page`,`ownerUserId`,`ownerCompanyId`,`_id`) VALUES (?,?,?,?,?,nullif(?, 0))";
			}

			@Override
			public void bind(final SupportSQLiteStatement statement, final ExpenseUsageStats entity) {
				// typeOfSync, timestamp and page are primitives and bind directly; only the owner
				// ids can be NULL.
				statement.bindLong(1, entity.typeOfSync);
				statement.bindLong(2, entity.timestamp);
				statement.bindLong(3, entity.page);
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
				statement.bindLong(6, entity.id);
			}
		};
		// Updates the row chosen by its _id; the SET list rewrites every column, including _id to
		// the same value.
		this.updateAdapter = new EntityDeletionOrUpdateAdapter<ExpenseUsageStats>(database) {
			@Override
			public String createQuery() {
				// OR ABORT makes a constraint conflict fail this statement instead of replacing
				// the other row.
				return "UPDATE OR ABORT `last_sync_timestamp` SET `typeOfSync` = ?,`timestamp` = ?,`page` = ?,`ownerUserId` = ?,`ownerCompanyId` = ?,`_id` = ? WHERE `_id` = ?";
			}

			@Override
			public void bind(final SupportSQLiteStatement statement, final ExpenseUsageStats entity) {
				statement.bindLong(1, entity.typeOfSync);
				statement.bindLong(2, entity.timestamp);
				statement.bindLong(3, entity.page);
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
				statement.bindLong(6, entity.id);
				// The id is bound twice: position 6 is the SET value for _id and position 7 is the
				// WHERE match.
				statement.bindLong(7, entity.id);
			}
		};
		this.deleteQuery = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// Placeholder order is user id, company id, then typeOfSync; the binding in
				// deleteByKey follows it.
				final String query = "DELETE FROM last_sync_timestamp WHERE ownerUserId=? AND ownerCompanyId=? AND typeOfSync = ?";
				return query;
			}
		};
	}

	@Override
	public void insert(final ExpenseUsageStats expenseUsageStats) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.insertionAdapter.insert(expenseUsageStats);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public void update(final ExpenseUsageStats expenseUsageStats) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// handle runs the UPDATE for this one entity; if no row has its _id, nothing changes.
			this.updateAdapter.handle(expenseUsageStats);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public ExpenseUsageStats findByKey(final int typeOfSync, final String ownerUserId,
			final String ownerCompanyId) {
		// Three placeholders, bound in the order owner user, owner company, typeOfSync.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM last_sync_timestamp WHERE ownerUserId=? AND ownerCompanyId=? AND typeOfSync = ?", 3);
		int _argIndex = 1;
		_statement.bindString(_argIndex, ownerUserId);
		_argIndex = 2;
		_statement.bindString(_argIndex, ownerCompanyId);
		_argIndex = 3;
		_statement.bindLong(_argIndex, typeOfSync);
		this.database.assertNotSuspendingTransaction();
		// Stays null when no row matches, and that null is what the caller gets back.
		ExpenseUsageStats _result = null;
		final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
		try {
			final int _cursorIndexOfTypeOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOfSync");
			final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
			final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
			final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
			final int _cursorIndexOfOwnerCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerCompanyId");
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
			// Only the first row is mapped; if several rows share the key, the rest are ignored.
			if (_cursor.moveToFirst()) {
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
				// The constructor takes only the owner ids; the numeric columns and _id are
				// assigned field by field after it.
				_result = new ExpenseUsageStats(_tmpOwnerUserId, _tmpOwnerCompanyId);
				final int _tmpTypeOfSync;
				_tmpTypeOfSync = _cursor.getInt(_cursorIndexOfTypeOfSync);
				_result.typeOfSync = _tmpTypeOfSync;
				final long _tmpTimestamp;
				_tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
				_result.timestamp = _tmpTimestamp;
				final int _tmpPage;
				_tmpPage = _cursor.getInt(_cursorIndexOfPage);
				_result.page = _tmpPage;
				final int _tmpId;
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				_result.id = _tmpId;
			}
			return _result;
		} finally {
			_cursor.close();
			// Released in the finally right after the cursor closes, since this query is not kept
			// for reuse.
			_statement.release();
		}
	}

	@Override
	public void deleteByKey(final int typeOfSync, final String ownerUserId,
			final String ownerCompanyId) {
		this.database.assertNotSuspendingTransaction();
		final SupportSQLiteStatement statement = this.deleteQuery.acquire();
		int _argIndex = 1;
		statement.bindString(_argIndex, ownerUserId);
		_argIndex = 2;
		statement.bindString(_argIndex, ownerCompanyId);
		_argIndex = 3;
		statement.bindLong(_argIndex, typeOfSync);
		this.database.beginTransaction();
		try {
			// Removes every row for the triple, so duplicate rows for one key all go in a single
			// call.
			statement.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			this.deleteQuery.release(statement);
		}
	}
}
