/*
 * Runnable that FragmentPages.startLoader runs on a new thread; it attaches a PlayClickListener
 * that carries this fragment and sound path.
 */
package com.jalvotia.entertainment.kids_fruit.story;

public class PlayButtonSetup implements Runnable {
    final String path;
    final FragmentPages pages;

    PlayButtonSetup(FragmentPages pages, String path) {
        this.pages = pages;
        this.path = path;
    }

    public void run() {
        pages.playButton.setOnClickListener(new PlayClickListener(this));
    }
}
