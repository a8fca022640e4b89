/*
 * Supplies the bottom-tab data for MainActivity: for each of four tabs a normal icon selector, a
 * pressed icon and a title, all indexed by one tab position. It also supplies the four tab
 * fragments in the same order. getFragments builds new fragment instances on each call, and
 * getTabView inflates one tab's view with its normal icon and title.
 */
package com.evletix.gorillafinger;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evletix.gorillafinger.leagueclass.LeagueClassFragment;
import com.evletix.gorillafinger.mine.MineFragment;
import com.evletix.gorillafinger.privatelessons.PrivateClassFragment;
import com.evletix.gorillafinger.subscribeclass.SubscribeClassFragment;

/**
 * 生成数据
 */

public class DataGenerator {
    public static final int[] mTabRes = new int[]{R.drawable.tab_league_selector,
            R.drawable.tab_private_selector, R.drawable.tab_subscribe_selector,
            R.drawable.tab_mine_selector};

    public static final int[] mTabResPressed = new int[]{R.mipmap.icon_team_press,
            R.mipmap.icon_private_press, R.mipmap.icon_subscribe_press,
            R.mipmap.icon_mine_press};

    public static final String[] mTabTitle = new String[]{"团课", "私课", "约课", "我的"};

    public static Fragment[] getFragments() {
        // The slot order must match mTabRes, mTabResPressed and mTabTitle, because MainActivity
        // uses one position for all of them and casts each slot to its fragment type.
        Fragment[] fragments = new Fragment[4];
        fragments[0] = LeagueClassFragment.newInstance();
        fragments[1] = PrivateClassFragment.newInstance();
        fragments[2] = SubscribeClassFragment.newInstance();
        fragments[3] = MineFragment.newInstance();
        return fragments;
    }

    /**
     * 获取 Tab 显示的内容
     */
    public static View getTabView(Context context, int position) {
        // position must be 0 to 3; a larger value throws an index error from the arrays.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_content, null);
        ImageView tabImageView = (ImageView) view.findViewById(R.id.tab_content_image);
        tabImageView.setImageResource(mTabRes[position]);
        TextView tabTextView = (TextView) view.findViewById(R.id.tab_content_text);
        tabTextView.setText(mTabTitle[position]);
        return view;
    }
}
