/*
 * Shows one group's details, from the local cache when present or via GroupDetailLoadTask
 * otherwise, and offers join/leave and share in an options submenu. toggleMembership first flips
 * the local is_member flag, updates the membership and group tables, rebuilds the menu and
 * broadcasts the change, and only then starts GroupActionTask, so local state changes before the
 * network request is made. The menu's join/leave label follows the current is_member value, and
 * the up item is recognised by the group name shown as the title.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.ActionBarSherlock.OnOptionsItemSelectedListener;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.GroupEntity;
import com.zalridex.mobile.dao.GroupDao;
import com.zalridex.mobile.dao.GroupUserDao;
import com.zalridex.mobile.imgloader.ImageCacheParams;
import com.zalridex.mobile.imgloader.ImageFetcher;
import com.zalridex.mobile.imgloader.RecyclingImageView;
import com.zalridex.mobile.util.CommonUtil;

/**
 * 群组详情
 * 
 */
public class GroupActivity extends BmBaseActivity implements OnOptionsItemSelectedListener {
    int groupId;
    private int userId;
    private TextView nameView;
    private RecyclingImageView avatarView;
    private TextView memberCountView;
    private LinearLayout memberCountLayout;
    private TextView creatorView;
    private TextView descView;
    private RelativeLayout rootLayout;
    GroupEntity group;
    GroupDao groupDao;
    private GroupUserDao groupMemberDao;
    private String groupName;

    /**
     * 切换群组关系：关注/取消关注
     * 
     * @param action
     */
    private void toggleMembership(int action) {
        // Which way to flip is decided by the group's current flag, not by action; action only
        // goes into the broadcast and the task. The caller passes 1 when leaving and 0 when
        // joining.
        if (group.getIs_member() == 1) {// 取消群组
            group.setIs_member(0);
            groupMemberDao.deleteMembership(groupId, userId);
            Toast.makeText(GroupActivity.this, getString(R.string.group_unfollow_success), Toast.LENGTH_SHORT).show();
        } else {// 加入群组
            group.setIs_member(1);
            groupMemberDao.add(groupId, userId);
            Toast.makeText(GroupActivity.this, getString(R.string.group_follow_success), Toast.LENGTH_SHORT).show();
        }
        groupDao.save(group);
        // The menu is rebuilt so the join/leave item shows the new label.
        refreshOptionsMenu();

        // 发送广播
        Intent intent = new Intent();
        // Listeners of this action receive the same action code the task is given.
        intent.putExtra("type", action);
        intent.setAction("broad_group_action_atqt");
        sendBroadcast(intent);

        // 执行请求
        new GroupActionTask(this, action).execute();
    }

    /**
     * 刷新视图
     */
    final void refreshViews() {
        // Requires group to be non-null; the name is kept so onMenuItemSelected can match the up
        // item.
        groupName = group.getGroup_name();
        setActionBarTitle(groupName);
        String avatarPath = CommonUtil.getFullUrl(group.getGroup_head());
        imageLoader.loadImage(avatarPath, avatarView, 3, 5);
        nameView.setText(group.getGroup_name());

        // The member count row appears only when the count is above zero.
        if (group.getMember_num() > 0) {
            memberCountLayout.setVisibility(View.VISIBLE);
            memberCountView.setText(String.valueOf(group.getMember_num()));
        } else {
            memberCountLayout.setVisibility(View.GONE);
        }

        creatorView.setText(group.getCreator_name());
        descView.setText(group.getDesc());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setupLayout(true);

        Bundle bd = getIntent().getExtras();
        // The intent must carry extras; group_id defaults to 0 when absent.
        groupId = bd.getInt("group_id");
        userId = CommonUtil.getUserId(this.getApplicationContext());

        groupDao = new GroupDao(this.getApplicationContext());
        groupMemberDao = new GroupUserDao(this.getApplicationContext());
        // Null when the group is not cached, which decides below between drawing at once and
        // loading over the network.
        group = groupDao.findByGroupId(groupId);// 获取本地缓存

        int imageWidth = getResources().getDimensionPixelSize(R.dimen.image_size);
        ImageCacheParams cacheParams = new ImageCacheParams(getApplicationContext(), "zalridex_bbm_cache");
        cacheParams.applyDefaults();
        imageLoader = new ImageFetcher(this.getApplicationContext(), imageWidth);
        imageLoader.initialize();
        imageLoader.addImageCache(getSupportFragmentManager(), cacheParams);
        this.enableHomeUp();

        rootLayout = (RelativeLayout) inflater.inflate(R.layout.group_view, null);
        this.addToContent(rootLayout);
        avatarView = (RecyclingImageView) rootLayout.findViewById(R.id.group_avatar);
        nameView = (TextView) rootLayout.findViewById(R.id.group_name);
        memberCountLayout = (LinearLayout) rootLayout.findViewById(R.id.group_member_layout);
        memberCountView = (TextView) rootLayout.findViewById(R.id.group_member_count);
        creatorView = (TextView) rootLayout.findViewById(R.id.group_creator);
        descView = (TextView) rootLayout.findViewById(R.id.group_desc);
        if (group != null) {
            refreshViews();
        } else {// 本地不存在该群组，则进行网络请求
            new GroupDetailLoadTask(this).execute();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 添加下拉菜单
        SubMenu subMenu = menu.addSubMenu(1, 0, 0, getString(R.string.operation));
        // The join/leave item exists only when the group is loaded and the id is positive;
        // recommend is always added. Item id 1 is join/leave and id 2 is share.
        if (group != null && groupId > 0) {
            if (group.getIs_member() == 1) {
                subMenu.add(1, 1, 0, getString(R.string.group_unfollow));
            } else {
                subMenu.add(1, 1, 0, getString(R.string.group_follow));
            }
        }

        subMenu.add(1, 2, 0, getString(R.string.recommend));
        MenuItem subMenuItem = subMenu.getItem();
        subMenuItem.setIcon(R.drawable.bg_more_menu);
        subMenuItem.setShowAsAction(6);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        String message = "........ item is " + item.getTitle();
        boolean result = false;
        // Before the group is loaded groupName is null, so this never matches and the item ids are
        // checked instead.
        if (item.getTitle().equals(groupName)) {
            finish();
            overridePendingTransition(R.anim.in_anim_left, R.anim.out_anim_left);
        } else {
            switch (item.getItemId()) {
            case 1:
                // Safe to read group here because item 1 is only added to the menu when group was
                // non-null.
                if (group.getIs_member() == 1) {
                    toggleMembership(1);
                } else {
                    toggleMembership(0);
                }
                break;
            case 2:
                if (group != null) {
                    CommonUtil.shareTask(this, group.getDesc(), null, groupId, 2);
                }
                break;
            }
            // super is only called for non-up items, so the up branch returns false.
            result = super.onMenuItemSelected(featureId, item);
        }

        return result;
    }

}
