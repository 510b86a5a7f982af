/*
 * Wraps a result as a status plus optional data, error code, message and an extra udf1 value. The
 * companion factories fill only the fields each status uses and leave the rest null, so failed and
 * loading results carry no data.
 */
package com.melleria.basics.bean

/** 用于打包 返回的 信息
 *成功信息不建议传递其他参数  如果想要传递 请考虑修改Resource 或者 udf1 做Any选项
 * error 可以传递code \msg\udf1
 * */
class Resources<T>(
    var status: Status,
    var data: T?,
    var code: Int? = null,
    var msg: String? = null,
    var udf1: Any? = null,
) {

    companion object {
        /**
         * 请在成功情况下使用
         */
        fun <U> success(data: U?) = Resources(Status.SUCCESS, data, null, null, null)
        /**
         * udf1 can carry something extra alongside a success, while data stays the typed payload.
         */
        fun <U> success(data: U?, udf1: Any?) = Resources(Status.SUCCESS, data, null, null, udf1)

        /**
         * 请在失败情况下使用
         */
        fun <U> failed(code: Int?, message: String?, udf1: Any?) = Resources<U>(Status.FAILED, null, code, message, udf1)

        /**
         * 请在加载情况下使用
         */
        fun <U> loading() = Resources<U>(Status.LOADING, null, null, null, null)
        /**
         * A loading state may still carry udf1 while data remains null.
         */
        fun <U> loading(udf1: Any?) = Resources<U>(Status.LOADING, null, null, null, udf1)
    }


    override fun toString(): String {
        return "Resources:\nstatus=${status},\ndata=${data},\ncdoe=${code},\nmsg=${msg},\nudf1=${udf1}"
    }
}
