/*
 * Gson type token for reading JSON into a ComplainBidPersonalBean.
 */
package com.melleria.interior.mvvm.complaint.activity

import com.google.gson.reflect.TypeToken
import com.melleria.interior.mode.bean.response.ComplainBidPersonalBean

class ComplainBidPersonalBeanTypeToken : TypeToken<ComplainBidPersonalBean>()
