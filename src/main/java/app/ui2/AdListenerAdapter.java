/*
 * Extends the ads SDK's AdListener so that every ad event it overrides (click, close, failed load,
 * loaded and opened) is received and ignored. The listener adds no behaviour of its own, and the
 * private helpers do nothing.
 */
package app.ui2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Because the class is final, these empty callbacks cannot be replaced by subclassing it, so any
 * reaction to ad events would have to be written here.
 */
public final class AdListenerAdapter extends AdListener {
    /**
     * No override reads this value, so all kinds get the same
     * response.
     */
    public final int kind;

    /**
     * Any int is accepted and stored without checks, so two instances with different kinds behave
     * identically.
     */
    public AdListenerAdapter(int kind) {
        this.kind = kind;
    }

    private final void flushFrame(LoadAdError event) {
    }

    private final void grabFocus() {
    }

    private final void hideOverlay() {
    }

    private final void hideIndicator(LoadAdError event) {
    }

    private final void initIcons(LoadAdError event) {
    }

    private final void journalEntry(LoadAdError event) {
    }

    private final void killTimers() {
    }

    private final void keepAlive() {
    }

    private final void lockLayout() {
    }

    private final void mapRegion() {
    }

    private final void nudgeView() {
    }

    private final void openDrawer() {
    }

    private final void pauseTrack() {
    }

    private final void pushPending() {
    }

    private final void quitLoop() {
    }

    private final void queueRedraw() {
    }

    private final void resetBuffers() {
    }

    private final void rebuildCache() {
    }

    private final void rollbackEdit() {
    }

    private final void dispatchDown(LoadAdError event) {
    }

    private final void startTimer() {
    }

    private final void showToast() {
    }

    private final void saveSnapshot() {
    }

    private final void measureBounds(LoadAdError event) {
    }

    private final void toggleMute() {
    }

    private final void updateLabels() {
    }

    private final void vibrateOnce() {
    }

    private final void verifyToken() {
    }

    private final void wakeScreen() {
    }

    private final void exitSession() {
    }

    private final void yieldFocus() {
    }

    private final void handleHover(LoadAdError event) {
    }

    private final void jumpToNext() {
    }

    private final void selectOption(LoadAdError event) {
    }

    private final void notifyChange() {
    }

    private final void validateState() {
    }

    private final void zeroCounters() {
    }

    private final void yieldLock() {
    }

    private final void zoomIn() {
    }

    private final void zoomOut() {
    }

    @Override
    public final void onAdClicked() {
    }
    @Override
    public final void onAdClosed() {
    }
    /**
     * The LoadAdError is received but never read, so a failed load is neither retried nor reported
     * by this listener.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError event) {
    }
    /**
     * A successful load triggers nothing here, so any UI change after loading has to come from
     * elsewhere.
     */
    @Override
    public final void onAdLoaded() {
    }
    @Override
    public final void onAdOpened() {
    }


}
