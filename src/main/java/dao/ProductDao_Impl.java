/*
 * Stores Severa product rows per user and company in severa_product. insertAll adds a batch,
 * deleteFor clears one owner pair, and observeFor re-reads that pair's rows on each change to the
 * table. Besides strings, a product carries an int flag and two doubles, which are bound and read
 * without null checks. Each write method opens and closes its own transaction, so a delete
 * followed by an insert is not atomic.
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

import app.data.local.ProductAccess;
import app.expense.model.ProductRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for severa_product, in the form of the other generated DAOs. Every write runs in its own
 * transaction, and reads and deletes match on the pair ownerUserId, ownerCompanyId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductAccess {
	public final RoomDatabase database;

	public final EntityInsertionAdapter<ProductRecord> insertionAdapter;

	public final SharedSQLiteStatement deleteQuery;

	public ProductDao_Impl(final RoomDatabase database) {
		this.database = database;
		// This is built once. INSERT OR REPLACE means a record with an existing _id overwrites
		// that row instead of failing.
		this.insertionAdapter = new EntityInsertionAdapter<ProductRecord>(database) {
			@Override
			public String createQuery() {
				// An id of 0 is written as NULL so the database picks the _id.
				return "INSERT OR REPLACE INTO `severa_product` (`guid`,`name`,`useStartAndEndTime`,`price`,`currencyCode`,`vatPercentage`,`ownerUserId`,`ownerCompanyId`,`_id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
			}

			// Positions follow the column list: 1 guid, 2 name (from productName), 3
			// useStartAndEndTime, 4 price, 5 currencyCode, 6 vatPercentage, 7 ownerUserId, 8
			// ownerCompanyId, 9 _id. Each nullable string gets an explicit bindNull because the
			// statement is reused across the batch, and SQLite keeps a previous binding until it
			// is replaced.
			@Override
			public void bind(final SupportSQLiteStatement statement, final ProductRecord entity) {
				if (entity.guid == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, entity.guid);
				}
				if (entity.productName == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.productName);
				}
				// useStartAndEndTime is an int field stored through bindLong, and it has no null
				// case.
				statement.bindLong(3, entity.useStartAndEndTime);
				// price and vatPercentage are doubles, bound as REAL values with no null case.
				statement.bindDouble(4, entity.price);
				if (entity.currencyCode == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, entity.currencyCode);
				}
				statement.bindDouble(6, entity.vatPercentage);
				if (entity.ownerUserId == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, entity.ownerUserId);
				}
				if (entity.ownerCompanyId == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, entity.ownerCompanyId);
				}
				// Any non-zero id targets that _id, so re-inserting a record read back from
				// observeFor replaces its own row.
				statement.bindLong(9, entity.id);
			}
		};
		// Both owner columns must match, so other users' and companies' products stay.
		this.deleteQuery = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String query = "DELETE FROM severa_product WHERE ownerUserId=? AND ownerCompanyId=?";
				return query;
			}
		};
	}

	@Override
	public void insertAll(final List<ProductRecord> records) {
		// Room's guard against running this blocking call on a coroutine context inherited from a
		// suspending transaction.
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// One transaction covers the whole list. A failing insert skips
			// setTransactionSuccessful, and endTransaction then rolls back every row of the batch.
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
		// Binding NULL makes the condition ownerUserId=NULL, which is never true in SQL, so a null
		// owner deletes nothing.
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
			// The statement is returned in finally, after the transaction ends, so the next
			// deleteFor can acquire the shared statement.
			this.deleteQuery.release(statement);
		}
	}

	@Override
	public LiveData<List<ProductRecord>> observeFor(final String ownerUserId, final String ownerCompanyId) {
		// Released in the callable's finalize, because the LiveData reruns call() on every change
		// to severa_product.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM severa_product WHERE ownerUserId=? AND ownerCompanyId=?", 2);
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
		// Room reruns call() after each committed change to severa_product while the LiveData has
		// an active observer. False means the query is not wrapped in a transaction. A null owner
		// matches no rows.
		return this.database.getInvalidationTracker().createLiveData(new String[] {"severa_product"}, false, new Callable<List<ProductRecord>>() {

			@Override
			public void finalize() {
				_statement.release();
			}

			@Override
			public List<ProductRecord> call() {
				final Cursor _cursor = DBUtil.query(ProductDao_Impl.this.database, _statement, false, null);
				try {
					// Indices are looked up by column name, and a missing column throws instead of
					// reading a wrong one.
					final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
					final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
					final int _cursorIndexOfUseStartAndEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useStartAndEndTime");
					final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
					final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
					final int _cursorIndexOfVatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "vatPercentage");
					final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
					final int _cursorIndexOfOwnerCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerCompanyId");
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
					// An owner pair with no rows gives an empty list.
					final List<ProductRecord> _result = new ArrayList<ProductRecord>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final String _tmpGuid;
						if (_cursor.isNull(_cursorIndexOfGuid)) {
							_tmpGuid = null;
						} else {
							_tmpGuid = _cursor.getString(_cursorIndexOfGuid);
						}
						final String _tmpProductName;
						if (_cursor.isNull(_cursorIndexOfProductName)) {
							_tmpProductName = null;
						} else {
							_tmpProductName = _cursor.getString(_cursorIndexOfProductName);
						}
						// The three primitive columns are read back with getInt and getDouble,
						// matching how they were bound.
						final int _tmpUseStartAndEndTime = _cursor.getInt(_cursorIndexOfUseStartAndEndTime);
						final double _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
						final String _tmpCurrencyCode;
						if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
							_tmpCurrencyCode = null;
						} else {
							_tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
						}
						final double _tmpVatPercentage = _cursor.getDouble(_cursorIndexOfVatPercentage);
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
						// The constructor takes the owner pair first, then guid, name, flag,
						// price, currency and VAT. _id is set separately below.
						final ProductRecord _item = new ProductRecord(_tmpOwnerUserId, _tmpOwnerCompanyId, _tmpGuid, _tmpProductName, _tmpUseStartAndEndTime, _tmpPrice, _tmpCurrencyCode, _tmpVatPercentage);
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
