package com.dalreza.pakshiapp.birdjob;

import a.ad;

import c.a.o;

/**
 * Each call carries one JSON body built in BirdDataPostJob, which also sets the base URL this path
 * is resolved against.
 */
public interface BirdDataApi {
    @o(a = "pakshidata")
    c.b_2<Void> postBirdData(@c.a.a_2 ad birdJsonData);
}
