package app.menu;

import android.view.View;

/**
 * One listener per menu entry; kind picks the MenuFragment action. Social buttons (1 to 4 and 11
 * to 13) open the social section.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final MenuFragment fragment;
    public final int kind;

    public SectionClickListener(MenuFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.onProClicked(view);
                return;
            case 5:
                fragment.onHistoryClicked(view);
                return;
            case 6:
                fragment.onSponsorClicked(view);
                return;
            case 7:
                fragment.onPodcastClicked(view);
                return;
            case 8:
                fragment.onAccountClicked(view);
                return;
            case 9:
                // The pages entry opens the schedule.
                fragment.navigateTo(10);
                return;
            case 10:
                fragment.onTriviaClicked(view);
                return;
            default:
                fragment.onSocialIconClicked(view);
        }
    }
}
