/*
 * Shows one training course's courseware: a cover image, an optional video played through a single
 * ExoPlayer, and an optional document opened in a download screen. newInstance packs the course
 * and result beans into arguments. initData reads them, fills the views and then attaches the
 * player. setPersonalBean can later swap both beans but refreshes only the read mark. The confirm
 * button either calls doOverCourseware at once when the result is read, or asks the view model to
 * record the course as watched; the subscription then marks it read and calls doOverCourseware.
 */
package com.melleria.interior.mvvm.oracleHRMS.train.fragment

import android.os.Bundle
import android.view.ViewGroup
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.setVisible
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.visible
import com.melleria.interior.base.InteriorFragment
import com.melleria.interior.databinding.FragmentTrainCoursewareBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.common.activity.DocumentDownloadActivity
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PersonalCourseBean
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PersonalTrainResultBean
import com.melleria.interior.mvvm.oracleHRMS.train.viewModel.TrainCoursewareViewModel
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.util.ZXImageLoaderUtil

class TrainCoursewareFragment : InteriorFragment<TrainCoursewareViewModel, FragmentTrainCoursewareBinding>() {

    companion object {

        private const val BUNDLE_PERSONAL_COURSE_BEAN = "personalCourseBean"
        private const val BUNDLE_TRAIN_RESULT = "trainResult"
        /**
         * trainResult may be null; initData then falls back to an empty PersonalTrainResultBean,
         * which counts as unread.
         */
        fun newInstance(trainResult: PersonalTrainResultBean?, bean: PersonalCourseBean): TrainCoursewareFragment {
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_PERSONAL_COURSE_BEAN, bean)
            bundle.putParcelable(BUNDLE_TRAIN_RESULT, trainResult)
            val fragment = TrainCoursewareFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Kept nullable so onDestroy can release and drop it; the next initializePlayer call then
     * builds a fresh instance.
     */
    private var player: ExoPlayer? = null
    private lateinit var mCourseBean: PersonalCourseBean
    private lateinit var mTrainResultBean: PersonalTrainResultBean
    /**
     * Set by the host and invoked once the courseware counts as done: on tap when already read, or
     * after a successful submit. Nothing happens while it is null.
     */
    var doOverCourseware: (() -> Unit)? = null

    /**
     * Builds the player only once per fragment and gives it to the current view's PlayerView on
     * every call. With no video path the player stays empty, with no media set or prepared.
     */
    private fun initializePlayer() {
        if (player == null) {
            player = ExoPlayer.Builder(requireContext()).build()
            player?.playWhenReady = false
        }
        binding?.playerView?.player = player
        if (mCourseBean.videoPath.isNullOrEmpty()) {
            return
        }
        player?.setMediaItem(MediaItem.fromUri(mCourseBean.videoPath ?: ""))
        player?.prepare()
        player?.playWhenReady = false
    }

    override fun getViewBinding(container: ViewGroup?): FragmentTrainCoursewareBinding =
        FragmentTrainCoursewareBinding.inflate(layoutInflater, container, false)

    override fun getViewModel(): TrainCoursewareViewModel = TrainCoursewareViewModel()
    override fun initData(savedInstanceState: Bundle?) {
        // Missing arguments give default beans, so both lateinit fields are set before the click
        // handlers and initializePlayer read them.
        mCourseBean = arguments?.getParcelable(BUNDLE_PERSONAL_COURSE_BEAN)
            ?: PersonalCourseBean()
        mTrainResultBean = arguments?.getParcelable(BUNDLE_TRAIN_RESULT)
            ?: PersonalTrainResultBean()
        binding?.apply {
            ZXImageLoaderUtil.display(trainAvatar, mCourseBean.picthPath ?: "")
            if (mCourseBean.videoPath.isNullOrEmpty()) {
                playerView.gone()
                trainVideoLecturer.gone()
            } else {
                playerView.visible()
                trainVideoLecturer.visible()
                trainVideoLecturer.text = "讲师:" + (mCourseBean.videoLecturer ?: "")
            }
            if (mCourseBean.coursewarePath.isNullOrEmpty()) {
                trainDocLayout.gone()
            } else {
                trainDocLayout.visible()
                trainDocCheck.background = DrawableUtil.trainCoursewareCheckBg()
                trainDocTitle.text = mCourseBean.title ?: ""
                trainDocLecturer.text = "讲师:" + (mCourseBean.coursewareLecturer ?: "")
            }
            // The note is shown only when the course has a question.
            trainCoursewareNote.setVisible(mCourseBean.isHaveQuestion)
            trainCoursewareSure.background = DrawableUtil.trainCoursewareSureBg()
            // Only the exact string "1" means read; null or any other value counts as unread.
            trainCoursewareSureImage.setVisible(mTrainResultBean.isRead == "1")
            // Already read: continue directly; otherwise report the course as watched first
            trainCoursewareSure.clickDelay {
                if (mTrainResultBean.isRead == "1") {
                    doOverCourseware?.invoke()
                } else {
                    // A missing id is sent as an empty string; the outcome arrives through the
                    // String observer in addSubscriptions.
                    vm?.watchVideoOver(mCourseBean.id ?: "")
                }
            }
            trainDocCheck.clickDelay {
                launchActivity(
                    DocumentDownloadActivity.newInstance(
                        requireActivity(),
                        mCourseBean.coursewarePath
                    )
                )
            }
            // Must run after mCourseBean is assigned, since initializePlayer reads its videoPath.
            initializePlayer()
        }
    }

    /**
     * Does not re-run initData, so images, texts and the player keep showing the earlier course;
     * only the read mark follows the new result bean.
     */
    fun setPersonalBean(courseBean: PersonalCourseBean, trainResult: PersonalTrainResultBean) {
        mCourseBean = courseBean
        mTrainResultBean = trainResult
        binding?.trainCoursewareSureImage?.setVisible(mTrainResultBean.isRead == "1")
    }

    override fun addSubscriptions() {
        // On success the local result is marked read, so a later tap skips the submit; the loading
        // dialog is closed before doOverCourseware runs. On failure the message is shown only when
        // present. The trailing block opens the loading dialog.
        observe(String::class.java,
            success = {
                show("提交成功")
                mTrainResultBean.isRead = "1"
                binding?.trainCoursewareSureImage?.setVisible(mTrainResultBean.isRead == "1")
                dissLoadingDialog()
                doOverCourseware?.invoke()
            },
            fail = {
                it.msg?.let { it1 -> show(it1) }
                dissLoadingDialog()
            }) {
            showLoadingDialog("提交中")
        }
    }

    override fun onStop() {
        super.onStop()
        // Playback halts but the player instance is kept; only onDestroy releases it.
        player?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released and then cleared, so no later call reaches a released player.
        player?.release()
        player = null
    }

    /**
     * A login retry refreshes nothing here.
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
    }

}
