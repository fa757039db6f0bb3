/*
 * Stand-in for Firebase's FirebaseInstanceId. A token comes from Google's push server, which
 * cannot be had here, so there is none.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
