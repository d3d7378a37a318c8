package documents;

/**
 * The local document options: automatic sync, automatic crop of new documents, the default type of
 * a new document and whether documents are scanned directly to the accounting system.
 */
public interface DocumentSettings {
    boolean isAutoSync();

    void setAutoSync(boolean autoSync);

    boolean isOptionEnabled();

    void setOptionEnabled(boolean enabled);

    String getDefaultDocumentType();

    void setDefaultDocumentType(String defaultDocumentType);

    void setSettingEnabled(boolean enabled);
}
