/*
 * Holds an id and a videoId, both defaulting to empty strings.
 */
package com.melleria.interior.mode.bean.response

class HotCarVideoResponse(val id: String="", val videoId: String = "")
