package com.jalvotia.entertainment.kids_fruit.story;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * Framework PreferenceActivity that forwards content and lifecycle calls to an AppCompatDelegate.
 */
public abstract class AppCompatPreferenceActivity extends android.preference.PreferenceActivity {

    public androidx.appcompat.app.AppCompatDelegate delegate;

    /**
     * Created on first use and then reused, so every forward below goes to the same delegate
     * instance.
     */
    @NonNull
    public final androidx.appcompat.app.AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = androidx.appcompat.app.AppCompatDelegate.h(this, null);
        }
        return delegate;
    }

    public void setContentView(@LayoutRes int layoutResID) {
        getDelegate().H(layoutResID);
    }

    public void setContentView(View view) {
        getDelegate().I(view);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().J(view, params);
    }

    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().e(view, params);
    }

    /**
     * Both delegate calls come before super.onCreate. In every other lifecycle method the delegate
     * is called after super.
     */
    public void onCreate(Bundle savedInstanceState) {
        getDelegate().s();
        getDelegate().x(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().z(savedInstanceState);
    }

    public void onDestroy() {
        super.onDestroy();
        getDelegate().y();
    }

    public void onPostResume() {
        super.onPostResume();
        getDelegate().A();
    }

    public void onStop() {
        super.onStop();
        getDelegate().D();
    }

    /**
     * Goes only to the delegate; super is not called.
     */
    public void invalidateOptionsMenu() {
        getDelegate().t();
    }

    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().N(title);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().w(newConfig);
    }

    /**
     * Subclasses inflating menus get the delegate's inflater.
     */
    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().p();
    }
}
