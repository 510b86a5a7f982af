/*
 * Plays a video from a local path or an http URL with ExoPlayer and, for http sources, offers a
 * toolbar action that saves the video. The intent built by newInstance carries the path, a title
 * resource and a download flag, and initData copies them into fields. Lifecycle callbacks create,
 * pause and release one shared player, using onStart/onStop above API 23 and onResume/onPause
 * otherwise. Saving goes through the view model after a storage-permission check, and
 * addSubscriptions turns the observed loading, success and failure states into dialogs and a media
 * scan.
 */
package com.melleria.interior.mvvm.common.activity

import android.Manifest
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.permissionx.guolindev.PermissionX
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityVideoBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.common.viewmodel.VideoViewModel

class VideoActivity : InteriorActivity<VideoViewModel, ActivityVideoBinding>() {

    companion object {
        private const val INTENT_VIDEO_PATH = "videoPath"
        private const val INTENT_IS_DOWNLOAD = "isDownload"
        private const val INTENT_TITLE = "title"
        /**
         * Builds the launch intent. The title is a resource id passed later to setTitleText, and a
         * null videoPath is read back as an empty string by initData.
         */
        fun newInstance(
            activity: FragmentActivity,
            title: Int,
            videoPath: String?,
            isDownload: Boolean = false
        ): Intent {
            val intent = Intent(activity, VideoActivity::class.java)
            intent.putExtra(INTENT_VIDEO_PATH, videoPath)
            intent.putExtra(INTENT_IS_DOWNLOAD, isDownload)
            intent.putExtra(INTENT_TITLE, title)
            return intent
        }
    }

    /**
     * Stays empty until initData runs. Its http prefix decides both whether the download action
     * appears and which source initializePlayer builds.
     */
    private var mVideoPath = ""
    /**
     * Read from the intent in initData but not consulted anywhere else in this class.
     */
    private var mIsDownload = false
    private var mTitle = 0

    override fun getViewBinding(): ActivityVideoBinding =
        ActivityVideoBinding.inflate(layoutInflater)

    override fun getViewModel(): VideoViewModel =
        VideoViewModel()

    override fun isStatusBarDarkMode(): Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        mVideoPath = intent.getStringExtra(INTENT_VIDEO_PATH) ?: ""
        mIsDownload = intent.getBooleanExtra(INTENT_IS_DOWNLOAD, false)
        mTitle = intent.getIntExtra(INTENT_TITLE, 0)
        binding.videoToolBar.apply {
            setTitleText(mTitle)
            setBackIcon(R.drawable.icon_arrow_left_black)
            setOnBackClick {
                killMyself()
            }
            // Only paths starting with http, which also covers https, get the right-hand download
            // text, so a local path shows no save action.
            if (mVideoPath.startsWith("http")) {
                setRightText("下载")
                setOnRightTextClick {
                    if (mVideoPath.isNotEmpty()) {
                        getPermission(mVideoPath)
                    } else {
                        show("未获取到视频地址，无法下载")
                    }
                }
            }
        }
        binding.playerView.requestFocus()
    }

    override fun addSubscriptions() {
        // it.data is passed to the media scanner as the saved file's path so the video appears in
        // media queries. The scan callback can arrive off the main thread, hence runOnUiThread
        // before the toast. The dialog is dismissed right away, without waiting for the scan to
        // finish.
        observe(String::class.java, success = {
            MediaScannerConnection.scanFile(
                this.applicationContext, arrayOf(it.data), null
            ) { path, _ ->
                runOnUiThread {
                    show("保存成功,路径:${path}")
                }
            }
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, loading = {
            if (it.udf1 is Int) {
                showLoadingDialog("正在保存", it.udf1 as Int)
            } else {
                showLoadingDialog("正在保存")
            }
        })
    }

    private var player: ExoPlayer? = null

    private fun initializePlayer() {
        // The player is built only once, and a source is set and prepared only when it is first
        // built; later calls resume playback of the existing player.
        if (player == null) {
            player = ExoPlayer.Builder(this).build()
            binding.playerView.player = player
            // With playWhenReady set, playback starts as soon as prepare has buffered enough.
            player?.playWhenReady = true
        } else {
            player?.play()
            return
        }

        if (mVideoPath.startsWith("http")) {
            // Remote sources follow redirects even between http and https and allow 30 seconds (30
            // * 1000 ms) for the connection and for each read.
            val httpDataSource = DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
                .setConnectTimeoutMs(30 * 1000)
                .setReadTimeoutMs(30 * 1000)
            // DefaultDataSource hands http URIs to the wrapped http factory, so the timeouts and
            // redirect setting above apply.
            val dataSourceFactory = DefaultDataSource.Factory(this, httpDataSource)
            val mediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(mVideoPath))
            player?.setMediaSource(mediaSource)
        } else {
            // Non-http paths use the player's default media source for the URI.
            player?.setMediaItem(
                MediaItem.fromUri(mVideoPath)
            )
        }
        // The source set above only starts loading once prepare is called.
        player?.prepare()
        player?.play()
    }

    /**SDK_INT>23时在[onStart]初始化播放器，否则在[onResume]初始化，[onDestroy]释放播放器*/
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT <= 23) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            player?.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            player?.pause()
        }
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting the field to null after release keeps later ?. calls from reaching a released
        // player.
        player?.release()
        player = null
    }

    private fun getPermission(path: String) {
        // From API 29 the save runs without asking for storage permissions. Below that, both read
        // and write external storage must be granted first.
        if (Build.VERSION.SDK_INT >= 29) {
            getVm().saveVideo(path)
        } else {
            val permissionList = mutableListOf<String>()
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            // PermissionX shows an explanation dialog for denied permissions and a settings dialog
            // for ones that can no longer be requested. The save runs only when every permission
            // is granted; otherwise a toast reports the failure.
            PermissionX.init(this).permissions(permissionList)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, "需要开启以下权限", "确认", "取消")
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(deniedList, "去开启以下权限", "确认")
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        getVm().saveVideo(path)
                    } else {
                        show("未获取到相关权限，无法保存视频")
                    }
                }
        }
    }
}
