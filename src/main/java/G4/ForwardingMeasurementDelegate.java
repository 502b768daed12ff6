/*
 * Wraps another Z0 and passes each call straight to it, with the arguments in the same order. Any
 * value the wrapped delegate returns is handed back unchanged, so the wrapper adds no state or
 * checks of its own.
 */
package G4;

import I4.Z0;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Delegate that forwards all calls to another {@link Z0}. */
public final class ForwardingMeasurementDelegate extends MeasurementDelegateBase {
  /** Delegate that this instance forwards all calls to. */
  public final Z0 delegate;

  /**
   * No check is made on the argument, so a null delegate makes every later call throw a
   * NullPointerException.
   */
  public ForwardingMeasurementDelegate(Z0 delegate) {
    this.delegate = delegate;
  }

  @Override
  public void B(String adUnitId) {
    delegate.B(adUnitId);
  }

  @Override
  public long b() {
    return delegate.b();
  }

  @Override
  public String d() {
    return delegate.d();
  }

  @Override
  public void d0(Bundle defaultParameters) {
    delegate.d0(defaultParameters);
  }

  @Override
  public String e() {
    return delegate.e();
  }

  @Override
  public void e0(
      String eventName, String appId, Bundle clearConditionalUserPropertyBundle) {
    delegate.e0(eventName, appId, clearConditionalUserPropertyBundle);
  }

  @Override
  public List f0(String appId, String eventName) {
    return delegate.f0(appId, eventName);
  }

  @Override
  public String g() {
    return delegate.g();
  }

  /**
   * The boolean goes through unchanged. Only the position of each argument matters here, not the
   * parameter names.
   */
  @Override
  public Map g0(String userPropertyName, String eventName, boolean defaultParam) {
    return delegate.g0(userPropertyName, eventName, defaultParam);
  }

  @Override
  public void h0(
      String originName, String defaultParamsBundle, Bundle includeReservedPrefixesParam) {
    // The three arguments are passed in the order received, whatever their names suggest.
    delegate.h0(originName, defaultParamsBundle, includeReservedPrefixesParam);
  }

  @Override
  public String i() {
    return delegate.i();
  }

  @Override
  public int p(String appInstanceId) {
    return delegate.p(appInstanceId);
  }

  @Override
  public void v(String adUnitId) {
    delegate.v(adUnitId);
  }
}
