package com.dalreza.pakshiapp.birdjob;

import android.support.annotation.af;
import android.support.annotation.ag;

import com.evernote.android.job.d_2;
import com.evernote.android.job.g;

/**
 * Creates the job instance matching a tag
 */
public class BirdJobCreator implements g {

    @ag
    @Override
    public d_2 a(@af String tag) {
        // Only JOB_TAG maps to a job; any other tag yields null.
        switch (tag) {
            case BirdDataPostJob.JOB_TAG:
                return new BirdDataPostJob();
            default:
                return null;
        }
    }
}
