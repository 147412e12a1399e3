/*
 * Drives an animation view through observable fields: the Lottie marker to play, whether an
 * expression is running, the TOBI or TOBILESS mode, the fallback icon drawable and a
 * theme-dependent raw animation id. When no expression is playing, it keeps picking random idle
 * animations. startAnimation interrupts idle play with an expression, and stopAnimation clears it
 * and schedules the next idle pick. The notify methods and stopAnimation pass start, end or cancel
 * to a callback only while an expression is current. Changing the category remaps the themed id
 * through a change listener.
 */
package tobi

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.resources.DrawableIds
import app.resources.RawAnimations
import kotlin.random.Random

class IdleAnimationController(context: Context) {

    /**
     * Holds the idle animation or expression being played; stopAnimation sets it to null, so the
     * notify methods report nothing until something new starts.
     */
    private var currentAnimation: TobiAnimation? = null

    val defaultIcon = RawAnimations.tobi_default
    val prideIcon = RawAnimations.tobi_pride
    val birthdayIcon = RawAnimations.tobi_birthday
    val santaIcon = RawAnimations.tobi_santa
    val iconResLiveData = ObservableField<Int>()

    val stateLiveData = ObservableField(TobiMode.TOBI)
    val iconLiveData = ObservableField(ContextCompat.getDrawable(context, DrawableIds.tobiless_icon))

    /**
     * Shared by the long and short idle lists, so each pick is compared with the previous pick
     * from either list.
     */
    private var lastIndex = -1
    /**
     * Never changed here, so scheduleNextIdleAnimation restarts at once instead of waiting
     * restartDelay.
     */
    private var longIdle = true

    private val restartDelay = 5000L
    private val handler = Handler()
    /**
     * Each run returns to TOBI mode and publishes a newly picked idle marker.
     */
    private val restartAction: () -> Unit = {
        stateLiveData.set(TobiMode.TOBI)
        val pickedAnimation = pickRandomAnimation()
        animationLiveData.set(pickedAnimation)
    }

    val runningLiveData = ObservableField<Boolean>()
    val animationLiveData = ObservableField<LottieAnimationMarker>()
    val categoryLiveData = ObservableField<AnimationTheme>()

    init {
        // Runs during construction, so an idle marker is set before anything observes the fields;
        // it follows the declarations of the fields it writes.
        restartAction()
        categoryLiveData.set(AnimationTheme.DEFAULT)
        iconResLiveData.set(defaultIcon)
        categoryLiveData.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // Maps each theme to its raw animation id; a null category falls back to the
                    // default.
                    when (categoryLiveData.get()) {
                        AnimationTheme.PRIDE -> iconResLiveData.set(prideIcon)
                        AnimationTheme.BIRTHDAY -> iconResLiveData.set(birthdayIcon)
                        AnimationTheme.SANTA -> iconResLiveData.set(santaIcon)
                        AnimationTheme.DEFAULT -> iconResLiveData.set(defaultIcon)
                        else -> iconResLiveData.set(defaultIcon)
                    }
                }
            }
        )
    }

    private fun pickRandomAnimation(): LottieAnimationMarker {
        val marker = if (longIdle) {
            LongIdleAnimation
                .values()[nextDistinctIndex(Random, LongIdleAnimation.values().size)]
                .also { currentAnimation = it }
                .marker
        } else {
            ShortIdleAnimation
                .values()[nextDistinctIndex(Random, ShortIdleAnimation.values().size)]
                .also { currentAnimation = it }
                .marker
        }
        return marker
    }

    /**
     * Draws again until the index differs from the previous pick, so the same index never comes up
     * twice in a row: with lastIndex 2 and draws of 2 and then 0, it returns 0 and stores 0.
     */
    private fun nextDistinctIndex(random: Random, size: Int): Int {
        var nextIndex: Int
        do {
            nextIndex = random.nextInt(size)
        } while (lastIndex == nextIndex)
        lastIndex = nextIndex
        return nextIndex
    }

    fun isIdleAnimation(): Boolean {
        return currentAnimation is ShortIdleAnimation
            || currentAnimation is LongIdleAnimation
    }

    fun notifyStart(callback: AnimationCallback?) {
        val animationType = currentAnimation
        if (!isIdleAnimation() && animationType is ExpressionAnimation) {
            callback?.onAnimationStart(animationType)
        }
    }

    fun stopAnimation(callback: AnimationCallback?) {
        val animationType = currentAnimation
        if (!isIdleAnimation() && animationType is ExpressionAnimation) {
            callback?.onAnimationCancel(animationType)
        }
        // Clearing the current animation before scheduling means later notify calls say nothing
        // about the stopped expression.
        currentAnimation = null
        runningLiveData.set(false)
        scheduleNextIdleAnimation()
    }

    fun notifyEnd(callback: AnimationCallback?) {
        val animationType = currentAnimation
        if (!isIdleAnimation() && animationType is ExpressionAnimation) {
            callback?.onAnimationEnd(animationType)
        }
    }

    fun startAnimation(animationType: ExpressionAnimation) {
        val currentState = stateLiveData.get()
        // Starts when the mode is not TOBI, or when it is TOBI and a different animation is
        // current, so asking again for the expression already playing in TOBI mode does nothing.
        // For example, TOBILESS mode with anything current starts it.
        if (currentState != TobiMode.TOBI || stateLiveData.get() == TobiMode.TOBI && currentAnimation != animationType) {
            // Dropping every pending message cancels a delayed idle restart, so it cannot replace
            // the expression.
            handler.removeCallbacksAndMessages(null)
            currentAnimation = animationType
            runningLiveData.set(true)
            animationLiveData.set(animationType.marker)
            stateLiveData.set(TobiMode.TOBI)
        }
    }

    fun scheduleNextIdleAnimation() {
        // The long idle mode restarts right away; otherwise the handler waits restartDelay, 5000
        // ms.
        if (longIdle) restartAction()
        else handler.postDelayed({ restartAction() }, restartDelay)
    }

    fun setCategory(category: AnimationTheme) {
        categoryLiveData.set(category)
    }

    fun setLessIcon(context: Context?, iconResId: Int) {
        // A null context or a missing drawable leaves the mode and icon unchanged.
        context?.let {
            ContextCompat.getDrawable(it, iconResId)?.let { tobiLessIconDrawable ->
                setLessIconDrawable(tobiLessIconDrawable)
            }
        }
    }

    fun setLessIconDrawable(tobiLessIconDrawable: Drawable) {
        val tobiMode = TobiMode.TOBILESS
        // Entering TOBILESS mode lets the next startAnimation pass its check even for the same
        // expression.
        stateLiveData.set(tobiMode)
        iconLiveData.set(tobiLessIconDrawable)
    }
}
