/* Stand-in: FirebaseMessaging (records subscribed topics) */
package com.google.firebase.messaging;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final List<String> topics = new ArrayList<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Records the topic; the task is already successful. */
    public Task subscribeToTopic(String topic) {
        topics.add(topic);
        return new Task(null, null);
    }

    public List<String> getTopics() {
        return topics;
    }
}
