/*
 * Keeps receipt attachments in the local SQLite table `metadata` through Room, with every query
 * except deleteAllRows scoped to an owner user id and an owner company id. A ReceiptAttachment is
 * written by position through one INSERT OR REPLACE adapter. It is read back by column name in
 * four near-identical cursor-mapping blocks: the plain list, the observed list, the single row and
 * the state-filtered list. The field-to-column pairings in bind() and in those blocks must
 * therefore change together. Blocking reads take a pooled RoomSQLiteQuery and release it in a
 * finally block, and every write runs inside a database transaction. observeAllByOwner instead
 * hands a callable to RxRoom, which reruns it when the table changes.
 */
package app.data.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;

import app.norneren.DateConverters;
import app.expense.model.ReceiptAttachment;


import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.rxjava3.core.Flowable;


/**
 * Room DAO implementation holding one insert adapter and one reusable delete statement, both built
 * once in the constructor. Every other statement is acquired per call. Entity field names and
 * column names mostly differ. For example, the `comment` column holds the label field, while the
 * comment field lives in `expenseCustomData`. Check both sides before touching a mapping.
 */
public final class MetadataDaoImpl implements MetadataDao {
  /**
   * The database every method queries and every transaction runs on. The adapter and shared
   * statement below are tied to this same instance through their constructors.
   */
  public final RoomDatabase __db;

  /**
   * Built once and reused for every insert() call, so the SQL text in createQuery and the 47 bind
   * indexes are shared by all writes through this DAO.
   */
  public final EntityInsertionAdapter<ReceiptAttachment> __insertAdapterOfReceiptAttachment;

  /**
   * Reused across deleteById calls instead of recompiling the DELETE each time. Each use must pair
   * acquire with release, or later calls cannot reuse the compiled statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only stores the database and builds the two reusable statement holders. No SQL runs here, so a
   * mismatch between column names and the table schema shows up on first use, not at construction.
   */
  public MetadataDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs createQuery's column list with bind()'s indexes. Adding a column means
    // adding it to the list, adding one placeholder and adding one bind step at the matching
    // index.
    this.__insertAdapterOfReceiptAttachment = new EntityInsertionAdapter<ReceiptAttachment>(__db) {
      @Override
      public String createQuery() {
        // The column list and the VALUES list must stay the same length and in the same order: 47
        // columns and 47 placeholders. Binding index n in bind() fills the n-th column named here.
        // The last placeholder is wrapped in nullif(?, 0), so a bound 0 reaches `_id` as NULL.
        // With INSERT OR REPLACE, any other value replaces a row that clashes with it on a unique
        // column.
        return "INSERT OR REPLACE INTO `metadata` (`canDelete`,`comment`,`date`,`photoId`,`type`,`Verified`,`OriginalFilename`,`ContentType`,`SynchronizedData`,`isNotSyncedDueToError`,`LocalFileName`,`isPayed`,`paymentDate`,`usingQrString`,`name`,`organisationNumber`,`referenceNumber`,`dueAmount`,`highVatAmount`,`middleVatAmount`,`lowVatAmount`,`zeroVatAmount`,`totalVatAmount`,`currency`,`invoiceDate`,`dueDate`,`customData`,`severaCustomData`,`invoiceNumber`,`ocrNumber`,`rounding`,`paymentMethod`,`creditCardNumber`,`expenseCustomData`,`kidNumber`,`image`,`isReadyForPayment`,`smartScanResultUrl`,`companyDisplayName`,`electronicInvoiceAddress`,`invoiceState`,`bankAccountNumber`,`uploadId`,`shipping`,`ownerUserId`,`ownerCompanyId`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Fills all 47 placeholders for one entity, in column-list order. Nullable object fields get
      // an explicit bindNull branch, while primitive fields (indexes 1, 5, 6, 9, 10, 12, 37, 47)
      // are bound directly and so can never be stored as NULL from this path.
      @Override
      public void bind(final SupportSQLiteStatement statement, final ReceiptAttachment entity) {
        // status goes to the `canDelete` column. It is an int field, so it is always written as a
        // number, and the read side takes it back with getInt and no null check.
        statement.bindLong(1, entity.status);
        // label is stored in the `comment` column. The entity's own comment field goes elsewhere,
        // to `expenseCustomData` at index 34.
        if (entity.label == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.label);
        }
        // createdDate is stored as epoch-style millis in the `date` column. That column is what
        // countByOwner counts and what the list queries sort by as their second key, so a null
        // createdDate affects both.
        final Long _tmp = DateConverters.toMillis(entity.createdDate);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // location is written to the `photoId` column. The photoId parameter of deleteById,
        // getById and getImage is compared with `_id`, not with this column.
        if (entity.location == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.location);
        }
        // typeCode goes to the `type` column, which countUnsyncedByOwner filters on with `type=?`.
        statement.bindLong(5, entity.typeCode);
        // ordering is written to the `Verified` column as a plain int.
        statement.bindLong(6, entity.ordering);
        // source is written to the `OriginalFilename` column.
        if (entity.source == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.source);
        }
        // contentType keeps its own `ContentType` column, and the read side restores it through
        // setContentType rather than a direct field write.
        if (entity.contentType == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.contentType);
        }
        // flags is stored in the `SynchronizedData` column.
        statement.bindLong(9, entity.flags);
        // version goes to `isNotSyncedDueToError`. Rows where this is 1 are what
        // countUnsyncedByOwner counts, and the list queries sort on this column first, so a
        // version of 1 places a row ahead of rows with 0.
        statement.bindLong(10, entity.version);
        // uploadedBy is stored in the `LocalFileName` column.
        if (entity.uploadedBy == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.uploadedBy);
        }
        // position is stored in the `isPayed` column as an int.
        statement.bindLong(12, entity.position);
        // receivedDate is converted to millis and stored in `paymentDate`. The read side converts
        // it back with DateConverters.toDate.
        final Long _tmp_1 = DateConverters.toMillis(entity.receivedDate);
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        // iban is written to the `usingQrString` column.
        if (entity.iban == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.iban);
        }
        // bankName is written to the `name` column.
        if (entity.bankName == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.bankName);
        }
        // accountNumber is written to the `organisationNumber` column.
        if (entity.accountNumber == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.accountNumber);
        }
        // cardNumber is written to the `referenceNumber` column.
        if (entity.cardNumber == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.cardNumber);
        }
        // The amount fields go through bindDouble, quantity and invoiceState through bindLong, and
        // imageData through bindBlob. Each has its own null branch, so a null amount is kept apart from 0.0.
        if (entity.net == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.net);
        }
        // net went to `dueAmount` at index 18 just above. gross goes to `highVatAmount` here.
        if (entity.gross == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.gross);
        }
        // discount is written to `middleVatAmount`.
        if (entity.discount == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.discount);
        }
        // rate is written to `lowVatAmount`.
        if (entity.rate == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.rate);
        }
        // fee is written to `zeroVatAmount`.
        if (entity.fee == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.fee);
        }
        // exchangeRate is written to `totalVatAmount`, the last of the six Double columns bound in
        // a row.
        if (entity.exchangeRate == null) {
          statement.bindNull(23);
        } else {
          statement.bindDouble(23, entity.exchangeRate);
        }
        // title is written to the `currency` column.
        if (entity.title == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.title);
        }
        // dueDate is written to the `invoiceDate` column, and issuedDate (index 26) to the
        // `dueDate` column. A date goes through DateConverters.toMillis first. A null result takes
        // the bindNull branch, so a missing date and a date the converter turns into null are stored the
        // same way.
        final Long _tmp_2 = DateConverters.toMillis(entity.dueDate);
        if (_tmp_2 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_2);
        }
        final Long _tmp_3 = DateConverters.toMillis(entity.issuedDate);
        if (_tmp_3 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_3);
        }
        // vatNumber is written to the `customData` column.
        if (entity.vatNumber == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.vatNumber);
        }
        // reference is written to the `severaCustomData` column.
        if (entity.reference == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.reference);
        }
        // supplierName goes to the `invoiceNumber` column. The entity's own invoiceNumber field is
        // a different value, stored at index 40 in `electronicInvoiceAddress`.
        if (entity.supplierName == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.supplierName);
        }
        // supplierCountry is written to the `ocrNumber` column.
        if (entity.supplierCountry == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.supplierCountry);
        }
        // amount is a Double stored in the `rounding` column.
        if (entity.amount == null) {
          statement.bindNull(31);
        } else {
          statement.bindDouble(31, entity.amount);
        }
        // quantity is an Integer, written to `paymentMethod` through bindLong and read back with
        // getInt.
        if (entity.quantity == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.quantity);
        }
        // description is written to the `creditCardNumber` column.
        if (entity.description == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.description);
        }
        // The comment field is written to `expenseCustomData`, not to the `comment` column that
        // holds label.
        if (entity.comment == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.comment);
        }
        // note is written to the `kidNumber` column.
        if (entity.note == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.note);
        }
        // imageData is the only blob column. getImage reads this column alone, while every SELECT
        // * query also loads it for each row it returns.
        if (entity.imageData == null) {
          statement.bindNull(36);
        } else {
          statement.bindBlob(36, entity.imageData);
        }
        // pageCount is a primitive int written to `isReadyForPayment`.
        statement.bindLong(37, entity.pageCount);
        // fileName is written to the `smartScanResultUrl` column.
        if (entity.fileName == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.fileName);
        }
        // category is written to the `companyDisplayName` column.
        if (entity.category == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.category);
        }
        // invoiceNumber is written to the `electronicInvoiceAddress` column.
        if (entity.invoiceNumber == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.invoiceNumber);
        }
        // A null invoiceState is stored as NULL. getByStateByOwner filters with `invoiceState!=?`,
        // which is never true for NULL, so such rows never appear in its result whatever state is
        // passed.
        if (entity.invoiceState == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, entity.invoiceState);
        }
        // costCenter is written to the `bankAccountNumber` column.
        if (entity.costCenter == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.costCenter);
        }
        // project is written to the `uploadId` column.
        if (entity.project == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.project);
        }
        // tax is a Double written to the `shipping` column.
        if (entity.tax == null) {
          statement.bindNull(44);
        } else {
          statement.bindDouble(44, entity.tax);
        }
        // ownerUserId and ownerCompanyId are the scope every read and delete filters on, except
        // deleteAllRows. A row saved with a null here can only be matched by getById, because the
        // other methods bind these as strings.
        if (entity.ownerUserId == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.ownerUserId);
        }
        if (entity.ownerCompanyId == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.ownerCompanyId);
        }
        // revision feeds the final nullif(?, 0) placeholder, so it becomes the row's `_id`. This
        // is the column that deleteById, getById and getImage match their photoId argument
        // against.
        statement.bindLong(47, entity.revision);
      }
    };
    // Three placeholders: owner user, owner company, then `_id`. deleteById binds them at indexes
    // 1, 2 and 3 in that order.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The owner and company filters mean a matching `_id` that belongs to another owner is
        // left untouched.
        final String _query = "DELETE FROM metadata WHERE ownerUserId=? AND ownerCompanyId =? AND _id = ?";
        return _query;
      }
    };
  }

  /**
   * Saves one attachment inside its own transaction. Because the adapter uses INSERT OR REPLACE,
   * calling this with a revision matching an existing `_id` replaces that row rather than failing.
   */
  @Override
  public void insert(final ReceiptAttachment receipt) {
    // Room's guard that throws if this blocking call is made during a suspending transaction. It
    // runs before beginTransaction so nothing is opened when the guard fails.
    __db.assertNotSuspendingTransaction();
    // Opens the transaction that the finally block always closes. If setTransactionSuccessful was
    // not reached, closing it rolls the write back.
    __db.beginTransaction();
    try {
      // endTransaction is in the finally block, so it runs whether or not the write throws.
      // setTransactionSuccessful comes after the write and is skipped when insert(receipt) throws.
      // Moving it above the write, or endTransaction out of the
      // finally block, changes what a failed insert leaves behind.
      __insertAdapterOfReceiptAttachment.insert(receipt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Counts one owner's rows by running a COUNT query and reading its single result column. It
   * returns 0 when no row matches.
   */
  @Override
  public int countByOwner(final String ownerId, final String companyId) {
    // COUNT(date) skips rows whose `date` is NULL. For example, three matching rows with one null
    // createdDate give 2, not 3.
    final String _sql = "SELECT COUNT(date) FROM metadata WHERE ownerUserId=? AND ownerCompanyId =?";
    // Takes a pooled query object sized for two arguments. The count must equal the number of ?
    // placeholders in _sql, and the object goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // ownerId is bound with bindString and has no null branch, unlike companyId just below.
    _statement.bindString(_argIndex, ownerId);
    _argIndex = 2;
    // A null companyId takes the bindNull branch instead of bindString. In SQL a comparison with NULL is never
    // true, so a NULL bound here matches no rows and the count is 0.
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread. The third argument asks Room not to copy the
    // cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A COUNT query always returns one row, so the else branch is only a fallback for an empty
      // cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released. Once released, the pooled object
      // may be handed to another caller, so neither may be used after this block.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every attachment for one user and company as a list built from SELECT *, mapping each
   * cursor row to a new ReceiptAttachment. No matches give an empty list, never null.
   */
  @Override
  public List<ReceiptAttachment> getAllByOwner(final String ownerId, final String companyId) {
    // Sorted by isNotSyncedDueToError first, so rows flagged 1 come before rows with 0. Within
    // each group the newest `date` comes first, and in SQLite NULL dates sort last under DESC.
    final String _sql = "SELECT * FROM metadata WHERE ownerUserId=? AND ownerCompanyId=? ORDER BY isNotSyncedDueToError DESC, date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ownerId);
    _argIndex = 2;
    // Unlike countByOwner, companyId is bound with bindString and has no null branch.
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 47 column positions are looked up by name once, before the loop, and reused for every
      // row. getColumnIndexOrThrow throws if the table lacks one, so a removed column breaks this
      // read at once.
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "Verified");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "OriginalFilename");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentType");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "SynchronizedData");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotSyncedDueToError");
      final int _cursorIndexOfUploadedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalFileName");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "isPayed");
      final int _cursorIndexOfReceiptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
      final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "usingQrString");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationNumber");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNumber");
      final int _cursorIndexOfNet = CursorUtil.getColumnIndexOrThrow(_cursor, "dueAmount");
      final int _cursorIndexOfGross = CursorUtil.getColumnIndexOrThrow(_cursor, "highVatAmount");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "middleVatAmount");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "lowVatAmount");
      final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "zeroVatAmount");
      final int _cursorIndexOfExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVatAmount");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceDate");
      final int _cursorIndexOfIssuedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "severaCustomData");
      final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
      final int _cursorIndexOfSupplierCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrNumber");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rounding");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardNumber");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCustomData");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "kidNumber");
      final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadyForPayment");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "smartScanResultUrl");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "companyDisplayName");
      final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "electronicInvoiceAddress");
      final int _cursorIndexOfInvoiceState = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceState");
      final int _cursorIndexOfCostCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountNumber");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfOwnerCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerCompanyId");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      // The list is pre-sized to the cursor's row count, so it does not grow while rows are added.
      final List<ReceiptAttachment> _result = new ArrayList<ReceiptAttachment>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, including the first, is visited
      // once.
      while (_cursor.moveToNext()) {
        final ReceiptAttachment _item;
        final String _tmpOwnerUserId;
        // The two owner ids are read first because ReceiptAttachment's constructor takes them.
        // Every other field is assigned after the object exists.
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
        _item = new ReceiptAttachment(_tmpOwnerUserId, _tmpOwnerCompanyId);
        // Primitive fields are read with getInt and no isNull check, so unlike the boxed fields
        // they never come back as null.
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.label = _tmpLabel;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        // createdDate goes through its setter, while most other fields are assigned directly. A
        // change to setCreatedDate therefore affects every row loaded here.
        _item.setCreatedDate(DateConverters.toDate(_tmp));
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.location = _tmpLocation;
        _item.typeCode = _cursor.getInt(_cursorIndexOfTypeCode);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = _tmpSource;
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        // contentType is also restored through a setter, not a direct field write.
        _item.setContentType(_tmpContentType);
        _item.flags = _cursor.getInt(_cursorIndexOfFlags);
        // version comes from `isNotSyncedDueToError`, the column the ORDER BY sorts on first, so
        // rows with version 1 lead the returned list.
        _item.version = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpUploadedBy;
        if (_cursor.isNull(_cursorIndexOfUploadedBy)) {
          _tmpUploadedBy = null;
        } else {
          _tmpUploadedBy = _cursor.getString(_cursorIndexOfUploadedBy);
        }
        _item.uploadedBy = _tmpUploadedBy;
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfReceiptDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfReceiptDate);
        }
        // receivedDate is rebuilt from the `paymentDate` millis. A NULL column reaches toDate as a
        // null Long.
        _item.receivedDate = DateConverters.toDate(_tmp_1);
        final String _tmpIban;
        if (_cursor.isNull(_cursorIndexOfIban)) {
          _tmpIban = null;
        } else {
          _tmpIban = _cursor.getString(_cursorIndexOfIban);
        }
        _item.iban = _tmpIban;
        final String _tmpBankName;
        if (_cursor.isNull(_cursorIndexOfBankName)) {
          _tmpBankName = null;
        } else {
          _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
        }
        _item.bankName = _tmpBankName;
        final String _tmpAccountNumber;
        if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
          _tmpAccountNumber = null;
        } else {
          _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
        }
        _item.accountNumber = _tmpAccountNumber;
        final String _tmpCardNumber;
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _tmpCardNumber = null;
        } else {
          _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
        }
        _item.cardNumber = _tmpCardNumber;
        // The amount columns are read into boxed Doubles, so a NULL column stays null instead of
        // turning into 0.0, matching the separate null branches in bind().
        final Double _tmpNet;
        if (_cursor.isNull(_cursorIndexOfNet)) {
          _tmpNet = null;
        } else {
          _tmpNet = _cursor.getDouble(_cursorIndexOfNet);
        }
        _item.net = _tmpNet;
        final Double _tmpGross;
        if (_cursor.isNull(_cursorIndexOfGross)) {
          _tmpGross = null;
        } else {
          _tmpGross = _cursor.getDouble(_cursorIndexOfGross);
        }
        _item.gross = _tmpGross;
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.discount = _tmpDiscount;
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        _item.rate = _tmpRate;
        final Double _tmpFee;
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmpFee = null;
        } else {
          _tmpFee = _cursor.getDouble(_cursorIndexOfFee);
        }
        _item.fee = _tmpFee;
        final Double _tmpExchangeRate;
        if (_cursor.isNull(_cursorIndexOfExchangeRate)) {
          _tmpExchangeRate = null;
        } else {
          _tmpExchangeRate = _cursor.getDouble(_cursorIndexOfExchangeRate);
        }
        _item.exchangeRate = _tmpExchangeRate;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.title = _tmpTitle;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDueDate);
        }
        // dueDate is read from the `invoiceDate` column, the same column bind() writes it to, so a
        // save followed by a load returns the same value in the same field.
        _item.dueDate = DateConverters.toDate(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIssuedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfIssuedDate);
        }
        // issuedDate is read back from the `dueDate` column, mirroring bind()'s index 26.
        _item.issuedDate = DateConverters.toDate(_tmp_3);
        final String _tmpVatNumber;
        if (_cursor.isNull(_cursorIndexOfVatNumber)) {
          _tmpVatNumber = null;
        } else {
          _tmpVatNumber = _cursor.getString(_cursorIndexOfVatNumber);
        }
        _item.vatNumber = _tmpVatNumber;
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _item.reference = _tmpReference;
        final String _tmpSupplierName;
        if (_cursor.isNull(_cursorIndexOfSupplierName)) {
          _tmpSupplierName = null;
        } else {
          _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
        }
        _item.supplierName = _tmpSupplierName;
        final String _tmpSupplierCountry;
        if (_cursor.isNull(_cursorIndexOfSupplierCountry)) {
          _tmpSupplierCountry = null;
        } else {
          _tmpSupplierCountry = _cursor.getString(_cursorIndexOfSupplierCountry);
        }
        _item.supplierCountry = _tmpSupplierCountry;
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.amount = _tmpAmount;
        // quantity is read with getInt into a boxed Integer, the counterpart of the bindLong at
        // index 32.
        final Integer _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        }
        _item.quantity = _tmpQuantity;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.description = _tmpDescription;
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _item.comment = _tmpComment;
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _item.note = _tmpNote;
        // The image blob is copied into each row's object, so the list holds the image bytes of
        // every matching attachment at once.
        final byte[] _tmpImageData;
        if (_cursor.isNull(_cursorIndexOfImageData)) {
          _tmpImageData = null;
        } else {
          _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
        }
        _item.imageData = _tmpImageData;
        // pageCount has no null branch and is read with getInt from `isReadyForPayment`.
        _item.pageCount = _cursor.getInt(_cursorIndexOfPageCount);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.fileName = _tmpFileName;
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.category = _tmpCategory;
        final String _tmpInvoiceNumber;
        if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
          _tmpInvoiceNumber = null;
        } else {
          _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
        }
        _item.invoiceNumber = _tmpInvoiceNumber;
        final Integer _tmpInvoiceState;
        if (_cursor.isNull(_cursorIndexOfInvoiceState)) {
          _tmpInvoiceState = null;
        } else {
          _tmpInvoiceState = _cursor.getInt(_cursorIndexOfInvoiceState);
        }
        _item.invoiceState = _tmpInvoiceState;
        final String _tmpCostCenter;
        if (_cursor.isNull(_cursorIndexOfCostCenter)) {
          _tmpCostCenter = null;
        } else {
          _tmpCostCenter = _cursor.getString(_cursorIndexOfCostCenter);
        }
        _item.costCenter = _tmpCostCenter;
        final String _tmpProject;
        if (_cursor.isNull(_cursorIndexOfProject)) {
          _tmpProject = null;
        } else {
          _tmpProject = _cursor.getString(_cursorIndexOfProject);
        }
        _item.project = _tmpProject;
        final Double _tmpTax;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmpTax = null;
        } else {
          _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
        }
        _item.tax = _tmpTax;
        // revision is taken from `_id` with getInt, the column that the insert's nullif
        // placeholder fills.
        _item.revision = _cursor.getInt(_cursorIndexOfRevision);
        _result.add(_item);
      }
      // The list is returned with the cursor still open. The finally block closes it and releases
      // the query after the return value is computed.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes at most one attachment, the one whose `_id` equals photoId and whose owner columns
   * match both ids, inside a transaction.
   */
  @Override
  public void deleteById(final String ownerId, final String companyId, final long photoId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE. Binding on it is safe only until the release in the
    // finally block hands it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Both owner ids are bound with bindString and have no null branch here.
    _stmt.bindString(_argIndex, ownerId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, companyId);
    _argIndex = 3;
    // photoId is compared with `_id`, the column written from the entity's revision field, not
    // with the `photoId` column that stores location.
    _stmt.bindLong(_argIndex, photoId);
    // Arguments are bound before the transaction opens, so the transaction only spans the delete
    // itself.
    __db.beginTransaction();
    try {
      // The delete runs between beginTransaction and the finally block's endTransaction. As in
      // insert, setTransactionSuccessful is reached only when executeUpdateDelete() returns
      // without throwing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Marks the shared delete statement as free again.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Returns a Flowable that emits the same sorted list as getAllByOwner. It emits again whenever
   * Room reports a change to the metadata table. The query arguments are fixed when this method is
   * called.
   */
  @Override
  public Flowable<List<ReceiptAttachment>> observeAllByOwner(final String ownerId,
      final String companyId) {
    // Same query text and ordering as getAllByOwner, so both views of an owner's rows sort
    // identically.
    final String _sql = "SELECT * FROM metadata WHERE ownerUserId=? AND ownerCompanyId=? ORDER BY isNotSyncedDueToError DESC, date DESC";
    // The pooled query object is acquired once here and kept for the Flowable's lifetime. Every
    // rerun reuses these bindings, and it is not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ownerId);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyId);
    // The database is captured in a local for the createFlowable call. The callable itself still
    // reads the __db field.
    final RoomDatabase _db = __db;
    // These table names decide which invalidations make RxRoom rerun the callable.
    final String[] _tableNames = new String[] {"metadata"};
    // The callable holds the mapping work, so nothing is queried until the Flowable is subscribed
    // and a run is triggered.
    final Callable<List<ReceiptAttachment>> _callable = new Callable<List<ReceiptAttachment>>() {
      @Override
      public List<ReceiptAttachment> call() throws Exception {
        // Each run opens a fresh cursor over the same bound statement, so every emission is a new
        // list rather than an update to an earlier one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up again on every run, since each run has its own cursor.
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
          final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "Verified");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "OriginalFilename");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentType");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "SynchronizedData");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotSyncedDueToError");
          final int _cursorIndexOfUploadedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalFileName");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "isPayed");
          final int _cursorIndexOfReceiptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
          final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "usingQrString");
          final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationNumber");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNumber");
          final int _cursorIndexOfNet = CursorUtil.getColumnIndexOrThrow(_cursor, "dueAmount");
          final int _cursorIndexOfGross = CursorUtil.getColumnIndexOrThrow(_cursor, "highVatAmount");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "middleVatAmount");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "lowVatAmount");
          final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "zeroVatAmount");
          final int _cursorIndexOfExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVatAmount");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceDate");
          final int _cursorIndexOfIssuedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "severaCustomData");
          final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
          final int _cursorIndexOfSupplierCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrNumber");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rounding");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardNumber");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCustomData");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "kidNumber");
          final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadyForPayment");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "smartScanResultUrl");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "companyDisplayName");
          final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "electronicInvoiceAddress");
          final int _cursorIndexOfInvoiceState = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceState");
          final int _cursorIndexOfCostCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountNumber");
          final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfOwnerCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerCompanyId");
          final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          // A new list is built per run. Lists already emitted to subscribers are not changed by
          // later runs.
          final List<ReceiptAttachment> _result = new ArrayList<ReceiptAttachment>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReceiptAttachment _item;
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
            // Same construction order as the other readers: the owner ids go to the constructor,
            // and every other field is assigned afterwards.
            _item = new ReceiptAttachment(_tmpOwnerUserId, _tmpOwnerCompanyId);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item.label = _tmpLabel;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            // createdDate is set through setCreatedDate here as well, keeping the observed rows
            // consistent with getAllByOwner.
            _item.setCreatedDate(DateConverters.toDate(_tmp));
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.location = _tmpLocation;
            _item.typeCode = _cursor.getInt(_cursorIndexOfTypeCode);
            _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.source = _tmpSource;
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            _item.setContentType(_tmpContentType);
            _item.flags = _cursor.getInt(_cursorIndexOfFlags);
            _item.version = _cursor.getInt(_cursorIndexOfVersion);
            final String _tmpUploadedBy;
            if (_cursor.isNull(_cursorIndexOfUploadedBy)) {
              _tmpUploadedBy = null;
            } else {
              _tmpUploadedBy = _cursor.getString(_cursorIndexOfUploadedBy);
            }
            _item.uploadedBy = _tmpUploadedBy;
            _item.position = _cursor.getInt(_cursorIndexOfPosition);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReceiptDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfReceiptDate);
            }
            _item.receivedDate = DateConverters.toDate(_tmp_1);
            final String _tmpIban;
            if (_cursor.isNull(_cursorIndexOfIban)) {
              _tmpIban = null;
            } else {
              _tmpIban = _cursor.getString(_cursorIndexOfIban);
            }
            _item.iban = _tmpIban;
            final String _tmpBankName;
            if (_cursor.isNull(_cursorIndexOfBankName)) {
              _tmpBankName = null;
            } else {
              _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
            }
            _item.bankName = _tmpBankName;
            final String _tmpAccountNumber;
            if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
              _tmpAccountNumber = null;
            } else {
              _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
            }
            _item.accountNumber = _tmpAccountNumber;
            final String _tmpCardNumber;
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _tmpCardNumber = null;
            } else {
              _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            }
            _item.cardNumber = _tmpCardNumber;
            final Double _tmpNet;
            if (_cursor.isNull(_cursorIndexOfNet)) {
              _tmpNet = null;
            } else {
              _tmpNet = _cursor.getDouble(_cursorIndexOfNet);
            }
            _item.net = _tmpNet;
            final Double _tmpGross;
            if (_cursor.isNull(_cursorIndexOfGross)) {
              _tmpGross = null;
            } else {
              _tmpGross = _cursor.getDouble(_cursorIndexOfGross);
            }
            _item.gross = _tmpGross;
            final Double _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            }
            _item.discount = _tmpDiscount;
            final Double _tmpRate;
            if (_cursor.isNull(_cursorIndexOfRate)) {
              _tmpRate = null;
            } else {
              _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            }
            _item.rate = _tmpRate;
            final Double _tmpFee;
            if (_cursor.isNull(_cursorIndexOfFee)) {
              _tmpFee = null;
            } else {
              _tmpFee = _cursor.getDouble(_cursorIndexOfFee);
            }
            _item.fee = _tmpFee;
            final Double _tmpExchangeRate;
            if (_cursor.isNull(_cursorIndexOfExchangeRate)) {
              _tmpExchangeRate = null;
            } else {
              _tmpExchangeRate = _cursor.getDouble(_cursorIndexOfExchangeRate);
            }
            _item.exchangeRate = _tmpExchangeRate;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.title = _tmpTitle;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDueDate);
            }
            // The swapped date columns are read the same way as in the blocking readers, so
            // observed and directly loaded rows agree.
            _item.dueDate = DateConverters.toDate(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIssuedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfIssuedDate);
            }
            _item.issuedDate = DateConverters.toDate(_tmp_3);
            final String _tmpVatNumber;
            if (_cursor.isNull(_cursorIndexOfVatNumber)) {
              _tmpVatNumber = null;
            } else {
              _tmpVatNumber = _cursor.getString(_cursorIndexOfVatNumber);
            }
            _item.vatNumber = _tmpVatNumber;
            final String _tmpReference;
            if (_cursor.isNull(_cursorIndexOfReference)) {
              _tmpReference = null;
            } else {
              _tmpReference = _cursor.getString(_cursorIndexOfReference);
            }
            _item.reference = _tmpReference;
            final String _tmpSupplierName;
            if (_cursor.isNull(_cursorIndexOfSupplierName)) {
              _tmpSupplierName = null;
            } else {
              _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
            }
            _item.supplierName = _tmpSupplierName;
            final String _tmpSupplierCountry;
            if (_cursor.isNull(_cursorIndexOfSupplierCountry)) {
              _tmpSupplierCountry = null;
            } else {
              _tmpSupplierCountry = _cursor.getString(_cursorIndexOfSupplierCountry);
            }
            _item.supplierCountry = _tmpSupplierCountry;
            final Double _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            }
            _item.amount = _tmpAmount;
            final Integer _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            }
            _item.quantity = _tmpQuantity;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.description = _tmpDescription;
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            _item.comment = _tmpComment;
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            _item.note = _tmpNote;
            final byte[] _tmpImageData;
            if (_cursor.isNull(_cursorIndexOfImageData)) {
              _tmpImageData = null;
            } else {
              _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
            }
            // Image bytes are loaded on every emission, so each table change reloads every
            // matching image blob.
            _item.imageData = _tmpImageData;
            _item.pageCount = _cursor.getInt(_cursorIndexOfPageCount);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.fileName = _tmpFileName;
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.category = _tmpCategory;
            final String _tmpInvoiceNumber;
            if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
              _tmpInvoiceNumber = null;
            } else {
              _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
            }
            _item.invoiceNumber = _tmpInvoiceNumber;
            final Integer _tmpInvoiceState;
            if (_cursor.isNull(_cursorIndexOfInvoiceState)) {
              _tmpInvoiceState = null;
            } else {
              _tmpInvoiceState = _cursor.getInt(_cursorIndexOfInvoiceState);
            }
            _item.invoiceState = _tmpInvoiceState;
            final String _tmpCostCenter;
            if (_cursor.isNull(_cursorIndexOfCostCenter)) {
              _tmpCostCenter = null;
            } else {
              _tmpCostCenter = _cursor.getString(_cursorIndexOfCostCenter);
            }
            _item.costCenter = _tmpCostCenter;
            final String _tmpProject;
            if (_cursor.isNull(_cursorIndexOfProject)) {
              _tmpProject = null;
            } else {
              _tmpProject = _cursor.getString(_cursorIndexOfProject);
            }
            _item.project = _tmpProject;
            final Double _tmpTax;
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmpTax = null;
            } else {
              _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
            }
            _item.tax = _tmpTax;
            // revision comes from `_id` here too, so an observed row can be passed to deleteById
            // or getById by that value.
            _item.revision = _cursor.getInt(_cursorIndexOfRevision);
            _result.add(_item);
          }
          // Returns a new list to RxRoom, which emits it downstream.
          return _result;
        } finally {
          // Only the cursor is closed per run. The query object must stay usable for the next
          // rerun, so it is not released here.
          _cursor.close();
        }
      }

      // The query object is returned to the pool only when the callable is garbage collected.
      // Until then it stays bound to this observation's owner ids.
      @Override
      public void finalize() {
        _statement.release();
      }
    };
    // Runs the query on the database executor, driven by changes to the metadata table.
    // `metadata` is the only table named for this source. Writes to other tables do not trigger a
    // new run of the callable.
    return RxRoom.createFlowable(_db, false, _tableNames, _callable);
  }

  /**
   * Returns just the `image` blob of one attachment instead of the whole row. It returns null both
   * when no row matches and when the row's image is NULL, so callers cannot tell the two cases
   * apart.
   */
  @Override
  public byte[] getImage(final String ownerId, final String companyId, final long photoId) {
    // Selects a single column, so the result is read at cursor index 0 rather than looked up by
    // name.
    final String _sql = "SELECT image FROM metadata WHERE ownerUserId=? AND ownerCompanyId =? AND _id = ?";
    // Three arguments: owner user, owner company and the `_id` to match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // ownerId is bound with bindString and has no null branch, unlike companyId.
    _statement.bindString(_argIndex, ownerId);
    _argIndex = 2;
    // A null companyId goes through bindNull, and in SQL a NULL comparison never matches. The result is
    // then null, as if no row existed.
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    _argIndex = 3;
    // photoId is matched against `_id`, the column the entity's revision field is written to.
    _statement.bindLong(_argIndex, photoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final byte[] _result;
      // Only the first row is read. `_id` together with the owner filters selects at most the row
      // with that `_id`.
      if (_cursor.moveToFirst()) {
        // The isNull check turns a stored NULL image into a null result rather than calling
        // getBlob on it.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getBlob(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one full attachment by `_id` within an owner scope, mapping the row with the same field
   * assignments as the list readers. It returns null when nothing matches.
   */
  @Override
  public ReceiptAttachment getById(final String ownerId, final String companyId,
      final long photoId) {
    final String _sql = "SELECT * FROM metadata WHERE ownerUserId=? AND ownerCompanyId =? AND _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // This reader alone gives ownerId a null branch as well as companyId. A null for either binds
    // NULL, which matches no row, so the result is null.
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex = 2;
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    _argIndex = 3;
    // photoId again targets `_id`, so the value to pass is a loaded attachment's revision.
    _statement.bindLong(_argIndex, photoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved before checking for a row, so a missing column throws even
      // when the lookup would find nothing.
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "Verified");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "OriginalFilename");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentType");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "SynchronizedData");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotSyncedDueToError");
      final int _cursorIndexOfUploadedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalFileName");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "isPayed");
      final int _cursorIndexOfReceiptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
      final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "usingQrString");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationNumber");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNumber");
      final int _cursorIndexOfNet = CursorUtil.getColumnIndexOrThrow(_cursor, "dueAmount");
      final int _cursorIndexOfGross = CursorUtil.getColumnIndexOrThrow(_cursor, "highVatAmount");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "middleVatAmount");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "lowVatAmount");
      final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "zeroVatAmount");
      final int _cursorIndexOfExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVatAmount");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceDate");
      final int _cursorIndexOfIssuedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "severaCustomData");
      final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
      final int _cursorIndexOfSupplierCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrNumber");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rounding");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardNumber");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCustomData");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "kidNumber");
      final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadyForPayment");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "smartScanResultUrl");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "companyDisplayName");
      final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "electronicInvoiceAddress");
      final int _cursorIndexOfInvoiceState = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceState");
      final int _cursorIndexOfCostCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountNumber");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfOwnerCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerCompanyId");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final ReceiptAttachment _result;
      // Only the first row is mapped. Any further rows the cursor might hold are ignored.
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
        // Same construction as the list readers: the owner ids are fixed by the constructor, and
        // all other fields are assigned after it.
        _result = new ReceiptAttachment(_tmpOwnerUserId, _tmpOwnerCompanyId);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.label = _tmpLabel;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _result.setCreatedDate(DateConverters.toDate(_tmp));
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.location = _tmpLocation;
        _result.typeCode = _cursor.getInt(_cursorIndexOfTypeCode);
        _result.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.source = _tmpSource;
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _result.setContentType(_tmpContentType);
        _result.flags = _cursor.getInt(_cursorIndexOfFlags);
        _result.version = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpUploadedBy;
        if (_cursor.isNull(_cursorIndexOfUploadedBy)) {
          _tmpUploadedBy = null;
        } else {
          _tmpUploadedBy = _cursor.getString(_cursorIndexOfUploadedBy);
        }
        _result.uploadedBy = _tmpUploadedBy;
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfReceiptDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfReceiptDate);
        }
        _result.receivedDate = DateConverters.toDate(_tmp_1);
        final String _tmpIban;
        if (_cursor.isNull(_cursorIndexOfIban)) {
          _tmpIban = null;
        } else {
          _tmpIban = _cursor.getString(_cursorIndexOfIban);
        }
        _result.iban = _tmpIban;
        final String _tmpBankName;
        if (_cursor.isNull(_cursorIndexOfBankName)) {
          _tmpBankName = null;
        } else {
          _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
        }
        _result.bankName = _tmpBankName;
        final String _tmpAccountNumber;
        if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
          _tmpAccountNumber = null;
        } else {
          _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
        }
        _result.accountNumber = _tmpAccountNumber;
        final String _tmpCardNumber;
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _tmpCardNumber = null;
        } else {
          _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
        }
        _result.cardNumber = _tmpCardNumber;
        final Double _tmpNet;
        if (_cursor.isNull(_cursorIndexOfNet)) {
          _tmpNet = null;
        } else {
          _tmpNet = _cursor.getDouble(_cursorIndexOfNet);
        }
        _result.net = _tmpNet;
        final Double _tmpGross;
        if (_cursor.isNull(_cursorIndexOfGross)) {
          _tmpGross = null;
        } else {
          _tmpGross = _cursor.getDouble(_cursorIndexOfGross);
        }
        _result.gross = _tmpGross;
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _result.discount = _tmpDiscount;
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        _result.rate = _tmpRate;
        final Double _tmpFee;
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmpFee = null;
        } else {
          _tmpFee = _cursor.getDouble(_cursorIndexOfFee);
        }
        _result.fee = _tmpFee;
        final Double _tmpExchangeRate;
        if (_cursor.isNull(_cursorIndexOfExchangeRate)) {
          _tmpExchangeRate = null;
        } else {
          _tmpExchangeRate = _cursor.getDouble(_cursorIndexOfExchangeRate);
        }
        _result.exchangeRate = _tmpExchangeRate;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.title = _tmpTitle;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDueDate);
        }
        // The dueDate and issuedDate reads use the same swapped columns as bind(), so a row saved
        // and then fetched here keeps both dates in their own fields.
        _result.dueDate = DateConverters.toDate(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIssuedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfIssuedDate);
        }
        _result.issuedDate = DateConverters.toDate(_tmp_3);
        final String _tmpVatNumber;
        if (_cursor.isNull(_cursorIndexOfVatNumber)) {
          _tmpVatNumber = null;
        } else {
          _tmpVatNumber = _cursor.getString(_cursorIndexOfVatNumber);
        }
        _result.vatNumber = _tmpVatNumber;
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _result.reference = _tmpReference;
        final String _tmpSupplierName;
        if (_cursor.isNull(_cursorIndexOfSupplierName)) {
          _tmpSupplierName = null;
        } else {
          _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
        }
        _result.supplierName = _tmpSupplierName;
        final String _tmpSupplierCountry;
        if (_cursor.isNull(_cursorIndexOfSupplierCountry)) {
          _tmpSupplierCountry = null;
        } else {
          _tmpSupplierCountry = _cursor.getString(_cursorIndexOfSupplierCountry);
        }
        _result.supplierCountry = _tmpSupplierCountry;
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _result.amount = _tmpAmount;
        final Integer _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        }
        _result.quantity = _tmpQuantity;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.description = _tmpDescription;
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _result.comment = _tmpComment;
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _result.note = _tmpNote;
        final byte[] _tmpImageData;
        if (_cursor.isNull(_cursorIndexOfImageData)) {
          _tmpImageData = null;
        } else {
          _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
        }
        // The full image blob is loaded with the row. getImage is the narrower path when only the
        // bytes are needed.
        _result.imageData = _tmpImageData;
        _result.pageCount = _cursor.getInt(_cursorIndexOfPageCount);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.fileName = _tmpFileName;
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.category = _tmpCategory;
        final String _tmpInvoiceNumber;
        if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
          _tmpInvoiceNumber = null;
        } else {
          _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
        }
        _result.invoiceNumber = _tmpInvoiceNumber;
        final Integer _tmpInvoiceState;
        if (_cursor.isNull(_cursorIndexOfInvoiceState)) {
          _tmpInvoiceState = null;
        } else {
          _tmpInvoiceState = _cursor.getInt(_cursorIndexOfInvoiceState);
        }
        _result.invoiceState = _tmpInvoiceState;
        final String _tmpCostCenter;
        if (_cursor.isNull(_cursorIndexOfCostCenter)) {
          _tmpCostCenter = null;
        } else {
          _tmpCostCenter = _cursor.getString(_cursorIndexOfCostCenter);
        }
        _result.costCenter = _tmpCostCenter;
        final String _tmpProject;
        if (_cursor.isNull(_cursorIndexOfProject)) {
          _tmpProject = null;
        } else {
          _tmpProject = _cursor.getString(_cursorIndexOfProject);
        }
        _result.project = _tmpProject;
        final Double _tmpTax;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmpTax = null;
        } else {
          _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
        }
        _result.tax = _tmpTax;
        // revision is read back from `_id` with getInt, closing the loop with the id passed in as
        // photoId.
        _result.revision = _cursor.getInt(_cursorIndexOfRevision);
      } else {
        // Reached when the cursor has no row, so callers must handle a null return.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts one owner's rows of one type that are flagged 1 in isNotSyncedDueToError, using a
   * single COUNT query. It returns 0 when none match.
   */
  @Override
  public int countUnsyncedByOwner(final String ownerId, final String companyId, final int type) {
    // COUNT(isNotSyncedDueToError) only counts non-NULL values. The filter already requires the
    // value 1, so the result equals the number of matching rows.
    final String _sql = "SELECT COUNT(isNotSyncedDueToError) FROM metadata WHERE ownerUserId=? AND ownerCompanyId =? AND isNotSyncedDueToError = 1 AND type=?";
    // Three arguments, bound in placeholder order: owner user, owner company, then type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ownerId);
    _argIndex = 2;
    // companyId is bound with bindString here and has no null branch.
    _statement.bindString(_argIndex, companyId);
    _argIndex = 3;
    // type is compared with the `type` column, which bind() fills from typeCode.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // COUNT yields exactly one row, so this reads the count from column 0. The zero branch
        // only covers an empty cursor.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the attachments for one user and company whose invoiceState is not equal to state,
   * sorted like getAllByOwner. For example, with stored states 0, 1, 2 and NULL and state 2, only
   * the rows with 0 and 1 come back.
   */
  @Override
  public List<ReceiptAttachment> getByStateByOwner(final String ownerId, final String companyId,
      final int state) {
    // The `!=` test is the only filter beyond the owner scope. NULL states fail it, as do rows
    // equal to state.
    final String _sql = "SELECT * FROM metadata WHERE ownerUserId=? AND ownerCompanyId=? AND invoiceState!=? ORDER BY isNotSyncedDueToError DESC, date DESC";
    // Three arguments: owner user, owner company, then the state to exclude.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ownerId);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyId);
    _argIndex = 3;
    // state is bound as an int, matching the Integer invoiceState written through bindLong at index 41.
    _statement.bindLong(_argIndex, state);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread like the other blocking readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 47 name lookups as the other full-row readers, so a schema change must keep every
      // one of them valid.
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "Verified");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "OriginalFilename");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentType");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "SynchronizedData");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotSyncedDueToError");
      final int _cursorIndexOfUploadedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalFileName");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "isPayed");
      final int _cursorIndexOfReceiptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
      final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "usingQrString");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "organisationNumber");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNumber");
      final int _cursorIndexOfNet = CursorUtil.getColumnIndexOrThrow(_cursor, "dueAmount");
      final int _cursorIndexOfGross = CursorUtil.getColumnIndexOrThrow(_cursor, "highVatAmount");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "middleVatAmount");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "lowVatAmount");
      final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "zeroVatAmount");
      final int _cursorIndexOfExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVatAmount");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceDate");
      final int _cursorIndexOfIssuedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "severaCustomData");
      final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
      final int _cursorIndexOfSupplierCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrNumber");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rounding");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardNumber");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCustomData");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "kidNumber");
      final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadyForPayment");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "smartScanResultUrl");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "companyDisplayName");
      final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "electronicInvoiceAddress");
      final int _cursorIndexOfInvoiceState = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceState");
      final int _cursorIndexOfCostCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountNumber");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfOwnerCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerCompanyId");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      // Pre-sized to the number of rows that passed the filter.
      final List<ReceiptAttachment> _result = new ArrayList<ReceiptAttachment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReceiptAttachment _item;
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
        // Each matching row becomes a new ReceiptAttachment built from its owner ids, with the
        // remaining fields assigned below.
        _item = new ReceiptAttachment(_tmpOwnerUserId, _tmpOwnerCompanyId);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.label = _tmpLabel;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _item.setCreatedDate(DateConverters.toDate(_tmp));
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.location = _tmpLocation;
        _item.typeCode = _cursor.getInt(_cursorIndexOfTypeCode);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = _tmpSource;
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _item.setContentType(_tmpContentType);
        _item.flags = _cursor.getInt(_cursorIndexOfFlags);
        _item.version = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpUploadedBy;
        if (_cursor.isNull(_cursorIndexOfUploadedBy)) {
          _tmpUploadedBy = null;
        } else {
          _tmpUploadedBy = _cursor.getString(_cursorIndexOfUploadedBy);
        }
        _item.uploadedBy = _tmpUploadedBy;
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfReceiptDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfReceiptDate);
        }
        _item.receivedDate = DateConverters.toDate(_tmp_1);
        final String _tmpIban;
        if (_cursor.isNull(_cursorIndexOfIban)) {
          _tmpIban = null;
        } else {
          _tmpIban = _cursor.getString(_cursorIndexOfIban);
        }
        _item.iban = _tmpIban;
        final String _tmpBankName;
        if (_cursor.isNull(_cursorIndexOfBankName)) {
          _tmpBankName = null;
        } else {
          _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
        }
        _item.bankName = _tmpBankName;
        final String _tmpAccountNumber;
        if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
          _tmpAccountNumber = null;
        } else {
          _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
        }
        _item.accountNumber = _tmpAccountNumber;
        final String _tmpCardNumber;
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _tmpCardNumber = null;
        } else {
          _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
        }
        _item.cardNumber = _tmpCardNumber;
        final Double _tmpNet;
        if (_cursor.isNull(_cursorIndexOfNet)) {
          _tmpNet = null;
        } else {
          _tmpNet = _cursor.getDouble(_cursorIndexOfNet);
        }
        _item.net = _tmpNet;
        final Double _tmpGross;
        if (_cursor.isNull(_cursorIndexOfGross)) {
          _tmpGross = null;
        } else {
          _tmpGross = _cursor.getDouble(_cursorIndexOfGross);
        }
        _item.gross = _tmpGross;
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.discount = _tmpDiscount;
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        _item.rate = _tmpRate;
        final Double _tmpFee;
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmpFee = null;
        } else {
          _tmpFee = _cursor.getDouble(_cursorIndexOfFee);
        }
        _item.fee = _tmpFee;
        final Double _tmpExchangeRate;
        if (_cursor.isNull(_cursorIndexOfExchangeRate)) {
          _tmpExchangeRate = null;
        } else {
          _tmpExchangeRate = _cursor.getDouble(_cursorIndexOfExchangeRate);
        }
        _item.exchangeRate = _tmpExchangeRate;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.title = _tmpTitle;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDueDate);
        }
        // The date fields are read from the same swapped columns as in the other readers.
        _item.dueDate = DateConverters.toDate(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIssuedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfIssuedDate);
        }
        _item.issuedDate = DateConverters.toDate(_tmp_3);
        final String _tmpVatNumber;
        if (_cursor.isNull(_cursorIndexOfVatNumber)) {
          _tmpVatNumber = null;
        } else {
          _tmpVatNumber = _cursor.getString(_cursorIndexOfVatNumber);
        }
        _item.vatNumber = _tmpVatNumber;
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _item.reference = _tmpReference;
        final String _tmpSupplierName;
        if (_cursor.isNull(_cursorIndexOfSupplierName)) {
          _tmpSupplierName = null;
        } else {
          _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
        }
        _item.supplierName = _tmpSupplierName;
        final String _tmpSupplierCountry;
        if (_cursor.isNull(_cursorIndexOfSupplierCountry)) {
          _tmpSupplierCountry = null;
        } else {
          _tmpSupplierCountry = _cursor.getString(_cursorIndexOfSupplierCountry);
        }
        _item.supplierCountry = _tmpSupplierCountry;
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.amount = _tmpAmount;
        final Integer _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        }
        _item.quantity = _tmpQuantity;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.description = _tmpDescription;
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _item.comment = _tmpComment;
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _item.note = _tmpNote;
        final byte[] _tmpImageData;
        if (_cursor.isNull(_cursorIndexOfImageData)) {
          _tmpImageData = null;
        } else {
          _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
        }
        _item.imageData = _tmpImageData;
        _item.pageCount = _cursor.getInt(_cursorIndexOfPageCount);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.fileName = _tmpFileName;
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.category = _tmpCategory;
        final String _tmpInvoiceNumber;
        if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
          _tmpInvoiceNumber = null;
        } else {
          _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
        }
        _item.invoiceNumber = _tmpInvoiceNumber;
        final Integer _tmpInvoiceState;
        // invoiceState is read into a boxed Integer. The filter has already excluded NULLs, so
        // every object in this result has a non-null value here.
        if (_cursor.isNull(_cursorIndexOfInvoiceState)) {
          _tmpInvoiceState = null;
        } else {
          _tmpInvoiceState = _cursor.getInt(_cursorIndexOfInvoiceState);
        }
        _item.invoiceState = _tmpInvoiceState;
        final String _tmpCostCenter;
        if (_cursor.isNull(_cursorIndexOfCostCenter)) {
          _tmpCostCenter = null;
        } else {
          _tmpCostCenter = _cursor.getString(_cursorIndexOfCostCenter);
        }
        _item.costCenter = _tmpCostCenter;
        final String _tmpProject;
        if (_cursor.isNull(_cursorIndexOfProject)) {
          _tmpProject = null;
        } else {
          _tmpProject = _cursor.getString(_cursorIndexOfProject);
        }
        _item.project = _tmpProject;
        final Double _tmpTax;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmpTax = null;
        } else {
          _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
        }
        _item.tax = _tmpTax;
        // revision comes from `_id`, usable with deleteById or getById.
        _item.revision = _cursor.getInt(_cursorIndexOfRevision);
        _result.add(_item);
      }
      // An empty list is returned when every row is excluded or the owner has none.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empties the metadata table for every owner and company at once, inside a transaction.
   */
  @Override
  public void deleteAllRows() {
    __db.assertNotSuspendingTransaction();
    // Compiles a new statement on each call instead of reusing a shared one, so this statement is
    // owned here and must be closed below.
    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM metadata");
    __db.beginTransaction();
    try {
      // The DELETE has no WHERE clause, so it removes every row regardless of ownerUserId or
      // ownerCompanyId.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The nested finally makes the statement close even if endTransaction itself throws.
      try {
        __db.endTransaction();
      } finally {
        try {
          // Closing releases the compiled statement. An IOException from close is caught and
          // dropped, so it never replaces the outcome of the delete.
          _stmt.close();
        } catch (IOException ignored) {
        }
      }
    }
  }
}
