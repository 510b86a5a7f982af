/*
 * Holds one ArrayList of strings; the property cannot be reassigned, but the list stays mutable.
 */
package com.melleria.interior.mode.event

import java.util.ArrayList

class ImageUploadSuccessEvent(val imageList: ArrayList<String>)
