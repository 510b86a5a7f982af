/*
 * Test province entity whose toString puts name, city and code on separate lines.
 */
package com.melleria.interior.test

/**
 * Function:测试省份信息实体
 */
data class Province(var name:String, var city:String, var code:Int)
{
    override fun toString(): String {
        return "name=" + this.name + "\ncity=" + this.city + "\ncode=" + this.code
    }
}
