/* Stand-in: Firebase's UserInfo */
package com.google.firebase.auth;

public interface UserInfo {
    String getEmail();
}
