/*
 * Lets a PreferenceActivity use AppCompat features by routing content views, the menu inflater,
 * the title and the lifecycle callbacks through one AppCompatDelegate. The delegate is created
 * lazily on the first getDelegate call and then reused, so every forwarded call reaches the same
 * instance.
 */
package com.jalvotia.entertainment.kids_fruit.story;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public abstract class AppCompatPreferenceActivity extends android.preference.PreferenceActivity {

    public androidx.appcompat.app.AppCompatDelegate delegate;

    @NonNull
    public final androidx.appcompat.app.AppCompatDelegate getDelegate() {
        // Created once with a null callback; later calls return the stored delegate.
        if (delegate == null) {
            delegate = androidx.appcompat.app.AppCompatDelegate.create(this, null);
        }
        return delegate;
    }

    public void setContentView(@LayoutRes int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }

    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }

    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view, params);
    }

    public void onCreate(Bundle savedInstanceState) {
        // The view factory must be installed and the delegate's onCreate run before
        // super.onCreate, so views inflated afterwards get AppCompat versions.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    public void onPostCreate(Bundle savedInstanceState) {
        // Post-create, post-resume, stop, destroy and configuration calls run the platform method
        // first and then forward to the delegate.
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    public void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Mirrors each title change into the delegate so its action bar shows it.
        getDelegate().setTitle(title);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }
}
