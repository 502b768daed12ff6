/*
 * Forwards measurement calls to the components held by one q0_2 instance: R becomes the stored
 * eventManager, and S, N, L, Q and P are read when needed, each passed through a static q0_2
 * helper before use. Ad unit calls are stamped with SystemClock.elapsedRealtime(), while events
 * and default parameters are stamped with System.currentTimeMillis(). The two property queries
 * return empty results when called on the analytics worker thread or when e.g() is true. Otherwise
 * they post a task to the worker with a 5000 timeout and read an AtomicReference the task is meant
 * to fill.
 */
package G4;

import F.p_2;

import I4.L0_2;
import I4.O0_2;
import I4.O_2;
import I4.P1_2;
import I4.b_2;
import I4.e1_2;
import I4.f1;
import I4.l0_2;
import I4.q0_2;
import I4.w0_2;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.measurement.internal.zzpm;

import g5.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import t4.u_2;

/** Measurement delegate backed by {@link q0_2}. */
public final class AppMeasurementDelegate extends MeasurementDelegateBase {
  public final q0_2 appMeasurement;
  /**
   * Captured once in the constructor from appMeasurement.R; e0 reads R again on every call instead
   * of using this field.
   */
  public final L0_2 eventManager;

  /**
   * u_2.h is applied to the argument and q0_2.d to R before either is stored, so construction
   * happens only after both calls return.
   */
  public AppMeasurementDelegate(q0_2 appMeasurement) {
    u_2.h(appMeasurement);
    this.appMeasurement = appMeasurement;

    L0_2 delegate = appMeasurement.R;
    q0_2.d(delegate);
    this.eventManager = delegate;
  }

  @Override
  public void B(String adUnitId) {
    q0_2 appMeasurement = this.appMeasurement;
    b_2 delegate = appMeasurement.S;
    q0_2.e(delegate);
    // getClass() throws a NullPointerException when P is null, so this fails before any timestamp
    // is taken.
    appMeasurement.P.getClass();
    // v passes the same clock to m0 instead of j0.
    delegate.j0(adUnitId, SystemClock.elapsedRealtime());
  }

  @Override
  public long b() {
    P1_2 delegate = appMeasurement.N;
    q0_2.c(delegate);
    return delegate.o1();
  }

  @Override
  public String d() {
    f1 screenData = ((q0_2) eventManager.C).Q;
    q0_2.d(screenData);
    e1_2 screenInfo = screenData.E;
    // With no current screen info stored in E, the result is null rather than an empty string; e()
    // follows the same rule for field b.
    if (screenInfo != null) {
      return screenInfo.a;
    }
    return null;
  }

  @Override
  public void d0(Bundle defaultParams) {
    L0_2 delegate = this.eventManager;
    ((q0_2) delegate.C).P.getClass();
    // Default parameters use wall-clock time, unlike the elapsedRealtime stamps used by B and v.
    delegate.r0(defaultParams, System.currentTimeMillis());
  }

  @Override
  public String e() {
    f1 screenData = ((q0_2) eventManager.C).Q;
    q0_2.d(screenData);
    e1_2 screenInfo = screenData.E;
    if (screenInfo != null) {
      return screenInfo.b;
    }
    return null;
  }

  @Override
  public void e0(
      String mAppId, String mName, Bundle clearConditionalUserPropertyParams) {
    L0_2 delegate = this.appMeasurement.R;
    q0_2.d(delegate);
    delegate.u0(mAppId, mName, clearConditionalUserPropertyParams);
  }

  @Override
  public List f0(String mAppId, String filter) {
    p_2 manager = eventManager;
    ArrayList list;
    // Blocking on the worker thread itself could never complete the wait, so this check comes
    // before the one on e.g().
    if (manager.o().o0()) {
      manager.i().H.h("Cannot get conditional user properties from analytics worker thread");
      list = new ArrayList<>(0);
    } else if (e.g()) {
      manager.i().H.h("Cannot get conditional user properties from main thread");
      list = new ArrayList<>(0);
    } else {
      // Blocks until the worker thread fills the reference or the timeout passes.
      AtomicReference reference = new AtomicReference<>();
      l0_2 worker = ((q0_2) manager.C).L;
      q0_2.g(worker);
      worker.i0(
          reference,
          5000L,
          "get conditional user properties",
          new w0_2(manager, reference, mAppId, filter, 2));
      List result = (List) reference.get();
      // Still null after i0 returns means the task never set the reference, and the caller gets a
      // new empty list.
      if (result == null) {
        manager.i().H.g(null, "Timed out waiting for get conditional user properties");
        list = new ArrayList<>();
      } else {
        // On success the list from the task is passed through P1_2.Z0 before it is returned.
        list = P1_2.Z0(result);
      }
    }
    return list;
  }

  @Override
  public String g() {
    // Returns the current value held in eventManager.I; i() returns the same value.
    return (String) eventManager.I.get();
  }

  @Override
  public Map g0(String mAppId, String name, boolean getUserPropertiesParams) {
    p_2 manager = eventManager;
    Map map;
    if (manager.o().o0()) {
      manager.i().H.h("Cannot get user properties from analytics worker thread");
      map = Collections.emptyMap();
    } else if (e.g()) {
      manager.i().H.h("Cannot get user properties from main thread");
      map = Collections.emptyMap();
    } else {
      // Blocks until the worker thread fills the reference or the timeout passes.
      AtomicReference reference = new AtomicReference<>();
      l0_2 worker = ((q0_2) manager.C).L;
      q0_2.g(worker);
      worker.i0(
          reference,
          5000L,
          "get user properties",
          new O0_2(manager, reference, mAppId, name, getUserPropertiesParams, 1));
      List result = (List) reference.get();
      if (result == null) {
        O_2 logger = manager.i();
        // Boxed so the flag can be logged together with the timeout message.
        Boolean includeInternal = getUserPropertiesParams;
        logger.H.g(
            includeInternal, "Timed out waiting for handle get user properties, includeInternal");
        map = Collections.emptyMap();
      } else {
        // Sized to the number of returned properties. For example, three zzpm entries where one
        // has a null a() produce a map of two entries keyed by field D, and a repeated D keeps the
        // later value.
        t.e properties = new t.e(result.size());
        for (zzpm property : (List<zzpm>) result) {
          Object value = property.a();
          if (value != null) {
            properties.put(property.D, value);
          }
        }
        map = properties;
      }
    }
    return map;
  }

  @Override
  public void h0(String name, String origin, Bundle params) {
    L0_2 delegate = this.eventManager;
    ((q0_2) delegate.C).P.getClass();
    // Wall-clock time is read only after the getClass() check on P succeeds.
    delegate.v0(name, origin, params, true, true, System.currentTimeMillis());
  }

  @Override
  public String i() {
    return (String) eventManager.I.get();
  }

  @Override
  public int p(String name) {
    // The name is passed to u_2.e, but the result is 25 for every name that gets past that call.
    u_2.e(name);
    return 25;
  }

  @Override
  public void v(String adUnitId) {
    q0_2 appMeasurement = this.appMeasurement;
    b_2 delegate = appMeasurement.S;
    q0_2.e(delegate);
    appMeasurement.P.getClass();
    delegate.m0(adUnitId, SystemClock.elapsedRealtime());
  }
}
