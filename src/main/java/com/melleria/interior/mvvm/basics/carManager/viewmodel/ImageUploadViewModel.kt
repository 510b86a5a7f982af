/*
 * Uploads a car's collected images or video and logs each stage locally. uploadImagesVideo picks
 * one of three paths from the system type: repair video ("15") is size-checked and uploaded
 * unchanged, other video is compressed first, and images are compressed and may get a watermark.
 * Each path builds its file list and then calls upload, which posts a multipart form and reports
 * loading, progress, success or failure for ImageUploadResponse. The shared list realmImageBeans
 * gathers log entries for one run. Each detection step clears it, and the list is written to
 * storage once the post-compression entry is added.
 */
package com.melleria.interior.mvvm.basics.carManager.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.utils.FileUtils
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.config.getErrorCode
import com.melleria.interior.config.getErrorMsg
import com.melleria.interior.exception.InteriorException
import com.melleria.interior.mode.api.ImageService
import com.melleria.interior.mode.bean.recycle.ImageUploadInfoBean
import com.melleria.interior.mvvm.basics.mode.recycle.ImageListBean
import com.melleria.interior.mvvm.basics.mode.response.ImageUploadResponse
import com.melleria.interior.realm.bean.ImageUploadLogBean
import com.melleria.interior.realm.manager.ImageUploadLogManager
import com.melleria.interior.util.DocumentUtil
import com.zx.zxutils.ZXApp
import com.zx.zxutils.util.ZXCacheUtil
import com.zx.zxutils.util.ZXFileUtil
import com.zx.zxutils.util.ZXSystemUtil
import java.io.File
import java.util.UUID
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import rxhttp.toFlow
import rxhttp.wrapper.entity.UpFile
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * 上传图片视频
 */
class ImageUploadViewModel  : BaseFlowViewModel(){

    /**
     * Writes the upload log beans. It is closed in onCleared.
     */
    private val imageManager = ImageUploadLogManager()
    /**
     * Holds the log entries for the current run. It gets a "compressBefore" entry from detection
     * and a "compressAfter" entry from upload, and the whole list is saved at that second step.
     */
    private var realmImageBeans =  ArrayList<ImageUploadLogBean>()

    /**
     * 获取图片路径，分为需要压缩加水印和不需要直接上传
     */
    fun uploadImagesVideo(carType: String,preId: String, systemType :String,items: List<DisplayableItem>) {
        // Progress -1 is used where work runs before the upload starts. Progress 0 is used where
        // the upload starts at once.
        viewModelScope.launch {
            //视频
            if(DocumentUtil.isVideo(systemType)){
                // Only system type "15" skips compression. Every other video type goes through
                // compressVideo.
                val isRepairVideo =systemType == "15"

                if(isRepairVideo){
                    setLoading(ImageUploadResponse::class.java,progress = 0)
                    //不压缩，直接上传
                    detectionVideoNoCompress(carType,preId,systemType,items)
                        .flowOn(Dispatchers.IO)
                        .onEach {
                            // upload starts its own coroutine, so this collect ends before the
                            // network call does. Errors from the upload are reported by upload's
                            // own catch.
                            upload(carType,preId, systemType ,it)
                        }
                        .catch {
                            setFailed(ImageUploadResponse::class.java, getErrorCode(it), getErrorMsg(it))
                        }
                        .collect()
                }else{
                    setLoading(ImageUploadResponse::class.java,progress = -1)
                    //一般视频文件
                    detectionVideo(carType,preId, systemType,items)
                        .flowOn(Dispatchers.IO)
                        .onEach {
                            // Compression reports its result through callbacks, so the upload is
                            // started from the completion callback and not from this flow.
                            compressVideo(carType,preId,systemType,it)
                        }
                        .catch {
                            setFailed(ImageUploadResponse::class.java, getErrorCode(it), getErrorMsg(it))
                        }
                        .collect()
                }
            }else{
                setLoading(ImageUploadResponse::class.java,progress = -1)
                //图片
                detection(carType,preId, systemType,items)
                    .map {
                        // The watermark step runs inside flowOn(IO) together with compression.
                        // Only the collect block below runs on the caller's context.
                        watermark(systemType,it)
                    }
                    .flowOn(Dispatchers.IO)
                    .catch {
                        setFailed(ImageUploadResponse::class.java, getErrorCode(it), getErrorMsg(it))
                    }
                    .collect {
                        upload(carType ,preId, systemType ,it)
                    }
            }
        }
    }

    /**
     *  视频上传前检测
     */
    private fun detectionVideo(carType: String, preId: String, type :String,infoList: List<DisplayableItem>):  Flow<File> = flow {
        // Clearing here starts a fresh log for this run, so entries from an earlier attempt are
        // not saved again.
        realmImageBeans.clear()
        var videoPath: String = ""
        // Keeps only items of type 1 for this system type. If several match, the last one wins,
        // because each match overwrites videoPath.
        infoList.forEach {
            if(it is ImageUploadInfoBean && it.type == 1
                && it.systemType == type){
                videoPath = it.imageUrl
            }
        }
        if(videoPath.isEmpty()) throw InteriorException(261,"请添加视频")
        val file = File(videoPath)
        val md5 = FileUtils.getFileMD5(file).toString()
        createRealmImage(carType,preId, type ,md5,"compressBefore")
        // The copy needs free space at least as large as the source file. The check runs after the
        // log entry is made, so a failed check still leaves that entry in the list.
        if (ZXSystemUtil.getSDCardLastSize() < ZXFileUtil.getFileSize(file)) {
            throw InteriorException(261,"磁盘存储不足，请清理")
        }
        emit(file)
    }

    /**
     *   视频上传前检测不压缩
     */
    private fun detectionVideoNoCompress(carType: String, preId: String, type :String,infoList: List<DisplayableItem>):  Flow<List<File>> = flow {
        realmImageBeans.clear()
        var videoPath: String = ""
        infoList.forEach {
            if(it is ImageUploadInfoBean && it.type == 1
                && it.systemType == type ){
                videoPath = it.imageUrl
            }
        }
        if(videoPath.isEmpty()) throw InteriorException(261,"请添加视频")
        val file = File(videoPath)
        val md5 = FileUtils.getFileMD5(file).toString()
        createRealmImage(carType,preId, type ,md5,"compressBefore")

        // 10 * 3 * 1024 * 1024 = 31,457,280 bytes, the 30M limit named in the message.
        if (ZXFileUtil.getFileSize(file) > 10 * 3 * 1024 * 1024) {
            throw InteriorException(261,"视频不能大于30M")
        }
        // Wrapped in a list so the result fits upload's signature.
        val videos = listOf(file)
        emit(videos)
    }


    /**
     * 视频压缩
     */
    private fun compressVideo(carType: String, preId: String, type: String, videoFile: File){
        val fileName: String = ZXFileUtil.getFileName(videoFile.absolutePath)
        // Output goes to an "RxFFmpeg" folder under the app cache, and onCleared cleans that
        // folder.
        val dirFile = File(ZXCacheUtil.getCacheFile(ZXApp.getContext()), "RxFFmpeg")
        DocumentUtil.compressVideo(videoFile.absolutePath, dirFile.absolutePath,fileName,
            {
                // Shifts compression progress to 1000 and above, so the UI can tell it apart from
                // upload progress, which starts at 0. A value of 37 becomes 1037, and a negative
                // value becomes 1000.
                postLoading(ImageUploadResponse::class.java,progress = if(it >=0) 1000 + it else 1000)
            },{
                // The completion callback gets the path of the compressed file.
                val videoPaths = ArrayList<File>()
                videoPaths.add(File(it))
                upload(carType,preId, type ,videoPaths)
            })
    }


    /**
     * 图片上传前检测
     */
    private fun detection(carType: String, preId: String, systemType :String,infoList: List<DisplayableItem>):  Flow<List<File>> = flow {
        realmImageBeans.clear()
        val filePaths = ArrayList<String>()
        infoList.forEach {
            if(it is ImageUploadInfoBean && it.type == 1
                && it.systemType == systemType ){
                filePaths.add(it.imageUrl)
            }
        }
        if(filePaths.isEmpty()) throw InteriorException(261,"请添加图片")
        // Each MD5 is prefixed with ",,,", so two files give ",,,<md5a>,,,<md5b>".
        var md5s =""
        filePaths.forEach {
            val md5 = FileUtils.getFileMD5(File(it))
            md5s += ",,,${md5}"
        }
        createRealmImage(carType,preId, systemType ,md5s,"compressBefore")

        // Requires the free size, divided by 1024 twice, to be at least 2 per image. Five images
        // need 10, so 9 would throw.
        if (ZXSystemUtil.getSDCardLastSize()  / 1024 / 1024  < filePaths.size * 2) {
            throw InteriorException(261,"磁盘存储不足，请清理")
        }
        val images = DocumentUtil.compressImages(filePaths)
        emit(images)
    }

    /**
     * 水印
     */
    private fun watermark(systemType: String, images: List<File>):  List<File>{
        // When no watermark is needed, the same list is passed through unchanged.
        if(!DocumentUtil.isAddWatermark(systemType)) return images
        return DocumentUtil.addWatermark(images)
    }

    /**
     * 图片上传
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun upload(carType: String,preId: String,type :String,images: List<File>){
        viewModelScope.launch {

            // These form fields go with every file in the same request.
            val params = ArrayMap<String, String>()
            params["preId"] = preId
            params["type"] = type
            params["carType"] = carType
            var imageMd5s = ""
            val files = ArrayList<UpFile>()
            images.forEach {
                // Each file is sent under a random UUID name that keeps its original extension.
                // The same UUID is paired with its MD5 in the log string, for example
                // "-<uuid1>,<md5a>-<uuid2>,<md5b>".
                val uuid = UUID.randomUUID().toString()
                val md5 = FileUtils.getFileMD5(it)
                imageMd5s += "-${uuid},${md5}"
                files.add(UpFile("files",it,uuid + "." +ZXFileUtil.getFileExtension(it)))
            }
            // This entry makes createRealmImage save the collected list.
            createRealmImage(carType, preId, type ,imageMd5s,"compressAfter")

            setLoading(ImageUploadResponse::class.java,progress = 0)

            // All three timeouts are 100 * 60 * 1000 = 6,000,000 ms, which is 100 minutes, to
            // allow for large video uploads.
            RxHttp.postForm("/yzManageApp/carImage/upload")
                .connectTimeout(100 * 60 * 1000)  //设置连接超时时间
                .readTimeout(100 * 60 * 1000)     //设置读取超时时间
                .writeTimeout(100 * 60 * 1000)    //设置写入超时时间
                .addAll(params)
                .addFiles(files)
                .toFlow(BaseRxHttp.wrapResponseParse<ImageUploadResponse>(typeOf<ImageUploadResponse>().javaType))
                .onProgress {
                    // Reports upload progress on the same loading channel as the 0 set above.
                    setLoading(ImageUploadResponse::class.java,progress = it.progress)
                }
                .onEach {
                    // Joins the returned entries with a "---" prefix each. A null arr logs an
                    // empty string.
                    var access = ""
                    it.arr?.forEach {
                        access += "---${it}"
                    }
                    createRealmAfterUpload(carType, preId, type ,access,"uploadResult")
                    setSuccess(ImageUploadResponse::class.java,it)
                }
                .catch {
                    // Network and parse errors end here as a failed state. They are not thrown on
                    // to the caller.
                    setFailed(ImageUploadResponse::class.java, getErrorCode(it), getErrorMsg(it))
                }
                .collect()

        }
    }

    /**
     * 清理编辑缓存
     */
    fun cleanEditCache() {
        viewModelScope.launch {
            // Failures while clearing the cache are swallowed, so this call never reports an
            // error.
            runCatching {
                withContext(Dispatchers.IO){
                    ZXCacheUtil.cleanEditImageCache()
                }
            }
        }
    }


    /**
     * 获取采集图片
     */
    fun getImages(carType: String, preId: String, types: String)
            = setFlowCollectList(ImageService.getImages(carType, preId, types), ImageListBean::class.java)


    /**
     * 删除图片
     */
    fun deleteImage(carType: String, preId: String, type: String, path: String,flag :Int)
            = setFlowCollect(ImageService.deleteImage(carType, preId, type, path), String::class.java,flag = flag)

    /**
     * 图片排序
     */
    fun sortImage(carType: String, preId: String, type: String, urls: List<String>,flag :Int)
            = setFlowCollect(ImageService.sortImage(carType, preId, type, urls), String::class.java,flag = flag)


    /**
     * 创建图片操作日志
     */
    private fun createRealmImage(carType: String?,preId: String?,type: String?,md5: String?,action: String?){
        // Uses the current time in milliseconds as the log time. Each call adds one entry to the
        // shared list.
        val imageBean = ImageUploadLogBean()
        imageBean.preId = preId
        imageBean.carType = carType
        imageBean.imageMd5s = md5
        imageBean.type = type
        imageBean.uploadTime = System.currentTimeMillis()
        imageBean.action = action
        realmImageBeans.add(imageBean)

        // Only the "compressAfter" step writes to storage. By then the list holds that run's
        // "compressBefore" entry plus this one.
        if(action == "compressAfter"){
            viewModelScope.launch {
                imageManager.createImageBean(realmImageBeans)
            }
        }
    }
    /**
     * 创建图片操作日志
     */
    private fun createRealmAfterUpload(carType: String?,preId: String?,type: String?,md5: String?,action: String?){
        // Unlike createRealmImage, this saves one entry at once and does not touch
        // realmImageBeans.
        val imageBean = ImageUploadLogBean()
        imageBean.preId = preId
        imageBean.carType = carType
        imageBean.imageMd5s = md5
        imageBean.type = type
        imageBean.uploadTime = System.currentTimeMillis()
        imageBean.action = action
        viewModelScope.launch {
            imageManager.createImageBean(imageBean)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closes the log manager and then stops any running video compression and its resources.
        imageManager.close()
        DocumentUtil.cleanRxFFmpegInvoke()
    }

}
