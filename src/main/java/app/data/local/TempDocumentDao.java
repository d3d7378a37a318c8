package app.data.local;

import app.expense.model.DocumentContent;

/**
 * Room DAO of the temp_document table (implemented by dao.TempDocumentDao_Impl). Its rows belong to
 * no user or company.
 */
public interface TempDocumentDao {
	void insert(DocumentContent document);

	void deleteByContentType(String contentType);

	DocumentContent findById(String id);
}
