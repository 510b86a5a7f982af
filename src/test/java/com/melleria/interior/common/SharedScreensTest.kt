/*
 * Reaches the shared screens through app flows. An offer's pictures open GridImageActivity and
 * IMGPreviewActivity. Invoices and PDFs are chosen for an expense form, edited and uploaded. A
 * learn-school article opens VideoActivity or downloads a PDF into PDFReaderActivity. served
 * uploads bytes to StubBackend's upload path and returns the URL from the reply; tests put that
 * URL into records and later compare it with what the screens show, play or fetch back. Picker and
 * editor screens never run: the test reads the intent the form or preview started and feeds back a
 * result with receiveResult. Two ContentProviders answer for the media store and the document
 * picker.
 */
package com.melleria.interior.common

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.BaseColumns
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ui.PlayerView
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.AppTest
import com.melleria.interior.R
import com.melleria.interior.mvvm.channelBusiness.activity.PingAnOfferActivity
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.activity.DocumentDownloadActivity
import com.melleria.interior.mvvm.common.activity.GridImageActivity
import com.melleria.interior.mvvm.common.activity.IMGPreviewActivity
import com.melleria.interior.mvvm.common.activity.PDFReaderActivity
import com.melleria.interior.mvvm.common.activity.VideoActivity
import com.melleria.interior.mvvm.common.bean.DesignDocumentBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.oam.financialCost.activity.AdministrativeExpenseActivity
import com.melleria.interior.mvvm.oam.learnSchool.activity.LearnSchoolArticleDetailActivity
import com.melleria.interior.mvvm.oam.learnSchool.activity.LearnSchoolArticleListActivity
import com.zhpan.bannerview.BannerViewPager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream

/** The shared screens (images and documents of a record, gallery, preview, video, PDF) as the jobs reach them. */
// A tall screen, so that the home menu lays out its OA functions without scrolling.
@Config(qualifiers = "w360dp-h6000dp")
class SharedScreensTest : AppTest() {

    @Test
    fun anOfferCarsPicturesOpenAsAGalleryAndOneInThePreview() {
        // Two uploaded pictures let the test tap the second one and check the preview's position
        // as 1 and its counter as "2/2".
        val pictures = listOf(served("front.jpg", JPEG), served("back.jpg", JPEG))
        StubBackend.put("/yzManageApp/quotation", mapOf("enquiryNo" to "PA20268001", "brandNo" to "丰田凯美瑞", "picList" to pictures,
            "btnList" to listOf(mapOf("buttonNo" to "600000001002001", "buttonName" to "查看"))))
        loginAs("admin")
        val list = openFromHome("渠道业务-平安已完成")
        tap(waitFor { find(list.window.decorView, "查看") })
        val detail = openNext(PingAnOfferActivity::class.java)
        // The banner is found by type anywhere in the tree; the first child of its inner
        // RecyclerView is the page that is tapped.
        val banner = waitFor { views(detail.window.decorView).firstOrNull { it is BannerViewPager<*, *> } }
        tap(waitFor { (views(banner).firstOrNull { it is RecyclerView } as RecyclerView).getChildAt(0) })
        val grid = openNext(GridImageActivity::class.java)
        // Only image rows of type 2 count as the gallery's pictures, and their paths must match
        // the uploads in order.
        waitUntil { images(grid).map { it.imagePath } == pictures }
        tapRow(grid) { it is DesignImageBean && it.imagePath == pictures[1] }
        val preview = openNext(IMGPreviewActivity::class.java)
        assertEquals(1, preview.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        waitUntil { "2/2" in texts(preview) }
    }

    @Test
    fun anImageOfAnApplicationOpensInThePreview() {
        val invoices = listOf(served("invoice1.jpg", JPEG), served("invoice2.jpg", JPEG))
        // The two URLs are joined with a comma into one invoiceUrl field.
        val form = expenseForm(invoices.joinToString(","))
        tapRow(form) { it is DesignImageBean && it.imagePath == invoices[1] }
        val preview = openNext(IMGPreviewActivity::class.java)
        assertEquals(1, preview.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        // Only the end of each text is matched, so a counter with text before it also passes.
        waitUntil { texts(preview).any { it.endsWith("2/2") } }
    }

    @Test
    fun aNewlyChosenInvoiceIsUploadedWithTheApplication() {
        val invoice = served("invoice1.jpg", JPEG)
        val form = expenseForm(invoice)
        chooseInvoice(form)
        form.findViewById<View>(R.id.receiptsEditRightBtn).performClick()
        val saved = sent("/yzManageApp/applicantMoney/save")
        // invoiceUrl keeps the existing URL, while the newly chosen photo goes up separately as
        // the single entry of invoiceFiles; fetching that entry must give back the photo's bytes.
        assertEquals(invoice, saved["invoiceUrl"])
        val uploaded = (saved["invoiceFiles"] as List<*>).single() as String
        assertEquals(JPEG.toList(), fetch(uploaded))
    }

    @Test
    fun aChosenInvoiceEditedInThePreviewIsUploadedAsEdited() {
        val form = expenseForm(served("invoice1.jpg", JPEG))
        chooseInvoice(form)
        // The chosen photo is the invoice row of type 1, not the row of type 5 tapped to choose
        // it.
        tapRow(form) { it is DesignImageBean && it.key == "invoiceUrl" && it.type == 1 }
        val preview = openNext(IMGPreviewActivity::class.java)
        tap(waitFor { find(preview.window.decorView, "编辑") })
        val editor = waitFor { shadowOf(preview).nextStartedActivityForResult }
        // These bytes differ from JPEG, so the upload check below can tell the edited file from
        // the original.
        val edited = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0x00, 0xFF.toByte(), 0xD9.toByte())
        // The editor never runs: the test writes the new bytes to the path the preview passed as
        // IMAGE_SAVE_PATH and returns RESULT_OK.
        File(editor.intent.getStringExtra("IMAGE_SAVE_PATH")!!).writeBytes(edited)
        shadowOf(preview).receiveResult(editor.intent, Activity.RESULT_OK, Intent())
        form.findViewById<View>(R.id.receiptsEditRightBtn).performClick()
        val uploaded = (sent("/yzManageApp/applicantMoney/save")["invoiceFiles"] as List<*>).single() as String
        assertEquals(edited.toList(), fetch(uploaded))
    }

    @Test
    fun aChosenElectronicInvoiceIsUploadedWithTheApplication() {
        val form = expenseForm(served("invoice1.jpg", JPEG))
        tapRow(form) { it is DesignDocumentBean && it.key == "pdfUrl" && it.type == 5 }
        val picker = waitFor { shadowOf(form).nextStartedActivityForResult }
        val picked = Uri.parse("content://${PickedDocuments.AUTHORITY}/document/e-invoice.pdf")
        // The provider answers the name and size query for the picked URI, and registerInputStream
        // supplies the bytes that a read of that URI returns.
        Robolectric.setupContentProvider(PickedDocuments::class.java, PickedDocuments.AUTHORITY)
        shadowOf(form.contentResolver).registerInputStream(picked, ByteArrayInputStream(PDF))
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        // A document row of type 1 appearing means the picked file is in the form before it is
        // submitted.
        waitUntil { form.getContentList().any { it is DesignDocumentBean && it.type == 1 } }
        form.findViewById<View>(R.id.receiptsEditRightBtn).performClick()
        val saved = sent("/yzManageApp/applicantMoney/save")
        val uploaded = (saved["pdfFiles"] as List<*>).single() as String
        // The uploaded URL must end in .pdf, the extension of the display name PickedDocuments
        // gives.
        assertTrue(uploaded, uploaded.endsWith(".pdf"))
        assertEquals(PDF.toList(), fetch(uploaded))
    }

    @Test
    fun anArticlesVideoPlaysFromTheBackend() {
        val video = served("course.mp4", byteArrayOf(0, 0, 0, 24))
        val article = article(mapOf("id" to "v1", "kind" to 2, "filePath" to video))
        tapRow(article) { it is DesignImageBean && it.imagePath == video }
        val player = openNext(VideoActivity::class.java)
        // The played URI is read from the player's current media item and must be the served URL
        // itself.
        val played = player.findViewById<PlayerView>(R.id.playerView).player!!.currentMediaItem!!.localConfiguration!!.uri
        assertEquals(video, played.toString())
        // Playing also reports the article detail as read, by its id.
        waitUntil { StubBackend.received("/yzManageApp/yqxFile/read").any { it["detailId"] == "v1" } }
    }

    @Test
    fun anArticlesPdfIsDownloadedAndShown() {
        val pdf = served("rules.pdf", PDF)
        val article = article(mapOf("id" to "p1", "kind" to 1, "filePath" to pdf, "origeName" to "rules.pdf"))
        // The provider is registered under MediaStore.AUTHORITY before the download screen opens.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        tapRow(article) { it is DesignDocumentBean && it.documentPath == pdf }
        val download = openNext(DocumentDownloadActivity::class.java)
        // If no reader opens, the failure message carries the download screen's texts and the
        // latest toast.
        val reader = try {
            openNext(PDFReaderActivity::class.java)
        } catch (e: IllegalStateException) {
            throw AssertionError("the download shows ${texts(download)}, says ${ShadowToast.getTextOfLatestToast()}", e)
        }
        assertTrue("rules" in texts(reader))
        // The reader gets the downloaded file's path as documentPath, and that file's bytes must
        // equal the served PDF.
        assertEquals(PDF.toList(), File(reader.intent.getStringExtra("documentPath")!!).readBytes().toList())
        waitUntil { StubBackend.received("/yzManageApp/yqxFile/read").any { it["detailId"] == "p1" } }
    }

    /** An administrative expense with [invoices] in the stand-in, opened for editing from its list. */
    private fun expenseForm(invoices: String): DesignReceiptsActivity<*> {
        // Only one record, with one "编辑" button, so the tap below opens this expense.
        StubBackend.put("/yzManageApp/applicantMoney", mapOf("applicant" to "张三", "deptId" to "d1", "deptName" to "华南事业部",
            "applicantTime" to "2024-05-01 09:00:00", "manageName" to "m1", "money" to "300", "payer" to "李四",
            "bankNo" to "6222000011112222", "bankName" to "工商银行", "invoiceUrl" to invoices,
            "btnList" to listOf(mapOf("buttonNo" to "400000001001002", "buttonName" to "编辑"))))
        loginAs("admin")
        val list = openFromHome("事业部-费用-行政费用")
        tap(waitFor { find(list.window.decorView, "编辑") })
        val form = openNext(AdministrativeExpenseActivity::class.java)
        waitUntil { "华南事业部" in texts(form) }
        return form
    }

    /** Adds a photo to the form's invoices through the add cell and the photo picker. */
    private fun chooseInvoice(form: DesignReceiptsActivity<*>) {
        // These permissions are granted before the invoice row is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA)
        tapRow(form) { it is DesignImageBean && it.key == "invoiceUrl" && it.type == 5 }
        val picker = waitFor { shadowOf(form).nextStartedActivityForResult }
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "taken.jpg").apply { writeBytes(JPEG) }
        // The picker's result is one Photo for a file written under cacheDir, passed in the
        // keyOfEasyPhotosResult extra.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", arrayListOf(Photo(photo.path))))
    }

    /** A learn-school article with its [file] in the stand-in, opened from the OA school's menu. */
    private fun article(file: Map<String, Any>): DesignReceiptsActivity<*> {
        StubBackend.put("/yzManageApp/yqxType/getAllType", mapOf("id" to "t1", "title" to "业务培训"))
        // The article has one detail, the passed file map, so each test chooses that detail's id,
        // kind and path.
        StubBackend.put("/yzManageApp/yqxFile", mapOf("title" to "拍卖流程介绍", "typeId" to "t1", "details" to listOf(file),
            "btnList" to listOf(mapOf("buttonNo" to "400000008001", "buttonName" to "查看"))))
        loginAs("admin")
        val menu = openFromHome("OA-学堂")
        tap(waitFor { find(menu.window.decorView, "业务培训") })
        val articles = openNext(LearnSchoolArticleListActivity::class.java)
        tap(waitFor { find(articles.window.decorView, "查看") })
        val article = openNext(LearnSchoolArticleDetailActivity::class.java)
        waitUntil { "拍卖流程介绍" in texts(article) }
        return article
    }

    /** Taps the form row that [match] picks, the form scrolled to it. */
    private fun tapRow(form: DesignReceiptsActivity<*>, match: (DisplayableItem) -> Boolean) {
        val recycler = form.findViewById<RecyclerView>(R.id.receiptsEditRecycler)
        // indexOfFirst gives -1 until the row exists; takeIf turns that into null, so waitFor
        // keeps waiting.
        val index = waitFor { form.getContentList().indexOfFirst(match).takeIf { it >= 0 } }
        // Scrolling first lets the row be laid out, since findViewHolderForAdapterPosition gives
        // null for positions that are not laid out.
        recycler.scrollToPosition(index)
        tap(waitFor { recycler.findViewHolderForAdapterPosition(index)?.itemView })
    }

    private fun images(form: DesignReceiptsActivity<*>) =
        form.getContentList().filterIsInstance<DesignImageBean>().filter { it.type == 2 }

    /**
     * Pre-order traversal: the view itself comes first, then each child's subtree in child order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** A file the stand-in serves, as the app's uploads leave them there; gives its URL. */
    private fun served(name: String, bytes: ByteArray): String {
        // The bytes go up as a multipart part named file, under the given file name.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", name, bytes.toRequestBody("application/octet-stream".toMediaType())).build()
        // StubBackend.start() gives the base URL, and login("admin") gives the token header.
        val reply = OkHttpClient().newCall(Request.Builder().url(StubBackend.start() + "/yzManageApp/file/upload")
            .header("token", StubBackend.login("admin")).post(body).build()).execute().body!!.string()
        // The reply's data field is the URL of the stored file.
        return com.google.gson.JsonParser.parseString(reply).asJsonObject["data"].asString
    }

    /**
     * The device's media store (a plain stand-in): an inserted download is a file under the app's cache, found by its
     * name and relative path, its file path given as "_data" and written through the content resolver.
     */
    class MediaStoreProvider : ContentProvider() {
        /**
         * Rows last only as long as this provider instance.
         */
        private val rows = ArrayList<ContentValues>()

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // values is copied, so the puts below do not change the caller's object.
            val row = ContentValues(values)
            // RELATIVE_PATH becomes a directory under the app's cacheDir, created if missing.
            val dir = File(context!!.cacheDir, row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)).apply { mkdirs() }
            // _ID is 1-based: the first insert gets 1, the same number appended to the returned
            // URI after the row is added.
            row.put(BaseColumns._ID, rows.size + 1L)
            row.put("_data", File(dir, row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).path)
            rows.add(row)
            return ContentUris.withAppendedId(uri, rows.size.toLong()).also {
                // Output streams opened for the returned URI write to the row's _data file.
                shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { FileOutputStream(row.getAsString("_data")) }
            }
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            // A numeric last path segment selects the row by _ID; otherwise the selection args are
            // used.
            val id = uri.lastPathSegment?.toLongOrNull()
            // Without an id, args[0] must equal DISPLAY_NAME and RELATIVE_PATH must start with
            // args[1] stripped of trailing % signs; for example, "Download/%" matches
            // "Download/docs".
            val found = rows.filter {
                if (id != null) it.getAsLong(BaseColumns._ID) == id
                else it.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) == args!![0] &&
                    it.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).startsWith(args[1].trimEnd('%'))
            }
            // Each row gives the projection's columns in order; a column the row lacks comes back
            // as null.
            return MatrixCursor(projection).apply { found.forEach { row -> addRow(projection!!.map { row.get(it) }) } }
        }

        override fun getType(uri: Uri): String? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }

    /** The device's document picker (a plain stand-in): the one document it offers, its name and size. */
    class PickedDocuments : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            // One row is answered for any URI: the last path segment as display name, the PDF's
            // size, and a PDF MIME type.
            val columns = mapOf(OpenableColumns.DISPLAY_NAME to uri.lastPathSegment, OpenableColumns.SIZE to PDF.size,
                DocumentsContract.Document.COLUMN_MIME_TYPE to "application/pdf")
            // Any requested column outside those three comes back as null.
            return MatrixCursor(projection).apply { addRow(projection!!.map { columns[it] }) }
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun getType(uri: Uri) = "application/pdf"
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * This is the authority of the platform's external-storage documents provider, so the
             * picked URI looks like one of its documents.
             */
            const val AUTHORITY = "com.android.externalstorage.documents"
        }
    }

    /**
     * Downloads a URL's body as a byte list, ready to compare with the bytes that were served.
     */
    private fun fetch(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes().toList()

    private companion object {
        // Tests compare these with fetched bytes as lists, since ByteArray equality is by
        // reference.
        val JPEG = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xD9.toByte())
        val PDF = "%PDF-1.4\n1 0 obj<<>>endobj\ntrailer<<>>\n%%EOF\n".toByteArray()
    }
}
