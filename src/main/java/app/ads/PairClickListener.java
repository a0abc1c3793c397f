/*
 * Routes one click listener class to four actions, using two stored objects. Each constructor sets
 * a type code plus first and second, and onClick casts both back for that code. The actions open
 * an ad's link, open a host entry's message as a link, open a messaging link built from a
 * program's phone number, or pass the click to TriviaActivity.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import attributes.IntentHelper;

import com.gartaza.radio2.features.programation.ProgramDetail;
import com.gartaza.radio2.features.trivia.TriviaActivity;

import host.HostFragment;

import json.JsonObj;

import programs.Program;

/**
 * Shared click listener holding two values; the constructor used decides which action runs.
 */
public final class PairClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Meaning depends on type: a JsonObj for types 0, 1 and 3, and a ProgramDetail for type 2.
     */
    public final Object first;
    /**
     * The fragment, Program or TriviaActivity that goes with first; for type 3 the activity is
     * stored here, not in first.
     */
    public final Object second;

    public PairClickListener(JsonObj jsonObj, AdFragment adFragment) {
        this.type = 0;
        this.first = jsonObj;
        this.second = adFragment;
    }

    public PairClickListener(JsonObj jsonObj, HostFragment hostFragment) {
        this.type = 1;
        this.first = jsonObj;
        this.second = hostFragment;
    }

    public PairClickListener(ProgramDetail programDetail, Program program) {
        this.type = 2;
        this.first = programDetail;
        this.second = program;
    }

    public PairClickListener(TriviaActivity triviaActivity, JsonObj jsonObj) {
        this.type = 3;
        this.second = triviaActivity;
        this.first = jsonObj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AdFragment.openAdLink((JsonObj) this.first, (AdFragment) this.second, view);
                return;
            case 1:
                JsonObj jsonObj = (JsonObj) this.first;
                HostFragment hostFragment = (HostFragment) this.second;
                // Nothing happens unless "message" exists and is non-empty. The message text
                // itself is opened as the link, with the host activity as context.
                if (jsonObj.has("message")) {
                    String message = jsonObj.get("message").toString();
                    if (message.length() > 0) {
                        Activity hostActivity = hostFragment.getHostActivity();
                        String link = jsonObj.get("message").toString();
                        IntentHelper.openLink(hostActivity, link);
                    }
                }
                return;
            case 2:
                ProgramDetail programDetail = (ProgramDetail) this.first;
                Program program = (Program) this.second;
                // The program's phone is appended to the send URL as it is, and ProgramDetail
                // serves as the context.
                IntentHelper.openLink(programDetail, "whatsapp://send?phone=" + program.getPhone());
                return;
            // Only type 3 reaches this branch, because the constructors set codes 0 to 3.
            default:
                TriviaActivity.handleClick((TriviaActivity) this.second, (JsonObj) this.first, view);
                return;
        }
    }
}
