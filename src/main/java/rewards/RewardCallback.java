/*
 * Any RewardItem, whatever its type or amount, leads to the same onReady call with the stored
 * session.
 */
package rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ads.inline.AdSession;
import ads.inline.SessionListener;

/**
 * The reward of an AdMob rewarded ad: the session's root listener hears onReady.
 */
public final class RewardCallback implements OnUserEarnedRewardListener {
    public final AdSession session;
    public final int kind;

    public RewardCallback(AdSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The listener is read when the reward arrives, not when this callback was built; with no
        // listener set, the reward is dropped.
        SessionListener root = session.rootListener;
        if (root != null) root.onReady(session);
    }
}
