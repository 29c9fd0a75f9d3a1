package app.home.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.privinia.client.bjxq.main.MainActivity;

/**
 * The filter drawer opens only from code: while open it can be swiped shut and its filter is
 * refreshed; once closed it is locked again.
 */
public class DrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;

    public DrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        activity.refreshFilter();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
