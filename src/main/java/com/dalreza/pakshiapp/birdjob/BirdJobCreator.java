/*
 * Maps a job tag to a job for the job library; only BirdDataPostJob.JOB_TAG yields one, and each
 * call builds a new instance.
 */
package com.dalreza.pakshiapp.birdjob;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/**
 * Creates the job instance matching a tag
 */
public class BirdJobCreator implements JobCreator {

    @Nullable
    @Override
    public Job create(@NonNull String tag) {
        switch (tag) {
            case BirdDataPostJob.JOB_TAG:
                return new BirdDataPostJob();
            default:
                // Any other tag gets null, meaning this creator has no job for it.
                return null;
        }
    }
}
