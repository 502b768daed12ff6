/*
 * Runs one job picked by kind against target, whose type depends on the kind: each case casts
 * target, does its work and returns. A kind paired with the wrong type of target throws
 * ClassCastException. A kind with no case (17 to 21, 23, or anything outside 0 to 27) does
 * nothing. The cases share no state with each other; those that touch shared fields take that
 * target's own lock, or use its atomic references, before reading or changing them.
 */
package app.runner;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.gms.internal.ads.iy;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import analytics.AnalyticsDispatcher;
import analytics.EventAction;
import countdown.CountdownTask;
import dispatch.DispatchTask;
import drag.DragHelper;
import events.EventFlags;
import events.ListenerEntry;
import events.ListenerRegistry;
import executors.WorkExecutor;
import fonts.FontResult;
import glyphs.GlyphRepo;
import helpers.TransitionHelper;
import mapping.FileMapper;
import metadata.KeysSerializer;
import picking.RangePicker;
import player.PlayerAction;
import player.SurfaceListener;
import ranges.StepRange;
import recreate.RecreateCallbacks;
import recreate.RecreateHelper;
import requests.RequestCallback;
import requests.RequestHandle;
import rng.RandomSource;
import scheduler.ScheduledWork;
import session.SessionMetadata;
import sheet.SettleRunnable;
import typeface.TypefaceFactory;
import video.VideoSurfaceHolder;
import views.ViewFinder;
import work.WorkTask;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The cases of ActionRunner's merged switch that only ran library internals (androidx recreate,
 * ExoPlayer, material, Firebase and session code). Nothing in the app posts them, so they are kept
 * here, out of the build (see README), while ActionRunner keeps the app's own cases.
 */
final class ActionRunnerLibraryCases implements Runnable {
    /**
     * Chooses the case in run; the field is final, so one instance always runs the same job.
     */
    public final int kind;
    /**
     * The object that the chosen case acts on; it must be of the type that case casts to.
     */
    public final Object target;

    @Override
    public final void run() {
        Map map;
        switch (this.kind) {
            case 0:
                final KeysSerializer serializer = (KeysSerializer) this.target;
                ((AtomicReference) serializer.queuedTask).set(null);
                // The serializer itself is the lock, so the mark check and reset cannot interleave
                // with other code synchronized on it.
                synchronized (serializer) {
                    AtomicMarkableReference keysReference = (AtomicMarkableReference) serializer.keysReference;
                    // Under the lock a snapshot of the key map is taken and its changed mark
                    // cleared while the same map stays referenced, so a change marked after this
                    // point is left for a later run to write.
                    if (keysReference.isMarked()) {
                        map = ((KeyMap) keysReference.getReference()).snapshot();
                        keysReference.set((KeyMap) keysReference.getReference(), false);
                    } else {
                        map = null;
                    }
                }
                // The write happens outside the lock. When the keys were not marked as changed,
                // nothing is written.
                if (map != null) {
                    SessionMetadata sessionMetadata = (SessionMetadata) serializer.owner;
                    ((MetadataStore) sessionMetadata.store).writeKeys(sessionMetadata.sessionId, map, serializer.internal);
                    return;
                }
                return;
            case 1:
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone: nothing is recreated and no callbacks are
                // registered.
                if (activity.isFinishing()) {
                    return;
                }
                // From API 28 the activity is recreated directly.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 28) {
                    activity.recreate();
                    return;
                }
                // relaunchSupported is true only on 26 and 27. On 27 with relaunchMethod null, the
                // first operand is false, so the whole test fails and only the plain recreate at
                // the end runs. Below 26 the test depends on the stop methods alone.
                boolean relaunchSupported = sdkInt == 26 || sdkInt == 27;
                Method relaunchMethod = RecreateHelper.relaunchMethod;
                // On API 26 and 27 the relaunch needs the reflected relaunch method; on every
                // level below 28 a stop method (either one) must have been found, or the plain
                // recreate at the end is used.
                if ((!relaunchSupported || relaunchMethod != null)
                        && (RecreateHelper.stopMethod != null || RecreateHelper.stopMethodFallback != null)) {
                    try {
                        // A null token or activity thread skips to the plain recreate below, as
                        // does any exception from the reflection.
                        Object token = RecreateHelper.tokenField.get(activity);
                        if (token != null) {
                            Object activityThread = RecreateHelper.activityThreadField.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                // The callbacks are tied to the activity being recreated and are
                                // shared by both posted tasks below.
                                final RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                // The callbacks are registered before the relaunch. The finally
                                // posts a task that gets the same callbacks, so it is queued even
                                // when the relaunch throws.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                final Handler handler = RecreateHelper.mainHandler;
                                // Posted to the main handler, so it runs only after this method
                                // returns.
                                handler.post(new DispatchTask(callbacks, 1, token));
                                try {
                                    if (relaunchSupported) {
                                        // The arguments are passed by position and must match the
                                        // reflected method's parameter list exactly.
                                        relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    // Posted after the DispatchTask, so the main handler runs it
                                    // second; it receives the application and the same callbacks.
                                    handler.post(new iy(application, 2, callbacks));
                                }
                                // Returning here skips the plain recreate. If the relaunch throws
                                // instead, the finally still posts, the outer catch swallows the
                                // error, and the plain recreate below runs with both tasks queued.
                                return;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                // Falls back to a plain recreate when the relaunch could not be done
                activity.recreate();
                return;
            case 2:
                ScheduledWork scheduledWork = (ScheduledWork) this.target;
                WorkTask workTask = new WorkTask(8, scheduledWork);
                ((WorkExecutor) scheduledWork.executor).submit(workTask);
                return;
            case 3:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.target;
                defaultTimeBar.d(false);
                return;
            case 4:
                ((PlayerAction) this.target).perform();
                return;
            case 5:
                AnalyticsDispatcher dispatcher = (AnalyticsDispatcher) this.target;
                // The event is sent before the listeners are released below.
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1028, new EventAction(22));
                ListenerRegistry registry = dispatcher.listeners;
                CopyOnWriteArraySet holders = registry.holders;
                // Iteration works on a snapshot of the set. Entries added during the loop are not
                // visited, but clear() still removes them.
                for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) holders) {
                    // Each entry is marked released before its pending finish event is delivered.
                    entry.released = true;
                    // Only entries with a pending finish get the finished event, built from that
                    // entry's own flags builder.
                    if (entry.pendingFinish) {
                        EventFlags flags = entry.flagsBuilder.build();
                        registry.finishedEvent.invoke(entry.listener, flags);
                    }
                }
                // Entries added during the loop are dropped here without being marked released or
                // sent a finished event.
                holders.clear();
                // The registry is marked released only after every entry was handled and the set
                // emptied.
                registry.released = true;
                return;
            case 6:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 7:
                VideoSurfaceHolder surfaceHolder = (VideoSurfaceHolder) this.target;
                Surface surface = surfaceHolder.surface;
                // When surface is null, no listener's player is touched.
                if (surface != null) {
                    // Every player is detached from the surface before the surface is released.
                    // The texture is released first.
                    for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) surfaceHolder.surfaceListeners) {
                        listener.player.setVideoOutput(null);
                    }
                }
                // The texture is released whether or not a surface existed; the listeners were
                // detached only when one did.
                SurfaceTexture surfaceTexture = surfaceHolder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are nulled, so running this again releases nothing.
                surfaceHolder.surfaceTexture = null;
                surfaceHolder.surface = null;
                return;
            case 8:
                RequestHandle requestHandle = (RequestHandle) this.target;
                // done makes the release happen at most once. The callback runs before the handle
                // leaves the owner's set.
                if (requestHandle.done) {
                    return;
                }
                RequestCallback requestCallback = requestHandle.callback;
                if (requestCallback != null) {
                    // The callback is optional; without one, the handle is still removed and
                    // marked done.
                    requestCallback.onRelease(requestHandle.request);
                }
                requestHandle.owner.activeHandles.remove(requestHandle);
                // done is set last, so if onRelease throws, the handle stays in the set and a
                // later run tries the release again.
                requestHandle.done = true;
                return;
            // Cases 9, 10, 11, 13, 15, 16, 25 and 27 only cast target and forward a single call,
            // keeping no state here.
            case 9:
                ((com.google.android.exoplayer2.drm.a_2) this.target).f(null);
                return;
            case 10:
                ((CarouselLayoutManager) this.target).j0();
                return;
            case 11:
                ((androidx.activity.k_2) this.target).invalidateOptionsMenu();
                return;
            case 12:
                androidx.activity.j_2 pending = (androidx.activity.j_2) this.target;
                // When D is null this case does nothing. After a normal run D is null, so a second
                // run skips it until D is set again.
                Runnable runnable = pending.D;
                if (runnable != null) {
                    runnable.run();
                    // The runnable is cleared only after it returns. If it throws, it stays set.
                    pending.D = null;
                    return;
                }
                return;
            case 13:
                androidx.activity.l_2.b((androidx.activity.l_2) this.target);
                return;
            case 14:
                final androidx.emoji2.text.o_2 loader = (androidx.emoji2.text.o_2) this.target;
                synchronized (loader.d) {
                    // If h is null at the start, the case returns at once: nothing is fetched and
                    // b() is not called, unlike both later paths.
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontResult fontResult = loader.d();
                    int resultCode = fontResult.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any result code other than 0 goes to the catch below and reaches onFailed,
                    // not onLoaded.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    GlyphRepo repo;
                    try {
                        // Trace sections nest. Each beginSection is matched by exactly one
                        // endSection on both the normal path and the throwing path; the catch
                        // blocks end their own section and rethrow.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface typeface = TypefaceFactory.impl.createFromFonts(loader.a, new FontResult[]{fontResult}, 0);
                        MappedByteBuffer buffer = FileMapper.mapFile(loader.a, fontResult.uri);
                        // A missing typeface or mapped buffer fails the whole load through the
                        // outer catch, so onFailed receives this exception.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // The repo joins the typeface with the data TransitionHelper.read
                            // takes from the mapped buffer.
                            repo = new GlyphRepo(typeface, TransitionHelper.read(buffer));
                        } catch (Throwable th) {
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th) {
                        Trace.endSection();
                        throw th;
                    }
                    // This endSection closes the outer buildTypeface section; the inner create
                    // section was closed just above.
                    Trace.endSection();
                    // The callback is read again under the lock because it may have been cleared
                    // while loading. b() runs after either outcome.
                    synchronized (loader.d) {
                        ViewFinder loadCallback = loader.h;
                        if (loadCallback != null) {
                            loadCallback.onLoaded(repo);
                        }
                    }
                    // b() runs outside the lock, after onLoaded has returned.
                    loader.b();
                } catch (Throwable th) {
                    synchronized (loader.d) {
                        ViewFinder failCallback = loader.h;
                        if (failCallback != null) {
                            failCallback.onFailed(th);
                        }
                    }
                    // onFailed receives whatever was thrown, including the exception for a
                    // non-zero result code and any error thrown by onLoaded itself.
                    loader.b();
                }
                return;
            case 15:
                ProcessLifecycleOwner.b((ProcessLifecycleOwner) this.target);
                return;
            case 16:
                ((com.google.android.material.timepicker.e) this.target).m();
                return;
            case 22:
                // remaining is shared with other runs, so it is read and written only inside the
                // lock.
                CountdownTask countdownTask = (CountdownTask) this.target;
                // The decrement happens under the lock. A run that takes remaining from 1 to 0
                // completes the task. A run that finds remaining already at 0 without finished set
                // drops it to -1 and fails the task. Runs after finished is set do nothing.
                synchronized (countdownTask.lock) {
                    // For example, with remaining at 2 the first run leaves 1 and returns, and the
                    // second reaches 0 and completes the task.
                    if (countdownTask.finished) {
                        return;
                    }
                    long remaining = countdownTask.remaining - 1;
                    countdownTask.remaining = remaining;
                    if (remaining > 0) {
                        return;
                    }
                    if (remaining < 0) {
                        countdownTask.fail(new IllegalStateException());
                        return;
                    } else {
                        countdownTask.complete();
                        return;
                    }
                }
                return;
            case 24:
                SettleRunnable settleRunnable = (SettleRunnable) this.target;
                // posted is cleared first so settleTo can post this runnable again.
                settleRunnable.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.behavior;
                // i may be null; then settling is treated as finished.
                DragHelper dragHelper = sideSheetBehavior.i;
                // Settling continues while the drag helper is still moving. Otherwise the target
                // state is applied only when h is still 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    // While the helper still moves, the same target state is passed on to settleTo
                    // for the next step.
                    settleRunnable.settleTo(settleRunnable.targetState);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.w(settleRunnable.targetState);
                        return;
                    }
                    return;
                }
            case 25:
                ((j5.d_2) this.target).t(true);
                return;
            case 26:
                j5.i_2 dropdownDelegate = (j5.i_2) this.target;
                // The popup state is read when this runs, so the stored value matches what t was
                // given.
                boolean popupShowing = dropdownDelegate.h.isPopupShowing();
                // The current popup state is applied and stored in m.
                dropdownDelegate.t(popupShowing);
                dropdownDelegate.m = popupShowing;
                return;
            case 27:
                ((TextInputLayout) this.target).F_3.requestLayout();
        }
    }
}
