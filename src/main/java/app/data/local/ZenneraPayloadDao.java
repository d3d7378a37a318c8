package app.data.local;

import androidx.lifecycle.LiveData;

import app.expense.model.PayloadRecord;

import java.util.List;

/**
 * Room DAO of the zennera_payload table (implemented by ZenneraPayloadDao2). Rows are kept per
 * ownerUserId and ownerCompanyId pair.
 */
public interface ZenneraPayloadDao {
	void insertAll(List<PayloadRecord> payloadRecordSet);

	void deleteByOwner(String ownerUserId, String ownerCompanyId);

	LiveData<List<PayloadRecord>> getByOwner(String ownerUserId, String ownerCompanyId);

	/**
	 * The names the Zennera repository uses: the user id comes first, then the company id.
	 */
	default void savePayloads(List<PayloadRecord> records) {
		insertAll(records);
	}

	default void deletePayloads(String ownerUserId, String ownerCompanyId) {
		deleteByOwner(ownerUserId, ownerCompanyId);
	}

	default LiveData<List<PayloadRecord>> getPayloads(String ownerUserId, String ownerCompanyId) {
		return getByOwner(ownerUserId, ownerCompanyId);
	}
}
