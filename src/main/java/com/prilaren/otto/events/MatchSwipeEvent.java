/*
 * Carries one swipe decision, set once in the constructor and never changed afterwards: the
 * fragment it came from, the potential match that was swiped, and liked, which is true for a like
 * and false otherwise.
 */
package com.prilaren.otto.events;

import androidx.fragment.app.Fragment;

import com.prilaren.dataobjects.PotentialMatch;

public class MatchSwipeEvent {

    private Fragment fragment;
    private PotentialMatch match;
    private boolean liked;

    public MatchSwipeEvent(Fragment fragment, PotentialMatch match, boolean liked) {
        this.fragment = fragment;
        this.match = match;
        this.liked = liked;
    }

    public boolean isLiked() {
        return liked;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public PotentialMatch getMatch() {
        return match;
    }
}
