package app.data.local;

import app.expense.model.ReceiptAttachment;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * Room DAO of the metadata table (implemented by MetadataDaoImpl). Every query is scoped to one
 * ownerUserId and ownerCompanyId pair; the local id of a row is its `_id`.
 */
public interface MetadataDao {
	void insert(ReceiptAttachment receipt);

	int countByOwner(String ownerId, String companyId);

	List<ReceiptAttachment> getAllByOwner(String ownerId, String companyId);

	void deleteById(String ownerId, String companyId, long photoId);

	Flowable<List<ReceiptAttachment>> observeAllByOwner(String ownerId, String companyId);

	byte[] getImage(String ownerId, String companyId, long photoId);

	ReceiptAttachment getById(String ownerId, String companyId, long photoId);

	int countUnsyncedByOwner(String ownerId, String companyId, int type);

	List<ReceiptAttachment> getByStateByOwner(String ownerId, String companyId, int state);

	/**
	 * Every row of every owner.
	 */
	void deleteAllRows();

	/**
	 * The names the metadata repository uses, with the same arguments in the same order.
	 */
	default int count(String userId, String companyId) {
		return countByOwner(userId, companyId);
	}

	default List<ReceiptAttachment> getAll(String userId, String companyId) {
		return getAllByOwner(userId, companyId);
	}

	default void delete(String userId, String companyId, long localId) {
		deleteById(userId, companyId, localId);
	}

	default Flowable<List<ReceiptAttachment>> observeAll(String userId, String companyId) {
		return observeAllByOwner(userId, companyId);
	}

	default byte[] getData(String userId, String companyId, long localId) {
		return getImage(userId, companyId, localId);
	}

	default int countByStatus(String userId, String companyId, int status) {
		return countUnsyncedByOwner(userId, companyId, status);
	}

	default List<ReceiptAttachment> getByStatus(String userId, String companyId, int status) {
		return getByStateByOwner(userId, companyId, status);
	}
}
