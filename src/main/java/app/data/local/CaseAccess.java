package app.data.local;

import androidx.lifecycle.LiveData;

import app.expense.model.CaseRecord;

import java.util.List;

/**
 * Room DAO of the severa_case table (implemented by dao.CaseDao_Impl). Rows are kept per ownerUserId and
 * ownerCompanyId pair.
 */
public interface CaseAccess {
	void insertAll(List<CaseRecord> records);

	void deleteFor(String ownerUserId, String ownerCompanyId);

	LiveData<List<CaseRecord>> observeFor(String ownerUserId, String ownerCompanyId);
}
