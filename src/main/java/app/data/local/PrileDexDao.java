package app.data.local;

import androidx.lifecycle.LiveData;

import app.expense.model.AmountRecord;

import java.util.List;

/**
 * Room DAO of the severa_tax table (implemented by dao.TaxDao_Impl). Rows are kept per ownerUserId and
 * ownerCompanyId pair.
 */
public interface PrileDexDao {
	void insertAll(List<AmountRecord> records);

	void deleteFor(String ownerUserId, String ownerCompanyId);

	LiveData<List<AmountRecord>> observeFor(String ownerUserId, String ownerCompanyId);
}
