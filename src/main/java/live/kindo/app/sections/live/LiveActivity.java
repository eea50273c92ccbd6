/*
 * Runs the broadcaster side of a live stream: a camera preview, a setup form, then an RTMP-style
 * broadcast through the GoCoder streaming SDK alongside a chat channel. The LiveChatPresenter does
 * the network and chat work and calls back into this activity through the LiveChatView methods.
 * Along the way, showStartChannel configures and starts the broadcast and subscribes to chat, and
 * onSubscribed then enables comment sending. Incoming comments, gifts, likes and viewer changes
 * are drawn on the UI thread, and ending the stream leads to showEndChannel, which opens the
 * summary screen. Lifecycle methods pause, resume and tear down the preview, broadcast and Rx
 * subscriptions.
 */
package live.kindo.app.sections.live;

import android.Manifest;
import android.animation.Animator;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.pubnub.api.PubNub;
import com.lanteza.gocoder.sdk.api.WowzaGoCoder;
import com.lanteza.gocoder.sdk.api.broadcast.WZBroadcast;
import com.lanteza.gocoder.sdk.api.broadcast.WZBroadcastConfig;
import com.lanteza.gocoder.sdk.api.configuration.WZMediaConfig;
import com.lanteza.gocoder.sdk.api.devices.WZAudioDevice;
import com.lanteza.gocoder.sdk.api.errors.WZStreamingError;
import com.lanteza.gocoder.sdk.api.logging.WZLog;
import com.lanteza.gocoder.sdk.api.status.WZStatus;
import com.lanteza.gocoder.sdk.api.status.WZStatusCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.databinding.ActivityLiveBinding;
import live.kindo.app.databinding.GiftProductLayoutBinding;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.live.end.LiveEndActivity;
import live.kindo.app.sections.model.EndChannel;
import live.kindo.app.sections.model.LiveChannel;
import live.kindo.app.sections.model.LiveComment;
import live.kindo.app.sections.model.LiveEndResult;
import live.kindo.app.sections.model.LiveStreamInfo;
import live.kindo.app.sections.model.ProviderBroadcast;
import live.kindo.app.sections.model.StartChannelResponse;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.sections.watch.ArtistHeaderViewModel;
import live.kindo.app.sections.watch.CommentRecyclerAdapter;
import live.kindo.app.sections.watch.gift.GiftViewModel;
import live.kindo.app.storage.AppUtils;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;
import live.kindo.app.storage.StringUtils;
import live.kindo.app.storage.ViewAnimator;
import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements WZStatusCallback so the broadcast reports state changes and errors here, and
 * LiveChatView so the presenter can push results and chat events back to the screen.
 */
public class LiveActivity extends BaseActivity implements WZStatusCallback, LiveChatView {
    @Inject
    NetworkCalls networkClient;
    @Inject
    Prefs prefs;
    @Inject
    ViewAnimator slideAnimator;
    @Inject
    PubNub pubNub;
    @Inject
    WowzaGoCoder goCoder;
    @Inject
    ConnectivityChecker connectivity;

    /**
     * Created in loadData. initData, sendComment, the exit dialog and onDestroy all call it, so
     * loadData must run before any of them.
     */
    LiveChatPresenter presenter;

    /**
     * Backing list shared with the CommentRecyclerAdapter built in setupComments. It is only
     * mutated on the UI thread, in showMessage.
     */
    List<LiveComment> comments;

    private final String logTag = LiveActivity.class.getSimpleName();

    /**
     * View model for the live screen. It is created in initListeners and must exist before
     * initAudio, startPreviewAsync and the controls subscriber use it.
     */
    private LiveChatViewModel controls;

    /**
     * Starts true and is recomputed in onResume and onRequestPermissionsResult. toggleBroadcast
     * does nothing while it is false.
     */
    private boolean permissionsGranted = true;
    /**
     * Requested together under request code 1 in onResume, and the same code is matched in
     * onRequestPermissionsResult.
     */
    private String[] requiredPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * The channel returned by the start call. It stays null until showStartChannel, yet
     * sendComment, showWatch, showEndChannel and the exit dialog all read it.
     */
    LiveChannel channel;

    private WZAudioDevice audioDevice;
    private WZBroadcastConfig broadcastConfig;
    private WZBroadcast broadcast;

    /**
     * Builds a fresh broadcast and config from the server details of the started channel, using a
     * fixed 320x240 frame size. Video comes from the camera preview and audio from audioDevice, so
     * initAudio should already have run; if the SDK was unavailable, audioDevice is still null
     * when it is passed here.
     */
    private void configureBroadcast(String server, int port, String application, String streamName) {
        broadcast = new WZBroadcast();
        broadcastConfig = new WZBroadcastConfig(WZMediaConfig.FRAME_SIZE_320x240);
        broadcastConfig.setHostAddress(server);
        broadcastConfig.setPortNumber(port);
        broadcastConfig.setApplicationName(application);
        broadcastConfig.setStreamName(streamName);
        broadcastConfig.setVideoBroadcaster(binding.cameraPreview);
        broadcastConfig.setAudioBroadcaster(audioDevice);
    }

    /**
     * Swaps the button row for the text-entry row, or the reverse. Example: show=true hides
     * buttonContainer, shows sendContainer and toggles the keyboard; show=false clears the typed
     * text and hides the keyboard. Focus is requested in both cases.
     */
    private void setInputVisible(boolean show) {
        binding.liveCommentBinding.buttonContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.liveCommentBinding.sendContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.liveCommentBinding.commentInput.setFocusableInTouchMode(true);
        binding.liveCommentBinding.commentInput.requestFocus();
        if (show) {
            toggleKeyboard();
        } else {
            binding.liveCommentBinding.commentInput.setText("".trim());
            hideKeyboard();
        }
    }

    private void setPlaybackPaused(boolean paused) {
        binding.cameraPreview.setVideoPaused(paused);
        if (audioDevice != null)
            audioDevice.setAudioPaused(paused);
    }

    /**
     * Publishes a chat message only when the trimmed input is non-empty, so blank or
     * whitespace-only text sends nothing. The sender name and avatar come from the channel owner,
     * and a null avatar URL becomes an empty string. The input is cleared only after a publish.
     */
    final void sendComment(String channelId) {
        final String comment = binding.liveCommentBinding.commentInput.getText().toString().trim();
        if (comment.length() > 0) {
            Map<String, String> item = new HashMap<>();
            item.put("sender", channel.getOwner().getFirstName() + " " +
                    channel.getOwner().getLastName());
            item.put("message", comment);
            item.put("type", "comment");
            item.put("profile", channel.getOwner().getAvatarURL() == null ? "" : channel.getOwner().getAvatarURL());
            presenter.publish(channelId, item);
            binding.liveCommentBinding.commentInput.setText("".trim());
        }
    }

    /**
     * Gives the adapter the same list instance that showMessage appends to, so a
     * notifyDataSetChanged is enough to show new comments.
     */
    private void setupComments() {
        comments = new ArrayList<>();
        CommentRecyclerAdapter adapter = new CommentRecyclerAdapter(comments);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.liveCommentBinding.commentList.setAdapter(adapter);
        binding.liveCommentBinding.commentList.setLayoutManager(layoutManager);
    }

    /**
     * When the injected SDK instance is null, the last SDK error is logged and no audio device is
     * made. Otherwise it creates the audio device and marks the view model as live.
     */
    private void initAudio() {
        if (goCoder == null) {
            Log.e("jdoe", "GoCoder " +
                    "SDK error: " +
                    WowzaGoCoder.getLastError().getErrorDescription());
        } else {
            audioDevice = new WZAudioDevice();
            controls.setLive(true);
        }
    }

    /**
     * Needs broadcastConfig and broadcast from configureBroadcast, which showStartChannel calls
     * just before this. An invalid config shows its error and stops. A running broadcast is ended.
     * Otherwise the profile panel slides down first, and the broadcast starts only when that
     * animation ends.
     */
    private void toggleBroadcast() {
        if (!permissionsGranted)
            return;
        if (binding.cameraPreview.isPreviewReady())
            binding.cameraPreview.clearView();

        WZStreamingError configError = broadcastConfig.validateForBroadcast();
        if (configError != null) {
            Toast.makeText(this, configError.getErrorDescription(), Toast.LENGTH_LONG).show();
        } else if (broadcast.getStatus().isRunning()) {

            broadcast.endBroadcast(LiveActivity.this);

        } else {
            slideAnimator.animateWithCallback(binding.profileLayout, R.anim.anim_slide_down, new ViewAnimator.AnimationCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {
                    // Starting from the animation's end callback keeps the stream from beginning
                    // while the setup panel is still moving. The start time recorded below is what
                    // showEndChannel uses for the duration when the server sends none.
                    broadcast.startBroadcast(broadcastConfig, LiveActivity.this);
                    binding.liveTopbarBinding.getWatch().setLiked(true);
                    controls.setProfileVisibility(View.GONE);
                    binding.liveCommentBinding.likeContainer.setVisibility(View.VISIBLE);
                    Calendar cal = Calendar.getInstance();
                    startTimeMillis = cal.getTimeInMillis();
                }

                @Override
                public void onRepeat() {

                }
            });
        }
    }

    /**
     * Splits work into a part run off the main thread and a follow-up run after it. CallbackTask
     * runs these two parts.
     */
    private interface TaskCallback {
        void runInBackground();

        void onFinished();
    }

    /**
     * AsyncTask wrapper: doInBackground calls runInBackground on a worker thread, and
     * onPostExecute calls onFinished on the main thread once that returns.
     */
    private class CallbackTask extends AsyncTask<Void, Void, Void> {

        private TaskCallback callback;

        public CallbackTask(TaskCallback _callback) {
            super();
            callback = _callback;
        }

        @Override
        protected Void doInBackground(Void... params) {
            callback.runInBackground();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            callback.onFinished();
        }
    }

    /**
     * Stops the camera preview and, if the SDK reports the broadcast as running, ends it, all off
     * the main thread. It is called from both showEndChannel and onDestroy. The null checks cover
     * a destroy that happens before binding or broadcast exist.
     */
    private void stopStreamingAsync() {

        (new CallbackTask(new TaskCallback() {
            @Override
            public void runInBackground() {

                if (binding.cameraPreview != null)
                    binding.cameraPreview.stopPreview();

                if (broadcast != null) {
                    if (broadcast.getStatus().isRunning())
                        broadcast.endBroadcast(LiveActivity.this);
                }
            }

            @Override
            public void onFinished() {
            }
        })).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Adds a like icon at the bottom-right of likeContainer and animates it. The set combines the
     * anim_float resource with a horizontal sway, and each child keeps its own interpolator
     * because the set is created with false. When the set ends, the icon is removed, so the
     * container does not keep growing.
     */
    final void showLikeAnimation() {
        final ImageView likeView = new ImageView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, 20, 20);
        likeView.setLayoutParams(params);
        likeView.setImageDrawable(AppUtils.getDrawableCompat(this, R.drawable.ico_like));
        binding.liveCommentBinding.likeContainer.addView(likeView);

        // Sways sideways by a random distance while floating up
        float distance = AppUtils.randomFloat(0.0F, floatDistance);
        // X goes from 0 to an absolute offset, and Y stays at 0, so the sway is sideways only.
        // Example: a random distance of 40 makes the icon drift 40px right over 500ms, then back
        // over 500ms, repeating.
        Animation sway = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.ABSOLUTE, distance,
                Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
        sway.setDuration(floatDuration);
        sway.setRepeatCount(Animation.INFINITE);
        sway.setRepeatMode(Animation.REVERSE);
        Animation floating = AnimationUtils.loadAnimation(this, R.anim.anim_float);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(floating);
        animationSet.addAnimation(sway);
        // Caps every child animation at 6000ms, so the infinite sway still ends and onAnimationEnd
        // fires. At 500ms per leg that gives 12 legs.
        animationSet.restrictDuration(displayDuration);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The removal is posted so it runs after the current animation callback returns,
                // not while the container is drawing.
                binding.liveCommentBinding.likeContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.liveCommentBinding.likeContainer.removeView(likeView);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        likeView.setAnimation(animationSet);
    }

    /**
     * Sway range upper bound in pixels, the time of one sway leg in ms, and the lifetime of like
     * and gift overlays in ms. showGift reuses displayDuration as well.
     */
    private final float floatDistance = 100;
    private final int floatDuration = 500;
    private final int displayDuration = 6000;

    // Emits true only while both inputs are non-empty
    private Observable<Boolean> createControlsObservable() {
        // combineLatest emits only after both text streams have emitted once.
        // RxTextView.textChanges emits the current text on subscription, so an initial value comes
        // right away. Example: name "Jam" and an empty second field give false, and typing into
        // the second field turns it true.
        return Observable.combineLatest(RxTextView.textChanges(binding.nameInput).map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence text) {
                return !StringUtils.isEmpty(text
                        .toString());
            }
        }), RxTextView.textChanges(binding.commentInput).map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence text) {
                return !StringUtils.isEmpty(text
                        .toString());
            }
        }), new Func2<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean hasTitle, Boolean hasHashtags) {
                return hasTitle && hasHashtags;
            }
        });
    }

    /**
     * Sends each combined value to controls.setEnabled. Errors and completion are ignored.
     */
    private Subscriber<Boolean> createControlsSubscriber() {
        return new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean enabled) {
                controls.setEnabled(enabled);
            }
        };
    }

    /**
     * Epoch milliseconds at broadcast start. It stays 0 until the slide-down animation ends in
     * toggleBroadcast.
     */
    private long startTimeMillis = 0;

    /**
     * The subscription is kept in the composite so that onDestroy can clear it along with any
     * others.
     */
    private void subscribeControls() {
        Subscription s = createControlsObservable()
                .subscribe(createControlsSubscriber());
        subscriptions.add(s);

    }

    /**
     * Turns on the view model's visibility flag while the camera starts, then turns it off and
     * marks the screen loaded. After onPause the video is paused, so this resumes playback instead
     * of starting the preview again.
     */
    private void startPreviewAsync() {
        (new CallbackTask(new TaskCallback() {
            @Override
            public void runInBackground() {
                controls.setVisibility(true);

                if (binding.cameraPreview.isVideoPaused()) {
                    setPlaybackPaused(false);

                } else {
                    binding.cameraPreview.startPreview();
                }
            }

            @Override
            public void onFinished() {
                controls.setVisibility(false);
                controls.setLoaded(true);
            }
        })).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Created in initViews and cleared in onDestroy.
     */
    private CompositeSubscription subscriptions;
    ActivityLiveBinding binding;

    @Override
    protected void initViews() {
        // Injection has to happen before anything reads networkClient, prefs, pubNub, goCoder or
        // the other injected fields.
        KindoLiveApp app = (KindoLiveApp) getApplicationContext();
        app.getAppComponent().inject(this);

        // Inflates the layout and keeps the binding. setBinding passes it to the base activity.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live);

        setBinding(binding);

        setFullscreen();
        // A null SDK instance is only logged here. initAudio also checks for it and then skips
        // creating the audio device.
        if (goCoder == null) {
            WZLog.error(logTag, WowzaGoCoder.getLastError());
        }

        subscriptions = new CompositeSubscription();
    }

    /**
     * Relies on controls and the header view model from initListeners and on presenter from
     * loadData. It wires the exit button, prepares audio, starts the location lookup and balance
     * load, and sets up the comment list and form-validation stream.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        binding.liveTopbarBinding.getWatch().setLiked(false);

        binding.liveTopbarBinding.exitStreaming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDialog("", getString(R.string.dialog_exit_broadcast), getString(R.string.dialog_sure), getString(R.string.dialog_cancel), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // A hidden profile panel is taken to mean the stream is already live, so
                        // the presenter is asked to verify or end it on the server. Before going
                        // live, the screen just closes.
                        if (binding.profileLayout.getVisibility() == View.GONE) {
                            presenter.verifyStream(channel.getId());
                        } else {
                            finish();
                        }
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dismissDialog();
                    }
                });
            }
        });

        initAudio();

        ReactiveLocationProvider locationProvider =
                new ReactiveLocationProvider(this);

        // Uses the last stored coordinates from prefs. The result arrives through showAddresses.
        presenter.reverseGeocode(locationProvider, prefs.getDouble("location_lat"), prefs.getDouble("location_long"));

        presenter.loadBalance();

        setupComments();

        binding.cameraPreview.setKeepScreenOn(true);

        Glide.with(this).load(Uri.parse(prefs.getString("user_pic"))).into(binding.profileImage);

        subscribeControls();
    }

    /**
     * Takes the locality of the first address. Example: a null or empty list, or a first address
     * with no locality, falls back to the live_in_space string.
     */
    @Override
    public void showAddresses(List<Address> addressList) {
        String defaultText = getString(R.string.live_in_space);
        String address = addressList != null && addressList.size() > 0 ? (addressList.get(0).getLocality() == null ? getString(R.string.live_in_space) : addressList.get(0).getLocality()) : defaultText;
        binding.getLiveViewModel().setLocation(address);
    }

    @Override
    public void showMessage(Map<String, String> data) {
        // Sender names go through AppUtils.truncate with a limit of 10 before display.
        String sender = AppUtils.truncate(data.get("sender"), 10);
        // Line breaks are replaced with a space, so each comment shows on one line.
        final LiveComment comment = new LiveComment(data.get("profile"), sender, data.get("message").replace("\n", " "));
        // comments is the adapter's backing list. It is updated on the UI thread, where the
        // adapter reads it, then the adapter is notified and scrolls to the newest entry.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                comments.add(comment);
                binding.liveCommentBinding.commentList.getAdapter().notifyDataSetChanged();
                binding.liveCommentBinding.commentList.scrollToPosition(comments.size() - 1);
            }
        });
    }

    @Override
    public void showError(NetworkError error) {
        showSnackbar(binding.getRoot(), error.getStatusMessage(), null);
    }

    /**
     * Stops streaming, then builds the summary. Example: with no server info, a start at
     * 1,000,000ms and an end at 1,090,000ms give 90,000ms. Server info holds seconds, so 90
     * becomes 90,000ms. The summary screen is opened, and this one finishes.
     */
    @Override
    public void showEndChannel(EndChannel channel) {

        stopStreamingAsync();

        LiveStreamInfo info = channel.getStreamInfo();

        if (info == null) {
            Calendar now = Calendar.getInstance();
            long timeInMillis = now.getTimeInMillis();
            long duration = timeInMillis - startTimeMillis;
            info = new LiveStreamInfo(duration, false, this.channel.getNumberOfViewers());
        } else {
            info.setDuration(TimeUnit.SECONDS.toMillis(info.getDuration()));
        }

        LiveEndResult endResult =
                new LiveEndResult(info.getNumberOfViewers(), channel.getNewFollowers(), channel.getGoldEarned(), channel.getLikesCount(), channel.getGoldEarned(), info.getNumberOfViewers(), channel.getNewFollowers(), info.getDuration());
        startActivity(new LiveEndActivity.LiveEndIntent(this, endResult));
        finish();

    }

    /**
     * Stores the channel, configures the broadcast from its server, port, application and stream
     * name, fills the header, and locks the setup form so it cannot change once live. It then
     * starts the broadcast and subscribes to the chat channel. A host port that is not numeric
     * throws NumberFormatException here.
     */
    @Override
    public void showStartChannel(StartChannelResponse data) {
        this.channel = data.getChannel();
        ProviderBroadcast broadcast = data.getChannel().getBroadcast();
        configureBroadcast(broadcast.getPrimaryServer(), Integer.parseInt(broadcast.getHostPort()),
                broadcast.getApplication(), broadcast.getStreamName());

        binding.liveTopbarBinding.getWatch().setAvatar(data.getChannel().getOwner().getAvatarURL());
        binding.liveTopbarBinding.getWatch().setViewsText(String.valueOf(data.getChannel().getNumberOfViewers()) + " viewers");
        binding.liveTopbarBinding.getWatch().setName(data.getChannel().getOwner().getFirstName() + " " + data.getChannel().getOwner().getLastName());
        binding.getLiveViewModel().setEnabled(false);
        binding.nameInput.setEnabled(false);
        binding.commentInput.setEnabled(false);

        toggleBroadcast();

        // Subscribing leads to onSubscribed, which is the only place that wires sending comments.
        presenter.subscribe(data.getChannel().getChat().getChannel());
    }

    @Override
    public void showBalance(BalanceResponse balanceResponse) {
        // Shows the gold balance in the header's views text field. showStartChannel and showWatch
        // later write a viewer count to that same field.
        binding.liveTopbarBinding.getWatch().setViewsText(balanceResponse.balance.gold + "");
    }

    @Override
    protected void initListeners() {
        // Creates the screen and header view models that initData, initAudio and startPreviewAsync
        // later use. The header starts from prefs values and placeholder zeros.
        controls = new LiveChatViewModel();
        binding.setLiveViewModel(controls);
        String userName = prefs.getString("user_name");
        binding.liveTopbarBinding.setWatch(
                new ArtistHeaderViewModel(0,
                        userName,
                        "0", prefs.getString("user_pic"), ""));
        binding.giftProductBinding.setItem(new GiftViewModel("", "", ""));
    }

    /**
     * Binds the send actions to the subscribed chat channel id, so comments can only be sent after
     * the subscription succeeds.
     */
    @Override
    public void onSubscribed(final String channelId) {
        binding.liveCommentBinding.commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Enter or the Done action sends. Returning false leaves the action unconsumed, so
                // default handling still runs.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    sendComment(channelId);
                }
                return false;
            }
        });
        binding.liveCommentBinding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendComment(channelId);
            }
        });
        binding.liveCommentBinding.commentInput.setImeActionLabel("Send", EditorInfo.IME_ACTION_DONE);
        binding.liveCommentBinding.chatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setInputVisible(true);
            }
        });
    }

    /**
     * Inflates a gift card into topLayout on the UI thread. The card's own animator runs alpha
     * from 1 to 1 for displayDuration, so it serves as a 6000ms timer. When it ends, the card is
     * hidden and removed.
     */
    @Override
    public void showGift(final Map<String, String> map) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String sender = map.get("sender");
                String profile = map.get("profile");
                String product = map.get("product");
                String senderName = AppUtils.truncate(sender, 10);
                final GiftProductLayoutBinding giftBinding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.gift_product_layout, binding.topLayout, false);
                giftBinding.setItem(new GiftViewModel("", "", ""));
                giftBinding.getItem().setSubtitle(senderName);
                giftBinding.getItem().setTitle(profile);
                giftBinding.getItem().setPriceText(product);
                giftBinding.layoutItem.setVisibility(View.VISIBLE);
                giftBinding.layoutItem.setAlpha(1.0F);
                giftBinding.layoutItem.animate().alpha(1.0F).setDuration(displayDuration).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        giftBinding.layoutItem.setVisibility(View.GONE);
                        binding.topLayout.removeView(giftBinding.getRoot());
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                binding.topLayout.addView(giftBinding.getRoot());
            }
        });
    }

    @Override
    protected void loadData() {
        // The presenter gets this activity as its view. Setting it as the layout's listener sends
        // bound click handlers to it.
        presenter = new LiveChatPresenter(networkClient, this, pubNub, connectivity);
        binding.setLiveListener(presenter);
    }

    @Override
    public void showFailure(String error) {
        showSnackbar(binding.getRoot(), error, null);
    }

    /**
     * Adjusts the cached viewer count from the chat event. Example: "ADD" gives +1. Any other
     * action gives -1, but a count at 0 stays 0. A missing action throws on toLowerCase.
     */
    @Override
    public void showWatch(final Map<String, String> map) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String action = map.get("action");

                channel.setNumberOfViewers("add".equalsIgnoreCase(action.toLowerCase()) ? channel.getNumberOfViewers() + 1 : channel.getNumberOfViewers() <= 0 ? 0 : channel.getNumberOfViewers() - 1);

                binding.liveTopbarBinding.getWatch().setViewsText(channel.getNumberOfViewers() + " viewers");
            }
        });

    }

    @Override
    public void showLike(String sender) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLikeAnimation();
            }
        });
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showLoginRequired() {
        showSnackbar(binding.getRoot(), getString(R.string.kindo_no_internet_error), null);
    }

    /**
     * An open comment input is closed first, without leaving. Otherwise the same exit confirmation
     * as the top-bar button is shown.
     */
    @Override
    public void onBackPressed() {
        if (binding.liveCommentBinding.sendContainer.getVisibility() == View.VISIBLE) {
            setInputVisible(false);
            return;
        }
        showDialog("", getString(R.string.dialog_exit_broadcast), getString(R.string.dialog_sure), getString(R.string.dialog_cancel), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (binding.profileLayout.getVisibility() == View.GONE) {
                    presenter.verifyStream(channel.getId());
                } else {
                    finish();
                }
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dismissDialog();
            }
        });
    }

    /**
     * Stops the preview and broadcast, releases the presenter, and clears the Rx subscriptions.
     * clear unsubscribes the members and still leaves the composite usable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopStreamingAsync();
        presenter.dispose();
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
    }

    /**
     * Pauses camera video and, when it exists, audio. onResume resumes them through
     * startPreviewAsync.
     */
    @Override
    protected void onPause() {
        super.onPause();
        setPlaybackPaused(true);
    }

    /**
     * Resets the flag and sets it false if any result for request code 1 is not granted. An empty
     * result array leaves it true.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionsGranted = true;
        switch (requestCode) {
            case 1: {
                for (int permissionIndex = 0; permissionIndex < grantResults.length; permissionIndex++) {
                    if (grantResults[permissionIndex] != PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted = false;
                    }
                }
            }
            break;
        }
    }

    /**
     * Runtime permissions apply only from API 23. Below that they are granted at install. The
     * preview starts only when both are granted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionsGranted = AppUtils.hasPermissions(this, requiredPermissions);
            if (!permissionsGranted)
                ActivityCompat.requestPermissions(this, requiredPermissions, 1);
        } else
            permissionsGranted = true;

        if (permissionsGranted) {
            startPreviewAsync();
        }
    }

    /**
     * Called by the streaming SDK when the broadcast fails. Handling goes through the activity's
     * handler before it shows a toast and logs the description.
     */
    @Override
    public void onWZError(final WZStatus goCoderStatus) {

        getHandler().post(new Runnable() {
            @Override
            public void run() {

                Toast.makeText(LiveActivity.this, "Streaming error: " + goCoderStatus.getLastError().getErrorDescription(),
                        Toast.LENGTH_LONG).show();
                Log.e(logTag, "Error : " + goCoderStatus.getLastError().getErrorDescription());
            }
        });
    }

    /**
     * Appends a description for each recognised broadcast state to the status text. Any other
     * state leaves only the prefix.
     */
    @Override
    public void onWZStatus(final WZStatus goCoderStatus) {
        final StringBuffer statusMessage = new StringBuffer("Broadcast status: ");

        getHandler().post(new Runnable() {
            @Override
            public void run() {
                switch (goCoderStatus.getState()) {
                    case WZStatus.IDLE:
                        statusMessage.append("The broadcast is stopped");
                        break;
                    case 1:
                        statusMessage.append("Broadcast initialization");
                        break;
                    case 2:
                        statusMessage.append("Ready to begin streaming");
                        break;
                    case WZStatus.RUNNING:
                        statusMessage.append("Streaming is active");
                        break;
                    case 4:
                        statusMessage.append("Broadcast shutting down");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (binding.profileLayout.getVisibility() != View.INVISIBLE && binding.profileLayout.getVisibility() == View.GONE) {

        }
    }
}
