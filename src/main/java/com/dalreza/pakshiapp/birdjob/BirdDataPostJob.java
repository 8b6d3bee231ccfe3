package com.dalreza.pakshiapp.birdjob;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.Context;
import android.support.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.dalreza.pakshiapp.ApplicationController;
import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.prefs.PrefsUtils;
import com.dalreza.pakshiapp.model.BirdSpotObject;
import com.dalreza.pakshiapp.model.UserHistoryObject;

import io.objectbox.BoxStore;
import io.objectbox.Box;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import timber.log.Timber;

/**
 * Uploads each stored BirdSpotObject one at a time and deletes it locally once its request returns
 * with a success status.
 */
public class BirdDataPostJob extends Job {

    /**
     * Must stay equal to the case in BirdJobCreator, or no instance of this job is created for the
     * tag.
     */
    public static final String JOB_TAG = "bird_data_post";

    /**
     * Kept as a field so the cancel hook can reach the request; it only ever holds the latest
     * entry's request.
     */
    private Call<Void> call;

    private BirdDataApi api = new Retrofit.Builder()
            .baseUrl(baseUrl())
            .build()
            .create(BirdDataApi.class);

    private Box<BirdSpotObject> birdSpotBox;
    private Box<UserHistoryObject> userHistoryBox;

    /**
     * Package-private, so instances come from BirdJobCreator. Requires the application context to
     * be an ApplicationController, or the cast throws.
     */
    BirdDataPostJob() {
        BoxStore boxStore = ((ApplicationController) ApplicationController.getAppContext()).getBoxStore();
        birdSpotBox = boxStore.boxFor(BirdSpotObject.class);
        userHistoryBox = boxStore.boxFor(UserHistoryObject.class);
    }

    /**
     * The server's base URL: the bird_data_url setting, or the bird-data server when it is unset.
     */
    private static String baseUrl() {
        Context context = ApplicationController.getAppContext();
        String url = PrefsUtils.getString(context, context.getString(R.string.bird_data_url));
        return url != null ? url : "https://birddata.example/";
    }

    /**
     * Schedules the upload job
     */
    public static void schedule() {
        new JobRequest.Builder(JOB_TAG)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setRequirementsEnforced(true)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false)
                .setRequiresBatteryNotLow(true)
                .setRequiresStorageNotLow(true)
                .setExecutionWindow(1000L, 60000L)
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    @Override
    @NonNull
    protected Job.Result onRunJob(@NonNull Job.Params params) {
        // synchronize the database contents
        List<BirdSpotObject> spotObjectList = birdSpotBox.getAll();

        Timber.d("Dalreza, BirdDataPostJob, database: %s", Collections.singletonList(spotObjectList.toString()));

        // Entries go out in list order. An IOException returns RESCHEDULE at once, so the failing
        // entry and every later one stay stored for the next run.
        for (BirdSpotObject spotObject : spotObjectList) {
            RequestBody postEntry = RequestBody.create(MediaType.parse("application/json"), spotObject.getBirdJsonData());
            call = api.postBirdData(postEntry);

            try {
                Response<Void> response = call.execute();
                Timber.d("Dalreza, BirdDataPostJob, retrofit, Response: %s", response.toString());
                // An error status keeps this entry and every later one stored, as an IOException does.
                if (!response.isSuccessful()) {
                    return Job.Result.RESCHEDULE;
                }

                // A missing or failing history record must not stop the spot entry from being
                // deleted, so any exception here is swallowed.
                try {
                    UserHistoryObject historyObject = userHistoryBox.get(spotObject.getHistoryDataId());
                    historyObject.setDataSent(true);
                    userHistoryBox.put(historyObject);
                    Timber.d("Dalreza, BirdDataPostJob, retrofit, UserHistoryObject: %s", historyObject);
                } catch (Exception e) {
                    // Do nothing
                }

                // Removed only after the server accepted the request, so an entry is
                // never deleted before it was sent.
                birdSpotBox.remove(spotObject);
            } catch (IOException ioException) {
                Timber.d("Dalreza, BirdDataPostJob, IOException: %s", ioException.toString());
                return Job.Result.RESCHEDULE;
            }

        }

        // Also returned when the box is empty.
        return Job.Result.SUCCESS;
    }


    /**
     * This method is called when a job is cancelled
     */
    @Override
    protected void onCancel() {
        super.onCancel();
        Timber.d("Dalreza, BirdDataPostJob, onCancel");
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * This method is called when the job gets rescheduled.
     *  @param newJobId ID of the rescheduled job
     */
    @Override
    protected void onReschedule(int newJobId) {
        super.onReschedule(newJobId);
        Timber.d("Dalreza, BirdDataPostJob, onReschedule");
    }
}
