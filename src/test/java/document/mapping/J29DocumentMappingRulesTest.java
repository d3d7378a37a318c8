package document.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrinex.blue.domain.integration.zennera.model.ZenneraCustomDataValue;
import com.torrinex.blue.expense.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.expense.model.ReceiptAttachment;
import integration.data.Integration;
import invoice.InvoiceData;

/**
 * J29's mapping rules: a document kept on the device for a later send (the stored row) reads back as it was, with
 * its flags, amounts, dates and the integration's custom data; a missing paid flag is stored as not paid. Each new
 * document gets its own upload id.
 */
@RunWith(RobolectricTestRunner.class)
public class J29DocumentMappingRulesTest {

    @Test
    public void aStoredDocumentReadsBackAsItWasKept() {
        TestApp.component().integrationDataManager().select(Integration.ZENNERA.getId());
        DocumentMapper mapper = TestApp.component().documentMapper();
        InvoiceData kept = TestApp.component().metadataBuilder().buildMetadata();
        kept.setSent(true);
        kept.setVerified(true);
        kept.setLocked(true);
        kept.setCopy(true);
        // A null paid flag is the case that must read back as false.
        kept.setPaid(null);
        kept.setTotalWithoutVat(120.5);
        // A fixed instant in epoch milliseconds must survive the row's storage to the millisecond
        // for the equality check below.
        kept.setModifiedDate(new Date(1_600_000_000_000L));
        kept.setCustomerNumber("Corner shop");
        kept.setComment("KID 4711");
        kept.setZenneraCustomData(Collections.singletonList(new ZenneraCustomDataValue("p-200", "Office move")));

        // The byte array and the two owner strings are row inputs that the assertions never
        // inspect.
        ReceiptAttachment row = mapper.mapModel(kept, new byte[] {1, 2}, "user-bo", "c-north");
        InvoiceData back = mapper.toDocuments(List.of(row)).get(0);

        assertTrue(back.getSent() && back.getVerified() && back.getLocked() && back.getCopy());
        assertFalse(back.getPaid());
        assertEquals(120.5, back.getTotalWithoutVat(), 0.0);
        assertEquals(kept.getModifiedDate(), back.getModifiedDate());
        // The document date comes from buildMetadata, not from this test, and must also read back
        // unchanged.
        assertEquals(kept.getDate(), back.getDate());
        assertEquals("Corner shop", back.getCustomerNumber());
        assertEquals("KID 4711", back.getComment());
        assertEquals("p-200", back.getZenneraCustomData().get(0).getId());
        assertEquals(kept.getContentType(), back.getContentType());
    }

    @Test
    public void documentsMadeOneAfterAnotherGetDistinctUploadIds() {
        Set<String> ids = new HashSet<>();
        // A set collapses equal references, so a size of 20 means no two matched; one repeat would
        // give 19.
        for (int i = 0; i < 20; i++) ids.add(TestApp.component().metadataBuilder().buildMetadata().getReference());
        assertEquals(20, ids.size());
    }
}
