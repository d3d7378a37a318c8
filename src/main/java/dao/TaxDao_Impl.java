/*
 * Stores tax rows per user and company in severa_tax. Each row holds only a default flag and a
 * percentage beside the owner pair and _id. insertAll writes a batch in one transaction, deleteFor
 * clears one owner pair in another, and observeFor returns a LiveData that re-reads that pair's
 * rows after every change to the table.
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

import app.data.local.PrileDexDao;
import app.expense.model.AmountRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for severa_tax, in the form of the other generated DAOs. Every write runs in its own
 * transaction, and reads and deletes match on the pair ownerUserId, ownerCompanyId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaxDao_Impl implements PrileDexDao {
	public final RoomDatabase database;

	public final EntityInsertionAdapter<AmountRecord> insertionAdapter;

	public final SharedSQLiteStatement deleteQuery;

	public TaxDao_Impl(final RoomDatabase database) {
		this.database = database;
		// INSERT OR REPLACE means a record whose _id already exists overwrites that row.
		this.insertionAdapter = new EntityInsertionAdapter<AmountRecord>(database) {
			@Override
			public String createQuery() {
				// An id of 0 is written as NULL so the database picks the _id.
				return "INSERT OR REPLACE INTO `severa_tax` (`isDefault`,`percentage`,`ownerUserId`,`ownerCompanyId`,`_id`) VALUES (?,?,?,?,nullif(?, 0))";
			}

			// Positions are 1 isDefault, 2 percentage, 3 ownerUserId, 4 ownerCompanyId, 5 _id. The
			// two primitives need no null case. The owner strings get bindNull so a statement
			// reused across the batch does not keep the previous record's value.
			@Override
			public void bind(final SupportSQLiteStatement statement, final AmountRecord entity) {
				statement.bindLong(1, entity.isDefault);
				statement.bindDouble(2, entity.percentage);
				if (entity.ownerUserId == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, entity.ownerUserId);
				}
				if (entity.ownerCompanyId == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.ownerCompanyId);
				}
				// A non-zero id replaces the row stored under that _id.
				statement.bindLong(5, entity.id);
			}
		};
		// This removes one owner pair's tax rows and no others.
		this.deleteQuery = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String query = "DELETE FROM severa_tax WHERE ownerUserId=? AND ownerCompanyId=?";
				return query;
			}
		};
	}

	@Override
	public void insertAll(final List<AmountRecord> records) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// A throwing insert leaves the transaction unmarked, so endTransaction rolls back the
			// whole batch.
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
		// A null owner binds NULL, and a comparison with NULL is never true in SQL, so nothing is
		// deleted.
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
			// The statement is returned after endTransaction, even on failure, so it can be
			// acquired again.
			this.deleteQuery.release(statement);
		}
	}

	@Override
	public LiveData<List<AmountRecord>> observeFor(final String ownerUserId, final String ownerCompanyId) {
		// Released in the callable's finalize, because the LiveData reruns call() on every change
		// to severa_tax.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM severa_tax WHERE ownerUserId=? AND ownerCompanyId=?", 2);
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
		// Each committed change to severa_tax reruns call() while the LiveData is observed, and
		// the query runs outside a transaction.
		return this.database.getInvalidationTracker().createLiveData(new String[] {"severa_tax"}, false, new Callable<List<AmountRecord>>() {

			@Override
			public void finalize() {
				_statement.release();
			}

			@Override
			public List<AmountRecord> call() {
				final Cursor _cursor = DBUtil.query(TaxDao_Impl.this.database, _statement, false, null);
				try {
					final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
					final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
					final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
					final int _cursorIndexOfOwnerCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerCompanyId");
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
					// No rows for the owner pair gives an empty list.
					final List<AmountRecord> _result = new ArrayList<AmountRecord>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final int _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
						final double _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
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
						// The constructor takes the owner pair first, then isDefault and
						// percentage. _id is assigned after construction.
						final AmountRecord _item = new AmountRecord(_tmpOwnerUserId, _tmpOwnerCompanyId, _tmpIsDefault, _tmpPercentage);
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
