/*
 * Turns API responses into domain results through a single RxJava Function whose behaviour is
 * picked by an integer index fixed at construction. apply() switches on that index, casts its
 * input to the type that branch expects and forwards it to one static helper, and each helper
 * makes exactly one call on the repository's mapper. Indexes 0 to 8 each select their own branch
 * and every other value falls through to the document-list mapping, so the caller must pair each
 * index with the matching upstream item type.
 */
package app.documents2;

import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi;
import com.torrinex.blue.api.provider.blue.responses.CreateDocumentResponse;
import com.torrinex.blue.api.provider.blue.responses.GetDocumentListResponse;
import com.torrinex.blue.api.provider.blue.responses.GetDocumentResponse;
import com.torrinex.blue.api.provider.blue.responses.GetPhotoResponse;
import com.torrinex.blue.api.provider.blue.responses.InterpretedDocumentResponse;
import com.torrinex.blue.api.provider.blue.responses.containers.MetadataResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class MetadataMappingFunction implements Function<Object, Object> {
    // index selects which mapping this instance performs
    public final int index;
    public final DocumentRepositoryImpl repository;

    /**
     * Any value of i is accepted; the switch has only a default branch, so the repository is
     * stored whatever the index.
     */
    public MetadataMappingFunction(DocumentRepositoryImpl repository, int i) {
        this.index = i;
        switch (i) {
            default:
                this.repository = repository;
                return;
        }
    }

    /**
     * Unpacks the response's first component, the ArrayList of MetadataResponse entries, and maps
     * that list rather than the response object itself.
     */
    private static final Object documentListAnswer(DocumentRepositoryImpl repository, GetDocumentListResponse getDocumentListResponse) {
        final ArrayList<MetadataResponse> metaDataList = getDocumentListResponse.component1();
        return repository.mapper.mapMetadataResponses(metaDataList);
    }

    private static final Object metadataAnswer(DocumentRepositoryImpl repository, List metadataList) {
        return repository.mapper.mapMetadataList(metadataList);
    }

    /**
     * Forwards to mapMetadataList exactly as metadataAnswer does, so indexes 0 and 1 take the same
     * route.
     */
    private static final Object otherMetadataAnswer(DocumentRepositoryImpl repository, List metadataList) {
        return repository.mapper.mapMetadataList(metadataList);
    }

    private static final Object metadataItems(DocumentRepositoryImpl repository, List metadataList) {
        return repository.mapper.mapMetadataItems(metadataList);
    }

    private static final Object photoAnswer(DocumentRepositoryImpl repository, GetPhotoResponse getPhotoResponse) {
        return repository.mapper.mapPhotoResponse(getPhotoResponse);
    }

    private static final Object documentAnswer(DocumentRepositoryImpl repository, GetDocumentResponse getDocumentResponse) {
        return repository.mapper.mapGetDocumentResponse(getDocumentResponse);
    }

    private static final Object baseDocumentAnswer(DocumentRepositoryImpl repository, BaseResponseApi baseResponseApi) {
        return repository.mapper.mapToDocumentAnswer(baseResponseApi);
    }

    private static final Object reportAnswer(DocumentRepositoryImpl repository, BaseResponseApi baseResponseApi) {
        return repository.mapper.mapToReportAnswer(baseResponseApi);
    }

    private static final Object interpretedDocumentAnswer(DocumentRepositoryImpl repository, InterpretedDocumentResponse interpretedDocumentResponse) {
        return repository.mapper.mapInterpretedDocument(interpretedDocumentResponse);
    }

    private static final Object createDocumentAnswer(DocumentRepositoryImpl repository, CreateDocumentResponse createDocumentResponse) {
        return repository.mapper.mapCreateDocumentResponse(createDocumentResponse);
    }

    @Override
    public final Object apply(Object obj) {
        // A cast that does not match the item's real type throws ClassCastException; for example,
        // index 3 given a List fails before any mapping runs. Example: index 4 with a
        // GetDocumentResponse goes to documentAnswer and returns mapper.mapGetDocumentResponse of
        // it.
        switch (this.index) {
            case 0:
                return metadataAnswer(this.repository, (List) obj);
            case 1:
                return otherMetadataAnswer(this.repository, (List) obj);
            case 2:
                return metadataItems(this.repository, (List) obj);
            case 3:
                return photoAnswer(this.repository, (GetPhotoResponse) obj);
            case 4:
                return documentAnswer(this.repository, (GetDocumentResponse) obj);
            case 5:
                return baseDocumentAnswer(this.repository, (BaseResponseApi) obj);
            case 6:
                return reportAnswer(this.repository, (BaseResponseApi) obj);
            case 7:
                return interpretedDocumentAnswer(this.repository, (InterpretedDocumentResponse) obj);
            case 8:
                return createDocumentAnswer(this.repository, (CreateDocumentResponse) obj);
            // Every index outside 0 to 8, such as 9 or -1, lands here and expects a
            // GetDocumentListResponse.
            default:
                return documentListAnswer(this.repository, (GetDocumentListResponse) obj);
        }
    }
}
