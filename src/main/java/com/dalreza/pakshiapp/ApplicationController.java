package com.dalreza.pakshiapp;

import android.app.Application;
import android.content.Context;

import com.dalreza.pakshiapp.birdjob.BirdJobCreator;
import com.dalreza.pakshiapp.model.ObjectBoxModel;
import com.dalreza.pakshiapp.utils.logging.ReleaseLogTree;
import com.evernote.android.job.JobManager;

import io.objectbox.BoxStore;
import timber.log.Timber;

/**
 * The application: holds the ObjectBox store, plants the log tree and registers the upload job
 * with android-job.
 */
public class ApplicationController extends Application {

    private static ApplicationController instance;

    private BoxStore boxStore;

    public static Context getAppContext() {
        return instance;
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Timber.plant(BuildConfig.DEBUG ? new Timber.DebugTree() : new ReleaseLogTree());
        boxStore = ObjectBoxModel.createModel().androidContext(this).build();
        JobManager.create(this).addJobCreator(new BirdJobCreator());
    }
}
