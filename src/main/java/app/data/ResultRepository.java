package app.data;

import app.network.ResponseCallback;
import app.network.TriviaRepository;
import app.ui2.AppSettings;

import java.util.HashMap;
import java.util.Map;

import json.JsonObj;

/**
 * Sends a poll vote (user, poll, email, phone) through TriviaRepository.postJson.
 */
public final class ResultRepository {
    private final TriviaRepository repository;

    public ResultRepository(TriviaRepository repository) {
        this.repository = repository;
    }

    public void submit(String uid, int pollId, String email, String phone, ResponseCallback callback) {
        Map<String, Object> vote = new HashMap<>();
        vote.put("user_id", uid);
        vote.put("poll_id", pollId);
        vote.put("email", email);
        vote.put("phone", phone);
        repository.postJson(AppSettings.baseUrl() + "poll/vote", new JsonObj(vote), callback);
    }
}
