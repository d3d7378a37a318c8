package com.torrinex.blue.background.scheduler.jobs;

import static app.upload.J29SendDocumentTest.notSynced;
import static app.upload.J29SendDocumentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobParameters;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.torrinex.blue.expense.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import app.upload.J29SendDocumentTest;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J30: a document whose send could not reach the backend stays on the device; once a backend answers again, the
 * system runs the manifest's sync job, which sends it (POST photosngmultipart) and forgets the local copy.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J30ResendInBackgroundTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theJobSendsWhatWasKeptOnceTheBackendAnswers() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.online();
        TestApp.logIn(Integration.MELVIDOR.getId(), "anna@example.com", "secret1");
        backend.stop();
        J29SendDocumentTest.tapSendInTheFormOfASharedImage();
        waitFor(() -> notSynced().size() == 1);

        backend = TestApp.startWithBackend();
        TestApp.logIn(Integration.MELVIDOR.getId(), "anna@example.com", "secret1");
        assertEquals(1, notSynced().size());

        ServiceController<MetadataSyncJob> service = Robolectric.buildService(MetadataSyncJob.class).create();
        service.get().onBind(new Intent());
        assertTrue(service.get().onStartJob(jobParameters()));
        waitFor(() -> !backend.documents().isEmpty() && notSynced().isEmpty());
        assertEquals("image/jpeg", backend.documents().get(0).get("ContentType").getAsString());
    }

    /** The parameters the system hands the job it starts (no extras, no triggers). */
    private static JobParameters jobParameters() {
        return new JobParameters(null, null, JobType.METADATA_SYNC_JOB.getId(), new PersistableBundle(), new Bundle(),
                null, 0, false, false, false, null, null, null);
    }
}
