/*
 * Routes many kinds of Android broadcasts through one receiver class: the kind value chosen at
 * construction picks a handler in onReceive, and each handler casts target to the type that kind
 * expects. Creators must pair each kind with a matching target, because a mismatch only fails with
 * ClassCastException when the first broadcast arrives. Most handlers do little in place and hand
 * work on through the target's Handler, Executor, task runner or listener. Others update a flag on
 * the target or restart jobs. Any kind outside 0 to 14 falls to the default branch.
 */
package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.bridge.BridgeHost;
import app.connectivity.ConnectionState;
import app.device.BuildInfo;
import app.device.NetworkTypeListener;
import app.device.TelephonyCallback;
import app.jobs.JobImpl;
import app.log.LogManager;
import app.monitor.ConnectivityMonitor;
import app.monitor.MonitorUtils;
import app.runner.ActionRunner;
import app.scheduler.Scheduler;
import app.sync.Presence;
import app.sync.ReceiverRegistry;
import app.sync.SyncHost;
import app.tasks.Task;
import app.util.CollectionUtils;
import app.work.Processor;
import app.work.Worker;

import com.google.android.gms.internal.ads.A4_2;
import com.google.android.gms.internal.ads.Bo;
import com.google.android.gms.internal.ads.E5_2;
import com.google.android.gms.internal.ads.IG;
import com.google.android.gms.internal.ads.Os;
import com.google.android.gms.internal.ads.Rm;
import com.google.android.gms.internal.ads.Wn;
import com.google.android.gms.internal.ads.cq;
import com.google.android.gms.internal.ads.d5_2;
import com.google.android.gms.internal.ads.eu;
import com.google.android.gms.internal.ads.i3_2;
import com.google.android.gms.internal.measurement.L3_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public final class DispatchingReceiver extends BroadcastReceiver {
    /**
     * Receives every call for this receiver, so its runtime type must match what the kind's branch
     * casts it to.
     */
    public final Object target;

    // Selects which handler in onReceive serves this receiver.
    public final int kind;

    /**
     * Each branch ends in its own return, so no case falls through into the next one.
     */
    @Override public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                AppMeasurementImpl target = (AppMeasurementImpl) this.target;
                // A null intent or null action is logged as an error and dropped. The logger is
                // checked as initialized before use, here and on every other logger or runner
                // access in this branch.
                if (intent == null) {
                    Logger logger = target.logger;
                    AppMeasurementImpl.checkInitialized(logger);
                    logger.error.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    Logger logger = target.logger;
                    AppMeasurementImpl.checkInitialized(logger);
                    logger.error.log("App receiver called with null action");
                    return;
                }
                // Stays -1 for any other action string, which reaches the default branch and is
                // logged as unknown.
                int actionKind = -1;
                if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    actionKind = 1;
                } else if (action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                    actionKind = 0;
                }
                switch (actionKind) {
                    case 0:
                        // Batch work is queued only while the batches flag is on in config;
                        // otherwise the broadcast is dropped without a log line.
                        if (target.config.isEnabled(null, AdListenerAdapter.BATCHES_RECEIVER_FLAG)) {
                            Logger logger = target.logger;
                            AppMeasurementImpl.checkInitialized(logger);
                            logger.info.log("[sgtm] App Receiver notified batches are available");
                            TaskRunner runner = target.runner;
                            AppMeasurementImpl.checkInitialized(runner);
                            // A Task of kind 5 gets this receiver as its target, whereas the
                            // trigger path below gives its kind 4 Task the AppMeasurementImpl.
                            Task task = new Task(5);
                            task.target = this;
                            runner.submit(task);
                            return;
                        }
                        return;
                    case 1:
                        L3_2.a();
                        // Checked against a separate triggers flag, after the L3_2.a() call above.
                        if (target.config.isEnabled(null, AdListenerAdapter.TRIGGERS_RECEIVER_FLAG)) {
                            Logger logger = target.logger;
                            AppMeasurementImpl.checkInitialized(logger);
                            logger.info.log("App receiver notified triggers are available");
                            TaskRunner runner = target.runner;
                            AppMeasurementImpl.checkInitialized(runner);
                            Task task = new Task(4);
                            task.target = target;
                            runner.submit(task);
                            return;
                        }
                        return;
                    default: {
                        Logger logger = target.logger;
                        AppMeasurementImpl.checkInitialized(logger);
                        logger.error.log("App receiver called with unknown action");
                        return;
                    }
                }
            }
            case 1: {
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                // The airplane-mode boolean extra becomes message 10's arg1 (true gives 1, false
                // gives 0). An intent without the "state" extra is ignored rather than read as
                // false.
                if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
                    if (intent.hasExtra("state")) {
                        int state = intent.getBooleanExtra("state", false) ? 1 : 0;
                        ConnectivityMonitor monitor = (ConnectivityMonitor) this.target;
                        monitor.handler.sendMessage(monitor.handler.obtainMessage(10, state, 0));
                        return;
                    }
                    return;
                }
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                    StringBuilder builder = MonitorUtils.keyBuilder;
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                    ConnectivityMonitor monitor2 = (ConnectivityMonitor) this.target;
                    // Sends message 9 with the active NetworkInfo, which is null when no network
                    // is active, so the handler thread receives it as the message object.
                    monitor2.handler.sendMessage(monitor2.handler.obtainMessage(9, activeNetworkInfo));
                    return;
                }
                return;
            }
            case 2: {
                BridgeHost host = ((BridgeHost) this.target);
                // Ignores the intent and action entirely: any broadcast delivered here posts an
                // ActionRunner of kind 4 onto the host's handler.
                host.handler.post(new ActionRunner(4, host));
                return;
            }
            case 3: {
                // Maps the active network to a network type code.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Stays 0 if there is no ConnectivityManager or a SecurityException is thrown. A
                // present but unconnected network gives 1.
                int i = 0;
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            int type = activeNetworkInfo.getType();
                            // Example: a connected network of type 1 gives 2. Type 0, 4 or 5 is
                            // refined by subtype, so subtype 13 gives 5 and subtype 1 gives 3.
                            if (type == 1) {
                                i = 2;
                            } else if (type == 0 || type == 4 || type == 5) {
                                int subtype = activeNetworkInfo.getSubtype();
                                switch (subtype) {
                                    case 1:
                                    case 2:
                                        i = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        i = 4;
                                        break;
                                    case 13:
                                        i = 5;
                                        break;
                                    case 18:
                                        i = 2;
                                        break;
                                    // Subtype 20 gives 9 only on SDK 29 or later and 0 before
                                    // that. Any subtype not listed falls to 6.
                                    case 20:
                                        if (BuildInfo.sdkInt >= 29) {
                                            i = 9;
                                            break;
                                        } else {
                                            i = 0;
                                            break;
                                        }
                                    default:
                                        i = 6;
                                        break;
                                }
                            } else if (type == 6) {
                                i = 5;
                            } else if (type == 9) {
                                i = 7;
                            } else {
                                i = 8;
                            }
                        } else {
                            i = 1;
                        }
                    } catch (SecurityException unused) {
                        i = 0;
                    }
                }
                // Only a code of 5 on SDK 31 or later goes through a TelephonyCallback built on
                // the listener; every other code, or 5 on older SDKs, is reported straight to the
                // listener.
                if (BuildInfo.sdkInt >= 31 && i == 5) {
                    NetworkTypeListener networkTypeListener = (NetworkTypeListener) this.target;
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        // Fails with NullPointerException if no phone service is returned, which
                        // the RuntimeException catch below turns into a plain report of 5.
                        telephonyManager.getClass();
                        TelephonyCallback telephonyCallback = new TelephonyCallback(0, networkTypeListener);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), telephonyCallback);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                        return;
                    } catch (RuntimeException unused3) {
                        NetworkTypeListener.notifyNetworkType(networkTypeListener, 5);
                        return;
                    }
                } else {
                    NetworkTypeListener.notifyNetworkType((NetworkTypeListener) this.target, i);
                    return;
                }
            }
            case 4: {
                ConnectionState connectionState = (ConnectionState) this.target;
                // The stored flag is compared with the fresh reading, so jobs react only to a
                // change, not to every repeat broadcast.
                boolean wasConnected = connectionState.connected;
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                connectionState.connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                boolean isConnected = connectionState.connected;
                // Example: connected was false and the active network now reports connected, so
                // the restart loop runs. A change from true to false only touches syncHost and
                // restarts nothing.
                if (wasConnected != isConnected) {
                    SyncHost syncHost = connectionState.host;
                    if (isConnected) {
                        Scheduler scheduler = (Scheduler) syncHost.scheduler;
                        // Jobs are iterated from a snapshot list, so changes to scheduler.jobs
                        // made while jobs are cleared or begun do not disturb the loop.
                        ArrayList snapshot = (ArrayList) CollectionUtils.snapshot((Set) scheduler.jobs);
                        int size = snapshot.size();
                        int i = 0;
                        while (i < size) {
                            Object obj = snapshot.get(i);
                            i++;
                            JobImpl jobImpl = (JobImpl) obj;
                            // Only jobs neither complete nor cleared are restarted. Each is
                            // cleared, set to status 8, then begun at once or, while the scheduler
                            // is paused, added to pending.
                            if (!jobImpl.isComplete() && !jobImpl.isCleared()) {
                                jobImpl.clear();
                                jobImpl.status = 8;
                                if (!scheduler.paused) {
                                    jobImpl.begin();
                                } else {
                                    ((ArrayList) scheduler.pending).add(jobImpl);
                                }
                            }
                        }
                        return;
                    }
                    // getClass() here throws if the host is null, and that is the only effect on
                    // disconnect.
                    syncHost.getClass();
                    return;
                }
                return;
            }
            case 5: {
                if (intent == null) {
                    return;
                }
                ((Processor) this.target).handleIntent(intent);
                // The whole non-null intent goes to the Processor, which decides what to do with
                // its action.
                return;
            }
            case 6: {
                if (intent == null) {
                    return;
                }
                if (intent.getAction() == null) {
                    return;
                }
                // Only connectivity changes matter here; the worker reads its current state and
                // stores it again through setState.
                if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    LogManager.get().debug(Worker.TAG, "Network broadcast received");
                    Worker worker = (Worker) this.target;
                    worker.setState(worker.readState());
                    return;
                }
                return;
            }
            case 7: {
                ReceiverRegistry registry = (ReceiverRegistry) this.target;
                // Runs under the registry's lock, so registrations cannot change from another
                // thread while a broadcast is being forwarded.
                synchronized (registry) {
                    ArrayList arrayList = new ArrayList();
                    // Matches are collected first and called afterwards, so a callback that edits
                    // the WeakHashMap cannot break the entry iteration.
                    for (Map.Entry entry : (Set<Map.Entry>) ((WeakHashMap) registry.receivers).entrySet()) {
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            arrayList.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    // Each receiver whose IntentFilter lists the action gets the same context and
                    // intent, in the map's iteration order.
                    int size2 = arrayList.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        Object obj2 = arrayList.get(i2);
                        ((BroadcastReceiver) obj2).onReceive(context, intent);
                    }
                }
                return;
            }
            case 8: {
                // Objects.equals keeps a null action from throwing here. USER_PRESENT sets the
                // flag, SCREEN_OFF clears it, and any other action leaves it unchanged.
                if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
                    ((Presence) this.target).userPresent = true;
                    return;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((Presence) this.target).userPresent = false;
                    return;
                } else {
                    return;
                }
            }
            // Ignores the intent and calls c() on the target.
            case 9: {
                ((d5_2) this.target).c();
                return;
            }
            // Ignores the intent and calls c(3) on the target.
            case 10: {
                ((E5_2) this.target).c(3);
                return;
            }
            case 11: {
                Bo bo = (Bo) this.target;
                ((Executor) bo.c).execute(new i3_2(this,context,21,false));
                return;
            }
            case 12: {
                // SCREEN_OFF calls a(true, c) and sets b to true; SCREEN_ON does the mirror with
                // false. Other actions change nothing.
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    ((eu) this.target).a(true, ((eu) this.target).c);
                    ((eu) this.target).b = true;
                    return;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    ((eu) this.target).a(false, ((eu) this.target).c);
                    ((eu) this.target).b = false;
                    return;
                } else {
                    return;
                }
            }
            case 13: {
                // Only AUDIO_BECOMING_NOISY reaches the target, as a new A4_2(6) passed to b().
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    ((cq) this.target).b(new A4_2(6));
                    return;
                }
                return;
            }
            case 14: {
                // The sticky value replayed at registration is skipped, so only broadcasts sent
                // after registration produce an update.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                Wn wm = ((Wn) this.target);
                // Builds a value from the context, the intent and the target's K and J fields,
                // then hands it back to the target's c().
                wm.c(IG.c(context, intent, (Rm) wm.K, (Os) wm.J));
                return;
            }
            default: {
                ((androidx.fragment.app.g_2) this.target).k();
                return;
            }
        }
    }

    public DispatchingReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The boolean is not stored, so this behaves the same as the two-argument constructor.
     */
    public DispatchingReceiver(int kind, Object target, boolean ignored) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchingReceiver() {
        // The no-argument form always yields kind 12 bound to the static eu.d, so its screen on
        // and off handling updates that shared instance.
        this.kind = 12;
        this.target = eu.d;
    }
}
