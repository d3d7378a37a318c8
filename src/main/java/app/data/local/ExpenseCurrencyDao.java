package app.data.local;

import androidx.lifecycle.LiveData;

import app.expense.model.CurrencyRecord;

import java.util.List;

/**
 * Room DAO of the expense_currency table (implemented by ExpenseCurrencyDao2). Rows are kept per
 * ownerUserId and ownerCompanyId pair.
 */
public interface ExpenseCurrencyDao {
	void insertAll(List<CurrencyRecord> currencyRecordSet);

	void deleteByOwner(String ownerUserId, String ownerCompanyId);

	LiveData<List<CurrencyRecord>> getByOwner(String ownerUserId, String ownerCompanyId);

	/**
	 * The names the expense repositories use: the user id comes first, then the company id.
	 */
	default void saveCurrencies(List<CurrencyRecord> currencyRecords) {
		insertAll(currencyRecords);
	}

	default void deleteCurrencies(String ownerUserId, String ownerCompanyId) {
		deleteByOwner(ownerUserId, ownerCompanyId);
	}

	default LiveData<List<CurrencyRecord>> observeCurrencies(String ownerUserId, String ownerCompanyId) {
		return getByOwner(ownerUserId, ownerCompanyId);
	}
}
