/*
 * Drives the app's main screen: an outer two-page pager whose first page holds a swipe-locked
 * inner pager, and whose second page holds a task feed and a group list switched by the action
 * bar's list navigation. The inner pager is for choosing a mood level, writing a mood with photos
 * and location, and viewing the current mood with its commenters. onCreate wires the views, DAOs,
 * image fetcher and a broadcast receiver in an order later calls rely on, then starts background
 * tasks. Feed paging walks tabKeys through loadNextTab, sharing tabIndex, groupIndex and hasMore
 * with the task classes. Photo picking chains handlePickedImage into a crop screen whose result,
 * request code 2, lands in onActivityResult and fills selectedImages.
 */
package com.zalridex.mobile.activity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.GroupListAdapter;
import com.zalridex.mobile.adapter.IconGridAdapter;
import com.zalridex.mobile.adapter.MoodUserAdapter;
import com.zalridex.mobile.adapter.TaskListAdapter;
import com.zalridex.mobile.adapter.TitlePagerAdapter;
import com.zalridex.mobile.adapter.UserAdapter;
import com.zalridex.mobile.api.entity.ChatEntity;
import com.zalridex.mobile.api.entity.GroupEntity;
import com.zalridex.mobile.api.entity.ImgEntity;
import com.zalridex.mobile.api.entity.MoodEntity;
import com.zalridex.mobile.api.entity.MoodUserEntity;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.dao.ChatDao;
import com.zalridex.mobile.dao.GroupDao;
import com.zalridex.mobile.dao.MoodDao;
import com.zalridex.mobile.dao.MoodUserDao;
import com.zalridex.mobile.dao.TaskDao;
import com.zalridex.mobile.dao.UserDao;
import com.zalridex.mobile.imgloader.ImageCache;
import com.zalridex.mobile.imgloader.ImageFetcher;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.service.GexinMsgReceiver;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.ImageFileUtil;
import com.zalridex.mobile.util.ListDialogs;
import com.zalridex.mobile.util.LocationHelper;
import com.zalridex.mobile.util.StringUtils;
import com.zalridex.mobile.view.CustomViewPager;
import com.zalridex.mobile.view.MyImgGridView;
import com.zalridex.mobile.view.PullToRefreshListView;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;
import com.viewpagerindicator.TitlePageIndicator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class TaskActivity extends BmBaseActivity implements ViewPager.OnPageChangeListener,
        View.OnTouchListener, ActionBar.OnNavigationListener {

    /**
     * Registered for the broad_* actions in onCreate and unregistered first thing in onDestroy;
     * the two must stay paired, since unregisterReceiver throws for a receiver that is not
     * registered.
     */
    private BroadcastReceiver                   bReceiver        = new TaskBroadcastReceiver(this);
    /**
     * Selected list-navigation entry: 0 runs the paged feed cycle, 1 shows the group list, 2 the
     * university feed and 3 the nearby feed.
     */
    int                                         navigationIndex = 0;
    /**
     * Checked after super.onDestroy; while still true the whole process is killed.
     * keepProcessAlive clears it.
     */
    boolean                                     killOnDestroy    = true;
    /** Waits for a cached user on the chat page; cancelled in onDestroy. */
    private CacheWaitTask                       cacheWaitTask;
    private TitlePagerAdapter                   pagerAdapter;
    /**
     * Gates loadNextTab: while false, a non-update call returns at once. enableLoadMore sets it
     * and running out of user groups clears it.
     */
    boolean                                     hasMore          = false;
    String                                      filterType;
    /**
     * Stays -1 until the first onNavigationItemSelected call, which only sets it to 0 and returns;
     * after that onPageSelected keeps it equal to the outer pager's page.
     */
    private int                                 pageIndex       = -1;
    private ArrayList<String>                   pagerTitles;
    private String[]                            navigationItems;
    ArrayList<TaskEntity>                       taskEntities    = new ArrayList<TaskEntity>();
    ArrayList<GroupEntity>                      recommendedGroups = new ArrayList<GroupEntity>();
    /**
     * Order of the load-more cycle in loadNextTab; the first three keys map to group ids 0, -1 and
     * -2, and pi walks userGroups one group per call. Reordering changes what each page loads.
     */
    String[]                                    tabKeys          = new String[] { "bbm",
            "feeds", "university", "pi"                 };
    LocationHelper                              listenerRegistry;
    /**
     * Index into tabKeys for the next load-more step; reset to 0 by loadNextTab(true) and clamped
     * at the last key.
     */
    int                                         tabIndex        = 0;
    /**
     * Next entry of userGroups to load while tabIndex sits on pi.
     */
    private int                                 groupIndex       = 0;
    TaskDao                                     taskDao;
    GroupDao                                    groupDao;
    MoodDao                                     moodDao;
    MoodUserDao                                 moodUserDao;
    ChatDao                                     chatDao;
    UserDao                                     userDao;
    /**
     * Images attached to the mood being written; cleared when the input page opens or the attach
     * icon is released, and appended by crop results.
     */
    ArrayList<ImgEntity>                        selectedImages   = new ArrayList<ImgEntity>();
    MoodEntity                                  currentMood;
    /**
     * Level of the current mood: -2 and -1 use the second icon, 1 the first, and any negative
     * value selects the bad-mood hint and dialogs.
     */
    int                                         moodLevel;
    String                                      title;
    boolean                                     iconToggled     = false;
    /**
     * May be null; onPageSelected treats an empty, non-null list as a cue to run GroupsSaveTask.
     */
    ArrayList<GroupEntity>                      userGroups;
    ArrayList<UserEntity>                       nearbyUsers     = new ArrayList<UserEntity>();
    UserEntity                                  currentUser;
    String                                      locationAddress;
    double                                      latitude;
    double                                      longitude;
    SharedPreferences                           accountPrefs;
    private FeedbackAgent                       feedbackAgent;
    ImageFetcher                                imageFetcher;
    LocationUpdateListener                      connectionListener;
    private GridView                            iconGrid;
    PullToRefreshListView                       refreshList;
    int                                         userId;
    int[]                                       iconIds;
    PullToRefreshListView                       feedList;
    TaskListAdapter                             taskAdapter;
    GroupListAdapter                            groupAdapter;
    UserAdapter                                 userAdapter;
    PullToRefreshListView                       groupListView;
    private ViewPager                           viewPager;

    MoodUserAdapter                             moodCommentAdapter;
    List<View>                                  pages;
    private View                               feedPage;
    private View                               gridPage;
    private View                               imagePage;
    private View                               listPage;
    MyImgGridView                               imageGridView;
    LinearLayout                                clearLocationLayout;
    TextView                                    locationText;
    CustomViewPager                             contentPager;
    ImageView                                   attachImage;
    EditText                                    moodInput;
    Button                                      sendButton;
    ArrayList<MoodUserEntity>                   moodUsers       = new ArrayList<MoodUserEntity>();
    private View                               chatPage;
    private IconGridAdapter                     iconAdapter;
    private ListView                            moodCommentList;
    int                                         pageCount        = 0;
    LinearLayout                                loadMoreContainer;
    /**
     * Footer under the feed list, hidden at start and shown by each load-more step in loadNextTab.
     */
    View                                        loadMoreFooter;
    private View                                groupFooter;
    LinearLayout                                groupLoadMore;
    private List<View>                          pageViews;
    private String                              defaultTitle;
    int                                         mainTab          = 1;
    int                                         subTab           = 1;
    private String[]                            iconNames;
    private RelativeLayout                      rootLayout;
    private TitlePageIndicator                 titleIndicator;
    String                                      weixinUrl;
    String                                      weixinName;
    private RelativeLayout                      moodDetailLayout;
    private RecyclingImageView                  moodAvatar;
    private ImageView                           moodImage;
    private TextView                            moodDesc;
    private LinearLayout                        smallPicLayout;
    private TextView                            smallPicCount;
    private LinearLayout                        addressLayout;
    private TextView                            addressText;
    View                                        placeholderView;
    LinearLayout                                emptyLayout;
    LinearLayout                                findGroupLayout;
    private TextView                            findGroupText;

    /**
     * Holds the file named in a crop result; only its name is reused, under AppConstants.imageDir.
     */
    private File                                tempFile;

    /**
     * Resets the input page for a new mood. Levels -2 and -1 show the second icon and 1 the first;
     * any other level, such as 0, leaves the icon from before. currentUser must be non-null,
     * because its address fills the location text.
     */
    void showMoodInput() {
        switch (moodLevel) {
            case -2:
                attachImage.setImageResource(iconIds[1]);
                break;
            case -1:
                attachImage.setImageResource(iconIds[1]);
                break;
            case 1:
                attachImage.setImageResource(iconIds[0]);
                break;
        }

        moodInput.setText("");
        // Zero counts as good here: only negative levels get the bad hint.
        if (moodLevel < 0) {
            moodInput.setHint(getString(R.string.mood_hint_bad));
        } else {
            moodInput.setHint(getString(R.string.mood_hint_good));
        }

        selectedImages.clear();
        imageGridView.setData(selectedImages, imageFetcher, true);
        // Location lookup is restarted with the shared listener each time this page opens.
        listenerRegistry.startLocation(getApplicationContext(), connectionListener);

        // The panel may have been hidden by the clear-location tap in onClick; opening the page
        // again brings it back.
        if (clearLocationLayout.getVisibility() == View.GONE) {
            clearLocationLayout.setVisibility(View.VISIBLE);
        }
        clearLocationLayout.setOnClickListener(this);
        sendButton.setVisibility(View.VISIBLE);
        sendButton.setOnClickListener(this);
        locationText.setText(currentUser.getAddress());
        // Touches on the attach icon go to onTouch, whose ACTION_UP branch returns the inner pager
        // to the icon grid.
        attachImage.setOnTouchListener(this);
        imageGridView.setOnImageClickListener(new ImageRemoveListener(this));
        imageGridView.updateImages();
    }

    void showPhotoSourceDialog() {
        ListDialogs.showListDialog(this, getString(R.string.mood_add_img_title),
                getResources().getStringArray(R.array.photo_sources), new PhotoSourceListener(this));
    }

    /**
     * Lets onDestroy finish without killing the process; it must run before the activity is
     * destroyed to have any effect.
     */
    void keepProcessAlive() {
        killOnDestroy = false;
    }

    void loadChatMoodUser(ChatEntity entity) {
        new ChatMoodUserLoadTask(this, entity).execute();
    }

    void runMoodAction(String tid, String action) {
        new MoodActionTask(this, tid, action, null).execute();
    }

    void loadWithProgress() {
        showProgress(true);
        new MoodUsersLoadTask(this).execute();
    }

    void loadWithLoadingBar() {
        showLoadingDialog(true);
        new ClearOldTasksTask(this).execute();
    }

    /**
     * Runs on a plain thread, so GroupSaveRunnable must not touch views directly.
     */
    void processListInBackground(ArrayList list) {
        new Thread(new GroupSaveRunnable(this, list)).start();
    }

    /**
     * Redraws the mood overview header from currentMood. With colorChange true only the icon,
     * text, picture badge and address change; with false the avatar is also reloaded and a new
     * MoodUserAdapter is built over moodUsers and set on the list. When currentMood is null only
     * the icon changes.
     */
    final void refreshMoodView(boolean colorChange) {

        switch (moodLevel) {
            case -2:
                moodImage.setImageResource(iconIds[1]);
                break;
            case -1:
                moodImage.setImageResource(iconIds[1]);
                break;
            case 1:
                moodImage.setImageResource(iconIds[0]);
                break;
        }

        if (currentMood != null) {
            moodDesc.setText(currentMood.getDesc());

            // The badge shows the number of small pictures, so a list of 3 shows 3; a null or
            // empty list hides the badge.
            if (currentMood.getSmall_tpic() != null && currentMood.getSmall_tpic().size() > 0) {
                int imgCount = currentMood.getSmall_tpic().size();

                this.smallPicLayout.setVisibility(View.VISIBLE);
                this.smallPicCount.setText(String.valueOf(imgCount));
            } else {
                smallPicLayout.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(currentMood.getAddress())) {
                this.addressLayout.setVisibility(View.VISIBLE);
                this.addressText.setText(currentMood.getAddress());
            } else {
                addressLayout.setVisibility(View.GONE);
            }

            if (!colorChange) {
                String userImg = CommonUtil.getFullUrl(currentUser.getUser_img());
                imageFetcher.loadImage(userImg, moodAvatar, currentUser.getGender(), -1);
                moodCommentAdapter = new MoodUserAdapter(this, moodUsers, currentMood, imageFetcher, new ImageItemListener(this));
                this.moodCommentList.setAdapter(moodCommentAdapter);
            }
        }
    }

    final void ensureUser() {
        if (currentUser == null) {
        }
    }

    /**
     * Offline it only opens the network settings. Online the row is flagged with refreshing 1 and
     * the adapter notified before MoodUserEmotionTask starts, so the list redraws that row with
     * the flag set while the task runs.
     */
    void refreshMoodUser(int position) {
        if (!CommonUtil.isNetworkAvailable(getApplicationContext())) {
            CommonUtil.openNetworkSettings(this);
        } else {
            MoodUserEntity entity = moodUsers.get(position);
            entity.setRefreshing(1);
            moodCommentAdapter.notifyDataSetChanged();
            new MoodUserEmotionTask(this, entity).execute();
        }
    }

    /**
     * Loads the next feed page. With isUpdate true it restarts at tabIndex 0 and groupIndex 0 and
     * runs GroupLoadTask, ignoring hasMore. Otherwise it needs hasMore, then advances tabIndex.
     * Trace from 0: calls load feeds (-1), university (-2), then pi, which stays selected while
     * each call takes the next user group. With group ids 5, 0, 7 the calls load 5, then skip 0 by
     * recursion and load 7, then find groupIndex 3 past the end, clear hasMore and hide the
     * load-more container.
     */
    final void loadNextTab(boolean isUpdate) {
        int groupId = 0;

        if (isUpdate) {
            tabIndex = 0;
            groupIndex = 0;
            new GroupLoadTask(this).execute();
            return;
        }

        if (!hasMore) {
            return;
        }

        loadMoreFooter.setVisibility(View.VISIBLE);
        tabIndex++;
        // The clamp keeps tabIndex on pi once reached, so user groups are paged instead of
        // indexing past tabKeys.
        if (tabIndex > tabKeys.length - 1) {
            tabIndex = tabKeys.length - 1;
        }

        String type = tabKeys[tabIndex];
        if (type.equals("bbm")) {
            groupId = 0;
            new TaskCategoryLoadTask(this, false, type, groupId).execute();
        } else if (type.equals("feeds")) {
            groupId = -1;
            new TaskCategoryLoadTask(this, false, type, groupId).execute();
        } else if (type.equals("university")) {
            groupId = -2;
            new TaskCategoryLoadTask(this, false, type, groupId).execute();
        } else if (type.equals("pi")) {
            // Null or used-up groups end paging; hasMore stays false until enableLoadMore sets it
            // again.
            if (userGroups == null || groupIndex > userGroups.size() - 1) {
                hasMore = false;
                loadMoreContainer.setVisibility(View.GONE);
            } else {
                GroupEntity userGroup = userGroups.get(groupIndex);

                groupIndex++;
                groupId = userGroup.getGroup_id();

                // Each recursive skip has already advanced groupIndex, so a run of ids of 0 or
                // below ends at the list's end instead of looping.
                if (groupId > 0) {
                    new TaskCategoryLoadTask(this, false, type, groupId).execute();
                } else {
                    // groups without a valid id are skipped
                    loadNextTab(false);
                }
            }
        }
    }

    /**
     * Reloads the commenters stored for this user from the local table, newest message first. It
     * runs only when currentMood is set, and an empty result leaves the previous moodUsers in
     * place rather than clearing them. userId must already be read, as onCreate does before
     * calling it.
     */
    final void loadMoodUsers() {
        if (currentMood != null) {
            String where = "where user_id='" + userId + "' order by message_id desc";
            ArrayList<MoodUserEntity> list = MoodUserDao.queryMoodUsers(where);
            if (list.size() > 0) {
                moodUsers.clear();
                moodUsers.addAll(list);
            }
        }
    }

    /**
     * Deletes the stored rows matching this user and poster, then drops the list entry and
     * redraws. The entity is read before remove shifts the later positions. If a negative mood is
     * left with no commenters, a yes/no dialog handled by PostTaskMenuListener follows.
     */
    void removeMoodUser(int position) {
        MoodUserEntity entity = moodUsers.get(position);
        String where = "user_id='" + userId + "' and poster_id='" + entity.getPoster_id() + "'";
        moodUserDao.deleteWhere(where);
        moodUsers.remove(position);
        moodCommentAdapter.notifyDataSetChanged();

        if (currentMood != null && currentMood.getLevel() < 0 && moodUsers.size() == 0) {
            ListDialogs.showListDialog(this, getString(R.string.mood_empty_msg),
                    getResources().getStringArray(R.array.yes_no), new PostTaskMenuListener(this));
        }
    }

    /**
     * Returns the versionName of the hard-coded package, or an empty string when the lookup
     * throws, for example when that package is not installed.
     */
    private String getWeChatVersion() {

        String version = "";
        try {
            final PackageInfo appInfo = this.getPackageManager().getPackageInfo("com.tencent.mm",
                    0);
            version = appInfo.versionName;
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * Negative levels get the bad-mood tip; zero and positive levels share the general tip. The
     * dialog has a single confirm button.
     */
    void showLevelConfirmDialog(int level) {
        String message = getString(R.string.mood_level_tip);
        ListDialogs.showMessageDialog(this, level < 0 ? getString(R.string.mood_level_tip_bad) : message,
                null, getString(R.string.confirm), new EmptyChoiceListener(this));
    }

    /**
     * Reopens paging in loadNextTab after the user groups ran out.
     */
    void enableLoadMore() {
        hasMore = true;
    }

    /**
     * Only RESULT_OK results are handled. Codes 0 and 1 both go through handlePickedImage, which
     * starts the crop screen with code 2; code 2 then records the image and deletes both temporary
     * files, so one picked photo passes through here twice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            Uri uri = null;
            String fileName = "";

            // 选择图像
            if (requestCode == 0) {
                uri = data.getData();
                handlePickedImage(uri);
            }

            // 拍照返回
            else if (requestCode == 1) {
                // The camera result is read from a fixed path on external storage, not from the
                // returned intent.
                uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory()
                        + "/DCIM/Camera/temp.jpg"));
                handlePickedImage(uri);
            }

            // 图片裁切返回
            else if (requestCode == 2) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String tempFileName = bundle.getString("path");
                    tempFile = new File(tempFileName);
                    // Only the returned file's name is kept; the stored URL joins it to
                    // AppConstants.imageDir, whatever directory the path named.
                    fileName = AppConstants.imageDir + "/" + tempFile.getName();

                    ImgEntity entity = new ImgEntity();
                    entity.setUrl(fileName);
                    selectedImages.add(entity);
                    imageGridView.updateImages();

                    // Temporaries are removed only after the cropped image is recorded: the camera
                    // shot and the TEMP.jpg written by handlePickedImage.
                    File temp = new File(Environment.getExternalStorageDirectory()
                            + "/DCIM/Camera/temp.jpg");
                    if (temp.exists()) {
                        temp.delete();
                    }

                    File temp2 = new File(AppConstants.imageDir + "/" + "TEMP.jpg");
                    if (temp2.exists()) {
                        temp2.delete();
                    }
                }
            }
        }
    }

    /**
     * Dispatches by view id among the four views that set this activity as their click listener.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == findGroupLayout.getId()) {
            Intent intent = new Intent(this, GroupFindActivity.class);
            startActivity(intent);

            overridePendingTransition(R.anim.push_in, R.anim.redirect);
        } else if (view.getId() == clearLocationLayout.getId()) {
            // Clearing empties the address, zeroes latitude and longitude, and hides the panel
            // until showMoodInput shows it again.
            clearLocationLayout.setVisibility(View.GONE);
            locationText.setText("");
            locationAddress = "";
            latitude = 0;
            longitude = 0;
        } else if (view.getId() == sendButton.getId()) {
            if (!CommonUtil.isNetworkAvailable(getApplicationContext())) {
                CommonUtil.openNetworkSettings(this);
                return;
            }

            final String text = moodInput.getEditableText().toString();
            if (StringUtils.isEmpty(text)) {
                moodInput.setError(getString(R.string.error_message_mood));
                return;
            }

            // The limit is inclusive: a 140-character text passes and 141 characters are rejected.
            if (text.length() > 140) {
                moodInput.setError(getString(R.string.error_message_mood_len));
                return;
            }

            // The send button is disabled before MoodPublishTask starts, so a second tap cannot
            // start another publish of the same text.
            sendButton.setEnabled(false);
            showProgress(true);
            new MoodPublishTask(this, text).execute();
        } else if (view.getId() == moodDetailLayout.getId()) {
            Intent intent = new Intent(this, MoodDetailActivity.class);
            // currentMood must be non-null here; its tid picks the mood to open.
            intent.putExtra("mood_id", currentMood.getTid());
            startActivity(intent);

            overridePendingTransition(R.anim.framein, R.anim.reverse_out);
        }
    }

    /**
     * Order matters throughout: DAOs and prefs come before the user and mood are read, pages are
     * inflated before their views are looked up, the image fetcher exists before any adapter that
     * takes it, and the header views are bound before refreshMoodView near the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setupLayout(true);
        CommonUtil.initApp();

        IntentFilter intentFilter = new IntentFilter();
        // These are the actions TaskBroadcastReceiver can receive; a new broadcast needs its
        // action added here.
        intentFilter.addAction("broad_message_read_mood");
        intentFilter.addAction("broad_message_user_mood");
        intentFilter.addAction("broad_message_chat_mood");
        intentFilter.addAction("broad_message_newest_message");
        intentFilter.addAction("broad_message_chat_pri");
        intentFilter.addAction("broad_message_sys");
        intentFilter.addAction("broad_msg_icon");
        intentFilter.addAction("broad_mood_edit");
        intentFilter.addAction("broad_group_action_atqt");
        registerReceiver(bReceiver, intentFilter);

        iconIds = AppConstants.iconIds;
        iconNames = getResources().getStringArray(R.array.emot_names);
        taskDao = new TaskDao(getApplicationContext());
        groupDao = new GroupDao(getApplicationContext());
        moodDao = new MoodDao(getApplicationContext());
        moodUserDao = new MoodUserDao(getApplicationContext());
        chatDao = new ChatDao(getApplicationContext());
        userDao = new UserDao(getApplicationContext());
        accountPrefs = getSharedPreferences("account", MODE_PRIVATE);
        // A missing id yields 0, which the later queries use as it stands.
        userId = accountPrefs.getInt("id", 0);

        String defaultWx = "http://weixin.qq.com/r/EXAMPLE_ACCOUNT";
        weixinUrl = accountPrefs.getString("wx_address", defaultWx);
        weixinName = accountPrefs.getString("wx_name", "example_account");
        listenerRegistry = LocationHelper.getInstance();
        connectionListener = new LocationUpdateListener(this);

        new UserAuthCheckTask(this).execute();
        CommonUtil.setCurrentTag(this, "");
        listenerRegistry.startLocation(getApplicationContext(), connectionListener);
        currentUser = CommonUtil.getCurrentUser(this);
        ensureUser();
        userGroups = groupDao.findByUserId(userId);

        filterType = "pi";
        defaultTitle = getString(R.string.title_chat);
        title = defaultTitle;

        navigationItems = getResources().getStringArray(R.array.navigation_items);

        pagerTitles = new ArrayList<String>();
        pagerTitles.add(getString(R.string.mobi_title));
        pagerTitles.add(getString(R.string.sns_title));
        // Outer pager pages in order: feedPage hosts the inner mood pager and chatPage the feed
        // and group lists; titles pair with pages by index.
        pageViews = new ArrayList<View>();

        feedPage = inflater.inflate(R.layout.view_pager_chat, null);
        chatPage = inflater.inflate(R.layout.view_pager_chat_easy, null);

        pageViews.add(feedPage);
        pageViews.add(chatPage);

        // Inner pager pages in order: 0 level icons, 1 mood input, 2 mood overview with
        // commenters; indexes used elsewhere depend on this order.
        pages = new ArrayList<View>();
        gridPage = inflater.inflate(R.layout.view_pager_icons, null);
        imagePage = inflater.inflate(R.layout.view_pager_input, null);
        listPage = inflater.inflate(R.layout.view_pager_mood_comments, null);

        pages.add(gridPage);
        pages.add(imagePage);
        pages.add(listPage);

        // Without a stored mood, moodLevel keeps its default 0.
        currentMood = moodDao.findMyMood();
        if(currentMood != null) {
            moodLevel = currentMood.getLevel();
        }
        loadMoodUsers();

        int imgSize = getResources().getDimensionPixelSize(R.dimen.bbm_avatar_normal);
        // The cache is attached before the fetcher reaches the adapters created below.
        ImageCache imageCache = new ImageCache(getApplicationContext(),  "example_image_cache");
        imageCache.initialize();
        imageFetcher = new ImageFetcher(getApplicationContext(), imgSize);
        imageFetcher.initialize();
        imageFetcher.addImageCache(getSupportFragmentManager(), imageCache);

        disableBackHandling();
        feedbackAgent = new FeedbackAgent(this);

        ActionBar bar = getSupportActionBar();
        Context context = bar.getThemedContext();
        ArrayAdapter<CharSequence> list = new ArrayAdapter<CharSequence>(context,
                R.layout.sherlock_spinner_item, android.R.id.text1, navigationItems);
        list.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        getSupportActionBar().setListNavigationCallbacks(list, this);

        rootLayout = (RelativeLayout) inflater.inflate(R.layout.view_top_pager, null);
        addToContent(rootLayout);
        
        pagerAdapter = new TitlePagerAdapter(pageViews, pagerTitles);
        titleIndicator = (TitlePageIndicator)rootLayout.findViewById(R.id.indicator);
        viewPager = (ViewPager)rootLayout.findViewById(R.id.viewPager);

        viewPager.setAdapter(pagerAdapter);
        titleIndicator.setViewPager(viewPager);
        titleIndicator.setOnPageChangeListener(this);

        contentPager = (CustomViewPager) feedPage.findViewById(R.id.contentPager);
        contentPager.setAdapter(new TaskPagerAdapter(this));
        contentPager.setOnPageChangeListener(new TaskPageChangeListener(this));

        contentPager.setFocusable(true);
        // With swiping locked, the inner pager moves only through setCurrentItem calls, such as
        // the attach-icon touch and the jump to the overview below.
        contentPager.lockSwipe();

        iconGrid = (GridView) gridPage.findViewById(R.id.img_grid_view);
        // One column per icon puts all level icons in a single row.
        iconGrid.setNumColumns(iconIds.length);
        iconAdapter = new IconGridAdapter(this, iconIds, iconNames,
                new SortSelectionListener(this));
        iconGrid.setAdapter(iconAdapter);

        iconGrid.setOnItemClickListener(new LevelItemClickListener(this));

        attachImage = (ImageView) imagePage.findViewById(R.id.mood_add_img);
        moodInput = (EditText) imagePage.findViewById(R.id.mood_mood);
        clearLocationLayout = (LinearLayout) imagePage.findViewById(R.id.address_panel);
        locationText = (TextView) imagePage.findViewById(R.id.mood_location);
        sendButton = (Button) imagePage.findViewById(R.id.mood_send);
        imageGridView = (MyImgGridView) imagePage.findViewById(R.id.selected_grid_view);

        moodCommentList = (ListView) listPage.findViewById(R.id.mood_user_list);
        View headView = inflater.inflate(R.layout.panel_mood_overview, null);
        // The header is added before any adapter is set, as older platform versions require;
        // refreshMoodView sets the adapter later.
        moodCommentList.addHeaderView(headView);

        moodDetailLayout = (RelativeLayout) headView.findViewById(R.id.mood_layout);
        moodAvatar = (RecyclingImageView) headView.findViewById(R.id.user_avatar);
        moodImage = (ImageView) headView.findViewById(R.id.mood_img);
        moodDesc = (TextView) headView.findViewById(R.id.mood_desc);
        smallPicLayout = (LinearLayout) headView.findViewById(R.id.small_pic_layout);
        smallPicCount = (TextView) headView.findViewById(R.id.small_pic_count);
        addressLayout = (LinearLayout) headView.findViewById(R.id.address_panel);
        addressText = (TextView) headView.findViewById(R.id.mood_location);

        moodAvatar.setOnTouchListener(this);
        moodImage.setOnTouchListener(this);
        moodDetailLayout.setOnClickListener(this);

        imagePage.setOnTouchListener(new KeyboardHideTouchListener(this));
        moodCommentList.setOnItemClickListener(new MoodUserItemClickListener(this));

        feedList = (PullToRefreshListView) chatPage.findViewById(R.id.row_list);

        ListView taskListView = feedList.getRefreshableView();
        loadMoreFooter = inflater.inflate(R.layout.panel_loading, null);
        taskListView.addFooterView(loadMoreFooter);
        loadMoreContainer = (LinearLayout) loadMoreFooter.findViewById(R.id.load_more_layout);
        // Starts hidden; loadNextTab shows it while paging.
        loadMoreFooter.setVisibility(View.GONE);

        taskAdapter = new TaskListAdapter(this, taskEntities, imageFetcher, 0);
        taskListView.setAdapter(taskAdapter);
        taskListView.setOnItemClickListener(new TaskItemClickListener(this));

        feedList.setOnRefreshListener(new NetworkRefreshListener(this));
        feedList.setOnLoadMoreListener(new LoadMoreListener(this));

        // An offline start only shows a toast; online the feed is put into its refreshing state.
        if (!CommonUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.network_not_available), Toast.LENGTH_SHORT)
                    .show();
        } else {
            feedList.setRefreshing();
        }

        groupListView = (PullToRefreshListView) chatPage.findViewById(R.id.group_list);

        ListView groupListView2 = groupListView.getRefreshableView();
        groupFooter = inflater.inflate(R.layout.panel_loading, null);
        groupListView2.addFooterView(groupFooter);
        groupLoadMore = (LinearLayout) groupFooter.findViewById(R.id.load_more_layout);
        groupFooter.setVisibility(View.GONE);

        groupAdapter = new GroupListAdapter(this, recommendedGroups, imageFetcher);
        groupListView2.setAdapter(groupAdapter);
        groupListView2.setOnItemClickListener(new RecommendedGroupClickListener(this));
        groupListView.setOnRefreshListener(new GroupRefreshListener(this));
        // Hidden until navigation entry 1 is chosen.
        groupListView.setVisibility(View.GONE);

        findGroupLayout = (LinearLayout) chatPage.findViewById(R.id.header_panel);
        findGroupText = (TextView) chatPage.findViewById(R.id.nickname);
        findGroupText.setText(getString(R.string.chase_group1));
        findGroupLayout.setOnClickListener(this);

        // With an existing mood the inner pager opens on its last page, the overview, and the
        // header is filled.
        if (currentMood != null) {
            this.contentPager.setCurrentItem(pages.size() - 1);
            refreshMoodView(false);
        }

        // A missing update_time defaults to now and so passes; after a check the next is scheduled
        // 86,400,000 ms, one day, later, and a stored time still ahead skips the update agent.
        long updateTime = accountPrefs.getLong("update_time", System.currentTimeMillis());
        if (updateTime <= System.currentTimeMillis()) {
            UmengUpdateAgent.update(this);
            updateTime = System.currentTimeMillis() + 1000 * 60 * 60 * 24;
            accountPrefs.edit().putLong("update_time", updateTime).commit();
        }

        new NewestMessageTask(this).execute();
        new WxInfoTask(this).execute();
    }

    /**
     * Group 1 holds the message action and group 2 the "more" submenu, whose item ids 1 to 4 map
     * to account, settings, feedback and share in onMenuItemSelected (5 opens the search, 6 the subject). Keep both sides in step.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem because = menu.addSubMenu(1, 0, 0, getString(R.string.action_bmessage)).getItem();
        // iconToggled picks between the two message icons each time the menu is built.
        if (iconToggled) {
            because.setIcon(R.drawable.icon_view5);
        } else {
            because.setIcon(R.drawable.icon_view6);
        }
        // 6 is SHOW_AS_ACTION_ALWAYS (2) combined with SHOW_AS_ACTION_WITH_TEXT (4).
        because.setShowAsAction(6);

        SubMenu sub = menu.addSubMenu(2, 0, 0, getString(R.string.action_more));
        sub.add(2, 1, 0, getString(R.string.action_account));
        sub.add(2, 2, 0, getString(R.string.action_settings));
        sub.add(2, 3, 0, getString(R.string.action_feedback));
        sub.add(2, 4, 0, getString(R.string.action_share));
        sub.add(2, 5, 0, getString(R.string.task_nav_search));
        sub.add(2, 6, 0, getString(R.string.subject_title));
        MenuItem because2 = sub.getItem();
        because2.setIcon(R.drawable.icon_feed4);
        because2.setShowAsAction(6);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // The receiver is removed and any CacheWaitTask started by onPageSelected is cancelled
        // before super.onDestroy.
        unregisterReceiver(bReceiver);
        if (cacheWaitTask != null) {
            cacheWaitTask.cancel(true);
        }
        super.onDestroy();
        // Runs after super.onDestroy and ends the whole process, with any other activities and
        // threads in it, unless killOnDestroy was cleared.
        if (killOnDestroy) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first, non-repeated back press opens the yes/no dialog; repeats from a held key
        // do nothing. Every key returns false without calling the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ListDialogs.showListDialog(this, getString(R.string.setting_bmessage),
                    getResources().getStringArray(R.array.yes_no), new TaskRefreshListener(this));
        }
        return false;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem menu) {
        // Branches that return false early skip the super call; the rest fall through to
        // super.onMenuItemSelected.
        if (menu.getItemId() == android.R.id.home) {
            return false;
        }

        else if (menu.getGroupId() == 1) {
            // Without a logged-in user the message screen is not opened.
            if (currentUser == null) {
                return false;
            }

            Intent intent = new Intent(this, MessageActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.framein, R.anim.reverse_out);
        } else if (menu.getGroupId() == 2) {
            // Like group 1, the account item returns without a logged-in user.
            if (menu.getItemId() == 5) {
                startActivity(new Intent(this, SearchActivity.class));
            } else if (menu.getItemId() == 6) {
                startActivity(new Intent(this, SubjectActivity.class));
            } else if (menu.getItemId() == 1) {
                if (currentUser == null) {
                    return false;
                }
                Intent intent = new Intent(this, UserIndexActivity.class);
                intent.putExtra("user_id", currentUser.getId());
                startActivity(intent);
                overridePendingTransition(R.anim.framein, R.anim.reverse_out);
            } else if (menu.getItemId() == 2) {
                Intent intent = new Intent(this, SettingEditActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.framein, R.anim.reverse_out);
            } else if (menu.getItemId() == 3) {
                feedbackAgent.startFeedbackActivity();
                overridePendingTransition(R.anim.framein, R.anim.reverse_out);
            } else if (menu.getItemId() == 4) {
                String wxVersion = getWeChatVersion();
                // An empty version means the package lookup failed, so sharing stops here.
                if (StringUtils.isEmpty(wxVersion)) {
                    return false;
                }

                // Only the first character is parsed: versionName 4.5.0 gives 4.0 and takes the
                // QR-code view, while 5.0.3 gives 5.0 and takes the launcher intent.
                float version = Float.valueOf(wxVersion.substring(0, 1));
                if (version < 5.0f) {
                    // Any failure here, such as the target component being absent, is swallowed
                    // and nothing opens.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(weixinUrl));
                        intent.setClassName("com.tencent.mm",
                                "com.tencent.mm.ui.qrcode.GetQRCodeInfoUI");
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        // The URI uses weixinName as the action and launchFlags 0x4000000, which
                        // is FLAG_ACTIVITY_CLEAR_TOP.
                        Intent intent = Intent
                                .parseUri(
                                        "#Intent;action=" + weixinName
                                                + ";launchFlags=0x4000000;"
                                                + "component=com.tencent.mm/.ui.LauncherUI;"
                                                + "B.LauncherUI_From_Biz_Shortcut=true;end", 0);

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (URISyntaxException e) {
                        // A URI that cannot be parsed, for instance because of an odd weixinName,
                        // falls back to viewing weixinUrl.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(weixinUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }
        }
        return super.onMenuItemSelected(featureId, menu);
    }

    @Override
    public boolean onNavigationItemSelected(int index, long n) {
        // The first call only sets pageIndex to 0 and loads nothing.
        if (pageIndex == -1) {
            pageIndex = 0;
            return false;
        }

        // Indexes 0 to 3 set navigationIndex; any other index keeps the previous value. The method
        // returns false on every path.
        switch (index) {
            case 0:
                this.navigationIndex = 0;
                break;
            case 1:
                this.navigationIndex = 1;
                break;
            case 2:
                this.navigationIndex = 2;
                break;
            case 3:
                listenerRegistry.startLocation(this.getApplicationContext(), connectionListener);
                this.navigationIndex = 3;
                break;
        }

        // From the mood page the outer pager moves to the lists page, so the chosen list is
        // visible.
        if (pageIndex == 0) {
            titleIndicator.setCurrentItem(1);
        }

        if (this.navigationIndex == 1) {
            feedList.setVisibility(View.GONE);
            groupListView.setVisibility(View.VISIBLE);
            findGroupLayout.setVisibility(View.VISIBLE);

            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
            groupListView.startAnimation(animation);
            findGroupLayout.startAnimation(animation);

            // Groups load once: only while the list is empty and the network is up.
            if (this.recommendedGroups.size() == 0) {

                if (!CommonUtil.isNetworkAvailable(this)) {
                    Toast.makeText(this, getString(R.string.network_not_available),
                            Toast.LENGTH_SHORT).show();
                } else {
                    groupListView.setRefreshing();
                    new SquareGroupsLoadTask(this).execute();
                }
            }
        } else {
            feedList.setVisibility(View.VISIBLE);
            groupListView.setVisibility(View.GONE);

            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
            feedList.startAnimation(animation);
            findGroupLayout.setVisibility(View.GONE);

             switch (this.navigationIndex) {
                case 0:
                     // Entry 0 restarts the paged cycle from its first key.
                     loadNextTab(true);
                     break;

                // University and nearby load directly with group ids -2 and -5 instead of going
                // through loadNextTab.
                case 2:
                     new TaskListLoadTask(this, 0, "university", -2).execute();
                     break;
                case 3:
                     new TaskListLoadTask(this, 0, "nearby", -5).execute();
                     break;
             }

        }

        return false;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int index) {
        // On page 1 and online: with a user, the feed loads only if it is empty and entry 0 is
        // selected; without one, the CacheWaitTask is kept so onDestroy can cancel it. An empty
        // but non-null userGroups also starts GroupsSaveTask. Offline, nothing loads.
        pageIndex = index;

        if (index == 1) {
            if (CommonUtil.isNetworkAvailable(this)) {

                if (currentUser != null) {
                    if (taskEntities.size() == 0 && navigationIndex == 0) {
                        loadNextTab(true);
                    }
                } else {
                    cacheWaitTask = new CacheWaitTask(this);
                    cacheWaitTask.execute();
                }

                if (userGroups != null && userGroups.size() == 0) {
                    new GroupsSaveTask(this).execute();
                }
            }

        } else if (index == 2) {
            if (CommonUtil.isNetworkAvailable(this)) {
                // Ranking users load only while nearbyUsers is empty.
                if (nearbyUsers.size() == 0) {
                     new UsersRankLoadTask(this).execute();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // While paused, message notifications are switched back on; onResume turns them off.
        GexinMsgReceiver.setMessageNotifyEnabled(true);
        CommonUtil.markPaused(1);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // While visible, message notifications are suppressed and notification id 1 is cancelled
        // before super.onResume.
        GexinMsgReceiver.setMessageNotifyEnabled(false);

        NotificationManager nm = (NotificationManager) this.getSystemService(
                Context.NOTIFICATION_SERVICE);
        nm.cancel(1);

        CommonUtil.updateMessage();
        super.onResume();
    }

    /**
     * Returns true for every event, so these views never get click callbacks and the action is
     * taken on ACTION_UP instead. The -50 dimming set on DOWN is undone on UP or CANCEL.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                CommonUtil.changeBrightness(view, -50);
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_CANCEL:
                CommonUtil.changeBrightness(view, 0);
                break;

            case MotionEvent.ACTION_UP:

                CommonUtil.changeBrightness(view, 0);
                // Releasing the attach icon returns the inner pager to the icon grid and drops all
                // picked images.
                if (view.getId() == attachImage.getId()) {
                    contentPager.setCurrentItem(0);

                    this.selectedImages.clear();
                    this.imageGridView.updateImages();
                } else if (view.getId() == moodImage.getId()
                        || view.getId() == moodAvatar.getId()) {
                    // The mood icon or avatar asks whether to clear the mood;
                    // CloseMoodMenuListener acts on the answer.
                    ListDialogs.showListDialog(this, getString(R.string.mood_clear_msg),
                            getResources().getStringArray(R.array.yes_no),
                            new CloseMoodMenuListener(this));
                }
                break;
        }

        return true;
    }

    /**
     * Copies the picked image into TEMP.jpg by decoding and saving it, then opens
     * ImagePkShowActivity on that file with request code 2 and max_size 200. A first
     * OutOfMemoryError retries with RGB_565, two bytes per pixel instead of four, and sample size
     * 4, so a 4000 by 3000 photo decodes as 1000 by 750; a second one gives up with a toast.
     */
    private void handlePickedImage(Uri selectedImage) {
        try {
            ContentResolver resolver = this.getContentResolver();

            File originFile = null;
            try {
                Bitmap orgBitmap = decodeAndClose(resolver.openInputStream(selectedImage), null);
                originFile = ImageFileUtil.saveBitmap(orgBitmap, "TEMP.jpg", 0, 1000);
            } catch (OutOfMemoryError ooe) {
                try {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inPreferredConfig = Bitmap.Config.RGB_565;
                    opts.inPurgeable = true;
                    opts.inJustDecodeBounds = false;
                    opts.inSampleSize = 4;

                    // The stream is opened again because decodeAndClose closed the first one.
                    Bitmap orgBitmap = decodeAndClose(resolver.openInputStream(selectedImage), opts);
                    originFile = ImageFileUtil.saveBitmap(orgBitmap, "TEMP.jpg", 0, 800);

                } catch (OutOfMemoryError ooe2) {
                    Toast.makeText(this, getString(R.string.prompt_iamge_to_big),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

            } catch (Exception e){
                // Other failures while reading or saving, such as a stream that cannot be opened,
                // end with the pick-error toast.
                Toast.makeText(this, getString(R.string.prompt_iamge_pick_error),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            final Intent crop_intent = new Intent(this, ImagePkShowActivity.class);
            crop_intent.setDataAndType(Uri.fromFile(originFile), "image/jpeg");
            crop_intent.putExtra("max_size", 200);
            startActivityForResult(crop_intent, 2);

            overridePendingTransition(R.anim.framein, R.anim.reverse_out);

        } catch (Exception e) {
            // Failures in starting the crop screen land in this outer catch.
            Toast.makeText(this, "photoPickerNotFoundText", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Closes the stream in finally, so it is released even when decoding throws, including
     * OutOfMemoryError, before handlePickedImage opens it again. A failed close is ignored and
     * does not replace the decode result.
     */
    private Bitmap decodeAndClose(InputStream in, BitmapFactory.Options opts) {
        try {
            return BitmapFactory.decodeStream(in, null, opts);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }
}
