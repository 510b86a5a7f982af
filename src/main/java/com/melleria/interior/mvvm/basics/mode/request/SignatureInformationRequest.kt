package com.melleria.interior.mvvm.basics.mode.request

/**
 * All fields are nullable Strings defaulting to null, flags included. The isCarNo setter is
 * renamed because an is-prefixed property's setter drops the prefix and would clash with carNo's
 * setCarNo.
 */
class SignatureInformationRequest(
    //是否本人车
    var isMyCar: String? = null,
    //是否代表车主签约
    @set:JvmName("setIsCarNoValue")
    var isCarNo: String? = null,
    //委托签约人证件号
    var carNo: String? = null,
    //证件类型
    var carKind: String? = null,

    //委托签约人姓名
    var carUserName: String? = null,
    //车主身份证
    var cardNo: String? = null,
    //委托人姓名
    var entrustUserName: String? = null,
    //委托人证件号
    var entrustUserCard: String? = null,

    //联系电话
    var userTele: String? = null,
    //车辆VIN
    var vin: String? = null,
    //是否抵押
    var isMortgage: String? = null,
    //是否注销
    var isCloseDown: String? = null,

    var isBreakRules: String? = null,
    //剩余年检有效期
    var annualYear: String? = null,
    //保险有效期
    var isInsTime: String? = null,
    //收款人
    var payee: String? = null,

    //收款银行
    var bank: String? = null,
    //收款账号
    var bankCode: String? = null,
    //初次登记日期
    var firstTime: String? = null,
    //发动机编号
    var engineNo: String? = null
)
