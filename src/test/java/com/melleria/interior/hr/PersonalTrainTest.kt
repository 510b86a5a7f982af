/*
 * Tests the personal training list opened from 我的 → 我的培训, and the three paths out of it. Training
 * v1 is not yet watched: it is studied, its watch is reported, and its question is answered.
 * Training v2 is learnt and gets evaluated. A course page's video player must also survive its
 * fragment being detached and attached again. trainList seeds both trainings and logs in as user
 * 1001, and that id is expected back in every request body the tests check.
 */
package com.melleria.interior.hr

import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
import com.melleria.basics.ktx.ViewClickDelay
import com.melleria.interior.R
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.home.activity.HomeActivity
import com.melleria.interior.mvvm.oracleHRMS.train.activity.PersonalEvaluateActivity
import com.melleria.interior.mvvm.oracleHRMS.train.activity.PersonalTrainActivity
import com.melleria.interior.mvvm.oracleHRMS.train.activity.PersonalTrainListActivity
import com.melleria.interior.mvvm.oracleHRMS.train.fragment.TrainCoursewareFragment
import com.melleria.interior.todaytask.MenuAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

class PersonalTrainTest : MenuAppTest() {

    /** Logs the admin in with the user id the log-in keeps, puts two trainings and opens 我的培训 from the 我的 tab. */
    private fun trainList(): PersonalTrainListActivity {
        // Training v1 has isRead "2" and is expected as the 未学习 entry whose button is 去学习.
        StubBackend.put("/personal/videoTrainRecord/videoTrainList", mapOf("videoId" to "v1", "courseName" to "安全培训", "pushPeople" to "人事部", "isRead" to "2"))
        // Training v2 has isRead "1" and is expected as the 已学习 entry; its evaluation flags give
        // it the 去评价 button.
        StubBackend.put("/personal/videoTrainRecord/videoTrainList", mapOf("videoId" to "v2", "courseName" to "服务培训", "pushPeople" to "客服部",
            "isRead" to "1", "haveQuestion" to "2", "isEvaluate" to "0", "haveEvaluate" to "1"))
        LoginResponse(userName = "张伟", account = "admin", token = StubBackend.login("admin"), userId = "1001").putSpUserInfo()
        val home = open(HomeActivity::class.java)
        tap(waitFor { find(home.window.decorView, "我的") })
        tap(waitFor { find(home.window.decorView, "我的培训") })
        val list = openNext(PersonalTrainListActivity::class.java)
        waitUntil { texts(list).containsAll(listOf("安全培训", "服务培训", "推送人:客服部", "未学习", "已学习")) }
        return list
    }

    @Test
    fun aTrainingIsWatchedAndItsQuestionAnswered() {
        // A single question, q1, of kind "2", so the exam body is expected to hold exactly one
        // answerList entry.
        StubBackend.put("/personal/videoTrainRecord/getVideoTrainInfo", mapOf("videoId" to "v1",
            "video" to mapOf("id" to "v1", "title" to "安全培训"),
            "videoUser" to mapOf("videoId" to "v1", "isRead" to "2", "context" to "消防常识"),
            "questionList" to listOf(mapOf("id" to "q1", "videoId" to "v1", "kind" to "2", "questionTitle" to "遇到火情怎么办"))))
        val list = trainList()
        tap(find(list.window.decorView, "去学习")!!)
        val train = openNext(PersonalTrainActivity::class.java)
        waitUntil { texts(train).containsAll(listOf("安全培训", "课程", "做题")) }
        // The confirm button on the courseware page is what sends the watch report for v1.
        tap(train.findViewById<View>(R.id.trainCoursewareSure))
        assertEquals("v1", sent("/personal/myVideo/videoWatch")["videoId"])
        // The question is found by the label the screen builds from its number and title, here
        // "01," followed by the title.
        enter(train.window.decorView, "01,遇到火情怎么办", "报警并疏散")
        tap(waitFor { find(train.window.decorView, "提交") })
        val sent = sent("/personal/myVideo/exam")
        // The exam is posted with indexed form keys: the videoId and questionId come from the
        // stubbed info, the answer from the text entered, kind "2" from q1, and userId "1001" from
        // the log-in.
        assertEquals(listOf("v1", "q1", "报警并疏散", "2", "1", "1001"), listOf(sent["answerList[0].videoId"], sent["answerList[0].questionId"],
            sent["answerList[0].userAnswer"], sent["answerList[0].kind"], sent["answerList[0].sign"], sent["answerList[0].userId"]))
    }

    @Test
    fun aCourseVideoKeepsItsPlayerWhenTheCoursePageIsShownAgain() {
        // A video path and a lecturer are given so the course page binds a player and shows the
        // lecturer line.
        StubBackend.put("/personal/videoTrainRecord/getVideoTrainInfo", mapOf("videoId" to "v1",
            "video" to mapOf("id" to "v1", "title" to "安全培训", "videoPath" to "http://127.0.0.1/files/1/course.mp4", "videoLecturer" to "李老师"),
            "videoUser" to mapOf("videoId" to "v1", "isRead" to "2")))
        val list = trainList()
        tap(find(list.window.decorView, "去学习")!!)
        val train = openNext(PersonalTrainActivity::class.java)
        // The lecturer line appearing shows the course page has been bound, so its fragment exists
        // before the detach below.
        waitUntil { "讲师:李老师" in texts(train) }
        val course = train.supportFragmentManager.fragments.filterIsInstance<TrainCoursewareFragment>().single()
        // commitNow on detach and then on attach destroys and rebuilds the fragment's view at
        // once, without waiting for the main looper.
        train.supportFragmentManager.beginTransaction().detach(course).commitNow()
        train.supportFragmentManager.beginTransaction().attach(course).commitNow()
        // The rebuilt view's PlayerView must be given a player again; without that, the course
        // page would show no video when it returns.
        assertNotNull(course.requireView().findViewById<PlayerView>(R.id.playerView).player)
    }

    @Test
    fun aLearntTrainingIsEvaluated() {
        // Two evaluation questions, one of type "1" (e1) and one of type "2" (e2); the test
        // answers the first by tapping a view and the second by typing.
        StubBackend.put("/personal/videoTrainRecord/getVideoTrainInfo", mapOf("videoId" to "v2", "veqList" to listOf(
            mapOf("id" to "e1", "type" to "1", "evaluateQuestion" to "课程满意度"),
            mapOf("id" to "e2", "type" to "2", "evaluateQuestion" to "改进建议"))))
        val list = trainList()
        tap(find(list.window.decorView, "去评价")!!)
        val form = openNext(PersonalEvaluateActivity::class.java)
        waitUntil { texts(form).containsAll(listOf("01,课程满意度", "02,改进建议")) }
        // Submitting with nothing answered must show the 请完善评价 toast and send nothing.
        tap(find(form.window.decorView, "提交")!!)
        assertEquals("请完善评价", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/personal/myVideo/videoEvaluate").isEmpty())
        // Tapping evaluateViewFour is expected to record "4" as e1's answer.
        form.findViewById<View>(R.id.evaluateViewFour).performClick()
        enter(form.window.decorView, "02,改进建议", "增加案例")
        // the user taps again some seconds later: past the app's guard against double taps
        ViewClickDelay.lastClickTime -= ViewClickDelay.SPACE_TIME + 1
        tap(find(form.window.decorView, "提交")!!)
        val sent = sent("/personal/myVideo/videoEvaluate")
        // The entries of evaluateList follow the order of the questions: index 0 is e1 with "4",
        // and index 1 is e2 with the text entered.
        assertEquals(listOf("v2", "1001", "e1", "4", "e2", "增加案例"), listOf(sent["evaluateList[0].videoId"], sent["evaluateList[0].userId"],
            sent["evaluateList[0].evaluateId"], sent["evaluateList[0].evaluateInfo"], sent["evaluateList[1].evaluateId"], sent["evaluateList[1].evaluateInfo"]))
    }
}
