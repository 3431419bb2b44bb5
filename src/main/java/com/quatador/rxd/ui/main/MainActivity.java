/*
 * Main screen with bottom navigation. NavigationUI ties navView to the nav host's NavController,
 * so tab changes follow the navigation graph. A one-shot "user_home" preference flag, when set,
 * selects the shop tab on entry. onCreate also publishes the activity in the static instance field
 * and, after navigation is wired, calls WindowUtils.getGengXinUrl with the shared service.
 * initFragments and switchFragment show and hide a fixed fragment list by hand, keyed by the same
 * menu ids.
 */
package com.quatador.rxd.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.databinding.ActivityMainBinding;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.ToastUtils;
import com.quatador.rxd.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Position in fragments that initFragments shows first.
     */
    private static final int DEFAULT_FRAGMENT_POSITION = 0;

    /**
     * Points to the most recently created MainActivity, assigned in onCreate.
     */
    public static MainActivity instance;
    /**
     * Order matters, because switchFragment maps menu ids to positions: 0 home, 1 FaXian, 2 Shop,
     * 3 Me.
     */
    List<Fragment> fragments = new ArrayList<>();


    ActivityMainBinding binding;
    private ServiceCreator mHttpService;

    private Intent intent;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;


        setSystemInvadeBlack();

        mHttpService = ServiceCreator.getInstance();


        // Navigation must be set up before getGengXinUrl runs and before any tab is preselected.
        initData();

        WindowUtils.getGengXinUrl(this, mHttpService);
    }

    private void initData() {


        // A null tint list makes the bottom bar draw the icons in their own colors instead of a
        // single tint.
        binding.navView.setItemIconTintList(null);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupWithNavController(binding.navView, navController);

        // The flag is cleared before the shop tab is selected, so it redirects only once for each
        // time it is set.
        if (SharedPreferenceUtil.getValue(MainActivity.this, "user_home", false)) {
            SharedPreferenceUtil.putValue(MainActivity.this, "user_home", false);
            binding.navView.setSelectedItemId(R.id.navigation_shop);
        }


        // This button only shows a toast and navigates nowhere.
        binding.homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showToast(MainActivity.this,"敬请期待");
            }
        });


    }

    private void initFragments() {
        // Clearing first stops repeated calls from adding duplicate fragments to the list.
        fragments.clear();
        // 初始化Fragment
        fragments.add(new HomeFragment());
        fragments.add(new FaXianFragment());
        fragments.add(new ShopFragment());
        fragments.add(new MeFragment());


        // All fragments are added and hidden, then the default one is shown, all in one
        // transaction with a single commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment: fragments) {
            transaction.add(R.id.nav_host_fragment_activity_main, fragment);
            transaction.hide(fragment);
        }
        transaction.show(fragments.get(DEFAULT_FRAGMENT_POSITION));
        transaction.commit();

    }

    private void switchFragment(int itemId) {
        //获取选择的当前位置
        int pos = 0;
        switch (itemId) {
            case R.id.navigation_video:
                pos = 1;
                // 展示Fragment2
                break;
            case R.id.navigation_shop:
                pos = 2;
                // 展示Fragment3
                break;
            case R.id.navigation_me:
                pos = 3;
                // 展示Fragment4
                break;
            default:
                break;
        }

        //开启事务
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Exactly the fragment at pos is shown and all others are hidden, committed together.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == pos) {
                // 展示当前选择的Fragment
                transaction.show(fragment);
            } else {
                // 隐藏其他Fragment
                transaction.hide(fragment);
            }
        }

        transaction.commit();


    }


}
