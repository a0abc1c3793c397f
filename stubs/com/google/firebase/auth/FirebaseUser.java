/* Stand-in: Firebase's FirebaseUser (built from the credential it signed in with; no email, name or photo known) */
package com.google.firebase.auth;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public String getEmail() {
        return null;
    }

    /** The one provider this user signed in with. */
    public List<UserInfo> getProviderData() {
        return Collections.singletonList(this);
    }

    public String getDisplayName() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
