// Stand-in for the Firebase Kotlin entry object: the receiver that the Crashlytics helper is read
// from. Firebase itself is not served here.
package com.google.firebase.ktx;

public final class Firebase {

    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
