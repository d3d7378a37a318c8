package app.data.local;

import androidx.lifecycle.LiveData;

import app.expense.model.ExpenseTypeRecord;

import java.util.List;

/**
 * Room DAO of the expense_type table (implemented by ExpenseTypeDao2). Rows are kept per
 * ownerUserId and ownerCompanyId pair.
 */
public interface ExpenseTypeDao {
	void insertAll(List<ExpenseTypeRecord> expenseTypeRecordSet);

	void deleteByOwner(String ownerUserId, String ownerCompanyId);

	LiveData<List<ExpenseTypeRecord>> getByOwner(String ownerUserId, String ownerCompanyId);

	/**
	 * The names the expense repositories use: the user id comes first, then the company id.
	 */
	default void saveExpenseTypes(List<ExpenseTypeRecord> expenseTypeRecords) {
		insertAll(expenseTypeRecords);
	}

	default void deleteExpenseTypes(String ownerUserId, String ownerCompanyId) {
		deleteByOwner(ownerUserId, ownerCompanyId);
	}

	default LiveData<List<ExpenseTypeRecord>> observeExpenseTypes(String ownerUserId, String ownerCompanyId) {
		return getByOwner(ownerUserId, ownerCompanyId);
	}
}
