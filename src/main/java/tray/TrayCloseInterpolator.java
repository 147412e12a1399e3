/*
 * Lazy initializer that returns the interpolator from Interpolators.INSTANCE.createInterpolator.
 * updateTrayVisibility uses it for expand and collapse animations.
 */
package tray;

import android.view.animation.Interpolator;

import kotlin.jvm.functions.Function0;

import analytics2.Interpolators;

import kotlin.jvm.internal.Lambda;

final class TrayCloseInterpolator extends Lambda implements Function0 {
    public static final TrayCloseInterpolator INSTANCE = new TrayCloseInterpolator();

    TrayCloseInterpolator() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Interpolator invoke() {
        return Interpolators.INSTANCE.createInterpolator();
    }
}
