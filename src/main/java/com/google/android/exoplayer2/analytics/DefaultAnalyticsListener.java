/*
 * Implements each AnalyticsListener callback by handing it straight to a static helper in a_2,
 * passing the listener itself first, then the event time and the callback's other arguments
 * unchanged. No state is kept and no work is done here, so a subclass overrides only the callbacks
 * it needs and inherits the helper call for the rest. Helper names do not follow callback names: a
 * goes to a_2.c, b goes to a_2.H, and so on. Each pairing must therefore be read from its call
 * line rather than guessed.
 */
package com.google.android.exoplayer2.analytics;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.o0_2;
import com.google.android.exoplayer2.s_2;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;

/**
 * 在应用程序使用 ExoPlayer 而不覆盖此类中包含的所有方法的简单基类
 *
 * @deprecated 使用带有默认实现的 {@link AnalyticsListener} 接口
 */
@Deprecated
public abstract class DefaultAnalyticsListener implements AnalyticsListener {

    /**
     * B and m are the only callbacks whose helper in a_2 has the same letter; every other callback
     * is routed to a helper with a different name.
     */
    @Override
    public void B(EventTime eventTime) {
        com.google.android.exoplayer2.analytics.a_2.B(this, eventTime);
    }

    /**
     * The three numeric arguments after eventTime are passed in their declared order; the one
     * named mediaPeriodId is a long.
     */
    @Override
    public void a(EventTime eventTime, int windowIndex, long mediaPeriodId, long windowDurationMs) {
        com.google.android.exoplayer2.analytics.a_2.c(this, eventTime, windowIndex, mediaPeriodId, windowDurationMs);
    }

    /**
     * Width, height, rotation and pixel ratio keep their order on the way to a_2.H.
     */
    @Override
    public void b(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        com.google.android.exoplayer2.analytics.a_2.H(this, eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void l(EventTime eventTime, int windowIndex, long totalBufferedDurationMs, long currentPlaybackPositionMs) {
        com.google.android.exoplayer2.analytics.a_2.b(this, eventTime, windowIndex, totalBufferedDurationMs, currentPlaybackPositionMs);
    }

    /**
     * c, d and A share this signature but reach a_2.l, a_2.k and a_2.n respectively, so swapping
     * their bodies would still compile while sending load events to the wrong helper.
     */
    @Override
    public void c(EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        com.google.android.exoplayer2.analytics.a_2.l(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void d(EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        com.google.android.exoplayer2.analytics.a_2.k(this, eventTime, loadEventInfo, mediaLoadData);
    }

    /**
     * trackType and the Format go to a_2.g as received, with no null check here.
     */
    @Override
    public void e(EventTime eventTime, int trackType, Format format) {
        com.google.android.exoplayer2.analytics.a_2.g(this, eventTime, trackType, format);
    }

    @Override
    public void f(EventTime eventTime) {
        com.google.android.exoplayer2.analytics.a_2.A(this, eventTime);
    }

    @Override
    public void g(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
        com.google.android.exoplayer2.analytics.a_2.f(this, eventTime, trackType, decoderName, initializationDurationMs);
    }

    /**
     * n and D take identical arguments and differ only in their target, a_2.e versus a_2.d.
     */
    @Override
    public void n(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
        com.google.android.exoplayer2.analytics.a_2.e(this, eventTime, trackType, decoderCounters);
    }

    @Override
    public void h(EventTime eventTime, int repeatMode) {
        com.google.android.exoplayer2.analytics.a_2.w(this, eventTime, repeatMode);
    }

    /**
     * The int parameter named shuffleModeEnabled goes to a_2.t, while the boolean parameter of the
     * same name in w goes to a_2.j.
     */
    @Override
    public void i(EventTime eventTime, int shuffleModeEnabled) {
        com.google.android.exoplayer2.analytics.a_2.t(this, eventTime, shuffleModeEnabled);
    }

    @Override
    public void j(EventTime eventTime, o0_2 playbackParameters) {
        com.google.android.exoplayer2.analytics.a_2.s(this, eventTime, playbackParameters);
    }

    @Override
    public void k(EventTime eventTime, boolean isLoading) {
        com.google.android.exoplayer2.analytics.a_2.o(this, eventTime, isLoading);
    }

    /**
     * Besides the load info and load data, the IOException and the wasCanceled flag are passed
     * through in that order.
     */
    @Override
    public void m(
            EventTime eventTime,
            MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData,
            IOException error,
            boolean wasCanceled) {
        com.google.android.exoplayer2.analytics.a_2.m(this, eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
    }

    @Override
    public void o(EventTime eventTime, Metadata metadata) {
        com.google.android.exoplayer2.analytics.a_2.r(this, eventTime, metadata);
    }

    @Override
    public void p(EventTime eventTime, int playbackState) {
        com.google.android.exoplayer2.analytics.a_2.z(this, eventTime, playbackState);
    }

    /**
     * Both the play-when-ready flag and the state are passed together to a_2.v, while p forwards
     * the state alone to a_2.z.
     */
    @Override
    public void q(EventTime eventTime, boolean playWhenReady, int playbackState) {
        com.google.android.exoplayer2.analytics.a_2.v(this, eventTime, playWhenReady, playbackState);
    }

    @Override
    public void r(EventTime eventTime) {
        com.google.android.exoplayer2.analytics.a_2.q(this, eventTime);
    }

    @Override
    public void s(EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        com.google.android.exoplayer2.analytics.a_2.F(this, eventTime, trackGroups, trackSelections);
    }

    @Override
    public void u(EventTime eventTime, int pixelWidth, int pixelHeight) {
        com.google.android.exoplayer2.analytics.a_2.D(this, eventTime, pixelWidth, pixelHeight);
    }

    @Override
    public void v(EventTime eventTime, boolean skipSilenceEnabled) {
        com.google.android.exoplayer2.analytics.a_2.C(this, eventTime, skipSilenceEnabled);
    }

    @Override
    public void w(EventTime eventTime, boolean shuffleModeEnabled) {
        com.google.android.exoplayer2.analytics.a_2.j(this, eventTime, shuffleModeEnabled);
    }

    /**
     * Parameter names are kept as spelled; the reason value and positionMs go to a_2.i unchanged.
     */
    @Override
    public void x(EventTime eventTime, int timelineWindowDefineReasson, long positionMs) {
        com.google.android.exoplayer2.analytics.a_2.i(this, eventTime, timelineWindowDefineReasson, positionMs);
    }

    @Override
    public void y(EventTime eventTime) {
        com.google.android.exoplayer2.analytics.a_2.p(this, eventTime);
    }

    /**
     * z and F both take a single int named value, yet they target a_2.E and a_2.a.
     */
    @Override
    public void z(EventTime eventTime, int value) {
        com.google.android.exoplayer2.analytics.a_2.E(this, eventTime, value);
    }

    @Override
    public void A(EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        com.google.android.exoplayer2.analytics.a_2.n(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void C(EventTime eventTime, Surface surface) {
        com.google.android.exoplayer2.analytics.a_2.y(this, eventTime, surface);
    }

    @Override
    public void D(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
        com.google.android.exoplayer2.analytics.a_2.d(this, eventTime, trackType, decoderCounters);
    }

    @Override
    public void E(EventTime eventTime) {
        com.google.android.exoplayer2.analytics.a_2.x(this, eventTime);
    }

    @Override
    public void F(EventTime eventTime, int value) {
        com.google.android.exoplayer2.analytics.a_2.a(this, eventTime, value);
    }
    
    /**
     * The s_2 value is handed over untouched; nothing here reads it.
     */
    @Override
    public void G(EventTime eventTime, s_2 value) {
        com.google.android.exoplayer2.analytics.a_2.u(this, eventTime, value);
    }

    /**
     * H and t take only load data and target a_2.G and a_2.h; keep them apart from the
     * three-argument load callbacks above.
     */
    @Override
    public void H(EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        com.google.android.exoplayer2.analytics.a_2.G(this, eventTime, mediaLoadData);
    }

    @Override
    public void t(EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        com.google.android.exoplayer2.analytics.a_2.h(this, eventTime, mediaLoadData);
    }
}
