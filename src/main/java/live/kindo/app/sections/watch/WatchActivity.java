/*
 * Plays an artist's live stream and runs the chat, likes, gifts and viewer count around it. The
 * activity reads a LiveArtist from its intent and builds the header and state view models. If the
 * stream is playable, it starts the VideoView, joins the artist's chat channel through
 * WatchPresenter and announces this viewer. The presenter answers through the WatchView methods,
 * and several of them post their UI work with runOnUiThread. A playback error, the end of playback
 * or an unplayable stream sends the user to WatchEndActivity, and onDestroy announces the removal
 * and unsubscribes.
 */
package live.kindo.app.sections.watch;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pubnub.api.PubNub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.databinding.ActivityWatchBinding;
import live.kindo.app.databinding.GiftProductLayoutBinding;
import live.kindo.app.databinding.WatchProfileLayoutBinding;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.sections.home.ArtistItemViewModel;
import live.kindo.app.sections.model.LiveArtist;
import live.kindo.app.sections.model.LiveComment;
import live.kindo.app.sections.model.Viewers;
import live.kindo.app.sections.profile.ProfileActivity;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.sections.watch.end.WatchEndActivity;
import live.kindo.app.sections.watch.gift.GiftFragment;
import live.kindo.app.sections.watch.gift.GiftPagerAdapter;
import live.kindo.app.sections.watch.gift.GiftViewModel;
import live.kindo.app.sections.watch.gift.ProductItemResponse;
import live.kindo.app.sections.watch.gift.ProductsResponse;
import live.kindo.app.storage.AppUtils;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;
import live.kindo.app.storage.ViewUtils;

public class WatchActivity extends BaseActivity implements MediaPlayer.OnErrorListener, ViewPager.OnPageChangeListener, View.OnClickListener, GiftFragment.OnProductSelectedListener, WatchView {
    private static final String TAG = WatchActivity.class.getSimpleName();
    @Inject
    NetworkCalls apiService;

    @Inject
    ConnectivityChecker connectivity;

    @Inject
    PubNub pubNub;

    @Inject
    Prefs prefs;

    private ArtistHeaderViewModel headerViewModel;
    private WatchStateViewModel stateViewModel;
    /**
     * Package-visible so LikeAnimationListener can reach the like container.
     */
    ActivityWatchBinding binding;
    WatchProfileLayoutBinding profileBinding;

    MaterialDialog viewersDialog;

    WatchPresenter presenter;
    GiftPagerAdapter giftPagerAdapter;
    ArrayList<ImageView> indicatorViews;
    ProductsResponse products;

    /**
     * Product last picked on a gift page; the send_gift click does nothing while this is null.
     */
    ProductItemResponse selectedProduct;
    LiveArtist artist;

    CommentRecyclerAdapter commentAdapter;
    /**
     * Backing list shared with commentAdapter; it is created in initData and appended to only
     * inside onMessageReceived's UI-thread runnable.
     */
    List<LiveComment> comments;
    /**
     * Compared case-insensitively with the artist status in initData; a stopped stream goes
     * straight to the end screen.
     */
    private final String stoppedState = "stopped";
    private final String startedState = "started";

    /**
     * Set once showProducts has built the gift pager, so opening the gift panel again does not
     * fetch the catalogue again.
     */
    private boolean giftsLoaded = false;


    @SuppressLint("ParcelCreator")
    public static class WatchIntent extends Intent {
        public WatchIntent(Context context, LiveArtist artist) {
            super(context, WatchActivity.class);
            putExtra("artist_bundle", artist);
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    /**
     * Injects the dependencies before any view is built, then inflates the main layout and a
     * detached profile layout that setupViewerDialog later uses as the dialog content.
     */
    @Override
    protected void initViews() {
        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_watch);
        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflated with no parent so its root can be handed to the MaterialDialog as a custom
        // view.
        profileBinding = DataBindingUtil.inflate(inflater, R.layout.watch_profile_layout, null, false);
        setBinding(binding);

    }

    /**
     * Starts playback only when the artist has a provider view, a status other than "stopped" and
     * a non-null RTSP URL; otherwise it opens the end screen at once. It reads artist and
     * presenter, so initListeners and loadData must have assigned them before this runs.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (artist.getProviderView() != null && !stoppedState.equalsIgnoreCase(artist.getStatus()) && artist.getProviderView().getProviderViewRtsp() != null && artist.getProviderView().getProviderViewRtsp().getRtsp() != null) {
            String primaryUrl = artist.getProviderView().getProviderViewRtsp().getRtsp();
            // The HLS URL is read as a fallback and stays null when there is no HLS entry.
            String fallbackUrl = artist.getProviderView().getProviderViewHls() != null ? artist.getProviderView().getProviderViewHls().getHls() : null;
            comments = new ArrayList<>();
            commentAdapter = new CommentRecyclerAdapter(comments);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            binding.chatPanel.commentList.setAdapter(commentAdapter);
            binding.chatPanel.commentList.setLayoutManager(llm);
            // Full-size params pinned to all four parent edges, so the video fills the layout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            hideSystemUi();

            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            // Playback errors go to onError, which opens the end screen.
            binding.videoView.setOnErrorListener(this);
            binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // The stream is ready, so the placeholder can go
                    binding.loadingView.setVisibility(View.GONE);
                }
            });
            binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // When the stream ends, the viewer moves to the end screen and this activity
                    // closes.
                    openWatchEnd();
                }
            });
            binding.videoView.setLayoutParams(params);
            binding.videoView.setVideoURI(Uri.parse(primaryUrl != null ? primaryUrl : fallbackUrl));
            binding.videoView.start();

            // Joins the artist's chat channel; sending comments is wired only later, in
            // onSubscribed, once the channel name is known.
            presenter.subscribeToChannel(artist.getChat().getChannel());

            binding.chatPanel.likeContainer.setVisibility(View.VISIBLE);

            // Both flags are set to true, so getLikeVisibility and getFollowVisibility report
            // VISIBLE for the header.
            binding.artistHeader.getWatch().setLiked(true);
            binding.artistHeader.getWatch().setFollowed(true);

            binding.artistHeader.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.followUser(artist.getOwner().getId());
                }
            });
            binding.artistHeader.exitStreaming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            setupClickListeners();
            // Announces this viewer on the channel with an "add" watch message; onDestroy sends
            // the matching "remove".
            notifyWatchAdded();

            // Must run before the profile area is tapped, because bindArtist shows the
            // viewersDialog built here.
            setupViewerDialog();

            presenter.loadBalance();
            presenter.checkFollowing(artist.getOwner().getId());

            // Keeps the display awake while the video view is on screen.
            binding.videoView.setKeepScreenOn(true);
        } else {
            openWatchEnd();
        }

    }

    /**
     * Builds a LiveComment from the "profile", "sender" and "message" entries, with the sender cut
     * by AppUtils.truncate to a limit of 10.
     */
    @Override
    public void onMessageReceived(Map<String, String> message) {
        String profile = message.get("profile");
        String sender = AppUtils.truncate(message.get("sender"), 10);
        String comment = message.get("message");

        // Replaces line breaks, so "hi\nthere" shows as "hi there".
        final LiveComment liveComment = new LiveComment(profile, sender, comment.replace("\n", " "));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Added on the UI thread, where the adapter reads the list.
                comments.add(liveComment);
                commentAdapter.notifyDataSetChanged();
                // Scrolls to the newest comment; with 5 comments this is position 4.
                binding.chatPanel.commentList.scrollToPosition(comments.size() - 1);
            }
        });
    }

    /**
     * Writes the coin count into both the header's views text and the gift panel's balance label.
     */
    @Override
    public void showBalance(BalanceResponse response) {
        binding.artistHeader.getWatch().setViewsText(response.balance.coins + "");
        binding.giftPanel.coinsBalanceText.setText(response.balance.coins + "");
    }

    @Override
    public void showProducts(ProductsResponse response) {
        // Stores the catalogue first, because setupGiftPager reads products to decide how many
        // pages to build.
        this.products = response;
        setupGiftPager();
        giftsLoaded = true;
    }

    @Override
    protected void loadData() {
        presenter = new WatchPresenter(this, apiService, pubNub, prefs, connectivity);
        binding.setPresenter(presenter);
    }

    @Override
    protected void initListeners() {
        // Reads the artist passed by WatchIntent; the rest of the activity works from this field.
        artist = getIntent().getParcelableExtra("artist_bundle");
        String name = artist.getOwner().getFirstName() + " " + artist.getOwner().getLastName();
        // For example, 12 viewers gives "12 views"; onWatchAction later rewrites the text in the
        // same format.
        String viewsText = artist.getNumberOfViewers() + " views";
        stateViewModel = new WatchStateViewModel();
        // The header starts with a view count of 0 and uses the artist category as its bio.
        headerViewModel = new ArtistHeaderViewModel(0, name, viewsText, artist.getOwner().getAvatarURL(), artist.getCategory());
        binding.setStateViewModel(stateViewModel);
        binding.artistHeader.setWatch(headerViewModel);
        // Tapping the artist's profile area opens the profile dialog through bindArtist.
        binding.artistHeader.containerProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindArtist(artist);
            }
        });

        GiftViewModel giftViewModel = new GiftViewModel("", "", "");
        binding.giftHeader.setItem(giftViewModel);


    }

    /**
     * Wires comment sending, the chat icon and the like icon only after subscribing, so comments
     * always go to the channel name passed in here.
     */
    @Override
    public void onSubscribed(String channel) {
        binding.chatPanel.commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Sends on an Enter key event or on the IME done action; returning false leaves
                // the action unconsumed, so the editor continues its default handling.
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    sendComment(channel);
                }
                return false;
            }
        });
        binding.chatPanel.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendComment(channel);
            }
        });
        // Labels the done key "Send" so it matches the action check above.
        binding.chatPanel.commentInput.setImeActionLabel("Send", EditorInfo.IME_ACTION_DONE);
        binding.chatPanel.chatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCommentInputVisible(true);

            }
        });

        binding.chatPanel.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the like through the presenter with the stream id and the owner id.
                presenter.sendLike(artist.getId(), artist.getOwner().getId());
            }
        });
    }

    /**
     * Shows a card for each incoming gift inside giftContainer for displayDuration, then removes
     * and unbinds it. The card's view model is filled from the "sender", "profile" and "product"
     * entries, and the sender is truncated to a limit of 10.
     */
    @Override
    public void onGiftReceived(Map<String, String> gift) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String sender = gift.get("sender");
                String picture = gift.get("profile");
                String product = gift.get("product");
                String name = AppUtils.truncate(sender, 10);
                final GiftProductLayoutBinding giftBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.gift_product_layout, binding.giftContainer, false);
                giftBinding.setItem(new GiftViewModel("", "", ""));
                giftBinding.getItem().setSubtitle(name);
                giftBinding.getItem().setTitle(picture);
                giftBinding.getItem().setPriceText(product);
                giftBinding.layoutItem.setVisibility(View.VISIBLE);
                giftBinding.layoutItem.setAlpha(1);
                // The alpha animation runs from 1 to 1, so it only holds the card fully visible
                // for 6000 ms before onAnimationEnd fires.
                giftBinding.layoutItem.animate().alpha(1).setDuration(displayDuration).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        giftBinding.layoutItem.setVisibility(View.GONE);
                        // Detaches the card, then unbinds its drawables and its binding once it is
                        // no longer shown.
                        binding.giftContainer.removeView(giftBinding.getRoot());
                        if (giftBinding != null) {
                            unbindDrawables(giftBinding.getRoot());
                            giftBinding.unbind();
                        }

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

                binding.giftContainer.addView(giftBinding.getRoot());
            }
        });
    }

    @Override
    public void onProductSelected(ProductItemResponse product) {
        setSelectedProduct(product);
    }

    @Override
    public void closeGiftPanel() {
        if (binding.giftPanel.layoutRoot.getVisibility() == View.VISIBLE) {
            binding.giftPanel.layoutRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String error) {
        showSnackbar(binding.getRoot(), error, null);
    }

    @Override
    public void onWatchAction(Map<String, String> watch) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String action = watch.get("action");
                // An "add" action, in any letter case, raises the viewer count by one; any other
                // action lowers it but never below 0. For example, 3 with "add" gives 4, and 0
                // with "remove" stays 0.
                int viewers = "add".equals(action.toLowerCase()) ? (artist.getNumberOfViewers() + 1) : (artist.getNumberOfViewers() <= 0 ? 0 : (artist.getNumberOfViewers() - 1));
                artist.setNumberOfViewers(viewers);
                // The header text keeps the same "N views" format used in initListeners.
                binding.artistHeader.getWatch().setViewsText(artist.getNumberOfViewers() + " views");
            }
        });
    }

    @Override
    public void onLikeReceived(String sender) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLikeAnimation();
            }
        });
    }

    @Override
    public void showBalanceError(String error) {
        showSnackbar(binding.getRoot(), error, null);
    }

    /**
     * Announces the viewer's removal before unsubscribing from all channels, and releases the
     * profile dialog's drawables and binding.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        notifyWatchRemoved();
        if (profileBinding != null) {
            unbindDrawables(profileBinding.getRoot());
            profileBinding.unbind();

        }
        presenter.unsubscribeAll();
    }

    @Override
    public void showLoginRequired() {
        showSnackbar(binding.getRoot(), getString(R.string.kindo_no_internet_error), null);
    }

    @Override
    public void onFollowed() {
        onFollowingFound();
        // Puts the owner's full name into live_following_format; the OK handler dismisses the
        // dialog and re-applies hideSystemUi.
        showDialog("", String.format(getResources().getString(R.string.live_following_format), artist.getOwner().getFirstName() + " " + artist.getOwner().getLastName()), getString(R.string.dialog_ok), "", (dialog, which) -> {
            dismissDialog();
            hideSystemUi();
        }, null);
    }

    /**
     * Hides and disables the follow buttons in both the header and the profile dialog, so an
     * artist already followed can't be followed again from either place.
     */
    @Override
    public void onFollowingFound() {
        binding.artistHeader.addButton.setVisibility(View.GONE);
        binding.artistHeader.addButton.setEnabled(false);
        profileBinding.followButton.setEnabled(false);
        profileBinding.followButton.setVisibility(View.GONE);
    }

    /**
     * Publishes a message of type "like" with the current user's name on the artist's chat
     * channel.
     */
    @Override
    public void onLiked() {
        Map<String, String> like = new HashMap<>();
        like.put("sender", prefs.getString("user_name"));
        like.put("type", "like");
        presenter.sendMessage(artist.getChat().getChannel(), like);
    }

    /**
     * Back closes one open layer at a time, in the order menu panel, comment input, gift panel;
     * only when none of them is open does it leave the activity.
     */
    @Override
    public void onBackPressed() {
        if (binding.menuPanel.getVisibility() == View.VISIBLE) {
            binding.menuPanel.setVisibility(View.GONE);
        } else if (binding.chatPanel.sendContainer.getVisibility() == View.VISIBLE) {
            setCommentInputVisible(false);
        } else if (binding.giftPanel.layoutRoot.getVisibility() == View.VISIBLE) {
            binding.giftPanel.layoutRoot.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Largest sideways drift, in pixels, for a like image.
     */
    private final float likeRange = 100;
    /**
     * Length of one pass of the like sway, in milliseconds.
     */
    private final int likeDuration = 500;
    /**
     * Time in milliseconds that a gift card stays shown, and the cap on the whole like animation.
     */
    private final int displayDuration = 6000;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_gift:
                // Nothing is bought until a product has been picked on a GiftFragment page.
                if (selectedProduct != null) {
                    presenter.purchaseProduct(selectedProduct, artist.getOwner().getId(), artist.getChat().getChannel(), artist.getId());
                }
                break;

            case R.id.open_gift:
                // Products are fetched only until showProducts has run; later openings reuse the
                // pager it built.
                if (!giftsLoaded) {
                    presenter.loadProducts("gift");
                }
                binding.giftPanel.layoutRoot.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener, which would open the end screen a second time.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        openWatchEnd();
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Selects the indicator at the position modulo the fragment count; with 3 fragments, position
     * 4 selects indicator 1. If this page's fragment holds a selection whose id differs from the
     * activity's selected product, that selection is cleared, so only one product stays picked
     * across pages.
     */
    @Override
    public void onPageSelected(int position) {
        updateIndicators(position % giftPagerAdapter.getFragmentCount(), indicatorViews.size());

        if (giftPagerAdapter.getFragment(position).selectedProduct != null && selectedProduct != null) {
            if (!giftPagerAdapter.getFragment(position).selectedProduct.id.equals(selectedProduct.id)) {
                giftPagerAdapter.getFragment(position).clearSelection();
            }
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Marks only the indicator at position as selected and clears all the others below total.
     */
    private void updateIndicators(int position, int total) {
        for (int i = 0; i < total; i++) {
            if (i == position) {
                indicatorViews.get(position).setSelected(true);
            } else {
                indicatorViews.get(i).setSelected(false);
            }
        }
    }

    /**
     * Fills the profile dialog with the artist, points its follow button at presenter.followUser
     * and shows viewersDialog; dismissing it restores immersive mode. viewersDialog exists only
     * after setupViewerDialog has run in initData.
     */
    private void bindArtist(LiveArtist artist) {
        profileBinding.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.followUser(artist.getOwner().getId());
            }
        });
        profileBinding.setItem(new ArtistItemViewModel(artist));
        viewersDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                hideSystemUi();
            }
        });
        viewersDialog.show();

    }

    private void setSelectedProduct(ProductItemResponse product) {
        this.selectedProduct = product;
    }

    /**
     * Focus is requested in both cases. Showing the input opens the keyboard; hiding it clears the
     * draft, closes the keyboard and re-enters immersive mode.
     */
    private void setCommentInputVisible(boolean visible) {
        binding.chatPanel.sendContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.chatPanel.commentInput.setFocusableInTouchMode(true);
        binding.chatPanel.commentInput.requestFocus();
        if (visible) {
            toggleKeyboard();
        } else {
            binding.chatPanel.commentInput.setText("");
            hideKeyboard();
            hideSystemUi();
        }

    }

    /**
     * Opens the viewer's profile and finishes this activity, which then goes through onDestroy and
     * sends its "remove" message.
     */
    final void openProfile(String viewerId) {
        Intent profileIntent = new Intent(this, ProfileActivity.class);
        profileIntent.putExtra("profile_id", viewerId);
        startActivity(profileIntent);
        finish();
    }

    /**
     * Trims the input and ignores blank text; otherwise it publishes a "comment" message with the
     * user's name and picture from Prefs, then clears the input. The map uses the same "sender",
     * "message" and "profile" keys that onMessageReceived reads.
     */
    final void sendComment(String channel) {
        String comment = binding.chatPanel.commentInput.getText().toString().trim();
        if (comment.length() > 0) {
            Map<String, String> map = new HashMap<>();
            map.put("sender", prefs.getString("user_name"));
            map.put("message", comment);
            map.put("type", "comment");
            map.put("profile", prefs.getString("user_pic"));
            presenter.sendMessage(channel, map);
            binding.chatPanel.commentInput.setText("".trim());
        }
    }

    /**
     * Builds the dialog around the profile layout and gives its follower list an adapter over a
     * new, empty viewer list; tapping a position opens that viewer's profile.
     */
    private void setupViewerDialog() {
        ArrayList<Viewers> viewers = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        ViewerListAdapter viewersAdapter = new ViewerListAdapter(viewers, position -> openProfile(viewers.get(position).getId()));
        viewersDialog = new MaterialDialog.Builder(this)
                .customView(profileBinding.getRoot(), false)
                .build();

        profileBinding.followersList.setAdapter(viewersAdapter);
        profileBinding.followersList.setLayoutManager(llm);
    }

    private void setupClickListeners() {
        binding.giftPanel.sendGiftText.setOnClickListener(this);
        binding.chatPanel.giftIcon.setOnClickListener(this);
    }

    /**
     * Creates one GiftFragment for each page of eight products. Each fragment gets the whole
     * catalogue plus its 1-based tab number and the page size, and one indicator dot is added for
     * each page.
     */
    private void setupGiftPager() {
        indicatorViews = new ArrayList<>();

        final int perPage = 8;
        int tabs = 0;
        List<GiftFragment> giftFragments = new ArrayList<>();

        // One page for every eight products
        for (int i = 0; i <= products.products.size(); i++) {
            // A page starts at every multiple of 8 up to and including the product count. With 10
            // products, i = 0 and i = 8 give tabs 1 and 2, and an empty list still gives one page.
            if (i % perPage == 0) {
                tabs = tabs + 1;
                Bundle data = new Bundle();
                data.putParcelable("product", products);
                data.putInt("tab", tabs);
                data.putInt("perPage", perPage);

                GiftFragment giftFragment = new GiftFragment();
                giftFragment.setArguments(data);
                giftFragments.add(giftFragment);
            }
        }

        giftPagerAdapter = new GiftPagerAdapter(getSupportFragmentManager(), giftFragments);
        binding.giftPanel.giftPager.setAdapter(giftPagerAdapter);
        // Keeps every page alive, so a fragment's selection survives paging and onPageSelected can
        // read it.
        binding.giftPanel.giftPager.setOffscreenPageLimit(giftFragments.size());

        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        indicatorParams.setMargins(0, 0, ViewUtils.dpToPx(getResources(), 10), 0);

        ImageView indicator;
        // Removes dots from an earlier build before adding the new ones.
        binding.giftPanel.layoutStatus.removeAllViews();
        for (int i = 0; i < giftFragments.size(); i++) {
            indicator = new ImageView(this);
            indicator.setImageResource(R.drawable.indicator_gift_pager);
            indicator.setLayoutParams(indicatorParams);
            binding.giftPanel.layoutStatus.addView(indicator);
            indicatorViews.add(indicator);
        }

        // The first page starts selected; the loop above always creates at least one page.
        indicatorViews.get(0).setSelected(true);

        binding.giftPanel.giftPager.addOnPageChangeListener(this);
    }

    private void notifyWatchAdded() {
        Map<String, String> data = new HashMap<>();
        data.put("type", "watch");
        data.put("action", "add");
        presenter.sendMessage(artist.getChat().getChannel(), data);
    }

    /**
     * Passes the artist to WatchEndActivity and closes this screen.
     */
    final void openWatchEnd() {
        startActivity(new WatchEndActivity.WatchEndIntent(this, artist));
        finish();
    }

    private void notifyWatchRemoved() {
        Map<String, String> data = new HashMap<>();
        data.put("type", "watch");
        data.put("action", "remove");
        presenter.sendMessage(artist.getChat().getChannel(), data);
    }

    /**
     * Immersive sticky full screen: the bars stay hidden and reappear only briefly after a swipe
     * from the edge.
     */
    final void hideSystemUi() {
        binding.videoView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
        );

    }

    /**
     * Adds a like icon at the bottom right of the like container and animates it;
     * LikeAnimationListener removes the icon when the animation ends.
     */
    final void showLikeAnimation() {
        ImageView newImage = new ImageView(WatchActivity.this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, 20, 20);
        newImage.setLayoutParams(params);
        newImage.setImageDrawable(AppUtils.getDrawableCompat(this, R.drawable.ico_like));
        binding.chatPanel.likeContainer.addView(newImage);

        // Each like gets a random drift between 0 and likeRange pixels; a value of 40 makes it
        // sway from 0 to 40 px to the right and back.
        float shift = AppUtils.randomFloat(0.0f, likeRange);
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.ABSOLUTE, shift, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        translateAnimation.setDuration(likeDuration);
        // On its own the sway would repeat and reverse forever. restrictDuration below caps the
        // set at 6000 ms, which is about 12 passes of 500 ms before it ends.
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);

        Animation scaleAnimation = AnimationUtils.loadAnimation(WatchActivity.this, R.anim.anim_float);

        // false lets each child animation keep its own interpolator.
        AnimationSet animator = new AnimationSet(false);
        animator.addAnimation(scaleAnimation);
        animator.addAnimation(translateAnimation);
        animator.restrictDuration(displayDuration);

        animator.setAnimationListener(new LikeAnimationListener(this, newImage));

        // setAnimation does not start the animation at once; it runs when the newly added view is
        // drawn.
        newImage.setAnimation(animator);
    }
}
