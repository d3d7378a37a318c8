/*
 * Room access for expense_type rows, each tagged with an owner user and company. insertAll writes
 * a list in one transaction through an INSERT OR REPLACE adapter, and deleteByOwner clears one
 * owner's rows with a shared compiled DELETE. getByOwner returns LiveData that reruns its select
 * whenever expense_type is written. The two Date fields pass through DateConverters in both
 * directions and are stored as longs.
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

import app.norneren.DateConverters;
import app.expense.model.ExpenseTypeRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpenseTypeDao2 implements ExpenseTypeDao {
	public final RoomDatabase database;

	public final EntityInsertionAdapter<ExpenseTypeRecord> insertionAdapter;

	public final SharedSQLiteStatement deleteQuery;

	public ExpenseTypeDao2(final RoomDatabase database) {
		this.database = database;
		// Placeholders bind in column order: name, code, validUntil, timesUsed, validFrom, the
		// owner ids, then _id.
		this.insertionAdapter = new EntityInsertionAdapter<ExpenseTypeRecord>(database) {
			@Override
			public String createQuery() {
				// nullif maps id 0 to NULL, so a record with id 0 is written without a given key,
				// while id 9 targets _id 9 and, through OR REPLACE, overwrites a row already
				// holding it.
				return "INSERT OR REPLACE INTO `expense_type` (`name`,`code`,`validUntil`,`timesUsed`,`validFrom`,`ownerUserId`,`ownerCompanyId`,`_id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
			}

			@Override
			public void bind(final SupportSQLiteStatement statement, final ExpenseTypeRecord entity) {
				if (entity.name == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, entity.name);
				}
				if (entity.code == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.code);
				}
				final Long _tmp;
				// toMillis yields a nullable Long; a null result binds NULL, so the column stays
				// empty instead of holding 0.
				_tmp = DateConverters.toMillis(entity.validUntil);
				if (_tmp == null) {
					statement.bindNull(3);
				} else {
					statement.bindLong(3, _tmp);
				}
				// timesUsed is a primitive and always binds a number.
				statement.bindLong(4, entity.timesUsed);
				final Long _tmp_1;
				_tmp_1 = DateConverters.toMillis(entity.validFrom);
				if (_tmp_1 == null) {
					statement.bindNull(5);
				} else {
					statement.bindLong(5, _tmp_1);
				}
				if (entity.ownerUserId == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, entity.ownerUserId);
				}
				if (entity.ownerCompanyId == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, entity.ownerCompanyId);
				}
				statement.bindLong(8, entity.id);
			}
		};
		// Shared compiled DELETE; each call must acquire it and release it after use.
		this.deleteQuery = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String query = "DELETE FROM expense_type WHERE ownerUserId=? AND ownerCompanyId=?";
				return query;
			}
		};
	}

	@Override
	public void insertAll(final List<ExpenseTypeRecord> expenseTypeRecordSet) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// One transaction covers the whole list: either every record is written or, on an
			// exception, none are.
			this.insertionAdapter.insert(expenseTypeRecordSet);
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
		// The owner ids bind to positions 1 and 2; neither may be null for bindString.
		statement.bindString(_argIndex, ownerUserId);
		_argIndex = 2;
		statement.bindString(_argIndex, ownerCompanyId);
		this.database.beginTransaction();
		try {
			statement.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			// Release runs after endTransaction in the finally, so the pooled statement returns
			// even when the delete fails.
			this.deleteQuery.release(statement);
		}
	}

	@Override
	public LiveData<List<ExpenseTypeRecord>> getByOwner(final String ownerUserId, final String ownerCompanyId) {
		// The argument count 2 matches the two placeholders in the select.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM expense_type WHERE ownerUserId=? AND ownerCompanyId=?", 2);
		int _argIndex = 1;
		_statement.bindString(_argIndex, ownerUserId);
		_argIndex = 2;
		_statement.bindString(_argIndex, ownerCompanyId);
		// Only writes to expense_type invalidate this LiveData; the select is not wrapped in a
		// transaction.
		return this.database.getInvalidationTracker().createLiveData(new String[] {"expense_type"}, false, new Callable<List<ExpenseTypeRecord>>() {

			@Override
			public void finalize() {
				// Releasing in finalize keeps the bound query alive for as long as the LiveData
				// may rerun call().
				_statement.release();
			}

			@Override
			public List<ExpenseTypeRecord> call() {
				// Each rerun opens a fresh cursor and closes it in the finally, even if a column
				// lookup throws.
				final Cursor _cursor = DBUtil.query(ExpenseTypeDao2.this.database, _statement, false, null);
				try {
					final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
					final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
					// getColumnIndexOrThrow throws if a column named here is missing from the
					// result, which ties the mapping to the table's schema.
					final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "validUntil");
					final int _cursorIndexOfTimesUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "timesUsed");
					final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
					final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
					final int _cursorIndexOfOwnerCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerCompanyId");
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
					final List<ExpenseTypeRecord> _result = new ArrayList<ExpenseTypeRecord>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
						final String _tmpCode;
						if (_cursor.isNull(_cursorIndexOfCode)) {
							_tmpCode = null;
						} else {
							_tmpCode = _cursor.getString(_cursorIndexOfCode);
						}
						final Date _tmpValidUntil;
						final Long _tmp;
						// A NULL date column is read as a null Long and handed to toDate as null,
						// rather than read as 0.
						if (_cursor.isNull(_cursorIndexOfValidUntil)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getLong(_cursorIndexOfValidUntil);
						}
						_tmpValidUntil = DateConverters.toDate(_tmp);
						final long _tmpTimesUsed;
						_tmpTimesUsed = _cursor.getLong(_cursorIndexOfTimesUsed);
						final Date _tmpValidFrom;
						final Long _tmp_1;
						if (_cursor.isNull(_cursorIndexOfValidFrom)) {
							_tmp_1 = null;
						} else {
							_tmp_1 = _cursor.getLong(_cursorIndexOfValidFrom);
						}
						_tmpValidFrom = DateConverters.toDate(_tmp_1);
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
						final ExpenseTypeRecord _item;
						// The constructor covers every column except _id, which is copied in
						// afterwards.
						_item = new ExpenseTypeRecord(_tmpOwnerUserId, _tmpOwnerCompanyId, _tmpName, _tmpCode, _tmpValidUntil, _tmpTimesUsed, _tmpValidFrom);
						final int _tmpId;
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
