/*
 * Turns a LiveEndResult into display strings for the end screen layout, exposing each as a getter
 * and setter pair for data binding. The constructor does all the conversion once; nothing here
 * changes the text afterwards unless a setter is called from outside.
 */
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
     * Pattern of three zero-padded integers joined by colons, handed to AppUtils.formatDuration
     * for the duration text.
     */
    private final String timeFormat = "%02d:%02d:%02d";

    private String viewersText;
    private String newFansText;
    private String beansText;
    private String heartsText;
    private String rankBeansText;
    private String rankViewersText;
    private String rankNewFansText;
    private String durationText;

    /**
     * endResult must be non-null, since every text is read from it straight away with no fallback.
     */
    public LiveEndViewModel(Context context, LiveEndResult endResult) {
        viewersText = String.valueOf(endResult.getTotalViewers());
        newFansText = String.valueOf(endResult.getNewFans());
        beansText = String.valueOf(endResult.getNewBeans());
        heartsText = String.valueOf(endResult.getHearts());
        // The rank is turned into a String before formatting, so the resource pattern's
        // placeholder must be a string conversion such as %s; a %d would make String.format throw
        // IllegalFormatConversionException.
        rankBeansText = String.format(context.getResources().getString(R.string.live_end_rank_beans), String.valueOf(endResult.getBeanRanks()));
        rankViewersText = String.format(context.getResources().getString(R.string.live_end_rank_viewers), String.valueOf(endResult.getViewerRanks()));
        rankNewFansText = String.format(context.getResources().getString(R.string.live_end_rank_new_fans), String.valueOf(endResult.getFanRanks()));
        durationText = AppUtils.formatDuration(endResult.getDuration(), timeFormat);
        // Passing each value through its setter, after the field already holds it, fires a change
        // notification for every property.
        setViewersText(viewersText);
        setNewFansText(newFansText);
        setBeansText(beansText);
        setHeartsText(heartsText);
        setRankBeansText(rankBeansText);
        setRankViewersText(rankViewersText);
        setRankNewFansText(rankNewFansText);
        setDurationText(durationText);
    }

    public String getViewersText() {
        return viewersText;
    }

    public void setViewersText(String viewersText) {
        this.viewersText = viewersText;
        // The integer given to notifyPropertyChanged is the data binding id of the property whose
        // bound views must refresh; each setter in this class uses a different id.
        notifyPropertyChanged(59);
    }

    public String getNewFansText() {
        return newFansText;
    }

    public void setNewFansText(String newFansText) {
        this.newFansText = newFansText;
        notifyPropertyChanged(39);
    }

    public String getBeansText() {
        return beansText;
    }

    public void setBeansText(String beansText) {
        this.beansText = beansText;
        notifyPropertyChanged(38);
    }

    public String getHeartsText() {
        return heartsText;
    }

    public void setHeartsText(String heartsText) {
        this.heartsText = heartsText;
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
