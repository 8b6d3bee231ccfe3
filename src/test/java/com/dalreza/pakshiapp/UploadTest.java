/*
 * Tests for uploading a reported sighting. An intent to TaskExecutionIntentService stores the
 * sighting and schedules an android-job job. The test then runs that job through
 * PlatformJobService against a local BirdDataServer whose address is stored in preferences. On
 * success the server receives one JSON body, the history entry is marked sent and the
 * BirdSpotObject is removed. If the server refuses the connection or answers 404, the job asks to
 * be rescheduled and the spot stays unsent. FreshJobManagerApp makes every test start with a new
 * JobManager.
 */
package com.dalreza.pakshiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.dalreza.birddataserver.BirdDataServer;
import com.dalreza.pakshiapp.model.BirdDataPassInfo;
import com.dalreza.pakshiapp.model.BirdSpotObject;
import com.dalreza.pakshiapp.model.PinInfo;
import com.dalreza.pakshiapp.model.UserHistoryObject;
import com.dalreza.pakshiapp.prefs.PrefsUtils;
import com.dalreza.pakshiapp.services.TaskExecutionIntentService;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.v21.PlatformJobService;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.BoxStore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = UploadTest.FreshJobManagerApp.class)
public class UploadTest {

    /** The app as it starts, after dropping android-job's singleton left over from an earlier test's Application. */
    public static class FreshJobManagerApp extends ApplicationController {
        @Override
        public void onCreate() {
            JobManager stale = ReflectionHelpers.getStaticField(JobManager.class, "instance");
            // The old manager is destroyed before super.onCreate, so whatever the app's startup
            // sets up begins with no instance.
            if (stale != null) ReflectionHelpers.callInstanceMethod(stale, "destroy");
            super.onCreate();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final BoxStore store = ((ApplicationController) app).getBoxStore();
    private BirdDataServer server;

    @After
    public void stopServer() {
        // Runs even when an assert failed, so the port is released. server stays null if a test
        // failed before creating it.
        if (server != null) server.stop();
    }

    @Test
    public void scheduledJobPostsSightingAndMarksItSent() throws Exception {
        // Port 0 lets the system pick any free port, so parallel runs or a busy port do not clash.
        server = new BirdDataServer(0);
        server.start();
        int jobId = reportSightingAndRunJob(server.getBaseUrl());

        // JobManager keeps each finished job's result under its job id.
        assertEquals(Job.Result.SUCCESS, JobManager.instance().getAllJobResults().get(jobId));
        List<String> bodies = server.getReceivedBodies();
        assertEquals(1, bodies.size());
        JSONObject json = new JSONObject(bodies.get(0));
        // In the body, CommonBirdsObject maps each bird name to its count, and the pin's latitude
        // is sent as the string it was set with.
        assertEquals(3, json.getJSONObject("CommonBirdsObject").getInt("Crow"));
        assertEquals("12.97", json.getJSONObject("BirdPinnedObject").getString("Latitude"));
        assertTrue(store.boxFor(UserHistoryObject.class).getAll().get(0).isDataSent());
        // A successful upload removes the pending spot, so an empty BirdSpotObject box means
        // nothing is left to send.
        assertEquals(0, store.boxFor(BirdSpotObject.class).count());
    }

    @Test
    public void unreachableServerReschedulesAndKeepsSpot() throws Exception {
        server = new BirdDataServer(0);
        server.start();
        // The server is started and then stopped, so the base URL names a port that now refuses
        // connections.
        server.stop();
        int jobId = reportSightingAndRunJob(server.getBaseUrl());

        assertEquals(Job.Result.RESCHEDULE, JobManager.instance().getAllJobResults().get(jobId));
        assertEquals(1, store.boxFor(BirdSpotObject.class).count());
        assertFalse(store.boxFor(UserHistoryObject.class).getAll().get(0).isDataSent());
    }

    @Test
    public void errorStatusReschedulesAndKeepsSpot() throws Exception {
        server = new BirdDataServer(0);
        server.start();
        int jobId = reportSightingAndRunJob(server.getBaseUrl() + "moved/"); // answered with 404

        assertEquals(Job.Result.RESCHEDULE, JobManager.instance().getAllJobResults().get(jobId));
        assertEquals(1, store.boxFor(BirdSpotObject.class).count());
        assertFalse(store.boxFor(UserHistoryObject.class).getAll().get(0).isDataSent());
    }

    /** Reports one sighting as MainActivity.onPinInfo hands it over, then lets JobScheduler run the upload. */
    private int reportSightingAndRunJob(String baseUrl) throws Exception {
        // The upload takes its server address from this preference, so each test can point it at
        // its own server.
        PrefsUtils.putString(app, app.getString(R.string.bird_data_url), baseUrl);
        PinInfo pin = new PinInfo();
        pin.setDateTime("2024-03-05 07:30:00");
        pin.setLatitude("12.97");
        pin.setLongitude("77.59");
        BirdDataPassInfo crow = new BirdDataPassInfo();
        crow.setBirdName("Crow");
        crow.setBirdCount(3);
        ArrayList<BirdDataPassInfo> common = new ArrayList<>();
        common.add(crow);
        Intent intent = new Intent(app, TaskExecutionIntentService.class);
        intent.putExtra("action", "bird_data_pack");
        intent.putExtra("pinInfo", pin);
        intent.putParcelableArrayListExtra("commonBirdsList", common);
        // The other and user-added lists are empty but still present, matching what MainActivity
        // sends.
        intent.putParcelableArrayListExtra("otherBirdsList", new ArrayList<BirdDataPassInfo>());
        intent.putParcelableArrayListExtra("userAddedBirdsList", new ArrayList<BirdDataPassInfo>());
        app.startService(intent);
        TestSupport.runTaskService();

        int jobId = -1;
        // Finds the pending job that android-job scheduled through PlatformJobService. If there is
        // none, jobId stays -1. If there are several, the last one wins.
        for (JobInfo job : ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs()) {
            if (job.getService().getClassName().equals(PlatformJobService.class.getName())) jobId = job.getId();
        }
        PlatformJobService service = Robolectric.buildService(PlatformJobService.class).create().get();
        // Only the job id is a real value here. All the other parameters are null, empty, zero or
        // false.
        service.onStartJob(new JobParameters(null, null, jobId, new PersistableBundle(), new Bundle(),
                null, 0, false, false, false, null, null, null));
        // The job finishes on another thread, so this polls every 10 ms for up to 10 seconds until
        // jobFinished is reported.
        for (long end = System.currentTimeMillis() + 10000; !shadowOf(service).getIsJobFinished() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertTrue(shadowOf(service).getIsJobFinished());
        return jobId;
    }
}
