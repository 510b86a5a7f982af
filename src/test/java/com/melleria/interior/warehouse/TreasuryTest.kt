package com.melleria.interior.warehouse

import com.melleria.interior.AppTest
import org.junit.Test
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

@Config(qualifiers = "w400dp-h6000dp")
class TreasuryTest : AppTest() {

    @Test
    fun inOutListShowsTheBackendsCars() {
        StubBackend.put("/yzManageApp/inoutCar/getList", mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5"))
        StubBackend.put("/yzManageApp/inoutCar/getList", mapOf("carNo" to "粤A10002", "brandNo" to "奥迪A6"))
        loginAs("admin")
        val list = openFromHome("出入库查询")
        waitUntil { listOf("粤A10001", "奥迪A6").all { s -> texts(list).any { s in it } } }
    }
}
