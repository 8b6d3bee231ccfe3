package com.dalreza.pakshiapp.birdjob;

import a.ad;
import a.x;

import android.support.annotation.af;

import c.n;

import com.evernote.android.job.d_2;
import com.evernote.android.job.o;
import com.dalreza.pakshiapp.ApplicationController;
import com.dalreza.pakshiapp.model.BirdSpotObject;
import com.dalreza.pakshiapp.model.UserHistoryObject;

import io.objectbox.BoxStore;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Uploads each stored BirdSpotObject one at a time and deletes it locally once its request returns
 * without an IOException.
 */
public class BirdDataPostJob extends d_2 {

    /**
     * Must stay equal to the case in BirdJobCreator, or no instance of this job is created for the
     * tag.
     */
    public static final String JOB_TAG = "bird_data_post";

    /**
     * Kept as a field so the cancel hook can reach the request; it only ever holds the latest
     * entry's request.
     */
    private c.b_2<Void> call;

    private BirdDataApi api = new n.a_2()
            .a("https://birddata.example/")
            .c()
            .a(BirdDataApi.class);

    private io.objectbox.a_2<BirdSpotObject> birdSpotBox;
    private io.objectbox.a_2<UserHistoryObject> userHistoryBox;

    /**
     * Package-private, so instances come from BirdJobCreator. Requires the application context to
     * be an ApplicationController, or the cast throws.
     */
    BirdDataPostJob() {
        BoxStore boxStore = ((ApplicationController) ApplicationController.getAppContext()).getBoxStore();
        birdSpotBox = boxStore.e(BirdSpotObject.class);
        userHistoryBox = boxStore.e(UserHistoryObject.class);
    }

    /**
     * Schedules the upload job
     */
    public static void schedule() {
        new o.b_2(JOB_TAG)
                .a(o.d_2.CONNECTED)
                .a(true)
                .b(false)
                .c(false)
                .e(true)
                .d(true)
                .a(1000L, 60000L)
                .f(true)
                .b()
                .E();
    }

    @Override
    @af
    protected d_2.b_2 a(@af d_2.a_2 params) {
        // synchronize the database contents
        List<BirdSpotObject> spotObjectList = birdSpotBox.f();

        d.a.b_2.b("Dalreza, BirdDataPostJob, database: %s", Collections.singletonList(spotObjectList.toString()));

        // Entries go out in list order. An IOException returns RESCHEDULE at once, so the failing
        // entry and every later one stay stored for the next run.
        for (BirdSpotObject spotObject : spotObjectList) {
            ad postEntry = ad.a(x.a("application/json"), spotObject.getBirdJsonData());
            call = api.postBirdData(postEntry);

            try {
                d.a.b_2.b("Dalreza, BirdDataPostJob, retrofit, Response: %s", call.a().toString());

                // A missing or failing history record must not stop the spot entry from being
                // deleted, so any exception here is swallowed.
                try {
                    UserHistoryObject object = userHistoryBox.a(spotObject.getHistoryDataId());
                    object.setDataSent(true);
                    userHistoryBox.b(object);
                    d.a.b_2.b("Dalreza, BirdDataPostJob, retrofit, UserHistoryObject: %s", object);
                } catch (Exception e) {
                    // Do nothing
                }

                // Removed only after the request returned without an IOException, so an entry is
                // never deleted before it was sent.
                birdSpotBox.c(spotObject);
            } catch (IOException ioException) {
                d.a.b_2.b("Dalreza, BirdDataPostJob, IOException: %s", ioException.toString());
                return d_2.b_2.RESCHEDULE;
            }

        }

        // Also returned when the box is empty.
        return d_2.b_2.SUCCESS;
    }


    /**
     * This method is called when a job is cancelled
     */
    @Override
    protected void a() {
        super.a();
        d.a.b_2.b("Dalreza, BirdDataPostJob, onCancel");
        if (call != null) {
            call.c();
        }
    }

    /**
     * This method is called when the job gets rescheduled.
     *  @param newJobId ID of the rescheduled job
     */
    @Override
    protected void a(int newJobId) {
        super.a(newJobId);
        d.a.b_2.b("Dalreza, BirdDataPostJob, onReschedule");
    }
}
