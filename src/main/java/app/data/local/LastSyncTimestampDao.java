package app.data.local;

import app.expense.model.ExpenseUsageStats;

/**
 * Room DAO of the last_sync_timestamp table (implemented by LastSyncTimestampDao2). A row is found
 * by its typeOfSync together with the owner pair.
 */
public interface LastSyncTimestampDao {
	void insert(ExpenseUsageStats expenseUsageStats);

	void update(ExpenseUsageStats expenseUsageStats);

	ExpenseUsageStats findByKey(int typeOfSync, String ownerUserId, String ownerCompanyId);

	void deleteByKey(int typeOfSync, String ownerUserId, String ownerCompanyId);
}
