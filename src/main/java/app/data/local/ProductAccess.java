package app.data.local;

import androidx.lifecycle.LiveData;

import app.expense.model.ProductRecord;

import java.util.List;

/**
 * Room DAO of the severa_product table (implemented by dao.ProductDao_Impl). Rows are kept per ownerUserId and
 * ownerCompanyId pair.
 */
public interface ProductAccess {
	void insertAll(List<ProductRecord> records);

	void deleteFor(String ownerUserId, String ownerCompanyId);

	LiveData<List<ProductRecord>> observeFor(String ownerUserId, String ownerCompanyId);
}
