/*
 * Renders how long ago a reference time was, using labels read from XML attributes with
 * string-resource fallbacks, and keeps that text current with an Rx timer. Each successful
 * updateText call sets the text and, while enableRefresh is true, replaces the single pending
 * timer with one whose delay comes from computeRefreshDelay. The timer callback calls updateText
 * again, so the refreshes form a self-rescheduling loop. Detaching, hiding or disabling refresh
 * disposes the pending timer, and showing the view or turning refresh back on starts it again.
 */
package com.lorrania.mva10.framework.dashboard.ui

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import rx2.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import app.ui.extensions.DisposableUtils
import app.scheduling.MainThreadScheduler
import io.reactivex.disposables.Disposable
import resources.AddonConstants
import resources.ModelRegistry
import lastupdated.LastUpdatedTextProvider
import lastupdated.LastUpdatedTimeKeys

/**
 * A subclass of [android.widget.TextView] which can be used to render a textual representation of
 * a time difference between some reference time and now. The reference time can be specified in
 * the class via the [setReferenceTime] method or directly in xml. The representation is updated
 * automatically whilst the view is attached to the window, using intervals appropriate to the
 * time span being rendered.
 */
class RelativeTimeTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    /**
     * Label texts handed to LastUpdatedTextProvider; assigned only in init.
     */
    private var labels: LastUpdatedTimeKeys

    /**
     * The one pending refresh timer; it is disposed before a new one is scheduled, so repeated
     * updates do not stack timers.
     */
    private var refreshDisposable: Disposable? = null

    /**
     * The reference time to render in text form.
     */
    private var referenceTime: Long = -1

    var enableRefresh = true
        set(value) {
            field = value

            // Turning refresh on re-renders at once so the timer chain restarts; turning it off
            // only cancels the pending timer and keeps the current text.
            if (value) {
                updateText(referenceTime)
            } else {
                DisposableUtils.dispose(refreshDisposable)
            }
        }

    init {
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            ModelRegistry.RelativeTimeTextView
        )
        val refTimeStr = styledAttributes.getString(ModelRegistry.referenceTime)

        // Labels must exist before enableRefresh is assigned, because its setter calls updateText,
        // which reads them.
        labels = createLabels(styledAttributes)
        enableRefresh = styledAttributes.getBoolean(ModelRegistry.enableRefresh, true)

        // Recycling here is fine because refTimeStr has already been copied out of the array.
        styledAttributes.recycle()

        // The XML reference time must be a plain number of milliseconds; a value that fails toLong
        // is ignored and referenceTime stays -1.
        refTimeStr?.let {
            try {
                it.toLong()
            } catch (e: NumberFormatException) {
                null
            }?.let { setReferenceTime(it) }
        }
    }

    private fun createLabels(styledAttributes: TypedArray): LastUpdatedTimeKeys {
        val justUpdatedStr = styledAttributes.getString(ModelRegistry.justUpdatedLabel)
            ?: context.getString(AddonConstants.defaultJustUpdatedLabel)
        val minuteStr = styledAttributes.getString(ModelRegistry.lastUpdatedMinuteLabel)
            ?: context.getString(AddonConstants.defaultMinuteLabel)
        val minutesStr = styledAttributes.getString(ModelRegistry.lastUpdatedMinutesLabel)
            ?: context.getString(AddonConstants.defaultMinutesLabel)
        val timestampLabel = styledAttributes.getString(ModelRegistry.lastUpdatedTimestampLabel)
            ?: context.getString(AddonConstants.defaultTimestampLabel)
        return LastUpdatedTimeKeys(
            justUpdatedStr,
            minuteStr,
            minutesStr,
            timestampLabel
        )
    }

    /**
     * Compute the next time that the `currentTime` must be refreshed.
     * Return null if no refresh required
     */
    private fun computeRefreshDelay(currentTime: Long, newReferenceTime: Long): Long? =
        when {
            // Within 16 minutes of the reference time the text is refreshed every minute, e.g. a
            // reference 5 minutes old gives a delay of 60 000 ms.
            currentTime - newReferenceTime < 16 * 60 * 1000L -> {
                60 * 1000L
            }
            // Older but still today: wait until the next local midnight, e.g. at 14:00 this gives
            // 10 hours, 36 000 000 ms; anything from before today gets no refresh.
            DateUtils.isToday(newReferenceTime) -> {
                var tomorrowMidnight = Calendar.getInstance()
                tomorrowMidnight.add(Calendar.DAY_OF_MONTH, 1)
                tomorrowMidnight.set(Calendar.HOUR_OF_DAY, 0)
                tomorrowMidnight.set(Calendar.MINUTE,0)
                tomorrowMidnight.set(Calendar.SECOND,0)
                tomorrowMidnight.set(Calendar.MILLISECOND,0)
                tomorrowMidnight.timeInMillis - currentTime
            }
            else -> null
        }

    /**
     * Returns true only when LastUpdatedTextProvider yields text for this time; otherwise the text
     * and timer are left as they are and false is returned.
     */
    private fun updateText(newReferenceTime: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        return LastUpdatedTextProvider(newReferenceTime, currentTime, labels)
            .invoke()
            ?.let {
                setText(it)

                if (enableRefresh) {
                    DisposableUtils.dispose(refreshDisposable)
                    // The timer reads the referenceTime field, not newReferenceTime, so it
                    // re-renders whichever time is stored when it fires, on the main thread.
                    computeRefreshDelay(currentTime, newReferenceTime)?.let { refreshDelay ->
                        refreshDisposable = Observable.timer(refreshDelay, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.getTrampolineScheduler())
                            .observeOn(MainThreadScheduler.getScheduler())
                            .subscribe { updateText(referenceTime) }
                    }
                }

                true
            } ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DisposableUtils.dispose(refreshDisposable)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        when (state) {
            is Bundle -> {
                // referenceTime is restored before enableRefresh because that setter re-renders
                // using referenceTime.
                referenceTime = state.getLong("referenceTime")
                enableRefresh = state.getBoolean("enableRefresh")

                // onSaveInstanceState nested the view's own state under "superState", so it is
                // unwrapped here before being passed up.
                super.onRestoreInstanceState(state.getParcelable("superState"))
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    /**
     * Wraps the default view state in a Bundle with the reference time and refresh flag, which
     * onRestoreInstanceState reads back under the same keys.
     */
    override fun onSaveInstanceState(): Parcelable {
        return Bundle().run {
            putParcelable("superState", super.onSaveInstanceState())
            putLong("referenceTime", referenceTime)
            putBoolean("enableRefresh", enableRefresh)
            this
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            // Hidden views stop refreshing; becoming visible re-renders and reschedules, unless no
            // reference time was ever set (still -1).
            View.GONE, View.INVISIBLE -> DisposableUtils.dispose(refreshDisposable)
            else -> if (referenceTime != -1L) updateText(referenceTime)
        }
    }

    /**
     * The new time is kept only if it could be rendered, so a time with no text leaves the
     * previous time and text in place.
     */
    fun setReferenceTime(newReferenceTime: Long) {
        if (updateText(newReferenceTime)) {
            referenceTime = newReferenceTime
        }
    }
}
