/*
 * Plays a video from a URI on a SurfaceView, starting muted, and implements
 * MediaController.MediaPlayerControl so a controller can drive it. Playback needs both a URI and a
 * live surface: setVideoURI and surfaceCreated each call openVideo, which builds a fresh
 * MediaPlayer, wires the private listeners and prepares asynchronously. currentState holds what
 * the player has reached and targetState holds what callers asked for, so start, pause and seekTo
 * issued before preparation are replayed by the prepared and surfaceChanged callbacks. Clicking
 * the view toggles the volume between 0 and 1, and onMeasure fits the view to the video's aspect
 * ratio within the layout's measure specs.
 */
package com.lorrania.mva10.framework.dashboard.ui

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.util.Pair
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.MediaController
import app.logging.AppLogger
import java.io.IOException
import java.util.Vector

class MutedVideoView : SurfaceView, MediaController.MediaPlayerControl {

  private var videoUri: Uri? = null
  // Player states: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed
  private var targetState: Int = 0
  /**
   * Set by surfaceCreated and cleared by surfaceDestroyed; openVideo does nothing while it is
   * null.
   */
  private var surfaceHolder: SurfaceHolder? = null
  private var headers: Map<String, String>? = null
  /**
   * Zero means no session yet; once set, openVideo reuses it on every new player.
   */
  private var audioSessionId: Int = 0
  private var videoWidth: Int = 0
  private var videoHeight: Int = 0
  /**
   * Last size reported by surfaceChanged, compared with the video size to decide when playback may
   * begin.
   */
  private var surfaceWidth: Int = 0
  private var surfaceHeight: Int = 0
  private var mediaController: MediaController? = null
  private var onCompletionListener: MediaPlayer.OnCompletionListener? = null
  private var onPreparedListener: MediaPlayer.OnPreparedListener? = null
  /**
   * Uses the same codes as targetState; isInPlaybackState treats 2 through 5 as ready.
   */
  private var currentState: Int = 0
  private var bufferPercentage: Int = 0
  private var onErrorListener: MediaPlayer.OnErrorListener? = null
  private var onInfoListener: MediaPlayer.OnInfoListener? = null
  /**
   * Position in milliseconds requested before the player was ready, applied once it is prepared.
   */
  private var seekWhenPrepared: Int = 0
  private var canPauseFlag: Boolean = false
  private var canSeekBackwardFlag: Boolean = false
  private var canSeekForwardFlag: Boolean = false
  private var anchorController: MediaController? = null
  /**
   * Applied to both channels; 0 is muted and toggleMute switches it to 1 and back, so playback
   * starts silent.
   */
  private var volume: Float = 0f
  private var pausedForFocus: Boolean = false
  private var unmuted: Boolean = false
  private var pendingEvents: Vector<Any>? = null
  private var audioFocusListener: AudioManager.OnAudioFocusChangeListener? = null
  private var audioManager: AudioManager? = null
  /**
   * Public and replaced by openVideo; release sets it to null, so every use goes through a null
   * check.
   */
  var mMediaPlayer: MediaPlayer? = MediaPlayer()

  private val onVideoSizeChangedListener =
    MediaPlayer.OnVideoSizeChangedListener { player, _, _ ->
      videoWidth = player.videoWidth
      videoHeight = player.videoHeight
      // Zero dimensions mean the size is not known yet, so the surface and layout are left alone.
      if (videoWidth != 0 && videoHeight != 0) {
        holder.setFixedSize(videoWidth, videoHeight)
        // Triggers onMeasure again so the view is resized to the new aspect ratio.
        requestLayout()
      }
    }

  private val toggleMuteListener = OnClickListener {
    toggleMute()
    // toggleMute only flips the field, so the new volume is pushed to the current player here.
    mMediaPlayer?.setVolume(volume, volume)
  }

  private val preparedListener: MediaPlayer.OnPreparedListener =
    MediaPlayer.OnPreparedListener { player ->
      mMediaPlayer = player
      // Reapplies the stored volume because each openVideo creates a player with default volume.
      mMediaPlayer?.setVolume(volume, volume)
      currentState = 2
      canSeekForwardFlag = true
      canSeekBackwardFlag = true
      canPauseFlag = true
      onPreparedListener?.onPrepared(mMediaPlayer)
      mediaController?.setEnabled(true)
      videoWidth = player.videoWidth
      videoHeight = player.videoHeight
      val seek = seekWhenPrepared
      if (seek != 0) {
        // Replays a seek requested while preparing; seekTo now sees state 2 and clears
        // seekWhenPrepared.
        seekTo(seek)
      }
      if (videoWidth == 0 || videoHeight == 0) {
        // Without a known video size there is no surface match to wait for, so a pending start is
        // honoured at once.
        if (targetState == 3) {
          start()
        }
      } else {
        holder.setFixedSize(videoWidth, videoHeight)
        // If the surface does not have the video size yet, starting is left to surfaceChanged,
        // which checks the same match.
        if (surfaceWidth != videoWidth || surfaceHeight != videoHeight) {
          return@OnPreparedListener
        }
        if (targetState == 3) {
          start()
          mediaController?.show() ?: return@OnPreparedListener
        } else if (isPlaying || seek == 0 && currentPosition <= 0) {
          return@OnPreparedListener
        } else {
          // show(0) keeps the controller visible until it is hidden explicitly, marking a paused
          // mid-video frame.
          mediaController?.show(0) ?: return@OnPreparedListener
        }
      }
    }

  private val completionListener = MediaPlayer.OnCompletionListener {
    // Both states become 5, so isInPlaybackState stays true and start can restart playback.
    currentState = 5
    targetState = 5
    mediaController?.hide()
    onCompletionListener?.onCompletion(mMediaPlayer)
  }

  private val infoListener: MediaPlayer.OnInfoListener = MediaPlayer.OnInfoListener { player, tag, message ->
    onInfoListener?.onInfo(player, tag, message)
    // Returning true marks the info event as handled.
    true
  }

  private val errorListener: MediaPlayer.OnErrorListener = MediaPlayer.OnErrorListener { _, tag, message ->
    AppLogger.instance.debug("VideoView", "Error: $tag,$message", null)
    currentState = -1
    targetState = -1
    mediaController?.hide()
    onErrorListener?.onError(mMediaPlayer, tag, message)
    // Returning true marks the error as handled, so MediaPlayer does not go on to call the
    // completion listener.
    true
  }

  private val bufferingUpdateListener: MediaPlayer.OnBufferingUpdateListener = MediaPlayer.OnBufferingUpdateListener { player, value ->
    bufferPercentage = value
  }

  private var surfaceCallback: SurfaceHolder.Callback =
    object : SurfaceHolder.Callback {
      override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
        val isValidState = targetState == 3
        val sizeMatches = if (videoWidth == width && videoHeight == height) 1 else 0
        // Starts only when a start was requested and the surface now has the video size, for
        // example 1920 by 1080 on both sides.
        if (mMediaPlayer != null && isValidState && sizeMatches != 0) {
          if (seekWhenPrepared != 0) {
            seekTo(seekWhenPrepared)
          }
          start()
        }
      }
      override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        this@MutedVideoView.surfaceHolder = surfaceHolder
        // A surface is now present, so a URI set earlier can be opened.
        openVideo()
      }
      override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        this@MutedVideoView.surfaceHolder = null
        mediaController?.hide()
        // Passing true clears targetState, so a recreated surface prepares the video but does not
        // play it until start is called again.
        release(true)
      }
    }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initVideoView()
  }


  private fun handleMediaKey(keyCode: Int): Boolean {
    // Play, pause, play-pause, stop and headset-hook all toggle playback and consume the key; any
    // other key only toggles the controller and returns false, so onKeyDown passes it on to super.
    if (keyCode != KeyEvent.KEYCODE_HEADSETHOOK &&
      keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE &&
      keyCode != KeyEvent.KEYCODE_MEDIA_PLAY &&
      keyCode != KeyEvent.KEYCODE_MEDIA_PAUSE &&
      keyCode != KeyEvent.KEYCODE_MEDIA_STOP
    ) {
      toggleMediaControllerVisibility()
      return false
    }
    togglePlayback()
    return true
  }

  private fun initVideoView() {
    videoWidth = 0
    videoHeight = 0
    holder.addCallback(surfaceCallback)
    holder.setType(3)
    isFocusable = true
    isFocusableInTouchMode = true
    pendingEvents = Vector()
    currentState = 0
    targetState = 0
    initAudioService()
  }

  /**
   * True for prepared, playing, paused and completed; false without a player or while in error,
   * idle or preparing.
   */
  private fun isInPlaybackState(): Boolean {
    if (mMediaPlayer == null || currentState == -1 || currentState == 0 || currentState == 1) {
      return false
    }
    return true
  }

  private fun openVideo() {
    // Both a URI and a surface are required; whichever arrives last triggers the open.
    if (videoUri == null || surfaceHolder == null) {
      return
    }
    // Passing false keeps targetState, so a start requested before the open still takes effect
    // after preparation.
    release(false)
      try {
        mMediaPlayer = MediaPlayer()
        if (audioSessionId != 0) {
          mMediaPlayer?.setAudioSessionId(audioSessionId)
        } else {
          // The first player's session id is stored, so later players share it.
          audioSessionId = mMediaPlayer?.audioSessionId ?: audioSessionId
        }
        mMediaPlayer?.setOnPreparedListener(preparedListener)
        mMediaPlayer?.setOnVideoSizeChangedListener(onVideoSizeChangedListener)
        mMediaPlayer?.setOnCompletionListener(completionListener)
        mMediaPlayer?.setOnErrorListener(errorListener)
        mMediaPlayer?.setOnInfoListener(infoListener)
        mMediaPlayer?.setOnBufferingUpdateListener(bufferingUpdateListener)
        bufferPercentage = 0
        if (videoUri != null) {
          mMediaPlayer?.setDataSource(context, videoUri!!, headers)
        }
        mMediaPlayer?.setDisplay(surfaceHolder)
        mMediaPlayer?.setAudioStreamType(3)
        mMediaPlayer?.setScreenOnWhilePlaying(true)
        // Preparation finishes asynchronously in preparedListener; until then the state stays 1
        // and most controls only record intent.
        mMediaPlayer?.prepareAsync()
        currentState = 1
        // The controller is attached here but stays disabled because the state is 1;
        // preparedListener enables it.
        updateMediaControllerAnchor()
        setOnClickListener(toggleMuteListener)
      } catch (ex: IOException) {
        AppLogger.instance.warn("VideoView", "Unable to open content: $videoUri", ex)
        currentState = -1
        targetState = -1
        // setDataSource failures put both states into error and go through the same handler as
        // player errors, hiding the controller and notifying the caller's listener.
        errorListener.onError(mMediaPlayer, 1, 0)
      } catch (ex: IllegalArgumentException) {
        AppLogger.instance.warn("VideoView", "Unable to open content: $videoUri", ex)
        currentState = -1
        targetState = -1
        errorListener.onError(mMediaPlayer, 1, 0)
      } finally {
        pendingEvents?.clear()
      }
  }

  private fun release(clearTargetState: Boolean) {
    // The player is reset and then released before the reference is dropped, and the state returns
    // to idle.
    mMediaPlayer?.reset()
    mMediaPlayer?.release()
    mMediaPlayer = null
    pendingEvents?.clear()
    currentState = 0
    if (clearTargetState) {
      targetState = 0
    }
  }

  fun setVideoUriWithHeaders(uri: Uri, headers: Map<String, String>? = null){
    videoUri = uri
    this.headers = headers
    // A new URI discards any seek still pending for the previous one.
    seekWhenPrepared = 0
    // If no surface exists yet, this returns early and surfaceCreated opens the video later.
    openVideo()
    requestLayout()
    invalidate()
  }

  private fun initAudioService() {
    audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    anchorController?.setAnchorView(this)
    anchorController?.setMediaPlayer(this)
  }

  private fun toggleMediaControllerVisibility() {
    if (isInPlaybackState()) {
      // Does nothing when no controller is set or the player is not ready.
      mediaController.let {
        if (it?.isShowing != null) {
          if (!it.isShowing) {
            it.show()
          } else {
            it.hide()
          }
        }
      }
    }
  }

  private fun toggleMute() {
    when (volume) {
      0.0f -> {
        volume = 1.0f
        unmuted = true
      }
      else -> {
        volume = 0.0f
        unmuted = false
      }
    }
  }

  private fun resolveDimension(dimenSpecMode: Int, dimen: Int, dimenSpecSize: Int): Int {
    // Caps a computed size at the spec size only in AT_MOST mode, which Int.MIN_VALUE equals; for
    // example 405 with an AT_MOST limit of 300 gives 300.
    return if (dimenSpecMode == Int.MIN_VALUE && dimen > dimenSpecSize) dimenSpecSize else dimen
  }

  private fun togglePlayback() {
    // A null or non-playing player leads to start, which only records the target until the player
    // is ready.
    if (mMediaPlayer == null || !mMediaPlayer!!.isPlaying) {
      start()
      mediaController?.hide()
    } else {
      pause()
      mediaController?.show()
    }
  }

  private fun getOnAudioFocusChangeListener(): AudioManager.OnAudioFocusChangeListener {
    audioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
      onAudioFocusChange(focusChange)
    }
    return audioFocusListener!!
  }

  /**
   * Shrinks one side so the box matches the video ratio; for a 1920 by 1080 video in a 1000 by
   * 1000 box, 1920000 exceeds 1080000, so the height becomes 1080 * 1000 / 1920 = 562. Returns the
   * height first and the width second.
   */
  private fun adjustToAspectRatio(height: Int, width: Int): Pair<Int, Int> {
    var h = height
    var w = width
    val videoW = videoWidth
    val videoH = videoHeight
    when {
      videoW * h < w * videoH -> {
        w = videoW * h / videoH
      }
      videoW * h > w * videoH -> {
        h = videoH * w / videoW
      }
    }
    return Pair.create(h, w)
  }

  private fun updateMediaControllerAnchor() {
    mediaController?.setMediaPlayer(this)
    // Anchors to the parent when it is a View, otherwise to this view.
    mediaController?.setAnchorView(if (parent is View) {
      parent as View
    } else {
      this
    })
    mediaController?.isEnabled = isInPlaybackState()
  }

  private fun abandonAudioFocus2() {
    val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    am.abandonAudioFocus(audioFocusListener)
  }

  private fun adjustForHeightSpec(heightSpecMode: Int, height: Int, heightSpecSize: Int, width: Int): Pair<Int, Int> {
    var w = width
    var h = height
    if (heightSpecMode == Int.MIN_VALUE && h > heightSpecSize) {
      // Height over an AT_MOST limit is clamped, and the width is scaled to keep the ratio.
      w = heightSpecSize * videoWidth / videoHeight
      h = heightSpecSize
    }
    return Pair.create(h, w)
  }

  private fun adjustForWidthSpec(widthSpecMode: Int, width: Int, widthSpecSize: Int, height: Int): Pair<Int, Int> {
    var w = width
    var h = height
    if (widthSpecMode == Int.MIN_VALUE && w > widthSpecSize) {
      // Same as adjustForHeightSpec but for width: clamps it and rescales the height.
      h = widthSpecSize * videoHeight / videoWidth
      w = widthSpecSize
    }
    return Pair.create(h, w)
  }
  private fun onAudioFocusChange(focusChange: Int) {
    when (focusChange) {
      -3 -> AppLogger.instance.debug("OnAudioFocusChange", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK", null)
      -2 -> AppLogger.instance.debug("OnAudioFocusChange", "AUDIOFOCUS_LOSS_TRANSIENT", null)
      -1 -> {
        pause()
        pausedForFocus = true
        AppLogger.instance.debug("OnAudioFocusChange", "AUDIOFOCUS_LOSS", null)
        abandonAudioFocus2()
      }
      1 -> {
        start()
        pausedForFocus = false
        AppLogger.instance.debug("OnAudioFocusChange", "AUDIOFOCUS_GAIN", null)
      }
    }
  }

  private fun resolveMeasureSpecs(
      widthSpecMode: Int,
      widthSpecSize: Int,
      heightSpecMode: Int,
      heightSpecSize: Int
  ): Pair<Int, Int> {
      var w = widthSpecSize
      var h = heightSpecSize
      // 1073741824 is MeasureSpec.EXACTLY; with both sides fixed, the video is fitted inside the
      // given box.
      if (widthSpecMode == 1073741824 && heightSpecMode == 1073741824) {
        val pair = adjustToAspectRatio(heightSpecSize, widthSpecSize)
        h = pair.first
        w = pair.second!!.toInt()
      } else if (widthSpecMode == 1073741824) {
        // Only the width is fixed, so the height follows the ratio: 720 wide for 1920 by 1080
        // gives 405, then capped by an AT_MOST height.
        h = resolveDimension(heightSpecMode, (widthSpecSize * videoHeight) / videoWidth, heightSpecSize)
      } else if (heightSpecMode == 1073741824) {
        w = resolveDimension(widthSpecMode, (heightSpecSize * videoWidth) / videoHeight, widthSpecSize)
      } else {
        // Neither side is fixed: starting from the video's own size, the height limit is applied
        // and then the width limit. For 1920 by 1080 under AT_MOST 1080 by 600, the height becomes
        // 600 and the width 1066, which already fits.
        val pair = adjustForHeightSpec(heightSpecMode, videoHeight, heightSpecSize, videoWidth)
        val w2 = pair!!.second
        val pair2 = adjustForWidthSpec(widthSpecMode, w2, widthSpecSize, pair.first)
        h = pair2!!.first
        w = pair2.second
      }
      // The width comes first here, as onMeasure expects, unlike the helper pairs above.
      return Pair.create(w, h)
  }

  override fun canPause(): Boolean {
    return canPauseFlag
  }

  override fun canSeekBackward(): Boolean {
    return canSeekBackwardFlag
  }

  override fun canSeekForward(): Boolean {
    return canSeekForwardFlag
  }

  override fun getAudioSessionId(): Int {
    // Without a session yet, a temporary player is created only to get an id and is then released;
    // openVideo reuses that id.
    if (audioSessionId == 0) {
      val player = MediaPlayer()
      audioSessionId = player.audioSessionId
      player.release()
    }
    return audioSessionId
  }

  override fun getBufferPercentage(): Int {
    return if (mMediaPlayer != null) {
      this.bufferPercentage
    } else {
      0
    }
  }

  override fun getCurrentPosition(): Int {
    return if (isInPlaybackState()) mMediaPlayer?.getCurrentPosition() ?: 0 else 0
  }

  override fun getDuration(): Int {
    // -1 means no duration is available because the player is not ready.
    return if (isInPlaybackState()) mMediaPlayer?.getDuration() ?: -1 else -1
  }

  override fun isPlaying(): Boolean {
    return isInPlaybackState() && mMediaPlayer?.isPlaying ?: false
  }

  override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
    super.onInitializeAccessibilityEvent(event)
    event.className = MutedVideoView::class.java.name
  }

  override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
    super.onInitializeAccessibilityNodeInfo(info)
    info.className = MutedVideoView::class.java.name
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    // Back, volume, menu and call keys are never handled here, so the system keeps its normal
    // handling of them.
    val isKeyCodeSupported = !(keyCode == KeyEvent.KEYCODE_BACK
      || keyCode == KeyEvent.KEYCODE_VOLUME_UP
      || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
      || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE
      || keyCode == KeyEvent.KEYCODE_MENU
      || keyCode == KeyEvent.KEYCODE_CALL
      || keyCode == KeyEvent.KEYCODE_ENDCALL)
    if (isInPlaybackState() && isKeyCodeSupported && mediaController != null && handleMediaKey(keyCode)) {
      return true
    }
    return super.onKeyDown(keyCode, event)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var defaultSize = getDefaultSize(videoWidth, widthMeasureSpec)
    var defaultSize2 = getDefaultSize(videoHeight, heightMeasureSpec)
    // Until the video size is known, the default sizes from the specs are used as they are.
    if (videoWidth > 0 && videoHeight > 0) {
      val pair = resolveMeasureSpecs(
        MeasureSpec.getMode(widthMeasureSpec), MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getMode(heightMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)
      )
      defaultSize = pair.first
      defaultSize2 = pair.second!!.toInt()
    }
    setMeasuredDimension(defaultSize, defaultSize2)
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    toggleMediaControllerVisibility()
    // Toggles the controller and still lets the base view process the event, which lets the click
    // listener that toggles mute fire.
    return super.onTouchEvent(ev)
  }

  override fun onTrackballEvent(ev: MotionEvent): Boolean {
    return onTouchEvent(ev)
  }

  override fun pause() {
    if (isInPlaybackState()) {
      // Only a player that is actually playing changes state, but the paused target is always
      // recorded.
      if (mMediaPlayer?.isPlaying ?: false) {
        mMediaPlayer?.pause()
        currentState = 4
      }
    }
    targetState = 4
  }

  override fun seekTo(msec: Int) {
    if (isInPlaybackState()) {
      // Seek mode 3 is passed to the long-offset seek overload when the player is ready; otherwise
      // the position waits in seekWhenPrepared.
      mMediaPlayer?.seekTo(msec.toLong(), 3)
      seekWhenPrepared = 0
    } else {
      seekWhenPrepared = msec
    }
  }

  fun setOnReleaseListener(listener: OnReleaseListener) {}

  fun setVideoURI(uri: Uri) {
    setVideoUriWithHeaders(uri, null)
  }

  override fun start() {
    if (isInPlaybackState()) {
      mMediaPlayer?.start()
      currentState = 3
    }
    // Recorded even when not ready, so preparedListener or surfaceChanged starts playback later.
    targetState = 3
  }

  interface OnReleaseListener {

  }

  companion object
}
