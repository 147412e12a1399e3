/*
 * Lazy initializer that returns the interpolator from Interpolators.INSTANCE.createInterpolator.
 * setInitialState uses it for its show and hide animations.
 */
package tray;

import android.view.animation.Interpolator;

import kotlin.jvm.functions.Function0;

import analytics2.Interpolators;

import kotlin.jvm.internal.Lambda;

final class TrayOpenInterpolator extends Lambda implements Function0 {
    public static final TrayOpenInterpolator INSTANCE = new TrayOpenInterpolator();

    TrayOpenInterpolator() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Interpolator invoke() {
        return Interpolators.INSTANCE.createInterpolator();
    }
}
