/* Stand-in for Firebase Instance ID: no push service is reached; the token is one made up on this
 * device for this run. */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        // Never null here; the library gives null until a token is made.
        return token;
    }
}
