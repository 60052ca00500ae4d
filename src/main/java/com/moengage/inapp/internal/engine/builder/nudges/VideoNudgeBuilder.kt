/*
 * Builds the video nudge view for an in-app campaign. It resolves a local URI for the component's
 * video URL, reads width, height and audio presence from the file, and sizes a MoEVideoView from
 * that aspect ratio and the display mode. It then wraps the view in a FrameLayout with an overlay
 * of play, pause and mute controls. Sizing happens twice: once from file metadata while the view
 * is built, and again from the player's reported size when playback is prepared. The MediaPlayer
 * is captured only in the prepared callback, and playback errors are passed to dismissOnError.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import b7.DimensionCalculator
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.ResourceIds
import com.moengage.inapp.internal.InAppSdkProvider
import com.moengage.inapp.internal.ViewFactory
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import com.moengage.inapp.internal.widgets.MoEVideoView
import d7.VideoPlaybackListener
import e7.InAppWidget
import e7.VideoMetadata
import e7.WidgetBuilderMeta
import g7.VideoComponent
import j7.ControlType
import j7.DisplayMode
import j7.Orientation
import app.cache.VideoUriProvider

/**
 * All listeners and layout params attach to the single videoView field, so one instance builds the
 * view for one widget.
 */
internal class VideoNudgeBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val inAppWidget: InAppWidget
) : BaseNudgeBuilder(widgetBuilderMeta) {

    private val tag = "InApp_9.5.0_VideoNudgeBuilder"
    private val videoView = MoEVideoView(widgetBuilderMeta.sdkInstance, widgetBuilderMeta.context)
    private val uriProvider =
        VideoUriProvider(widgetBuilderMeta.context, widgetBuilderMeta.sdkInstance)
    /**
     * The `as` cast throws ClassCastException while the builder is constructed if the widget's
     * component is not a VideoComponent.
     */
    private val videoComponent = inAppWidget.component as VideoComponent
    /**
     * Assigned only inside the prepared callback, so mute clicks before preparation reach
     * updateVolume with it unset; updateVolume catches that case.
     */
    private lateinit var mediaPlayer: MediaPlayer

    @Throws(CouldNotCreateViewException::class, VideoNotFoundException::class)
    override fun createView(
        parentOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        toExclude: ViewDimension
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log(
            message = { "$tag createView() : Will create video widget: $inAppWidget" }
        )
        // Both sizing passes, here and in the prepared callback, reuse this container size.
        val campaignDimension = getContainerSize()
        applyOrientation(getOrientation())
        val parentLayout = FrameLayout(widgetBuilderMeta.context)

        // A null URL is passed on as an empty string, and a null URI aborts creation with
        // VideoNotFoundException before any listener is installed.
        val videoUri = uriProvider
            .getVideoUri(
                videoUrl = videoComponent.url.orEmpty(),
                campaignId = widgetBuilderMeta.campaignMeta.campaignId
            ) ?: throw VideoNotFoundException("Error while fetching video from url: ${videoComponent.url}")

        // Returning true reports the error as handled; the dismissal work runs through the SDK
        // task handler instead of inside the callback.
        videoView.setOnErrorListener { _, what, extra ->
            widgetBuilderMeta.sdkInstance.logger.log(
                1,
                message = {
                    "$tag createView(): onErrorListener(): error type:$what, extra: $extra"
                }
            )
            widgetBuilderMeta.sdkInstance.taskHandler.executeRunnable {
                dismissOnError(primaryContainerLayout)
            }
            true
        }

        widgetBuilderMeta.sdkInstance.logger.log(
            message = {
                "$tag createView(): videoUri: $videoUri"
            }
        )
        videoView.setVideoURI(videoUri)
        // Read after the URI is set but through a separate retriever; any failure leaves
        // createView with CouldNotCreateViewException.
        val videoMeta = fetchVideoMetadata(videoUri)
        val dimension = DimensionCalculator.calculateMinimised(
            widgetBuilderMeta.viewCreationMeta.deviceDimensions,
            campaignDimension
        )

        widgetBuilderMeta.sdkInstance.logger.log(
            message = {
                "$tag createView(): Campaign Dimension: $dimension"
            }
        )

        widgetBuilderMeta.sdkInstance.logger.log(
            message = {
                "$tag createView(): Video Dimension: ${videoMeta.dimension}"
            }
        )

        when (displayMode) { // set video height based on aspect ratio
            DisplayMode.FULLSCREEN -> {
                val fullScreenDimension = DimensionCalculator.calculateFullScreen(
                    viewCreationMeta = widgetBuilderMeta.viewCreationMeta,
                    containerSize = campaignDimension
                )

                widgetBuilderMeta.sdkInstance.logger.log(
                    message = { "$tag createView(): fullScreen dimension: $fullScreenDimension" }
                )

                dimension.apply {
                    width = fullScreenDimension.width
                    // Height follows the file's aspect ratio using integer division: a full-screen
                    // width of 1080 and a 1920x1080 video give 1080 * 1080 / 1920 = 607.
                    height = this.width * videoMeta.dimension.height / videoMeta.dimension.width
                }
            }
            DisplayMode.MINIMISED -> {
                widgetBuilderMeta.sdkInstance.logger.log(
                    message = { "$tag createView(): setting displaySize: minimised" }
                )
                dimension.apply {
                    // The minimised width is kept and only the height is derived: a width of 800
                    // and a 640x480 video give 800 * 480 / 640 = 600.
                    height = this.width * videoMeta.dimension.height / videoMeta.dimension.width
                }
            }
        }
        widgetBuilderMeta.sdkInstance.logger.log(
            message = { "$tag createView(): final computed dimension: $dimension" }
        )
        // Only the width is reduced, and only after the height was derived, so the ratio is not
        // kept exactly: 800 - 40 = 760 wide stays 600 high.
        dimension.apply {
            width -= toExclude.width
        }
        val videoLayoutParams = FrameLayout.LayoutParams(dimension.width, dimension.height)
        videoLayoutParams.gravity = Gravity.CENTER
        videoView.layoutParams = videoLayoutParams
        parentLayout.addView(videoView)
        // parentLayout already holds the video view when the controls are built, and controlLayout
        // is added after it later, so the overlay sits above the video.
        val controlLayout = createControls(primaryContainerLayout, parentLayout, videoMeta, displayMode)

        videoView.setOnPreparedListener {
            widgetBuilderMeta.sdkInstance.logger.log(
                message = {
                    "$tag createView(): onPrepareListener(): currentPosition= " +
                        "${it.currentPosition} videoHeight= ${it.videoHeight} " +
                        "videoWidth= ${it.videoWidth} " +
                        "aspectRatio= ${it.videoWidth.toFloat() / it.videoHeight.toFloat()}"
                }
            )
            // Scale-to-fit-with-cropping fills the view bounds, so a small mismatch between the
            // computed size and the real aspect ratio is cropped instead of letterboxed.
            it.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            mediaPlayer = it
            updateVolume()
            // The same helper gets true here and on a tap of the parent layout, and false on
            // completion.
            updateMediaController(controlLayout, true)
            when (displayMode) { // set video height based on aspect ratio
                DisplayMode.FULLSCREEN -> {
                    val fullScreenDimension = DimensionCalculator.calculateFullScreen(
                        viewCreationMeta = widgetBuilderMeta.viewCreationMeta,
                        containerSize = campaignDimension
                    )
                    // Full-screen height is recomputed from the player's own video size and not
                    // from the file metadata, for example 1080 * 720 / 1280 = 607.
                    videoView.layoutParams.width = fullScreenDimension.width
                    videoView.layoutParams.height = (
                        fullScreenDimension.width * it.videoHeight
                        ) / it.videoWidth

                    widgetBuilderMeta.sdkInstance.logger.log(
                        message = {
                            "$tag createView(): onPrepareListener(): fullscreen " +
                                "dimensions: $fullScreenDimension"
                        }
                    )
                }
                DisplayMode.MINIMISED -> {
                    // dimension.width already had toExclude subtracted, so it is reset from a
                    // fresh minimised calculation and reduced once below; the height from the
                    // metadata pass is kept.
                    dimension.apply {
                        width = DimensionCalculator.calculateMinimised(
                            widgetBuilderMeta.viewCreationMeta.deviceDimensions,
                            campaignDimension
                        ).width
                    }
                    videoView.layoutParams.width = dimension.width - toExclude.width
                    videoView.layoutParams.height = dimension.height

                    widgetBuilderMeta.sdkInstance.logger.log(
                        message = {
                            "$tag createView(): onPrepareListener(): minimised " +
                                "dimensions: $dimension"
                        }
                    )
                }
            }
            // The view is shown only after its layout params are final for the chosen mode.
            videoView.show()
        }
        // Tapping anywhere in the widget calls the controller helper, even while the overlay is
        // hidden.
        parentLayout.setOnClickListener { updateMediaController(controlLayout, true) }
        videoView.setOnCompletionListener {
            widgetBuilderMeta.sdkInstance.logger.log(
                message = { "$tag createView(): setOnCompletion(): " }
            )
            // Pause comes before reset on completion; the helper then gets false.
            videoView.pause()
            videoView.reset()
            updateMediaController(controlLayout, false)
        }

        parentLayout.addView(controlLayout)

        // Width fills the parent and height wraps the video; the 0.9 weight only takes effect when
        // the parent is a LinearLayout.
        val parentLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        parentLayoutParams.weight = 0.9f
        parentLayoutParams.gravity = Gravity.CENTER
        parentLayout.layoutParams = parentLayoutParams
        widgetBuilderMeta.sdkInstance.logger.log(
            message = {
                "$tag createView() : created widget: $inAppWidget"
            }
        )
        return parentLayout
    }

    /**
     * Builds the hidden control overlay, wires play, pause and, for videos with audio, mute
     * buttons to videoView, and lets configureVideoLayout adjust the layouts for the mode.
     */
    private fun createControls(
        baseLayout: RelativeLayout,
        parentLayout: FrameLayout,
        videoMeta: VideoMetadata,
        displayMode: DisplayMode
    ): FrameLayout {
        widgetBuilderMeta.sdkInstance.logger.log(
            message = { "$tag getVideoController() : Will create video controller" }
        )
        val controlLayout = FrameLayout(widgetBuilderMeta.context)

        /* Play button */
        val playButton = createImageView(Gravity.CENTER, ResourceIds.DrawableIds.play)
        // Clicks only drive videoView; the play and pause buttons change visibility through the
        // playback listener below.
        playButton.setOnClickListener { videoView.start() }
        playButton.visibility = View.GONE
        playButton.contentDescription = videoComponent.controls[ControlType.PLAY]?.description
        controlLayout.addView(playButton)

        /* Pause Button  */
        val pauseButton = createImageView(Gravity.CENTER, ResourceIds.DrawableIds.pause)
        pauseButton.contentDescription = videoComponent.controls[ControlType.PAUSE]?.description
        pauseButton.setOnClickListener { videoView.pause() }
        pauseButton.visibility = View.GONE
        controlLayout.addView(pauseButton)

        videoView.setVideoPlaybackListener(
            object : VideoPlaybackListener {
                override fun onStart() {
                    // A start callback that arrives while the view is not actually playing leaves
                    // the buttons unchanged.
                    if (!videoView.isPlaying) return
                    playButton.visibility = View.GONE
                    pauseButton.visibility = View.VISIBLE
                }

                override fun onPause() {
                    // Pause swaps the buttons only when playback has really stopped.
                    if (!videoView.isPlaying) {
                        pauseButton.visibility = View.GONE
                        playButton.visibility = View.VISIBLE
                    }
                }
            }
        )

        // Mute controls exist only when the file reports an audio track, so silent videos get just
        // play and pause.
        if (videoMeta.hasAudio) {
            /* UnMute Button  */
            val unMuteButton =
                createImageView(Gravity.START or Gravity.BOTTOM, ResourceIds.DrawableIds.mute)
            unMuteButton.contentDescription =
                videoComponent.controls[ControlType.MUTE]?.description

            val muteButton =
                createImageView(Gravity.START or Gravity.BOTTOM, ResourceIds.DrawableIds.unmute)
            muteButton.contentDescription =
                videoComponent.controls[ControlType.UNMUTE]?.description
            unMuteButton.setOnClickListener {
                videoView.setMute(false)
                updateVolume()
                updateMuteButtons(false, unMuteButton, muteButton)
            }
            muteButton.setOnClickListener {
                videoView.setMute(true)
                updateVolume()
                updateMuteButtons(true, unMuteButton, muteButton)
            }
            controlLayout.addView(unMuteButton)
            controlLayout.addView(muteButton)
            // Initial button state is set with muted = true before any click.
            updateMuteButtons(true, unMuteButton, muteButton)
        }
        configureVideoLayout(baseLayout, parentLayout, videoMeta.dimension, displayMode, controlLayout, videoView)
        val layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER
        controlLayout.layoutParams = layoutParams
        // The overlay starts hidden, like both playback buttons.
        controlLayout.visibility = View.GONE
        widgetBuilderMeta.sdkInstance.logger.log(
            message = { "$tag getVideoController() : completed" }
        )
        return controlLayout
    }

    @Throws(CouldNotCreateViewException::class)
    private fun fetchVideoMetadata(videoUri: Uri): VideoMetadata {
        widgetBuilderMeta.sdkInstance.logger.log(
            message = { "$tag getVideoMeta() : uri: $videoUri" }
        )
        val metaDataRetriever = MediaMetadataRetriever()
        // Any failure inside the try, including the width and height null checks and a non-numeric
        // value in toInt, is logged and replaced by one exception with a generic message.
        try {
            metaDataRetriever.setDataSource(widgetBuilderMeta.context, videoUri)
            val width = metaDataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?: throw CouldNotCreateViewException("unable to parse video width")

            val height = metaDataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?: throw CouldNotCreateViewException("unable to parse video height")

            // A missing audio key yields null, and null compared with "yes" gives false, so such
            // files get no mute controls.
            val hasAudio =
                metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
                    .equals("yes", true)

            val videoMetadata =
                VideoMetadata(
                    ViewDimension(width = width.toInt(), height = height.toInt()),
                    hasAudio
                )
            widgetBuilderMeta.sdkInstance.logger.log(
                message = { "$tag getVideoMeta() : metadata: $videoMetadata" }
            )
            return videoMetadata
        } catch (e: Throwable) {
            widgetBuilderMeta.sdkInstance.logger.log(
                1,
                e,
                message = { "$tag unable to fetch video dimensions" }
            )
        } finally {
            // The retriever is released on every path, after the return value is computed or after
            // the catch.
            metaDataRetriever.release()
        }
        throw CouldNotCreateViewException("unable to fetch video dimensions")
    }

    /**
     * Playback failure handler: gets a renderer and a render config for the campaign, renders into
     * the current layout, then tracks a fixed event name for the campaign.
     */
    private fun dismissOnError(currentLayout: RelativeLayout) {
        try {
            widgetBuilderMeta.sdkInstance.logger.log(
                1,
                message = { "$tag createView(): onErrorListener(): handling error" }
            )
            val renderer =
                InAppSdkProvider.getWidgetRendererProvider(widgetBuilderMeta.sdkInstance).provideRenderer()
            val renderConfig =
                ViewFactory.createRenderConfig(widgetBuilderMeta.campaignMeta, widgetBuilderMeta.sdkInstance)
            widgetBuilderMeta.sdkInstance.logger.log(
                message = {
                    "$tag createView(): onErrorListener(): dismiss ${widgetBuilderMeta.campaignMeta.campaignId}"
                }
            )
            renderer.renderWidget(
                context = widgetBuilderMeta.context,
                renderConfig = renderConfig,
                currentLayout = currentLayout
            )
            InAppSdkProvider.getEventTracker(widgetBuilderMeta.sdkInstance)
                .trackEvent(widgetBuilderMeta.campaignMeta, "IMP_VDO_LOAD_FLR")
        } catch (e: Throwable) {
            widgetBuilderMeta.sdkInstance.logger.log(
                1,
                e,
                message = { "$tag createView(): onErrorListener(): " }
            )
        }
    }

    /**
     * Applies videoView's mute flag to the captured MediaPlayer as volume 0 or full volume on both
     * channels.
     */
    private fun updateVolume() {
        val isMuted: Boolean = videoView.isMuted()
        widgetBuilderMeta.sdkInstance.logger.log(
            message = {
                "$tag updateVolume(): will try to update the media state to isMute=$isMuted"
            }
        )
        try {
            if (isMuted) {
                mediaPlayer.setVolume(0f, 0f)
            } else {
                mediaPlayer.setVolume(1f, 1f)
            }
            widgetBuilderMeta.sdkInstance.logger.log(
                message = { "$tag updateVolume(): updated media state to isMute=$isMuted" }
            )
        } catch (e: UninitializedPropertyAccessException) {
            widgetBuilderMeta.sdkInstance.logger.log(
                message = { "$tag setVolume(): media player not initialized" },
                throwable = e
            )
        }
    }
}
