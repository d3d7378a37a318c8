/*
 * Room access for the expense_currency table, keyed by the pair ownerUserId and ownerCompanyId.
 * Batch inserts go through one insertion adapter inside a single transaction, and deletes reuse
 * one shared compiled statement. Reads return LiveData that reruns the select whenever
 * expense_currency changes. Each write first asserts it is not inside a suspending transaction.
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

import app.expense.model.CurrencyRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpenseCurrencyDao2 implements ExpenseCurrencyDao {
	public final RoomDatabase database;

	public final EntityInsertionAdapter<CurrencyRecord> insertionAdapter;

	public final SharedSQLiteStatement deleteQuery;

	public ExpenseCurrencyDao2(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<CurrencyRecord>(database) {
			@Override
			public String createQuery() {
				// INSERT OR REPLACE swaps out any row that collides on a unique key, and nullif
				// turns an id of 0 into NULL: an entity with id 0 binds NULL for _id, one with id
				// 12 binds 12.
				return "INSERT OR REPLACE INTO `expense_currency` (`countryName`,`currencyCode`,`timesUsed`,`guid`,`ownerUserId`,`ownerCompanyId`,`_id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
			}

			@Override
			public void bind(final SupportSQLiteStatement statement, final CurrencyRecord entity) {
				// Nullable string fields bind NULL explicitly; the placeholder order here must
				// match the column list in createQuery.
				if (entity.countryName == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, entity.countryName);
				}
				if (entity.currencyCode == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.currencyCode);
				}
				statement.bindLong(3, entity.timesUsed);
				if (entity.guid == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.guid);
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
				// The id goes to the last placeholder, the one wrapped in nullif.
				statement.bindLong(7, entity.id);
			}
		};
		// One compiled DELETE shared across calls; acquire and release must pair up around each
		// use.
		this.deleteQuery = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String query = "DELETE FROM expense_currency WHERE ownerUserId=? AND ownerCompanyId=?";
				return query;
			}
		};
	}

	@Override
	public void insertAll(final List<CurrencyRecord> currencyRecordSet) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// All records land in one transaction, so a failure part way through rolls back the
			// whole list.
			this.insertionAdapter.insert(currencyRecordSet);
			this.database.setTransactionSuccessful();
		} finally {
			// endTransaction commits only if setTransactionSuccessful was reached; on an exception
			// the finally ends the transaction without that flag and the work rolls back.
			this.database.endTransaction();
		}
	}

	@Override
	public void deleteByOwner(final String ownerUserId, final String ownerCompanyId) {
		this.database.assertNotSuspendingTransaction();
		final SupportSQLiteStatement statement = this.deleteQuery.acquire();
		int _argIndex = 1;
		// bindString does not accept null, so both owner ids must be non-null here.
		statement.bindString(_argIndex, ownerUserId);
		_argIndex = 2;
		statement.bindString(_argIndex, ownerCompanyId);
		this.database.beginTransaction();
		try {
			statement.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			// The statement goes back to the shared pool only after the transaction closes, even
			// when the delete threw.
			this.deleteQuery.release(statement);
		}
	}

	@Override
	public LiveData<List<CurrencyRecord>> getByOwner(final String ownerUserId, final String ownerCompanyId) {
		// Both arguments are bound once here; the same bound query is reused for every rerun.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM expense_currency WHERE ownerUserId=? AND ownerCompanyId=?", 2);
		int _argIndex = 1;
		_statement.bindString(_argIndex, ownerUserId);
		_argIndex = 2;
		_statement.bindString(_argIndex, ownerCompanyId);
		// The table list tells the invalidation tracker which writes trigger a rerun; false means
		// call() runs outside a transaction.
		return this.database.getInvalidationTracker().createLiveData(new String[] {"expense_currency"}, false, new Callable<List<CurrencyRecord>>() {

			@Override
			public void finalize() {
				_statement.release();
			}

			@Override
			public List<CurrencyRecord> call() {
				final Cursor _cursor = DBUtil.query(ExpenseCurrencyDao2.this.database, _statement, false, null);
				try {
					final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
					final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
					final int _cursorIndexOfTimesUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "timesUsed");
					final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
					final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
					final int _cursorIndexOfOwnerCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerCompanyId");
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
					// Presizes the list to the row count; no matching rows gives an empty list,
					// not null.
					final List<CurrencyRecord> _result = new ArrayList<CurrencyRecord>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final String _tmpCountryName;
						if (_cursor.isNull(_cursorIndexOfCountryName)) {
							_tmpCountryName = null;
						} else {
							_tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
						}
						final String _tmpCurrencyCode;
						if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
							_tmpCurrencyCode = null;
						} else {
							_tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
						}
						final long _tmpTimesUsed;
						_tmpTimesUsed = _cursor.getLong(_cursorIndexOfTimesUsed);
						final String _tmpGuid;
						if (_cursor.isNull(_cursorIndexOfGuid)) {
							_tmpGuid = null;
						} else {
							_tmpGuid = _cursor.getString(_cursorIndexOfGuid);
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
						final CurrencyRecord _item;
						// The constructor takes the owner ids first; the row id is not a
						// constructor argument and is set afterwards.
						_item = new CurrencyRecord(_tmpOwnerUserId, _tmpOwnerCompanyId, _tmpCountryName, _tmpCurrencyCode, _tmpTimesUsed, _tmpGuid);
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
