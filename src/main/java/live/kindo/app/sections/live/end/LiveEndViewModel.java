package live.kindo.app.sections.live.end;

import android.content.Context;
import android.databinding.BaseObservable;

import live.kindo.app.R;
import live.kindo.app.sections.model.LiveEndResult;
import live.kindo.app.storage.AppUtils;

/**
 * Class which contains all the end results information.
 */
public class LiveEndViewModel extends BaseObservable {

    /**
     * Three zero-padded fields of at least two digits each, e.g. 1, 2, 3 gives "01:02:03".
     */
    private final String timeFormat = "%02d:%02d:%02d";

    private String points;
    private String coins;
    private String likes;
    private String gifts;
    private String rankBeansText;
    private String rankViewersText;
    private String rankNewFansText;
    private String durationText;

    /**
     * endResult must be non-null, since every field is read from it here.
     */
    public LiveEndViewModel(Context context, LiveEndResult endResult) {
        points = String.valueOf(endResult.getTotalViewers());
        coins = String.valueOf(endResult.getNewFans());
        likes = String.valueOf(endResult.getNewBeans());
        gifts = String.valueOf(endResult.getHearts());
        // Each rank resource needs a placeholder that accepts a String, such as %s, because the
        // rank is passed already converted. A %d there would throw
        // IllegalFormatConversionException.
        rankBeansText = String.format(context.getResources().getString(R.string.live_end_rank_beans), String.valueOf(endResult.getBeanRanks()));
        rankViewersText = String.format(context.getResources().getString(R.string.live_end_rank_viewers), String.valueOf(endResult.getViewerRanks()));
        rankNewFansText = String.format(context.getResources().getString(R.string.live_end_rank_new_fans), String.valueOf(endResult.getFanRanks()));
        durationText = AppUtils.formatDuration(endResult.getDuration(), timeFormat);
        // Assigning again through the setters also fires one property-change notification per
        // field.
        setPoints(points);
        setCoins(coins);
        setLikes(likes);
        setGifts(gifts);
        setRankBeansText(rankBeansText);
        setRankViewersText(rankViewersText);
        setRankNewFansText(rankNewFansText);
        setDurationText(durationText);
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
        notifyPropertyChanged(59);
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
        notifyPropertyChanged(39);
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
        notifyPropertyChanged(38);
    }

    public String getGifts() {
        return gifts;
    }

    public void setGifts(String gifts) {
        this.gifts = gifts;
        notifyPropertyChanged(24);
    }

    public String getRankBeansText() {
        return rankBeansText;
    }

    public void setRankBeansText(String rankBeansText) {
        this.rankBeansText = rankBeansText;
        notifyPropertyChanged(2);
    }

    public String getRankViewersText() {
        return rankViewersText;
    }

    public void setRankViewersText(String rankViewersText) {
        this.rankViewersText = rankViewersText;
        notifyPropertyChanged(65);
    }

    public String getRankNewFansText() {
        return rankNewFansText;
    }

    public void setRankNewFansText(String rankNewFansText) {
        this.rankNewFansText = rankNewFansText;
        notifyPropertyChanged(15);
    }

    public String getDurationText() {
        return durationText;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
        notifyPropertyChanged(13);
    }
}
